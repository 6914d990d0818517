/*
 * Starts driving navigation to a destination as soon as it is constructed. When the AMap app is
 * installed, it opens that app by URI with only the destination, so the start coordinates go
 * unused. Otherwise it shows a toast and asks the shared AMapNavi instance for a driving route
 * from start to end. A loading dialog stays up while the route is computed; the success or failure
 * callback closes it and unregisters this listener, and success then opens NaviLocationActivity.
 */
package com.jalrivia.dz.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.jalrivia.dz.activity.NaviLocationActivity;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.view.LoadingDialog;

import java.util.ArrayList;

public class NaviHelper implements AMapNaviViewListener, AMapNaviListener {
  private Context context;
  private LoadingDialog dialog;
  private double startLatitude;
  private double startLongitude;
  private double endLatitude;
  private double endLongitude;

  public NaviHelper(Context context, double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
    this.context = context;
    this.startLatitude = startLatitude;
    this.startLongitude = startLongitude;
    this.endLatitude = endLatitude;
    this.endLongitude = endLongitude;

    // 已安装高德地图时直接调起其导航，否则在应用内计算驾车路线
    if (CommonUtils.isPackageInstalled(context, "com.autonavi.minimap")) {
      try {
        // Launch failures are only printed, so the user sees nothing when the app cannot be
        // opened.
        Intent intent = new Intent(Intent.ACTION_VIEW,
          Uri.parse("androidamap://navi?sourceApplication=" + "示例应用" + "&lat=" + this.endLatitude + "&lon="
            + this.endLongitude + "&dev=" + 0 + "&style=" + 2));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      CommonUtils.showToast(context, "使用高德地图，里程更方便");
      startRouteCalculation();
    }
  }

  private void startRouteCalculation() {

    // The dialog is created only on this path, which is the one that leads to the route callbacks
    // that dismiss it.
    dialog = new LoadingDialog(context);
    dialog.show();
    NaviLatLng mStartLatlng = new NaviLatLng(startLatitude, startLongitude);
    NaviLatLng mEndLatlng = new NaviLatLng(endLatitude, endLongitude);

    ArrayList<NaviLatLng> startList = new ArrayList<NaviLatLng>();
    ArrayList<NaviLatLng> endList = new ArrayList<NaviLatLng>();
    startList.add(mStartLatlng);
    endList.add(mEndLatlng);

    // The listener is registered before the request so the route result reaches this object; both
    // route callbacks remove it again.
    AMapNavi.getInstance(context).setAMapNaviListener(this);

    AMapNavi.getInstance(context)
      .calculateDriveRoute(startList, endList, null, AMapNavi.DrivingDefault);

  }

  @Override
  public void onGetNavigationText(int type, String text) {
  }

  @Override
  public void onEndEmulatorNavi() {
  }

  @Override
  public void onInitNaviSuccess() {
  }

  @Override
  public void onArriveDestination() {
  }

  @Override
  public void onStartNavi(int naviType) {
  }

  @Override
  public void onCalculateRouteSuccess() {

    dialog.dismiss();
    dialog = null;

    // Removing the listener keeps later events from the shared instance from reaching this
    // finished helper.
    AMapNavi.getInstance(context).removeAMapNaviListener(this);

    Intent intent = new Intent(context, NaviLocationActivity.class);
    context.startActivity(intent);

  }

  @Override
  public void onCalculateRouteFailure(int errorInfo) {
    // Unlike success, failure keeps the dialog field set, and neither a toast nor an activity
    // follows.
    dialog.dismiss();
    AMapNavi.getInstance(context).removeAMapNaviListener(this);
  }

  @Override
  public void onReCalculateRouteForYaw() {
  }

  @Override
  public void onReCalculateRouteForTrafficJam() {
  }

  @Override
  public void onArrivedWayPoint(int wayID) {
  }

  @Override
  public void onGpsOpenStatus(boolean enabled) {
  }

  @Override
  public void onNaviInfoUpdated(AMapNaviInfo naviinfo) {
  }

  @Override
  public void onInitNaviFailure() {
  }

  @Override
  public void onLocationChange(AMapNaviLocation paramAMapNaviLocation) {
  }

  @Override
  public void onNaviTurnClick() {
  }

  @Override
  public void onNextRoadClick() {
  }

  @Override
  public void onScanViewButtonClick() {

  }

  @Override
  public void onNaviCancel() {

  }

  @Override
  public void onNaviSetting() {

  }

  @Override
  public void onNaviMapMode(int mode) {

  }

  @Override
  public void onTrafficStatusUpdate() {

  }

}
