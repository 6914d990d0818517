/*
 * Bottom sheet for one charging station picked on the map. showPopup binds the views from the
 * marker entity, shows the window and only then requests station detail, whose reply onJsonSuccess
 * writes into chargeInfo and the remaining views. chargeInfo is therefore null until that reply
 * arrives, which is why the favourite, share and dismiss paths check it. Favourite, lighten and
 * login results come back through the AccountCallback methods. Several fields are package-private
 * so the helper listener classes in this package can read and change them. dismiss may broadcast a
 * marker update and then always notifies the PopupDismissListener.
 */
package com.jalrivia.dz.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.LoginActivity;
import com.jalrivia.dz.activity.SubscribeApplyActivity;
import com.jalrivia.dz.activity.TerminalDetailsActivity;
import com.jalrivia.dz.activity.callback.AccountCallback;
import com.jalrivia.dz.map.NaviHelper;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.SharePopup;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.ChargeMarkerManager;
import com.jalrivia.dz.presenter.ElectricizeService;
import com.jalrivia.dz.third.jpush.ExampleApplication;

public class ChargeInfoPopup extends PopupWindow implements View.OnClickListener, View.OnTouchListener, AccountCallback {
    Context context;
    /**
     * Detail reply from the server; null until onJsonSuccess runs, and its id is overwritten there
     * with entity's id.
     */
    ChargeInfoEntity chargeInfo;
    /**
     * Marker data passed in at construction; it supplies name, address, phone, coordinates, status
     * and id before any detail reply exists.
     */
    ChargeInfoEntity entity = null;
    private PopupDismissListener listener;
    private View popupView;
    private View anchorView;
    private TextView freeText;
    private TextView openText;
    private TextView nameText;
    private TextView distanceText;
    private TextView addressText;
    private TextView numberText;
    private TextView freeNumText;
    private TextView parkingText;
    private ImageView favoriteIcon;
    private ImageView phoneIcon;
    private ImageView detailIcon;
    private LinearLayout statusLayout;
    private LinearLayout defaultLayout;
    private LinearLayout lightenLayout;
    private LinearLayout reserveLayout;
    private LinearLayout cancelLayout;
    private LinearLayout parkingButton;
    private TextView lightenCountText;
    private TextView chargerTypeText;
    private ImageView chargerIcon;
    private ImageView groundLockIcon;
    private TextView groundLockText;
    ImageView lightenIcon;
    TextView lightenText;
    ImageView navigateIcon;
    TextView navigateText;
    private ElectricizeService favoriteManager;
    ChargeMarkerManager chargeLoader;
    private SharePopup shareHelper;
    /**
     * Time of the last accepted click in ms; starting at 0 lets the first click through the 800 ms
     * guard.
     */
    private long lastClickTime = 0;
    /**
     * Raw screen Y of the last ACTION_DOWN seen by onTouch, compared with the ACTION_UP Y to
     * detect a downward swipe.
     */
    private float touchDownY;
    private float touchUpY;

    public ChargeInfoPopup(PopupDismissListener listener, Context context, ChargeInfoEntity markerEntity) {
        this.context = context;
        this.entity = markerEntity;
        this.listener = listener;
        // Touches on the popup window reach onTouch first; because it returns false they still get
        // normal dispatch afterwards.
        setTouchInterceptor(this);
        favoriteManager = new ElectricizeService();
        chargeLoader = new ChargeMarkerManager();
        shareHelper = new SharePopup(this.context);
    }

    @Override
    public void onTextLoaded(String responseText) {
        if (isShowing()) {
            favoriteIcon.setImageDrawable(context.getResources().getDrawable(2130837707));
        }
        ErrorHandler.handleResponseWithCallback(responseText, context, null, null);
        setFavoriteFlag(1);
    }

