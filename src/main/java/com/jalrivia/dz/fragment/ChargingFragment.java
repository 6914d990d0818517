/*
 * Shows a running charge session's elapsed time, energy and count, and drives the stop-charging
 * and follow-up dialogs. onCreateView inflates the layout, creates an ElectricizeService and asks
 * it for the record's data, passing this fragment as the ChargeListCallback. The presenter answers
 * through onListLoaded, onCountUpdated, onJsonLoaded and onJsonSaved. onCountUpdated posts message
 * codes to a ChargingHandler, which reads the duration, energy and count fields and the three
 * TextViews directly, so those fields are shared with it. recordId, and pushInfo if used, must be
 * set before the view is created, because initViews reads them.
 */
package com.jalrivia.dz.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.EleEndInfoOperActivity;
import com.jalrivia.dz.activity.MainActivity;
import com.jalrivia.dz.activity.callback.ChargeListCallback;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.entity.ElectricizeRecordEntity;
import com.jalrivia.dz.entity.JpushInfoEntity;
import com.jalrivia.dz.presenter.ElectricizeService;
import com.jalrivia.dz.view.sweet.alert.SweetAlertDialog;

import java.util.List;

@SuppressLint({ "NewApi", "SetJavaScriptEnabled", "HandlerLeak", "ValidFragment" })  
public class ChargingFragment extends Fragment implements View.OnClickListener,ChargeListCallback{
	
	// Root view of this fragment; each onCreateView replaces it.
	private View rootView;
	private Button homeButton;
	private ImageButton chargeButton;
	TextView energyText,countText ,durationText;
	Context context;
	int recordId;
	ElectricizeService presenter ;
	private JpushInfoEntity pushInfo;
	// Elapsed charging duration as passed to CommonUtils.formatDuration in the handler. It starts
	// at 100, so the duration<1 guard in onClick cannot fire before the first list load.
	int duration=100;
	double energy=0,count=0;
	// Entry mode from the constructor; in initViews only the value 1 makes the home button
	// visible.
	private int mode=1;
	// Compared with "0" in onClick: only that user type is blocked from stopping while duration is
	// below 1.
	private String userType;
	// Receives the codes posted through onCountUpdated; ChargingHandler reaches back into this
	// fragment's package-visible fields.
	Handler handler =new ChargingHandler(this) ;
	// Created lazily by showMessage and then reused. It is cleared in onDestroyView, so a later
	// view builds a new one on its own context.
	private SweetAlertDialog dialog =null;
	private ElectricizeRecordEntity recordEntity;
	private String orderNo;

	public ChargingFragment(int enterMode,String userType) {
		this.mode=enterMode;
		this.userType=userType;
	}
	
	
	
	
	/**
	 * 初始化控件
	 */
	private void initViews() {


		//返回
		homeButton =(Button) rootView.findViewById(R.id.charging_home_button);
		homeButton.setOnClickListener(this);
		//开始/暂停
		chargeButton=(ImageButton)rootView.findViewById(R.id.charging_control_image_button);
		chargeButton.setOnClickListener(this);
		
		//已用电量
		energyText=(TextView)rootView.findViewById(R.id.charging_menu_electric_energy_text);
		//数量
		countText=(TextView)rootView.findViewById(R.id.charging_menu_electric_count_text);
		//时间进度
		durationText=(TextView)rootView.findViewById(R.id.charging_menu_electric_duration_text);
		
		if(mode==1){
			homeButton.setVisibility(View.VISIBLE);
		}
		// Requests duration, energy, count and order number for recordId, with this fragment as
		// the callback.
		presenter.fetchElectricizeList(context, recordId+"", this);
		// A pending push message is shown at once as the start-charge confirmation.
		if(pushInfo!=null){
			showConfirm(pushInfo.getContent());
		}
		
	}

