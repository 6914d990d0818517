/*
 * Form screen for reporting a charging point: it gathers a location, radio-button choices,
 * free-text remarks and photos, then posts them through UserApi.submitChargers. The location comes
 * either from an AMap fix requested in onCreate or from the map picker returned to
 * onActivityResult with request code 4. Both paths split the address at its first "区" into the
 * address label and the road field. Radio groups write their choices into string code fields
 * through onCheckedChanged, and submit reads those fields plus the edit texts into one positional
 * array. Photos live in the shared static list BitmapUtils.images, which the grid adapter displays
 * and which is cleared on success, on destroy and when an earlier entry is loaded through
 * onNewIntent and onUploaded.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.adapter.ImageGridAdapter;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.activity.callback.UploadCallback;
import com.jalrivia.dz.util.BitmapUtils;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.ImageFileUtils;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.entity.ImageItem;
import com.jalrivia.dz.entity.UploadElectricPileEntity;
import com.jalrivia.dz.entity.UploadElectricPileEntity.Images;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.UserApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UploadElectricActivity extends BaseActivity implements OnClickListener, OnItemClickListener, OnCheckedChangeListener, AMapLocationListener, UploadCallback,ResultCallback{

	TextView headerText;
	private LinearLayout expandLayout;
	private LinearLayout collapseLayout;
	private LinearLayout openRow;
	private LinearLayout parkingRow;
	private LinearLayout chargerRow;
	private LinearLayout powerRow;
	private LinearLayout usableRow;
	private LinearLayout freeRow;
	private View rootView;
	private ImageView addImageView;
	private TextView titleText;
	private ImageButton backButton;
	private LinearLayout addressLayout;
	private TextView addressText;
	private TextView locationButton;
	private TextView historyButton;
	private Button submitButton;
	private EditText roadEdit;
	private EditText numberEdit;
	private RadioGroup openRadio;
	private RadioGroup parkingRadio;
	private RadioGroup chargerRadio;
	private RadioGroup powerRadio;
	private RadioGroup usableRadio;
	private RadioGroup freeRadio;
	private RadioGroup eleTypeRadio;
	private EditText usableRemarkEdit;
	private EditText freeRemarkEdit;
	private EditText eleTypeRemarkEdit;
	private EditText phoneEdit;
	private TextView hintText;
	private Context context;
	private LocationManagerProxy locationManager;
	private GridView imageGrid;
	private ImageGridAdapter imageAdapter;
	private LinearLayout popupLayout;
	private TextView imageCountText;

	private List<String> imagePaths;
	/**
	 * The choice codes start empty so that submit's isBlank checks can tell a group nobody has
	 * touched; they are filled by onCheckedChanged or by onUploaded.
	 */
	private String openCode="";
	private String parkingTypeCode="";
	private String chargerTypeCode="";
	private String powerCode="";
	private String usableCode="";
	private String usableRemark;
	private String freeCode="";
	private String freeRemark;
	private String eleTypeCode="";
	private String eleTypeRemark;

	/**
	 * Set only by onCheckedChanged, "1" for ground and "2" for underground, and sent as the last
	 * submit parameter alongside the label held in parkingTypeCode.
	 */
	private String parkingCode;// 标记停车类型,1是地面
	private String number;// 电桩数量
	/**
	 * These defaults stand until a location fix or the map picker replaces them, and the same
	 * strings serve as fallbacks when a fix leaves a part blank.
	 */
	private String province = "广东省";// 所在省份
	private String city = "深圳市南山区";// 所在城市
	private String road = "示例路1号";// 具体地址
	/**
	 * Kept as strings because they go straight into submit's String[] parameters; they stay null
	 * if no fix or map pick ever succeeds.
	 */
	private String longitude;
	private String latitude;
	private String address;
	private PopupWindow popupWindow = null;
	
	private UserApi presenter;
	private String phone;
	private UploadElectricPileEntity pileEntity;
	/**
	 * -1 marks a new entry; onNewIntent stores the id of an earlier entry here, and submit always
	 * sends it as text, so a new entry goes out as "-1".
	 */
	private int pileId=-1;
	
	/**
	 * Flips between the two header layouts and sets the six detail rows to match. If expandLayout
	 * was showing, it is hidden, collapseLayout is shown and the rows become visible; otherwise
	 * expandLayout returns and the rows are set to GONE.
	 */
	private void toggleDetailRows(){
		int visiblity=View.VISIBLE;
		if (expandLayout.getVisibility() == View.VISIBLE) {
			expandLayout.setVisibility(View.GONE);
			collapseLayout.setVisibility(View.VISIBLE);
			visiblity=View.VISIBLE;
		} else {
			expandLayout.setVisibility(View.VISIBLE);
			collapseLayout.setVisibility(View.GONE);
			visiblity=View.GONE;
		}
		openRow.setVisibility(visiblity);
		parkingRow.setVisibility(visiblity);
		chargerRow.setVisibility(visiblity);
		powerRow.setVisibility(visiblity);
		usableRow.setVisibility(visiblity);
		freeRow.setVisibility(visiblity);
	}

	/**
	 * Called first by every click, grid tap and radio change, so the soft keyboard closes before
	 * the screen reacts; without a focused window token there is nothing to hide.
	 */
	private void hideKeyboard(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		 if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
		    	imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
		                 InputMethodManager.HIDE_NOT_ALWAYS);
		 }
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflated root is kept because the photo popup is anchored to it in onItemClick.
		rootView = getLayoutInflater().inflate(R.layout.upload_electric_station, null);
		setContentView(rootView);
		context = this;
		popupWindow=new PopupWindow(context);
		presenter=new UserApi();
		initViews();
		// initViews must run before requestLocation, because a location callback writes into
		// addressText and roadEdit.
		requestLocation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// BitmapUtils.images is static and outlives this activity, so it is cleared here to keep
		// the next form from starting with this form's photos.
		if (imagePaths != null) {
			imagePaths.clear();
			imagePaths = null;
		}
		BitmapUtils.images.clear();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onActivityResult runs before onResume, so refreshing here makes photos added from the
		// camera or the album show up in the grid and in the count.
		imageAdapter.refresh();
		updateImageCount();
	}

	public void initViews() {
		headerText = (TextView) findViewById(R.id.header_tv);
		expandLayout = (LinearLayout) findViewById(R.id.expander_layout);
		collapseLayout = (LinearLayout) findViewById(R.id.collapse_layout);
		openRow = (LinearLayout) findViewById(R.id.electric_open_row);
		parkingRow = (LinearLayout) findViewById(R.id.electric_parking_row);
		chargerRow = (LinearLayout) findViewById(R.id.electric_charger_row);
		powerRow = (LinearLayout) findViewById(R.id.electric_power_row);
		usableRow = (LinearLayout) findViewById(R.id.electric_usable_row);
		freeRow = (LinearLayout) findViewById(R.id.electric_free_row);

		locationButton = (TextView) findViewById(R.id.electric_location_row);
		locationButton.setOnClickListener(this);
		roadEdit = (EditText) findViewById(R.id.electric_road_edit);
		numberEdit = (EditText) findViewById(R.id.electric_number_edit);
		
		numberEdit = (EditText) findViewById(R.id.electric_number_edit);
		usableRemarkEdit = (EditText) findViewById(R.id.electric_usable_remark_edit);
		freeRemarkEdit = (EditText) findViewById(R.id.electric_free_remark_edit);
		eleTypeRemarkEdit = (EditText) findViewById(R.id.electric_type_remark_edit);
		phoneEdit=(EditText)findViewById(R.id.et_phone);
		
		
		openRadio=(RadioGroup)findViewById(R.id.electric_open_radio);
		openRadio.setOnCheckedChangeListener(this);
		parkingRadio=(RadioGroup)findViewById(R.id.electric_parking_radio);
		parkingRadio.setOnCheckedChangeListener(this);
		chargerRadio=(RadioGroup)findViewById(R.id.electric_charger_radio);
		chargerRadio.setOnCheckedChangeListener(this);
		powerRadio=(RadioGroup)findViewById(R.id.electric_power_radio);
		powerRadio.setOnCheckedChangeListener(this);
		usableRadio=(RadioGroup)findViewById(R.id.electric_usable_radio);
		usableRadio.setOnCheckedChangeListener(this);
		freeRadio=(RadioGroup)findViewById(R.id.electric_free_radio);
		freeRadio.setOnCheckedChangeListener(this);
		eleTypeRadio=(RadioGroup)findViewById(R.id.electric_type_radio);
		eleTypeRadio.setOnCheckedChangeListener(this);
		


		LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
		View imageLayout = inflater.inflate(R.layout.image_grid_add_image,null);
		addImageView = (ImageView) imageLayout.findViewById(R.id.image);
		
		titleText = (TextView)findViewById(R.id.tv_title);
		backButton = (ImageButton)findViewById(R.id.title_back_button);
		backButton.setOnClickListener(this);
		
		addressText = (TextView) findViewById(R.id.electric_address_text);
		addressLayout = (LinearLayout) findViewById(R.id.address_row);
		
		imageCountText = (TextView)findViewById(R.id.tv_image_count);
		submitButton = (Button) findViewById(R.id.electric_submit_button);
		submitButton.setOnClickListener(this);
		hintText=(TextView)findViewById(R.id.tv_hint);
		
		historyButton=(TextView)findViewById(R.id.tv_upload_history);
		
		
		addImageView.setOnClickListener(this);
		historyButton.setOnClickListener(this);
		expandLayout.setOnClickListener(this);
		collapseLayout.setOnClickListener(this);
		
		 
		// The popup is focusable and touchable outside, so a tap outside its content closes it as
		// well as the cancel button and the outer layout.
		LayoutInflater inflater2 = (LayoutInflater) getLayoutInflater();
		// popupWindow对应的view
		View popupView = inflater2.inflate(R.layout.upload_popup_window, null);
		popupLayout = (LinearLayout)popupView.findViewById(R.id.upload_pop_layout);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(popupView);
		//gridview
		imageGrid=(GridView)findViewById(R.id.imageGrid);
		// A transparent selector, so tapped grid cells get no highlight.
		imageGrid.setSelector(new ColorDrawable(0));
		imageAdapter = new ImageGridAdapter(context);
		// The adapter is handed the same static list that onActivityResult, onUploaded and submit
		// work on, so a refresh is all it takes to show changes.
		imageAdapter.setImages(BitmapUtils.images);
		imageAdapter.refresh();
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(this);
		//popup事件
		RelativeLayout layout = (RelativeLayout)popupView.findViewById(R.id.upload_pop_layout_outer);
		Button cameraButton=(Button)popupView.findViewById(R.id.btn_pop_camera);
		Button albumButton=(Button)popupView.findViewById(R.id.btn_pop_album);
		Button cancelButton=(Button)popupView.findViewById(R.id.btn_pop_cancel);
		layout.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		albumButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		titleText.setText("充电点信息");
		addressLayout.setOnClickListener(this);
		
		
		// System parameters are requested as soon as the views exist, with a callback object
		// wrapping this activity.
		presenter.loadSysParameters(new UploadElectricCallback(this), this);
		
	}

	@Override
	public void onClick(View v) {
		hideKeyboard();
		switch (v.getId()) {
		case R.id.tv_upload_history:
			startActivity(new Intent(context, UploadElectricHistoryActivity.class));
			break;
		case R.id.title_back_button:
			finish();
			break;
		case R.id.expander_layout:
			toggleDetailRows();
			break;
		case R.id.collapse_layout:
			toggleDetailRows();
			break;
		case R.id.electric_submit_button:
			submit();
			break;
		case R.id.electric_location_row:
			//重新定位
			Intent intent=new Intent(context,ChooseMapLoactiontActivity.class);
			// When an earlier entry has been loaded, the map picker is opened at that entry's
			// coordinates; otherwise it gets no starting point.
			if(pileEntity!=null){
				intent.putExtra("latitude", pileEntity.getLatitude());
				intent.putExtra("longitude", pileEntity.getLongitude());
			}
			// Request code 4 is handled in onActivityResult, which reads the chosen coordinates
			// and address back.
			startActivityForResult(intent, 4);
			break;
		case R.id.upload_pop_layout_outer:
			popupWindow.dismiss();
			popupLayout.clearAnimation();
			break;
		case R.id.btn_pop_camera:
			openCamera();
			popupWindow.dismiss();
			popupLayout.clearAnimation();
			break;
		case R.id.btn_pop_album:
			Intent intent2=new Intent(Intent.ACTION_PICK,null);
			intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			// Request code 2 is the album pick, which onActivityResult resolves to a file path
			// through MediaStore.
			startActivityForResult(intent2, 2);
			popupWindow.dismiss();
			popupLayout.clearAnimation();
			break;
		case R.id.btn_pop_cancel:
			popupWindow.dismiss();
			popupLayout.clearAnimation();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		hideKeyboard();
		// A position equal to the photo count is the cell after the last photo, which opens the
		// camera/album popup; any lower position opens GalleryActivity at that photo's index under
		// the "ID" extra.
		if(position==BitmapUtils.images.size()){
			popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		}else{
			Intent intent=new Intent(context,GalleryActivity.class);
			intent.putExtra("ID", position);
			startActivity(intent);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		 hideKeyboard();
		 // Each group turns its selection into the code string submit sends. Any id other than the
		 // listed ones, including the -1 that clearCheck reports, falls into the else branch, so a
		 // cleared open group yields "0" and a cleared charger group yields "3".
		 switch (group.getId()) {
		case R.id.electric_open_radio:
			if(checkedId==R.id.electric_open_yes_radio)
				openCode="1";
			else
				openCode="0";
			break;
		case R.id.electric_parking_radio:
			if(checkedId==R.id.electric_parking_ground_radio){
				// parkingTypeCode gets the Chinese label rather than a number, and parkingCode
				// holds the numeric value.
				parkingTypeCode="地面停车场";
				parkingCode="1";
			}
			else{
				parkingTypeCode="地下停车场";
				parkingCode="2";
			}
			break;
		case R.id.electric_charger_radio:
			if (checkedId == R.id.electric_charger_ac_radio) {
				chargerTypeCode="1";
			} else if (checkedId == R.id.electric_charger_dc_radio) {
				chargerTypeCode="2";
			} else {
				chargerTypeCode="3";
			}
			break;
		case R.id.electric_power_radio:
			if (checkedId == R.id.electric_power_ac_radio) {
				powerCode="1";
			} else if (checkedId == R.id.electric_power_dc_radio) {
				powerCode="2";
			} else {
				powerCode="3";
			}
			break;
		case R.id.electric_usable_radio:
			if (checkedId == R.id.electric_usable_nodamage_radio) {
				usableCode="0";
			}else {
				usableCode="1";
			}
			break;
		case R.id.electric_free_radio:
			if (checkedId == R.id.electric_free_not_radio) {
				freeCode="1";
			} else {
				freeCode="0";
			}
			break;
		case R.id.electric_type_radio:
			if (checkedId == R.id.electric_type_khf) {
				eleTypeCode="1";
			} else if (checkedId == R.id.electric_type_cjgw) {
				eleTypeCode="2";
			} else {
				eleTypeCode="3";
			}
			break;
		}
	}

	/**
	 * The null check keeps a second manager from being created. Only onCreate calls this, and
	 * onPause destroys the manager, so no location updates arrive after the first pause. The
	 * arguments ask the network provider with -1 as the time and 10 as the distance, and pass this
	 * activity as the listener.
	 */
	public void requestLocation() {
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			locationManager.requestLocationData(
					LocationProviderProxy.AMapNetwork, -1, 10, this);
		}
	}

	@Override
	public void onLocationChanged(Location arg0) {
	}

	/**
	 * Fills the coordinates and the address controls from a successful fix. Blank province, city
	 * or road values fall back to the defaults, and the address string is split as described
	 * below.
	 */
	@Override
	public void onLocationChanged(AMapLocation amapLoc) {
		// A failed fix keeps the place unset; the user can still pick it on the map.
		if (amapLoc == null || amapLoc.getAMapException().getErrorCode() != 0) {
			return;
		}
		longitude = String.valueOf(amapLoc.getLongitude());
		latitude = String.valueOf(amapLoc.getLatitude());
		province = amapLoc.getProvince();
		if(CommonUtils.isBlank(province)){
			province = "广东省";// 所在省份
		}
		city = amapLoc.getCity();
		if(CommonUtils.isBlank(city)){
			city = "深圳市南山区";// 所在城市
		}
		road = amapLoc.getRoad();
		if(CommonUtils.isBlank(road)){
			road = "示例路1号";
		}
		address=amapLoc.getAddress();
		
		 // Worked example: for "广东省深圳市南山区示例路1号", "区" is at index 8 and "省" at index 2. The label
		 // becomes the first nine characters "广东省深圳市南山区", the road field gets "示例路1号", and city
		 // becomes characters 3 to 8, "深圳市南山区".
		 int setInedx = CommonUtils.isBlank(address) ? -1 : address.indexOf("区");//得到区的位置,注意，有的市没有区,所以要分开
		 int provinceIndex = CommonUtils.isBlank(address) ? -1 : address.indexOf("省");//得到省的位置
		 String road_new = null;
		 String road_detail = null;
		 // An index of 0 or -1, meaning a blank address, no "区" or "区" as the first character,
		 // falls back to province plus city for the label and the road value for the field.
		 if(setInedx>0 && !CommonUtils.isBlank(address)){
			 road_new = address.substring(0, setInedx+1);//得到"区"前面的字符串
			 road_detail = address.substring(setInedx + 1, address.length());//得到"区"后面的字符串
			 
			 if(provinceIndex>0){
				 city=address.substring(provinceIndex+1,setInedx+1);
			 }
		 }else{
			 road_new = province + city;
			 road_detail = road;
		 }
		
		addressText.setText(road_new);
		roadEdit.setText(road_detail);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	protected void onPause() {
		// The manager is removed and destroyed here so no fixes reach a paused screen, and it is
		// nulled so the null check in requestLocation would build a fresh one.
		super.onPause();
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		locationManager = null;
	}

	public void updateImageCount() {
		// The shown limit of four matches the camera branch of onActivityResult, which ignores new
		// shots once four photos are held.
		imageCountText.setText("实景图片（"+BitmapUtils.images.size() + "/4）");
	}

	public void openCamera() {//调起摄像头
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Camera result: the photo arrives as the Bitmap in the "data" extra. It is saved under
		// the current time in milliseconds as the file name and kept in memory for the grid and
		// for base64 upload.
		case 1:
			if(BitmapUtils.images.size()<4){
				//当从摄像头返回的时候
				if(resultCode==RESULT_OK){
					String fileName= String.valueOf(System.currentTimeMillis());
					Bitmap bm = (Bitmap) data.getExtras().get("data");
					ImageFileUtils.saveBitmap(bm, fileName);
					ImageItem image=new ImageItem();
					image.setBitmap(bm);
					BitmapUtils.images.add(image);
				}
			}
			break;
		case 2:
			if(resultCode==RESULT_OK){
				if(data!=null){
					// Album result: nothing is read unless external storage is mounted, and the
					// chosen URI is resolved to a file path through the MediaStore DATA column. A
					// missing cursor, an empty result or a null path each show the same "cannot
					// get this image" message.
					if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
						ErrorHandler.showMessage("SD卡不可用", context);
						return;
					}
					Cursor cursor = this.managedQuery(data.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
					if(cursor!=null){
					int colunm_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					if(cursor.getCount()>0 && cursor.moveToFirst()){
					    String path = cursor.getString(colunm_index);
					    if(path!=null){
					        ImageItem image=new ImageItem();
							image.setImagePath(path);
							// Decoded as camera shots are kept, so the grid shows it and submit sends it
							// base64-encoded rather than as a local path.
							try {
								image.setBitmap(BitmapUtils.decodeSampledBitmap(path));
								BitmapUtils.images.add(image);
							} catch (IOException e) {
								ErrorHandler.showMessage("无法获取此图片", context);
							}
					    }else{
					    	ErrorHandler.showMessage("无法获取此图片", context);
					    }
					}else{
						ErrorHandler.showMessage("无法获取此图片", context);
					}
					}else{
						ErrorHandler.showMessage("无法获取此图片", context);
					}
				}
			}
			break;
		case 4:
			if(resultCode==RESULT_OK){
				// Map picker result: every location field is replaced with the picker's extras,
				// and the address is split exactly as in onLocationChanged; a blank address leaves
				// the controls unchanged.
				longitude=data.getStringExtra("longitude");
				latitude=data.getStringExtra("latitude");
				province=data.getStringExtra("locationProvince");
				city=data.getStringExtra("locationCity");
				road=data.getStringExtra("locationRoad");
				address=data.getStringExtra("address");
				if(!CommonUtils.isBlank(address)){
					int setInedx = address.indexOf("区");//得到区的位置,注意，有的市没有区,所以要分开
					 int provinceIndex=address.indexOf("省");//得到省的位置
					String road_new=null;
					String road_detail=null;
					 if(setInedx>0){
						 road_new = address.substring(0, setInedx+1);//得到"区"前面的字符串
						 road_detail = address.substring(setInedx + 1, address.length());//得到"区"后面的字符串
						 if(provinceIndex>0){
							 city=address.substring(provinceIndex+1,setInedx+1);
						 }
					 }else{
						 road_new = province + city;
						 road_detail = road;
					 }
					
					addressText.setText(road_new);
					roadEdit.setText(road_detail);

				}
			}
			 break;
		}
	}

	@Override
	public void onSuccess(String response) {
		// On success the shared photos are cleared before finishing, so they do not reappear in
		// the next form; the server's message is shown to the user.
		BitmapUtils.images.clear();
		ErrorHandler.showMessage(JsonAnalysis.parseMessage(response), context);
		finish();
	}

	@Override
	public void onError(String message) {
		ErrorHandler.handleResponse(message,context,null);			
	}

	/**
	 * Refills the form from an earlier entry. Everything is reset first, then each control and
	 * code field is set from the entity, and the entity is kept so the map picker can start at its
	 * coordinates.
	 */
	@Override
	public void onUploaded(UploadElectricPileEntity entity) {
		//初始化页面各种空间的值
		openRadio.clearCheck();
		parkingRadio.clearCheck();
		chargerRadio.clearCheck();
		powerRadio.clearCheck();
		usableRadio.clearCheck();
		freeRadio.clearCheck();
		eleTypeRadio.clearCheck();
		
		numberEdit.setText("请输入电桩具体数量");
		usableRemarkEdit.setText("补充说明，如：前段可用，暂时不能使用（选填）");
		freeRemarkEdit.setText("请输入收费方式，如：工作日首小时5元，第二小时起1元/小时");
		eleTypeRemarkEdit.setText("补充说明（选填）");
		phoneEdit.setText("请输入充电点联系人电话（选填）");
		
		BitmapUtils.images.clear();
		imageAdapter.refresh();
		imageCountText.setText("实景图片（ 0/4）");
		
		//填充页面
		this.pileEntity=entity;
		
		
		addressText.setText(entity.getProvince()+entity.getCity()+entity.getCounty());
		roadEdit.setText(entity.getRoad());
		numberEdit.setText(entity.getNumber()+"");
		
		longitude=Double.toString(entity.getLongitude());
		latitude=Double.toString(entity.getLatitude());
		
		//开放方式
		openCode=Integer.toString(entity.getOpen());
		if(entity.getOpen()==1)
			openRadio.check(R.id.electric_open_yes_radio);
		else
			openRadio.check(R.id.electric_open_no_radio);
		
		//停车类型
		parkingTypeCode=Integer.toString(entity.getParkingtype());
		if(entity.getParkingtype()==1)
			parkingRadio.check(R.id.electric_parking_ground_radio);
		else
			parkingRadio.check(R.id.electric_parking_underground_radio);
		
		//充电类型
		chargerTypeCode=Integer.toString(entity.getChargerType());
		if(entity.getChargerType()==1)
			chargerRadio.check(R.id.electric_charger_ac_radio);
		else if(entity.getChargerType()==2)
			chargerRadio.check(R.id.electric_charger_dc_radio);
		else
			chargerRadio.check(R.id.electric_charger_both_radio);
		
		//电源类型
		powerCode=Integer.toString(entity.getPower());
		// A value outside the listed cases leaves the group cleared while the code field still
		// holds the entity's number.
		switch (entity.getPower()) {
		case 1:
			powerRadio.check(R.id.electric_power_ac_radio);
			break;
		case 2:
			powerRadio.check(R.id.electric_power_dc_radio);
			break;
		case 3:
			powerRadio.check(R.id.electric_power_both_radio);
			break;
		}
		
		usableCode=Integer.toString(entity.getUsable());
		switch (entity.getUsable()) {
		case 0:
			usableRadio.check(R.id.electric_usable_nodamage_radio);
			break;
		case 1:
			usableRadio.check(R.id.electric_usable_damage_radio);
			break;
		}
		usableRemarkEdit.setText(entity.getUsableRemark());
		
		//是否有免费
		freeCode=Integer.toString(entity.getFree());
		switch (entity.getFree()) {
		case 0:
			freeRadio.check(R.id.electric_free_yes_radio);
			break;
		case 1:
			freeRadio.check(R.id.electric_free_not_radio);
			break;
		}
		freeRemarkEdit.setText(entity.getFreeRemark());
		
		eleTypeCode=Integer.toString(entity.getEleType());
		switch (entity.getEleType()) {
		case 1:
			eleTypeRadio.check(R.id.electric_type_khf);
			break;
		case 2:
			eleTypeRadio.check(R.id.electric_type_cjgw);
			break;
		case 3:
			eleTypeRadio.check(R.id.electric_type_other);
			break;
		}
		eleTypeRemarkEdit.setText(entity.getEleTypeRemark());
		phoneEdit.setText(entity.getPhone());
		
		//解析图片
		BitmapUtils.images.clear();
		List<Images> res=entity.getImages();
		if(res!=null){
			for(int i=0;i<res.size();i++){
				ImageItem item=new ImageItem();
				item.setImagePath(res.get(i).getUrl());
				BitmapUtils.images.add(item);
			}
			imageAdapter.refresh();
			updateImageCount();
		}
	
	}

	/**
	 * Reads every text field, then checks in order road, count, the open, parking and charger
	 * choices, and the phone, showing the first failure only. The count must not be the exact text
	 * "0", and the phone is optional but must pass isPhoneNumber when present. The power, usable,
	 * free and type choices are not checked and may go out empty.
	 */
	public void submit() {
		road = roadEdit.getText().toString();
		number = numberEdit.getText().toString();
		usableRemark = usableRemarkEdit.getText().toString();
		freeRemark = freeRemarkEdit.getText().toString();
		eleTypeRemark = eleTypeRemarkEdit.getText().toString();
		phone=phoneEdit.getText().toString();
		if (CommonUtils.isBlank(road)) {
			ErrorHandler.showMessage("请输入详细地址信息",context);
		} else if (CommonUtils.isBlank(number)) {
			ErrorHandler.showMessage("请输电桩数量",context);
		} else if(number.equals("0")){
			ErrorHandler.showMessage("请输正确的电桩数量",context);
		} else if (CommonUtils.isBlank(openCode)) {
			ErrorHandler.showMessage("请选择开放方式",context);
		} else if (CommonUtils.isBlank(parkingTypeCode)) {
			ErrorHandler.showMessage("请选择车位类型",context);
		} else if (CommonUtils.isBlank(chargerTypeCode)) {
			ErrorHandler.showMessage("请选择充电方式",context);
		} else if (!CommonUtils.isBlank(phone)&&!CommonUtils.isPhoneNumber(phone)) {
			ErrorHandler.showMessage("手机号码格式不正确",context);
		} else{
			imagePaths = new ArrayList<String>();
			// Camera and album images hold a bitmap and are sent base64-encoded. Server images
			// hold only a URL, which is sent as is.
			for (int i = 0; i < BitmapUtils.images.size(); i++) {
				if (BitmapUtils.images.get(i).getBitmap() != null) {
					String base64String = CommonUtils.bitmapToBase64(BitmapUtils.images.get(i).getBitmap());
					imagePaths.add(base64String);
				} else {
					String imagePath = BitmapUtils.images.get(i).getImagePath();
					imagePaths.add(imagePath);
				}
			}
			
			// The array is positional, so its order must match what submitChargers expects: token
			// first, then the phone, count and codes, coordinates, remarks, address parts, the
			// entity id and parkingCode last.
			String[] params = new String[] { 
					UserInfoEntity.getInstance().getToken(),
					phone,
					number,
					eleTypeCode,
					freeCode,
					powerCode,
					chargerTypeCode,
					openCode,
					longitude, 
					latitude,
					parkingTypeCode,
					usableCode,
					usableRemark, 
					freeRemark, 
					eleTypeRemark,
					province,
					city,
					road,
					pileId+"",
					parkingCode,
					};
			
			// This activity is passed as the callback, so the outcome comes back through onSuccess
			// or onError.
			presenter.submitChargers(this, this, params, imagePaths);

		}
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An "id" extra other than -1 loads that earlier entry; this activity is passed as the
		// callback, and onUploaded is the callback method that takes the fetched entity. A later
		// submit then carries this id instead of -1.
		pileId=intent.getIntExtra("id", -1);
		if(pileId!=-1){
			presenter.fetchShareDetail(this, context, pileId);
		}
	}

	
	
}
