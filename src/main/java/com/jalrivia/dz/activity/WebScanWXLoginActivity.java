/*
 * Asks the user to confirm a web login after a code scan. The scanned code arrives as the
 * "webScanCode" extra. Tapping yes starts a ScanLoginAffirmTask with this activity, and tapping no
 * finishes. The activity registers with BaseApplication in onCreate and removes itself in
 * onDestroy. It also passes the key "activityWebScan" in onPause and onResume.
 */
package com.jalrivia.dz.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.jalrivia.dz.R;
import com.jalrivia.dz.app.BaseApplication;

public class WebScanWXLoginActivity extends Activity implements OnClickListener {
    private Button cancelButton, confirmButton;
    /**
     * Starts empty. onCreate replaces it with the extra, which is null if the extra is absent.
     */
    String scanCode = "";
    int status = -1;
    Handler handler = new FinishHandler(this);

    private void login() {
	new ScanLoginAffirmTask(this).execute();
     }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.no:
	    finish();
	    break;
	case R.id.yes:
	    login();
	    break;
	}

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.fragment_web_dialog);
	// Registered here and removed in onDestroy, so the application's activity list holds this
	// screen only while it exists.
	BaseApplication.getInstance().addActivity(this);
	scanCode = getIntent().getStringExtra("webScanCode");
	cancelButton = (Button) findViewById(R.id.no);
	confirmButton = (Button) findViewById(R.id.yes);
	cancelButton.setOnClickListener(this);
	confirmButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
	BaseApplication.getInstance().removeActivity(this);
	super.onDestroy();
    }

    @Override
    protected void onPause() {
	super.onPause();
	com.f.a.b_2.b("activityWebScan");
	com.f.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
	super.onResume();
	com.f.a.b_2.a("activityWebScan");
	com.f.a.b_2.b(this);
    }
}
