/*
 * Broadcast receiver that updates MainActivity's UI from app-wide actions. It re-enables controls
 * after the menu dialog and switches to the first tab to open the map filter. It rebuilds the
 * banner pager with its dot indicators, asks mainHandler for an update check, toggles the overlay,
 * resets map search on logout and shows toasts on connectivity changes. It reads and writes
 * MainActivity fields directly, so those fields must be set before broadcasts arrive.
 */
package com.jalrivia.dz.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.adapter.ThematicPagerAdapter;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.entity.ThematicDetailsEntity;
import com.jalrivia.dz.fragment.StakeMapFragment;

class MainActivityReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainActivityReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A switch on a String throws NullPointerException if getAction returns null.
        String action = intent.getAction();
        switch (action) {
            case "com.jalrivia.dz.home.menu.dialog":
                activity.secondRadio.setEnabled(true);
                activity.firstRadio.setEnabled(true);
                activity.actionButton.setEnabled(true);
                break;
            case "com.jalrivia.dz.activity.FragmentGpsLocation.showActivity": //显示活动
                activity.firstRadio.setChecked(true);
                // The cast relies on fragments index 0 holding the StakeMapFragment.
                StakeMapFragment fragment = (StakeMapFragment) MainActivity.fragments.get(0);
                fragment.filterButton.performClick();
                break;
            case "com.jalrivia.dz.activity.MainActivity.setActivityData":
                ThematicDetailsEntity thematicDetailsEntity = (ThematicDetailsEntity) intent
                        .getExtras().get("activityData");
                if (thematicDetailsEntity != null) {
                    activity.thematicList = thematicDetailsEntity.getActivity();
                    // A null or empty list leaves the previous adapter and dots in place.
                    if (activity.thematicList != null && activity.thematicList.size() != 0) {
                        ThematicPagerAdapter thematicPagerAdapter = new ThematicPagerAdapter(
                                activity.thematicList, activity.context);
                        activity.viewPager.setAdapter(thematicPagerAdapter);
                        // Old dots are removed from both dotImages and menuLayout before
                        // rebuilding, so the two stay in step with thematicList.
                        activity.dotImages.clear();
                        activity.menuLayout.removeAllViews();
                        // Dots are built only for two or more items; with one item the layout
                        // stays empty. For example, 3 items give 3 dots with 10px side margins.
                        if (activity.thematicList.size() > 1) {// 更新广告栏图标
                            for (int i = 0; i < activity.thematicList.size(); i++) {
                                ImageView dotImage = new ImageView(context);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.gravity = Gravity.CENTER;
                                layoutParams.setMargins(10, 0, 10, 0);
                                dotImage.setLayoutParams(layoutParams);
                                dotImage.setImageResource(R.drawable.page_indicator);
                                activity.menuLayout.addView(dotImage);
                                activity.dotImages.add(dotImage);
                            }
                            // The position is read after the new adapter is set, and the dot at
                            // that index gets the focused drawable.
                            int position = activity.viewPager.getCurrentItem();
                            ((ImageView) activity.dotImages.get(position))
                                    .setImageResource(R.drawable.page_indicator_focused);
                        }
                    }
                }
                break;
            case "com.jalrivia.dz.activity.MainActivity.updateApp":
                // Switches to the first tab before asking mainHandler, with message 1, to run the
                // update check.
                activity.firstRadio.setChecked(true);
                activity.mainHandler.sendEmptyMessage(1);
                break;
            case "com.jalrivia.dz.activity.MainActivity.showActivity":
                // The overlay shows only while the first tab is checked and only when
                // getHideGpsActivity returns 0.
                if (activity.firstRadio.isChecked()) {
                    if (OemSetting.getInstance().getHideGpsActivity() == 0) {
                        activity.overlayLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "com.jalrivia.dz.activity.MainActivity.hideActivity":
                activity.overlayLayout.setVisibility(View.GONE);
                break;
            case "login_out":
                StakeMapFragment stakeMapFragment = (StakeMapFragment) MainActivity.fragments.get(0);
                if (stakeMapFragment != null) {
                    stakeMapFragment.resetSearch();
                }
                break;
            case "android.net.conn.CONNECTIVITY_CHANGE":
                ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

                if (connMgr != null) {
                    NetworkInfo[] networkInfos = connMgr.getAllNetworkInfo();

                    // Any single network in the CONNECTED state counts as online and returns
                    // early, which skips the disconnected toast. The reconnected toast shows only
                    // while activity.ready is false.
                    for (int i = 0; i < networkInfos.length; i++){
                        NetworkInfo.State state = networkInfos[i].getState();

                        if (NetworkInfo.State.CONNECTED == state){
                            if (!activity.ready) {
                                CommonUtils.showToast(activity,
                                        "\u7f51\u7edc\u5df2\u91cd\u65b0\u8fde\u63a5\uff0c\u8bf7\u5237\u65b0\u540e\u518d\u64cd\u4f5c");
                            }
                            return;
                        }
                    }
                }

                // Reached when connMgr is null or no network reports CONNECTED.
                CommonUtils.showToast(activity,
                        "\u7f51\u7edc\u5df2\u65ad\u5f00\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");

                break;
            default:
                if ((action.hashCode() == -442740912 || action.hashCode() == -442740892) && action.equals("")) {
                    activity.mainHandler.sendEmptyMessage(3);
                }
                break;
        }
    }
}
