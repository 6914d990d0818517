/*
 * Profile screen: it shows name, nickname, email, mobile number and head image, and opens an
 * editor for each. On create it asks UserApi for the user info, with this activity as the
 * PageCallback, and onPageEnd copies the fields from the UserInfoEntity singleton into the views.
 * Changing the head image is a chain of two results: request 2 picks an image and request 3 crops
 * it. The cropped bitmap then goes to UserApi as Base64 JPEG, together with the current name,
 * nickname and email. onSuccess shows and broadcasts that bitmap, and leaving with the back key
 * returns RESULT_OK.
 */
package com.jalrivia.dz.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.a_2;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.PageCallback;
import com.jalrivia.dz.app.BaseApplication;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.Base64Encoder;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.app.util.FileUtils;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.UserApi;

import java.io.ByteArrayOutputStream;
import java.io.File;

@SuppressLint({ "ValidFragment", "HandlerLeak" })
public class MyUserSettingActivity extends BaseActivity implements
		OnClickListener, PageCallback {

	private ViewGroup headLayout;
	private ViewGroup nameLayout;
	private ViewGroup nickNameLayout;
	private ViewGroup emailLayout;
	private ViewGroup updatePasswordLayout;
	private ViewGroup bindingLayout;
	private ImageButton backButton;
	private ImageView headImage;
	private TextView titleText;
	private TextView nameText;
	private TextView mobileText;
	private TextView nickNameText;
	private TextView emailText;
	// Last cropped head bitmap; onSuccess shows and broadcasts it.
	private Bitmap headBitmap;
	// Base64 text of the JPEG-compressed head image, sent with the profile update.
	private String encodedHead = "";
	private String nickName;
	private String name;
	private String email;

	private Context context;
	private a_2 imageLoader;

	private boolean isLoading = false;
	private boolean hasChanged = false;

	private void initViews() {
		bindingLayout = (ViewGroup) findViewById(R.id.my_user_setting_binding_layout);
		// A value of 1 from OemSetting hides both the third-party binding row and its spacer view.
		if (OemSetting.getInstance().getHideThirdBoundLayout() == 1) {
			bindingLayout.setVisibility(View.GONE);
			((View) findViewById(R.id.my_user_setting_third_bind_space)).setVisibility(View.GONE);
		}
		updatePasswordLayout = (ViewGroup) findViewById(R.id.my_user_setting_update_password_layout);
		backButton = (ImageButton) findViewById(R.id.title_back);
		titleText = (TextView) findViewById(R.id.mytitle);
		headLayout = (ViewGroup) findViewById(R.id.my_user_setting_head_layout);
		headImage = (ImageView) findViewById(R.id.my_user_setting_head_image);
		nameText = (TextView) findViewById(R.id.my_user_setting_name_text);
		mobileText = (TextView) findViewById(R.id.my_user_setting_mobile_text);
		nickNameText = (TextView) findViewById(R.id.my_user_setting_nickname_text);
		emailText = (TextView) findViewById(R.id.my_user_setting_email_text);
		nameLayout = (ViewGroup) findViewById(R.id.my_user_setting_name_layout);
		nickNameLayout = (ViewGroup) findViewById(R.id.my_user_setting_nickname_layout);
		emailLayout = (ViewGroup) findViewById(R.id.my_user_setting_email_layout);

		backButton.setOnClickListener(this);
		headImage.setOnClickListener(this);
		headLayout.setOnClickListener(this);
		updatePasswordLayout.setOnClickListener(this);
		bindingLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		nickNameLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);

		titleText
				.setText(getResources().getString(R.string.personal_data_title));

		// Must come after the lookups above, because onPageEnd writes into these views.
		fetchUserInfo();
	}

	private void fetchUserInfo() {
		UserApi.getUserInfo(context, this);
	}

	@Override
	public void onPageStart() {

	}

	@Override
	public void onPageEnd() {
		// The literal string "null" is treated as a missing value and shown as empty, for name,
		// nickname, email and mobile alike.
		name = "null".equals(UserInfoEntity.getInstance().getName()) ? ""
				: UserInfoEntity.getInstance().getName();
		nickName = "null".equals(UserInfoEntity.getInstance().getNickName()) ? ""
				: UserInfoEntity.getInstance().getNickName();
		email = "null".equals(UserInfoEntity.getInstance().getEmail()) ? ""
				: UserInfoEntity.getInstance().getEmail();
		mobileText
				.setText("null".equals(UserInfoEntity.getInstance()
						.getMobilephone()) ? ""
						: UserInfoEntity.getInstance().getMobilephone());
		nameText.setText(CommonUtils.isBlank(name) ? "" : name);
		nickNameText.setText(CommonUtils.isBlank(nickName) ? "" : nickName);
		emailText.setText(CommonUtils.isBlank(email) ? "" : email);
		// The head image is only requested when a path is set; the path is appended to
		// ApiClient.fullBaseUrl with "web_v2/" in between.
		if (!CommonUtils.isBlank(UserInfoEntity.getInstance().getUrl())) {
			imageLoader.a(headImage, ApiClient.fullBaseUrl + "web_v2/"
					+ UserInfoEntity.getInstance().getUrl());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 2 comes from the picker started in onClick; its result is turned into a crop
		// request.
		if (requestCode == 2) {
			if (resultCode == RESULT_OK && data != null) {
				Intent intent = new Intent("com.android.camera.action.CROP");
				// Turns the returned content Uri into a file path, so the crop intent can be given
				// a file Uri.
				String picturePath = FileUtils
						.getPathFromUri(context, data.getData());

				intent.setDataAndType(Uri.fromFile(new File(picturePath)),
						"image/*");
				intent.putExtra("crop", "true");
				// Asks for a square 1:1 crop scaled to 150 by 150 pixels, returned inline as the
				// "data" extra.
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", 150);
				intent.putExtra("outputY", 150);
				intent.putExtra("return-data", true);
				startActivityForResult(intent, 3);
			}

		} else if (requestCode == 3) {
			// Request 3 is the crop result started above.
			if (resultCode == RESULT_OK && data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					headBitmap = bundle.getParcelable("data");
					// Stops when the crop screen returned no bitmap, leaving encodedHead
					// unchanged.
					if (headBitmap == null) {
						return;
					}
					Drawable drawable = new BitmapDrawable(headBitmap);

					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					// Quality 60 of 100 trades detail for a smaller encoded upload.
					headBitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
					byte[] image = stream.toByteArray();
					encodedHead = new String(Base64Encoder.encode(image));
					drawable.setCallback(null);
					// The name, nickname and email are taken from the singleton unchanged, so the
					// head image is the only new value sent.
					UserApi.loadWithFlags(context, this, UserInfoEntity
							.getInstance().getName(), UserInfoEntity
							.getInstance().getNickName(), UserInfoEntity
							.getInstance().getEmail(), encodedHead);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;

		case R.id.my_user_setting_head_image:
		case R.id.my_user_setting_head_layout:
			// isFastClick drops repeated taps, so only one picker opens.
			if (!CommonUtils.isFastClick()) {
				Intent headIntent = new Intent(Intent.ACTION_GET_CONTENT);
				headIntent.addCategory(Intent.CATEGORY_OPENABLE);
				headIntent.setType("image/*");
				headIntent.putExtra("return-data", true);
				// Request code 2 links the picker result to the crop step in onActivityResult.
				startActivityForResult(headIntent, 2);
			}
			break;

		case R.id.my_user_setting_name_layout:
			if (!CommonUtils.isFastClick()) {
				// The name, nickname and email rows all open UpdateUserInfoActivity and differ
				// only in the "title" extra.
				Intent nameIntent = new Intent(MyUserSettingActivity.this,
						UpdateUserInfoActivity.class);
				nameIntent.putExtra("title", getResources().getString(
						R.string.update_name_title));
				startActivity(nameIntent);
			}
			break;
		case R.id.my_user_setting_nickname_layout:
			if (!CommonUtils.isFastClick()) {
				Intent nicknameIntent = new Intent(MyUserSettingActivity.this,
						UpdateUserInfoActivity.class);
				nicknameIntent.putExtra("title", getResources().getString(
						R.string.update_nickname_title));
				startActivity(nicknameIntent);
			}
			break;
		case R.id.my_user_setting_email_layout:
			if (!CommonUtils.isFastClick()) {
				Intent emaiIntent = new Intent(MyUserSettingActivity.this,
						UpdateUserInfoActivity.class);
				emaiIntent.putExtra("title", getResources().getString(
						R.string.update_email_title));
				startActivity(emaiIntent);
			}
			break;
		case R.id.my_user_setting_update_password_layout:
			if (!CommonUtils.isFastClick()) {
				Intent pswIntent = new Intent(MyUserSettingActivity.this,
						MyUserPwdUpdateActivity.class);
				startActivity(pswIntent);
			}
			break;
		
		case R.id.my_user_setting_binding_layout:
			if (!CommonUtils.isFastClick()) {
				Intent mAccIntent = new Intent(MyUserSettingActivity.this,
						BindingThirdPartyAccActivity.class);
				startActivity(mAccIntent);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_user_setting_layout);
		// 添加Activity到堆栈
		BaseApplication.getInstance().addActivity(this);
		context = MyUserSettingActivity.this;
		// Created before initViews, so it exists by the time onPageEnd passes it the head image
		// view and URL.
		imageLoader = new a_2(context);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// 从堆栈中移除Activity
		BaseApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	public void onError(String message) {
		ErrorHandler.handleResponse(message, context, null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event counts, so holding the key does not finish the screen twice;
		// repeated events go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			// The caller receives RESULT_OK whenever the screen is left with the back key.
			setResult(Activity.RESULT_OK);
			finish();

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("activityMyUserSet");
		b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("activityMyUserSet");
		b_2.b(this);
		// Re-read on every resume, but unlike onPageEnd these lines do not turn the string "null"
		// into an empty field.
		nameText.setText(CommonUtils.isBlank(UserInfoEntity.getInstance().getName()) ? ""
				: UserInfoEntity.getInstance().getName());
		nickNameText.setText(CommonUtils.isBlank(UserInfoEntity.getInstance().getNickName()) ? ""
				: UserInfoEntity.getInstance().getNickName());
		emailText.setText(CommonUtils.isBlank(UserInfoEntity.getInstance().getEmail()) ? ""
				: UserInfoEntity.getInstance().getEmail());
	}

	@Override
	public void onSuccess(String result) {
		// The response goes to ErrorHandler before the head image is updated.
		ErrorHandler.handleResponse(result, context, null);
		// A non-blank head path is the condition for showing headBitmap and broadcasting it under
		// the updateHeadImage action, with the bitmap as the "bitmap" extra.
		if (!CommonUtils.isBlank(UserInfoEntity.getInstance().getUrl())) {
			headImage.setImageBitmap(headBitmap);
			Intent intent = new Intent(
					"com.jalrivia.dz.activity.FragmentMySetting.updateHeadImage");
			intent.putExtra("bitmap", headBitmap);
			sendBroadcast(intent);
		}
	}

}
