/*
 * Displays one terminal's details inside the host TerminalDetailsActivity. newInstance stores
 * stakeId and type as arguments, and onCreateView inflates the layout, binds the views and reads
 * those arguments. setChargeInfo, called after the view exists, fills the labels, the car-brand
 * grid and the action button from a ChargeInfoEntity. The action button either opens the
 * reservation screen or, in status 3, toggles lighten through LightenClickListener, which changes
 * the label and count held here.
 */
package com.jalrivia.dz.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.a.a_2;
import com.b.a.f_2;
import com.b.a.g.a.d;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.LoginActivity;
import com.jalrivia.dz.activity.SubscribeApplyActivity;
import com.jalrivia.dz.activity.TerminalCorrectionActivity;
import com.jalrivia.dz.activity.TerminalDetailsActivity;
import com.jalrivia.dz.activity.WeixinGroupActivity;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.UserInfoEntity;

import java.util.ArrayList;

/**
 * 终端详情
 *
 */
public class TerminalDetailFragment extends Fragment implements View.OnClickListener {
    @d(a = R.id.parking_label)
    private TextView parkingText;                       //停车费label
    @d(a = R.id.number_label)
    private TextView numberText;                        //车位
    @d(a = R.id.freenum_label)
    private TextView freenumText;                       //可用车位
    @d(a = R.id.linear_status)
    private LinearLayout statusLayout;
    @d(a = R.id.status_img)
    private ImageView statusImage;                      //电桩状态
    @d(a = R.id.linear_reserve)
    private LinearLayout reserveLayout;                 //预约布局
    @d(a = R.id.tv_reserve_type)
    private TextView eleTypeText;                       //桩类型
    @d(a = R.id.tv_terminal_power)
    private TextView powerText;                         //桩功率
    @d(a = R.id.tv_terminal_current)
    private TextView currentText;                       //桩电流
    @d(a = R.id.linear_charge_brand)
    private LinearLayout brandLayout;                   //品牌布局
    @d(a = R.id.gridview_brand)
    private GridView brandGrid;                         //品牌列表
    @d(a = R.id.tv_lighten_put)
    TextView lightenText;                               //点亮/预约按钮
    private LinearLayout weixinGroupLayout;             //微信群
    private LinearLayout correctionLayout;              //信息纠错
    private String stakeId;                             //桩Id
    private String type;

    /**
     * Null until setChargeInfo runs, and LightenCallback changes its lighten count in place.
     */
    ChargeInfoEntity chargeInfo;
    /**
     * Replaced by the entity's own list in setChargeInfo, so it may become null; CarbrandAdapter
     * treats null as empty.
     */
    ArrayList<String> carbrands = new ArrayList<>();
    /**
     * Kept across view recreation, because onCreateView only creates it while it is still null.
     */
    a_2 imageLoader;
    /**
     * Taken from the inflated view, so it stays null until onCreateView runs.
     */
    Context context;
    private View rootView;

    /**
     * Set in onAttach, and LightenCallback updates its count label.
     */
    TerminalDetailsActivity detailsActivity;
    private CarbrandAdapter brandAdapter;

    public TerminalDetailFragment() {
    }