    @Override
    public void onTextUpdated(String response) {
        if (isShowing()) {
            favoriteIcon.setImageDrawable(context.getResources().getDrawable(2130837705));
        }
        ErrorHandler.handleResponseWithCallback(response, context, null, null);
        setFavoriteFlag(0);
    }

    @Override
    public void onTextDeleted(String response) {
        ErrorHandler.handleResponseWithCallback(response, context, null, null);
    }

    @Override
    public void onTextError(String response) {
        ErrorHandler.handleResponseWithCallback(response, context, null, null);
    }

    @Override
    public void onInit() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stored as text because onClick compares the flag with "0" and onJsonSuccess with "1"; e.g. 1
     * becomes "1". chargeInfo must already be set.
     */
    public void setFavoriteFlag(int i) {
        chargeInfo.setFavorite(i + "");
    }

    @Override
    public void onJsonSuccess(CommonJson responseText) {
        chargeInfo = (ChargeInfoEntity) responseText.getObject();
        chargeInfo.setId(entity.getId());
        distanceText.setText(chargeInfo.getDistance() + "");

        // Only the exact text "1" shows the favourite icon; any other value, including null, shows
        // the unfavourite one.
        if ("1".equals(chargeInfo.getFavorite())) {
            favoriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite));
        } else {
            favoriteIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unfavorite));
        }
        // open 1 gives the label for open to the public; any other value gives the label for
        // internal use only.
        if (1 == chargeInfo.getOpen()) {
            openText.setText("对外开放");
        } else {
            openText.setText("内部开放");
        }
        // Status 3 is the lighten mode also chosen in showPopup. The count and the toggle label
        // come from the reply, and the parking button's click listener is replaced with
        // ChargeActionClickListener, so from here a tap toggles lighten instead of opening the
        // subscribe screen.
        if (chargeInfo.getStatus() == 3) {
            lightenCountText.setText(chargeInfo.getLighten() + "");

            if (chargeInfo.getClick() == 0) {
                lightenText.setText("点亮");
            } else {
                lightenText.setText("取消点亮");
            }
            lightenIcon.setImageResource(R.drawable.stake_lightened);
            parkingButton.setOnClickListener(new ChargeActionClickListener(ChargeInfoPopup.this));

        } else {
            // Outside status 3 the subscribe action is greyed, disabled and hidden when reserve is
            // 0, or when reserve is non-zero but freenum is 0 or less; otherwise it stays as
            // showPopup set it.
            if (chargeInfo.getReserve() == 0) {
                lightenIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.stake_reserve));
                lightenText.setTextColor(Color.rgb(216, 216, 216));
                parkingButton.setEnabled(false);
                setActionsVisible(View.GONE);
            } else {
                if (chargeInfo.getFreenum() <= 0) {
                    lightenIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.stake_reserve));
                    lightenText.setTextColor(Color.rgb(216, 216, 216));
                    parkingButton.setEnabled(false);
                    setActionsVisible(View.GONE);
                }
            }
        }

        // free 0 gives the free label, 1 gives the billing-rule label and makes the price text
        // open ChargingRuleClickListener, and any other value gives a no-information label; the
        // text itself is set further down.
        String powerlimit = null;
        switch (chargeInfo.getFree()) {
            case 0: {
                powerlimit = "免费";
                break;
            }
            case 1: {
                powerlimit = "计费规则";
                freeText.setOnClickListener(new ChargingRuleClickListener(ChargeInfoPopup.this));
                break;
            }
            default: {
                powerlimit = "暂无信息";
                break;
            }
        }
        // Types 0 to 2 name the accepted payment, App and/or charge card; any other value hides
        // the type icon and leaves the text untouched.
        switch (chargeInfo.getChargerType()) {
            case 0: {
                chargerTypeText.setText("App&充电卡");
                break;
            }
            case 1: {
                chargerTypeText.setText("App");
                break;
            }
            case 2: {
                chargerTypeText.setText("充电卡");
                break;
            }
            default: {
                chargerIcon.setVisibility(View.GONE);
            }
        }

        if (chargeInfo.getGroundLockHave() == 1) {
            groundLockIcon.setVisibility(View.VISIBLE);
            groundLockText.setVisibility(View.VISIBLE);
        } else {
            groundLockIcon.setVisibility(View.GONE);
            groundLockText.setVisibility(View.GONE);
        }

        freeText.setText(powerlimit);
        parkingText.setText(chargeInfo.getParking());
        freeNumText.setText(chargeInfo.getFreenum() + "");
        numberText.setText(chargeInfo.getNumber() + "");
    }

    private void requestDetail() {
        // Uses a new ChargeMarkerManager rather than chargeLoader, with this popup passed as the
        // callback for the reply.
        int stakeID = entity.getId();
        new ChargeMarkerManager().loadChargeHistory(this, context, stakeID);
    }

    public void showPopup() {
        // Must run before any reply or click handler, since it creates every view field they write
        // to. anchorView comes from a separately inflated map layout and is also handed to the
        // share panel.
        popupView = LayoutInflater.from(context).inflate(R.layout.popwindow_charge_info, null);
        View map = LayoutInflater.from(context).inflate(R.layout.activity_map_main, null);
        anchorView = map.findViewById(R.id.map);

        freeText = (TextView) popupView.findViewById(R.id.charge_info_powerlimit);
        openText = (TextView) popupView.findViewById(R.id.charge_info_open);
        nameText = (TextView) popupView.findViewById(R.id.charge_info_name);
        distanceText = (TextView) popupView.findViewById(R.id.txt_distance);
        addressText = (TextView) popupView.findViewById(R.id.charge_info_address);
        parkingText = (TextView) popupView.findViewById(R.id.charge_info_parking);
        numberText = (TextView) popupView.findViewById(R.id.txt_number);
        freeNumText = (TextView) popupView.findViewById(R.id.txt_freenum);

        detailIcon = (ImageView) popupView.findViewById(R.id.iv_detail);
        statusLayout = (LinearLayout) popupView.findViewById(R.id.status);
        LinearLayout navBtn = (LinearLayout) popupView.findViewById(R.id.nav);
        parkingButton = (LinearLayout) popupView.findViewById(R.id.parking);
        favoriteIcon = (ImageView) popupView.findViewById(R.id.iv_favorite);
        ImageView shareIcon = (ImageView) popupView.findViewById(R.id.iv_share);
        // An OEM setting of 1 hides the share icon, so its click case in onClick is never reached.
        if (OemSetting.getInstance().getHideGpsShare() == 1) {
            shareIcon.setVisibility(View.GONE);
        }
        LinearLayout detailLayout = (LinearLayout) popupView.findViewById(R.id.detail);
        lightenIcon = (ImageView) popupView.findViewById(R.id.iv_lighten);
        lightenText = (TextView) popupView.findViewById(R.id.txt_lighten);
        navigateIcon = (ImageView) popupView.findViewById(R.id.iv_nav);
        navigateText = (TextView) popupView.findViewById(R.id.txt_nav);
        phoneIcon = (ImageView) popupView.findViewById(R.id.iv_phone);
        chargerTypeText = (TextView) popupView.findViewById(R.id.txt_chargertype);
        chargerIcon = (ImageView) popupView.findViewById(R.id.iv_chargertype);
        groundLockIcon = (ImageView) popupView.findViewById(R.id.iv_groundlock_have);
        groundLockText = (TextView) popupView.findViewById(R.id.txt_groundlock_have);
        defaultLayout = (LinearLayout) popupView.findViewById(R.id.default_status);
        lightenLayout = (LinearLayout) popupView.findViewById(R.id.lighten_Status);
        reserveLayout = (LinearLayout) popupView.findViewById(R.id.reserve_status);
        cancelLayout = (LinearLayout) popupView.findViewById(R.id.cancel_status);
        lightenCountText = (TextView) popupView.findViewById(R.id.lighten_number);

        // One listener instance serves both the nav and parking buttons and switches on view id
        // for press feedback; both buttons also keep this popup as their click listener.
        View.OnTouchListener touchListener = new ChargeInfoTouchListener(ChargeInfoPopup.this);

        // Blank or "0" phone values hide the phone icon, so the dial action is only offered for
        // other values.
        if (CommonUtils.isBlank(entity.getPhone()) || "0".equals(entity.getPhone())) {
            phoneIcon.setVisibility(View.GONE);
        } else {
            phoneIcon.setVisibility(View.VISIBLE);
            phoneIcon.setOnClickListener(this);
        }

        favoriteIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        detailLayout.setOnClickListener(this);

        parkingButton.setOnTouchListener(touchListener);
        navBtn.setOnTouchListener(touchListener);

        navBtn.setOnClickListener(this);
        parkingButton.setOnClickListener(this);

        // Initial layout from the marker status: 3 shows the lighten and cancel rows, 2 hides the
        // whole status row, and anything else shows the default and reserve rows; onJsonSuccess
        // refines this after the reply.
        if (entity.getStatus() == 3) {
            defaultLayout.setVisibility(View.GONE);
            lightenLayout.setVisibility(View.VISIBLE);
            reserveLayout.setVisibility(View.GONE);
            cancelLayout.setVisibility(View.VISIBLE);
            lightenText.setText("点亮");
            lightenIcon.setImageResource(R.drawable.stake_lightened);
        } else {
            if (entity.getStatus() == 2) {
                statusLayout.setVisibility(View.GONE);
            } else {
                defaultLayout.setVisibility(View.VISIBLE);
                lightenLayout.setVisibility(View.GONE);
                reserveLayout.setVisibility(View.VISIBLE);
                cancelLayout.setVisibility(View.GONE);
            }
        }
        nameText.setText(entity.getName().trim());
        addressText.setText(entity.getAddress());
        setContentView(popupView);
        setWidth(CommonUtils.getScreenWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // A background drawable is set so that the outside-touchable setting can close the window
        // on taps outside it.
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.PopupAnimation);
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        update();
        // Requested last, after every view is bound and the window is shown, because the reply
        // writes into those views.
        requestDetail();
    }

    public void openMap() {
        // The current position is stored as strings; Double.parseDouble throws
        // NumberFormatException for non-numeric text and NullPointerException for null.
        double currentlat = Double.parseDouble(SystemEntity.getinstance().getLatitude());
        double currentlng = Double.parseDouble(SystemEntity.getinstance().getLongitude());
        double hislat = entity.getLatitude();
        double hislng = entity.getLongitude();
        // The NaviHelper is constructed only for what its constructor does; the object is not
        // kept.
        new NaviHelper(context, currentlat, currentlng, hislat, hislng);
    }

    public void openSubscribe() {
        Intent intent = new Intent(context, SubscribeApplyActivity.class);
        Bundle bundle = new Bundle();
        // The whole marker entity travels as a serializable extra under the key TERMINAL_ENTITY.
        bundle.putSerializable("TERMINAL_ENTITY", this.entity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void setActionsVisible(int val) {
        // Hides or shows both the button group and the parking button together; val is a View
        // visibility constant such as View.GONE.
        popupView.findViewById(R.id.btnGroup).setVisibility(val);
        parkingButton.setVisibility(val);
    }

    /**
     * Updates the lighten count locally instead of reloading it. The response click is the new
     * state: 0 (just un-lit) subtracts one and any other value adds one, e.g. 5 becomes 4 or 6.
     */
    @Override
    public void onJsonUpdated(CommonJson response) {
        if (((ChargeInfoEntity) response.getObject()).getClick() == 0) {
            lightenText.setText("点亮");
            chargeInfo.setLighten(chargeInfo.getLighten() - 1);
            lightenCountText.setText(chargeInfo.getLighten() + "");
        } else {
            lightenText.setText("取消点亮");
            chargeInfo.setLighten(chargeInfo.getLighten() + 1);
            lightenCountText.setText(chargeInfo.getLighten() + "");
        }
    }

    @Override
    public void dismiss() {
        // Closes the share panel first. If the station is in lighten mode and its count has fallen
        // to 0, e.g. after un-lighting the last light, the marker is set back to status 2 and a
        // broadcast carrying its ThemeID is sent on the updateMarkerIcon action. The window
        // dismissal and the listener call follow in every case.
        shareHelper.dismissAll();
        if (chargeInfo != null && chargeInfo.getStatus() == 3 && chargeInfo.getLighten() == 0) {
            entity.setStatus(2);
            String themeId = entity.getThemeID();
            Intent broadcastIntent = new Intent();
            broadcastIntent.putExtra("ThemeID", themeId);
            broadcastIntent.setAction("com.jalrivia.dz.activity.FragmentGpsLocation.updateMarkerIcon");
            ExampleApplication.getInstance().sendBroadcast(broadcastIntent);
        }
        super.dismiss();
        listener.onPopupDismissed();
    }

    @Override
    public void onClick(View v) {
        // ignore clicks that follow the previous one within 800 ms
        if (System.currentTimeMillis() - lastClickTime < 800) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        Intent intent;
        // Detail, nav and parking all close the popup; nav and parking dismiss before launching,
        // so the dismiss broadcast and listener run before the next screen starts.
        switch (v.getId()) {
            case R.id.detail: {
                intent = new Intent(context, TerminalDetailsActivity.class);
                intent.putExtra("stakeId", entity.getId() + "");
                context.startActivity(intent);
                dismiss();
                break;
            }
            case R.id.iv_phone: {
                // ACTION_DIAL only fills in the dialer. NEW_TASK lets a context that is not an
                // Activity start it.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entity.getPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case R.id.nav: {
                dismiss();
                openMap();
                break;
            }
            // Reached only while the parking button still has this popup as its click listener; in
            // lighten mode onJsonSuccess has replaced it.
            case R.id.parking: {
                dismiss();
                openSubscribe();
                break;
            }
            case R.id.iv_favorite: {
                // Without login this opens the login screen. With login but before the detail
                // reply nothing happens. Flag "0" calls requestIfLoggedIn and any other value
                // calls queryIfLoggedIn; the flag itself changes only when onTextLoaded or
                // onTextUpdated runs.
                boolean isLogined = UserInfoEntity.getInstance().isWheTherLoginSucceed();
                if (isLogined) {
                    if (chargeInfo != null) {
                        int stakeID = entity.getId();
                        if ("0".equals(chargeInfo.getFavorite())) {
                            favoriteManager.requestIfLoggedIn(context, stakeID + "", this);
                        } else {
                            favoriteManager.queryIfLoggedIn(context, stakeID + "", this);
                        }
                    }
                } else {
                    intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                break;
            }
            case R.id.iv_share: {
                // Sharing needs the detail reply and a non-blank URL; otherwise the tap does
                // nothing.
                if (chargeInfo != null) {
                    String url = chargeInfo.getUrl();
                    if (!CommonUtils.isBlank(url)) {
                        shareHelper.show(anchorView, entity.getName(), chargeInfo.getShareImage(), url, entity.getShareIntro());
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent arg1) {
        // a downward swipe of more than 100 px closes the popup
        switch (arg1.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownY = arg1.getRawY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                touchUpY = arg1.getRawY();
                // Raw Y grows downward, so e.g. down at 300 and up at 450 gives 150, above 100,
                // and closes the popup; an upward swipe gives a negative value and is ignored.
                float dx = touchUpY - touchDownY;
                if (dx > 100) {
                    dismiss();
                }
                break;
            }
        }
        // Returning false lets the event continue to normal dispatch, so swipe detection never
        // consumes the touches that produce clicks.
        return false;
    }

}