	void showMessage(String message) {
		if(dialog==null){
			dialog = new SweetAlertDialog(context,1).setTitleText(getResources().getString(R.string.alert_hint));
		}
		dialog.setContentText(message);
		dialog.show();
		
	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView=inflater.inflate(R.layout.fragment_charging, container,false);
		context=rootView.getContext();
		presenter=new ElectricizeService();
		initViews();
		return rootView;
	}
	
	



	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
	}
	
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.charging_control_image_button://开始/暂停
			// 0 is View.VISIBLE, so a click on the control while it is not visible does nothing.
			if(chargeButton.getVisibility()==0){
				// Only user type "0" is blocked while duration is below 1. For example, duration 0
				// with userType "1" still reaches the confirm dialog.
				if(duration<1 &&"0".equals(userType)){
					CommonUtils.showToast(context, getResources().getString(R.string.charge_less_one_mintue));
				}else{
					//确认停止充电
					ConfirmClickListener confirmListener =new ConfirmClickListener(this);
					// Confirming runs ConfirmClickListener, which calls the presenter's
					// fetchCommonJson for recordId.
					com.jalrivia.dz.view.sweet.alert.AlertDialogHelper.getInstance().showConfirmDialog( confirmListener,context, getResources().getString(R.string.confirm_to_stop_charging));
				
				}
			}
			break;	
		case R.id.charging_home_button://返回
			backToMain();
			break;	
			
		}
	}




	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onDestroyView() {
		// Drops pending refresh (1) and re-fetch (3) messages so the handler stops writing into
		// views of the destroyed layout.
		handler.removeMessages(1);
		handler.removeMessages(3);
		if(dialog!=null){
			dialog.dismiss();
			dialog=null;
		}
		super.onDestroyView();
	
	}
	


	public void setRecordId(int id) {
		this.recordId=id;
	}

	@Override
	public void onListLoaded(List<Object> o) {
		// Positional result: index 0 is an Integer duration, 1 a Double energy, 2 a Double count
		// and 3 a String order number. Any other element type throws ClassCastException.
		this.duration=(Integer)o.get(0);
		this.energy =(Double)o.get(1);
		this.count =(Double)o.get(2);
		orderNo =(String)o.get(3);
	}

	@Override
	public void onJsonLoaded(CommonJson o) {
		this.recordEntity=(ElectricizeRecordEntity) o.getObject();
		Intent intent =new Intent(context,EleEndInfoOperActivity.class);
		Bundle b=new Bundle();
		b.putSerializable("commonjson", recordEntity);
		intent.putExtras(b);
		startActivity(intent);
	}



	@Override
	public void onCountUpdated(int msgCode, long delay) {
		// A delay of 0 sends the message at once; any other value schedules it that many
		// milliseconds later. For example, (3, 5000) re-fetches the record after five seconds.
		if(0==delay){
			if(handler.getLooper()!=null){
				handler.sendEmptyMessage(msgCode);
			}
		}else{
			if(handler.getLooper()!=null){
				handler.sendEmptyMessageDelayed(msgCode, delay);
			}
		}
	}



	@Override
	public void onJsonSaved(CommonJson j) {
		int code=j.getCode();
		String message=j.getMessage();
		
		// Code 14 shows the start-charge confirmation, 15 offers to dial the record's phone, and
		// 16 offers to stop charging or dismiss. Any other code shows nothing.
		switch(code){
			case 14:
				showConfirm(message);
				break;
			case 15:
				recordEntity =(ElectricizeRecordEntity) j.getObject();
				String phone =recordEntity.getPhone();
				com.jalrivia.dz.view.sweet.alert.AlertDialogHelper.getInstance().showDialog(new DialPhoneListener(this, phone), context, message, getResources().getString(R.string.call_phone), getResources().getString(2131165596));
				break;
			case 16:
				com.jalrivia.dz.view.sweet.alert.AlertDialogHelper.getInstance().showDialogWithCancel(new StopChargeListener(this), new DismissDialogListener(this), context, message, getResources().getString(R.string.stop_charge), getResources().getString(2131165598));;
				break;
				
		}
		
	}
	
	


	/**
	 * 显示确认提示
	 * @param message 提示内容
	 */
	public void showConfirm(String message) {
		// Confirming runs StartChargeListener, which calls the presenter's loadCommonJson for
		// recordId.
		com.jalrivia.dz.view.sweet.alert.AlertDialogHelper.getInstance().showDialog(new StartChargeListener(this), context,message, getResources().getString(R.string.model_sure), getResources().getString(2131165599));
	
	}
	
	
	public void setPushInfo(JpushInfoEntity entity) {
		this.pushInfo=entity;
	}
	
	public void backToMain() {
		Intent intent =new Intent(context,MainActivity.class);
		// CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity forward and finishes
		// the activities above it. The intent carries updateChargingStatus=2.
		intent.putExtra("updateChargingStatus", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
     	startActivity(intent);
	}




	@Override
	public void onError(String msg) {
		ErrorHandler.handleResponseWithCallback(msg, context, null, null);
		
	}




	@Override
	public void onSuccess(String msg) {
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		b_2.b("fragmenthint");
	}
	@Override
	public void onResume() {
		super.onResume();  
		b_2.a("fragmenthint");
	}
	
}