    public static Fragment newInstance(String stakeId, String type) {
        TerminalDetailFragment fragment = new TerminalDetailFragment();
        Bundle args = new Bundle();
        args.putString("stakeId", stakeId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Until setChargeInfo runs, all three views send their clicks to this fragment's onClick. For
     * status 3, fillData later replaces the lighten button's listener.
     */
    private void setListeners() {
        weixinGroupLayout.setOnClickListener(this);
        correctionLayout.setOnClickListener(this);
        lightenText.setOnClickListener(this);
    }

    /**
     * 填充终端详情数据
     */
    private void fillData() {
        parkingText.setText(chargeInfo.getParking());
        freenumText.setText(chargeInfo.getFreenum() + "");
        numberText.setText(chargeInfo.getNumber() + "");
        int power = chargeInfo.getPower();
        String powerStr = "";
        // Power codes outside 1 to 3 leave powerStr empty, so the label reads only "功率 ".
        switch (power) {
            case 1:
                powerStr = "3.3－7kw";
                break;
            case 2:
                powerStr = "10-42kw";
                break;
            case 3:
                powerStr = ">50kw";
                break;
        }
        powerText.setText("功率 " + powerStr);
        currentText.setText("电流 " + chargeInfo.getEleOutput() + "A");
        //状态不为1时隐藏状态、预约和品牌信息
        if (chargeInfo.getStatus() != 1) {
            statusImage.setVisibility(View.GONE);
            statusLayout.setVisibility(View.GONE);
            reserveLayout.setVisibility(View.GONE);
            // This runs after setChargeInfo has shown brandLayout, so a terminal with brands but
            // status 2 still ends with the brand section hidden.
            brandLayout.setVisibility(View.GONE);
        }
        //状态为3时按钮用于点亮，否则用于预约
        if (chargeInfo.getStatus() == 3) {
            if (chargeInfo.getClick() == 0)
                lightenText.setText("点亮");
            else
                lightenText.setText("取消点亮");
            // Replaces the listener set in setListeners, so in status 3 a click sends a lighten
            // toggle instead of opening SubscribeApplyActivity.
            lightenText.setOnClickListener(new LightenClickListener(this));
        } else {
            //该电桩不支持预留
            if (chargeInfo.getReserve() == 0) {
                lightenText.setEnabled(false);
                // Nothing here makes the icon visible again, so a later call that enables the
                // button leaves the icon hidden.
                rootView.findViewById(R.id.img_lighten).setVisibility(View.GONE);
            }
            //可预留时，无可用车位则不可预约
            else {
                if (chargeInfo.getFreenum() <= 0) {
                    lightenText.setEnabled(false);
                    rootView.findViewById(R.id.img_lighten).setVisibility(View.GONE);
                } else {
                    lightenText.setEnabled(true);
                }
            }
        }

        // getEleType is switched on as a String, so it must not be null. Values other than "1",
        // "2" and "3" leave the label as it was.
        switch (chargeInfo.getEleType()) {
            case "1":
                eleTypeText.setText("直流电桩");
                break;
            case "2":
                eleTypeText.setText("交流电桩");
                break;
            case "3":
                eleTypeText.setText("直流+交流电桩");
                break;
        }
    }

    /**
     * 设置终端详情
     * @param chargeInfo 终端详情
     */
    public void setChargeInfo(ChargeInfoEntity chargeInfo) {
        // Uses brandLayout, brandGrid and rootView, so it must be called after onCreateView. A
        // null entity throws on the next line.
        this.chargeInfo = chargeInfo;
        this.carbrands = chargeInfo.getCarbrands();
        // A null or empty brand list skips the adapter and leaves the brand section as the layout
        // defines it.
        if(carbrands != null && carbrands.size()!=0){
            brandLayout.setVisibility(View.VISIBLE);
            brandAdapter = new CarbrandAdapter(this);
            brandGrid.setAdapter(brandAdapter);
            brandAdapter.notifyDataSetChanged();
        }
        fillData();
    }

    @Override
    public void onAttach(Activity hostActivity) {
        super.onAttach(hostActivity);
        // The host must be a TerminalDetailsActivity; any other activity makes this cast throw
        // ClassCastException.
        detailsActivity = (TerminalDetailsActivity) hostActivity;
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.weixin_group:
                Intent intent = new Intent(context, WeixinGroupActivity.class);
                // The WeChat group screen receives the stake id under the key "id", while the
                // correction screen receives it under "stakeId".
                intent.putExtra("id", stakeId);
                startActivity(intent);
                break;
            case R.id.terminal_correction:
                UserInfoEntity userInfo = UserInfoEntity.getInstance();
                // Without a successful login the user is sent to LoginActivity, and the correction
                // screen is not opened.
                if (userInfo.isWheTherLoginSucceed()) {
                    Intent intent2 = new Intent(getActivity(), TerminalCorrectionActivity.class);
                    intent2.putExtra("stakeId", stakeId);
                    intent2.putExtra("type", type);
                    startActivity(intent2);
                } else
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.tv_lighten_put:
                // Reached only while this fragment is the button's listener, meaning before
                // setChargeInfo runs or for any status other than 3. The whole entity is sent
                // along serialized under "DETAILS_ENTITY".
                Intent intent3 = new Intent(getActivity(), SubscribeApplyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("DETAILS_ENTITY", chargeInfo);
                intent3.putExtras(bundle);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the layout root's own layout parameters are
        // not applied here.
        rootView = inflater.inflate(
                R.layout.terminal_details_fragment, null);
        context = rootView.getContext();
        // Runs before setListeners, which uses lightenText, one of the annotated fields.
        f_2.a(this, rootView);
        if (imageLoader == null)
            imageLoader = new a_2(getActivity());
        weixinGroupLayout = (LinearLayout) rootView.findViewById(R.id.weixin_group);
        correctionLayout = (LinearLayout) rootView.findViewById(R.id.terminal_correction);
        setListeners();
        Bundle bundle = getArguments();
        // Expects the fragment to be created through newInstance; without arguments, getArguments
        // returns null and this line throws.
        stakeId = bundle.getString("stakeId");
        type = bundle.getString("type");
        return rootView;
    }
}
