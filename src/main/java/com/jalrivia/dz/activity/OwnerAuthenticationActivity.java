/*
 * Collects a vehicle owner's verification data. The car brand and model are chosen in a right-hand
 * drawer whose ViewFlipper pages from the brand list to the model list. The plate province comes
 * from a popup grid, the user types the plate, engine and frame numbers, and the license photo is
 * picked from the gallery. Each onResume asks ProfileLoader for the profile, and
 * onPreferenceLoaded then either makes the form editable or fills it read-only from saved data
 * when audit is 0 or 1. Car types arrive through onCarTypeLoaded after the vehicle row is tapped,
 * submit sends the collected values through the same loader, and a load failure moves to
 * AttestationResultActivity.
 */
package com.jalrivia.dz.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.b.a.a_2;
import com.b.a.f_2;
import com.b.a.g.a.d;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.PreferenceCallback;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.entity.CarModelEntitty;
import com.jalrivia.dz.entity.CarTypeEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.entity.UserPreferenceEntity;
import com.jalrivia.dz.presenter.ProfileLoader;
import com.jalrivia.dz.view.ContainsEmojiEditText;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class OwnerAuthenticationActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener, AdapterView.OnItemClickListener,
		PopupWindow.OnDismissListener, PreferenceCallback {
	@d(a = R.id.drawer_layout)
	DrawerLayout drawerLayout;

	@d(a = R.id.car_brand_image)
	private ImageView carBrandImage;
	@d(a = R.id.car_type_list)
	private ListView carTypeList;
	@d(a = R.id.car_model_list)
	private ListView carModelList;
	
	@d(a = R.id.car_model_name_text)
	private TextView carModelNameText;
	@d(a = R.id.attestation_layout)
	private LinearLayout attestationLayout;
	@d(a = R.id.driving_license_image)
	private ImageView drivingLicenseImage;
	@d(a = R.id.license_image)
	private ImageView licenseImage;
	@d(a = R.id.plate_image)
	private ImageView plateImage;
	@d(a = R.id.submit_button)
	private Button submitButton;
	@d(a = R.id.plate_proviance_text)
	private TextView plateProvinceText;
	@d(a = R.id.plate_number_input)
	private ContainsEmojiEditText plateNumberInput;
	@d(a = R.id.engine_number_input)
	private ContainsEmojiEditText engineNumberInput;
	@d(a = R.id.frame_number_input)
	private ContainsEmojiEditText frameNumberInput;
	@d(a = R.id.license_layout)
	private LinearLayout licenseLayout;
	@d(a = R.id.alert_text)
	private TextView alertText;
	@d(a = R.id.popup_mask)
	private View popupMask;
	@d(a = R.id.topbar_back_button)
	private ImageButton topBackButton;
	@d(a = 2131492951)
	private TextView titleText;
	
	@d(a = R.id.map_body)
	ViewFlipper viewFlipper;

	/**
	 * Lives in carModelPage rather than the main layout, so onCreate looks it up on that page. Its
	 * click flips back to the brand list.
	 */
	private RelativeLayout pageBackButton;

	/**
	 * Holds whichever popup was shown last, either the province grid or a photo example. onDismiss
	 * hides popupMask for both.
	 */
	private PopupWindow provincePopup;
	private OwnerOptionAdapter provinceAdapter;
	private OwnerCarTypeAdapter carTypeAdapter;
	private a_2 imageLoader;
	private CarTypeEntity carTypeEntity;
	private ProfileLoader presenter;
	private List<CarModelEntitty> carModels;
	private OwnerCarModelAdapter carModelAdapter;
	
	private String carModelId, plateNumber, frameNumber, engineNumber,
			licensePicture;
	private View mainView;
	/**
	 * Same list object as carTypeEntity.list, so one position in the brand list indexes both.
	 */
	private List<CarTypeEntity.CarEntity> carTypes;
	/**
	 * Read once in onCreate. A value of 0 or 1 gives the read-only view, and any other value gives
	 * the editable form.
	 */
	private int audit;
	private UserPreferenceEntity userPreference;
	String carModelName;

	/** 选择车牌省份 */
	List<String> provinceList = new ArrayList<String>();
	/**
	 * initEditableView copies these into provinceList in this order, and a tap in the province
	 * grid is read back from provinceList by position.
	 */
	private String[] provinces = { "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑",
			"湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂", "甘", "晋", "蒙", "陕",
			"吉", "闽", "贵", "粤", "青", "藏", "川", "宁", "琼" };
	/**
	 * Shown until the user picks a province, and sent along with the plate number on submit.
	 */
	String selectedProvince = "京";
	private String carBrandUrl;
	public String carName;
	private View carTypePage;
	private View carModelPage;

	private void showProvincePopup(ColorDrawable outSide) {

		View pview = View.inflate(this, R.layout.popup_plate_provinces, null);
		GridView gridView = (GridView) pview
				.findViewById(R.id.plate_provine_list);

		// A new popup is built on each call, while the adapter is created once and reused.
		provincePopup = new PopupWindow(pview, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		provincePopup.setTouchable(true);
		provincePopup.setFocusable(true);
		// Being focusable and outside-touchable, with the transparent background passed in, lets a
		// tap outside close the popup, which then calls onDismiss.
		provincePopup.setOutsideTouchable(true);
		provincePopup.setOnDismissListener(this);
		provincePopup.setBackgroundDrawable(outSide);

		provincePopup.showAtLocation(mainView, Gravity.BOTTOM, 0, 0);
		provincePopup.update();
		if (provinceAdapter == null) {
			provinceAdapter = new OwnerOptionAdapter(this);
		}
		popupMask.setVisibility(View.VISIBLE);
		gridView.setAdapter(provinceAdapter);
		gridView.setOnItemClickListener(this);

	}

	private void showImagePopup(ColorDrawable outSide, int type) {

		View pview = View.inflate(this, R.layout.popup_photo_example, null);
		ImageView imageView = (ImageView) pview.findViewById(R.id.photo_view);
		provincePopup = new PopupWindow(pview, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		// type 1 shows the plate example, and any other value shows the driving-license example.
		if (type == 1) {
			imageView.setImageResource(R.drawable.photo_board);
		} else {
			imageView.setImageResource(R.drawable.photo_drivinglicense);
		}
		provincePopup.setOutsideTouchable(true);
		provincePopup.setFocusable(true);
		popupMask.setVisibility(View.VISIBLE);

		provincePopup.setBackgroundDrawable(outSide);
		provincePopup.setOnDismissListener(this);

		provincePopup.showAtLocation(mainView, Gravity.CENTER, 0, 0);
		provincePopup.update();

	}

	private void fillUserInfo() {
		// Read-only mode for audit 0 or 1: the inputs are disabled, the drawer stays locked, and
		// the submit button is hidden.
		drivingLicenseImage.setEnabled(false);
		plateImage.setEnabled(false);
		licenseLayout.setEnabled(false);
		engineNumberInput.setEnabled(false);
		frameNumberInput.setEnabled(false);
		plateNumberInput.setEnabled(false);
		attestationLayout.setEnabled(false);
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		topBackButton.setOnClickListener(this);

		submitButton.setVisibility(View.GONE);
		if (userPreference != null) {
			plateProvinceText.setText(userPreference.getPlateProvince());
			carModelNameText.setText(userPreference.getCarModelName());
			frameNumberInput.setText(userPreference.getFrameNumber());
			engineNumberInput.setText(userPreference.getEngineNumber());
			// Image paths in the profile are relative, so they are joined to ApiClient.fullBaseUrl
			// plus "web_v2/".
			imageLoader.a(carBrandImage, ApiClient.fullBaseUrl+"web_v2/"
					+ userPreference.getCarBrandUrl());
			plateNumberInput.setText(userPreference.getPlateNumber());
			imageLoader.a(licenseImage, ApiClient.fullBaseUrl+"web_v2/"
					+ userPreference.getPicture());
		}
		alertText.setVisibility(View.GONE);

	}

	private void initEditableView() {
		plateProvinceText.setOnClickListener(this);

		// Cleared first because loadProfile runs on every onResume and can call this method again.
		// Without the clear, the 31 provinces would be appended once more.
		provinceList.clear();
		for (int i = 0; i < provinces.length; i++) {
			provinceList.add(provinces[i]);
		}

		carTypeList.setOnItemClickListener(this);
		carModelList.setOnItemClickListener(this);

		plateProvinceText.setText(selectedProvince);
		drivingLicenseImage.setOnClickListener(this);
		plateImage.setOnClickListener(this);
		licenseLayout.setOnClickListener(this);
		engineNumberInput.addTextChangedListener(this);
		frameNumberInput.addTextChangedListener(this);
		plateNumberInput.addTextChangedListener(this);
		attestationLayout.setOnClickListener(this);
		carTypeList.setOnItemClickListener(this);
		carModelList.setOnItemClickListener(this);

		// Locked closed so a swipe cannot open the brand drawer. onCarTypeLoaded still opens it
		// from code.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		drawerLayout.setDrawerListener(new OwnerDrawerListener(this));
		topBackButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	/**
	 * Hides the keyboard only when a focused view with a window token exists; getCurrentFocus() is
	 * null when nothing has focus. onClick calls this before handling any tap.
	 */
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// 得到当前焦点的view
		if (getCurrentFocus() != null
				&& getCurrentFocus().getWindowToken() != null) {// 取消软键盘
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Enables submit only when the engine, frame and plate numbers are non-blank and a photo has
	 * been encoded. For example, "E1", "F1" and "" leave it disabled.
	 */
	public void updateSubmitState() {
		if (!CommonUtils.isBlank(engineNumber)
				&& !CommonUtils.isBlank(frameNumber)
				&& licensePicture != null && !CommonUtils.isBlank(plateNumber)) {
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
		}
	}

	@Override
	public void onCarTypeLoaded(CarTypeEntity carTypeEntity) {
		this.carTypeEntity = carTypeEntity;
		drawerLayout.openDrawer(Gravity.RIGHT);
		carTypes = carTypeEntity.list;
		carTypeAdapter = new OwnerCarTypeAdapter(this,
				carTypes);
		carTypeList.setAdapter(carTypeAdapter);
	}

	@Override
	public void onPreferenceLoaded(UserPreferenceEntity userPreference) {
		alertText.setText(userPreference.getAlert());
		submitButton.setText(userPreference.getButtonText());
		this.userPreference = userPreference;
		// The two branches cover every value: audit 2, for example, builds the editable form,
		// while 0 or 1 builds the read-only one.
		if (audit != 0 && audit != 1) {
			initEditableView();
		} else if (audit == 0 || audit == 1) {
			fillUserInfo();
		}
	}

	@Override
	public void onPreferenceFailed(String message) {
		// REORDER_TO_FRONT brings an existing result screen forward instead of stacking a new one.
		// The message travels as "intro", and this screen then closes.
		Intent intent = new Intent(OwnerAuthenticationActivity.this,
				AttestationResultActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("intro", message);
		startActivity(intent);
		finish();
	}

	@Override
	public void afterTextChanged(Editable s) {
		// One watcher is attached to all three inputs, so each edit re-reads all of them, trimmed,
		// before rechecking submit.
		engineNumber = engineNumberInput.getText().toString().trim();
		frameNumber = frameNumberInput.getText().toString().trim();
		plateNumber = plateNumberInput.getText().toString().trim();
		updateSubmitState();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is not checked here; the gallery pick in onClick is the only request this
		// screen starts.
		if (resultCode == RESULT_OK) {
			Uri uri = data.getData();
			Log.e("uri", uri.toString());
			ContentResolver cr = this.getContentResolver();
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// RGB_565 uses 2 bytes per pixel instead of 4, e.g. 6 MB rather than 12 MB for a
				// 3000x1000 picture.
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				options.inPurgeable = true;
				options.inInputShareable = true;
				InputStream in = cr.openInputStream(uri);
				Bitmap bitmap;
				// The stream is closed in finally whether or not decoding succeeds, and errors
				// from close are ignored.
				try {
					bitmap = BitmapFactory.decodeStream(in, null, options);
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
						}
					}
				}
				// An image the decoder cannot read yields null. In that case the earlier photo and
				// the submit state stay as they were.
				if (bitmap == null) {
					super.onActivityResult(requestCode, resultCode, data);
					return;
				}
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG,60,baos);
				
				int bwidth = bitmap.getWidth();
				int bheight = bitmap.getHeight();
				if(bheight>bwidth){
					Matrix matrix = new Matrix();
					matrix.setRotate(0,bwidth/2,bheight/2);
					bitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);					
				}
				
				
				// This encoded string is what submit sends, and setting it is what lets
				// updateSubmitState enable the button.
				licensePicture = CommonUtils.bitmapToBase64(bitmap);
				licenseImage.setImageBitmap(bitmap);
				updateSubmitState();
				
			} catch (FileNotFoundException e) {
				Log.e("Exception", e.getMessage(), e);
			} catch (OutOfMemoryError error){
				
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// A fully transparent background (color 0), handed to whichever popup the click opens.
		ColorDrawable dw = new ColorDrawable(0);
		hideKeyboard();
		switch (v.getId()) {
		case R.id.topbar_back_button:
			this.finish();
			break;
		case R.id.plate_proviance_text:
			showProvincePopup(dw);
			updateSubmitState();
			break;
		// Opens a content picker for any image type. The result arrives in onActivityResult with
		// request code 1.
		case R.id.license_layout:
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intent, 1);
			break;
		case R.id.driving_license_image:
			showImagePopup(dw, 2);

			break;
		case R.id.plate_image:
			showImagePopup(dw, 1);
			break;
		case R.id.submit_button:
			// 这里做提交认证
			presenter.sendFeedback(carModelId, frameNumber, engineNumber,
					selectedProvince, plateNumber, licensePicture,
					UserInfoEntity.getInstance().getMobilephone(), this);
			break;
			
		// Loading the car types is what opens the drawer, through onCarTypeLoaded.
		case R.id.attestation_layout:
			presenter.loadCarTypes(this);
			break;
	
		// Goes back from the model page to the brand page, using its own in and out animations.
		case R.id.back_layout:
			viewFlipper.setInAnimation(this, R.anim.in_leftright_bottomtotop);
			viewFlipper.setOutAnimation(this, R.anim.out_leftright_bottomtotop);
			viewFlipper.showPrevious();
			break;
		
		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		audit = UserInfoEntity.getInstance().getAudit();
		// A missing type defaults to 1, which gives the owner-verification title; any other value
		// gets the new-user red-packet title.
		int type = intent.getIntExtra("type", 1);
		mainView = View.inflate(this, R.layout.activity_owner_auth, null);
		imageLoader = new a_2(this);
		presenter = new ProfileLoader(this);
		carTypePage = View.inflate(this, R.layout.owner_select_cartype, null);
		carModelPage = View.inflate(this, R.layout.owner_cartype_page, null);
		pageBackButton = (RelativeLayout)carModelPage.findViewById(R.id.back_layout);
		setContentView(mainView);
		// viewFlipper and the other annotated fields are first used after these calls, so any
		// field access must stay below them. Both drawer pages are then added to the flipper,
		// brand list first.
		f_2.a(this);
		f_2.a(this, carTypePage);
		f_2.a(this, carModelPage);
		viewFlipper.addView(carTypePage);
		viewFlipper.addView(carModelPage);
		f_2.a(this, mainView);
		
		if (type == 1) {
			titleText.setText("车主认证");
		} else {
			titleText.setText("领取新人红包");
		}
		topBackButton.setOnClickListener(this);
		pageBackButton.setOnClickListener(this);
	}

	@Override
	public void onDismiss() {
		popupMask.setVisibility(View.GONE);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Three lists share this listener: the brand list, the model list, and the province grid
		// handled by the else branch.
		if (parent.getId() == R.id.car_type_list) {
			// The chosen brand's models fill the model page. The brand's name and image URL are
			// kept for use after a model is picked, and then the flipper moves forward.
			carModels=carTypeEntity.list.get(position).cmList;
			carModelAdapter = new OwnerCarModelAdapter(this, carModels);
			carModelList.setAdapter(carModelAdapter);
			carName=carTypes.get(position).name;
			carBrandUrl = carTypes.get(position).imageUrl;
			carTypeAdapter.notifyDataSetChanged();
			viewFlipper.setInAnimation(this, R.anim.in_leftright_topbottom);
			viewFlipper.setOutAnimation(this, R.anim.out_leftright_topbottom);
			viewFlipper.showNext();
			viewFlipper.clearAnimation();
		} else if (parent.getId() == R.id.car_model_list) {
			CarModelEntitty carModel =carModels.get(position);
			// The id is stored as a string for submit, and the brand image is loaded from the
			// brand kept at the previous step.
			carModelId = carModel.id + "";
			carModelName=carModel.name;
			carModelAdapter.notifyDataSetChanged();
			imageLoader.a(carBrandImage, ApiClient.fullBaseUrl+"web_v2/"
					+ carBrandUrl);
			carModelNameText.setText(carModel.name);
			drawerLayout.closeDrawers();
			
		} else {
			selectedProvince = provinceList.get(position);
			plateProvinceText.setText(selectedProvince);

			// provincePopup is the province grid at this point; dismissing it triggers onDismiss,
			// which hides the mask.
			provincePopup.dismiss();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("OwnerAuthenticationActivity");
		b_2.a(this);

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("OwnerAuthenticationActivity");
		b_2.b(this);
		// Reloads on every resume, including the return from the gallery, which reapplies the
		// editable or read-only setup through onPreferenceLoaded.
		presenter.loadProfile(this);

	}

}
