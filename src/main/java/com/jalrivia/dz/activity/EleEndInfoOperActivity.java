/*
 * Displays a finished charging record passed in the launching intent under "commonjson", filling
 * time, energy, battery and mileage labels and offering a share popup for the record. onCreate
 * reads the record before initViews, because initViews dereferences it at once. Back presses from
 * the title bar or the hardware key become message 1 on EleEndInfoHandler instead of finishing
 * directly. onPause dismisses any open share popup.
 */
package com.jalrivia.dz.activity;

import static com.jalrivia.dz.util.CommonUtils.isBlank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.entity.ElectricizeRecordEntity;
import com.jalrivia.dz.entity.UserInfoEntity;

public class EleEndInfoOperActivity extends Activity implements
		OnClickListener {

	Context context;
	private TextView timeText;
	private TextView energyText;
	private TextView batteryText;
	private TextView milText;

	private ImageButton backButton;
	private Button shareButton;
	
	private com.jalrivia.dz.util.SharePopup shareHelper;

	private int index = -1;
	private String text = "";
	
	/**
	 * Created during field initialisation with this activity, so it already exists when the first
	 * click or key event arrives.
	 */
	Handler handler = new EleEndInfoHandler(this);
	
	private ElectricizeRecordEntity record;

	private void initViews() {
		timeText = (TextView) findViewById(R.id.activity_ele_end_passthe);
		energyText = (TextView) findViewById(R.id.activity_ele_end_residualelectricity);
		backButton = (ImageButton) findViewById(R.id.titlebar_back_button);
		shareButton = (Button) findViewById(R.id.activity_ele_end_informationbutton);
		milText = (TextView) findViewById(R.id.activity_ele_end_order_numbertextview);
		batteryText = (TextView) findViewById(R.id.activity_ele_end_totalelectricitytextview);
		
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		
		// Each label keeps its layout default when the matching record field is blank.
		if (!isBlank(record.getTimeStr())){
			timeText.setText(record.getTimeStr());
		}
		if (!isBlank(record.getEnergy())){
			energyText.setText(record.getEnergy());
		}
		if (!isBlank(record.getBattery())){
			batteryText.setText(record.getBattery()+ "");
		}
		if (!isBlank(record.getMil())){
			milText.setText(record.getMil());
		}
		
		// When the OEM flag equals 1 or the record has no share URL, the button gets a separate
		// EleEndInfoClickListener that replaces this activity's listener, so share() is not
		// reached for a record without a link.
		if (OemSetting.getInstance().getHideThirdBoundLayoutExtra() == 1 || isBlank(record.getUrl())) {
			shareButton.setText("");
			shareButton.setOnClickListener(new EleEndInfoClickListener(this));
		}				

	}

	private void share(View view) {		
		// The image path in the record is relative and is placed under "web_v2/" on the base URL.
		String url = ApiClient.fullBaseUrl + "web_v2/" + record.getImgurl();
		shareHelper.show(view, record.getTitle(), url,
				record.getUrl(), record.getContent());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.titlebar_back_button:
			// Navigation is delegated to the handler through message 1, the same path the hardware
			// back key uses.
			handler.sendEmptyMessage(1);			
			break;
		case R.id.activity_ele_end_informationbutton:
				share(view);
			break;
		
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eleend);
		context = this;

		shareHelper = new com.jalrivia.dz.util.SharePopup(context);
		getIntent();
		record = (ElectricizeRecordEntity) getIntent().getSerializableExtra("commonjson");		

		// Clears the charging-in-progress flag on the shared user singleton as soon as this end
		// screen is created.
		UserInfoEntity.getInstance().setWheTherAtElectricize(false);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Removes this activity from BaseApplication's activity list before the base teardown.
		com.jalrivia.dz.app.BaseApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a press (repeat count 0) is handled, so holding the key does
		// not queue repeated messages.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			handler.sendEmptyMessage(1);
			return true;
		}else
			return super.onKeyDown(keyCode, event);
	}

	protected void onPause() {
		super.onPause();
		com.f.a.b_2.b("activityeleEnd");
		com.f.a.b_2.a(this);
		// Dismisses share popups so none stays open over a paused window.
		shareHelper.dismissAll();		
	}

	protected void onResume() {
		super.onResume();
		com.f.a.b_2.a("activityeleEnd");
		com.f.a.b_2.b(this);
	}

}
