/*
 * Shows one photo. It joins ApiClient.fullBaseUrl, the fixed "web_v2/" segment and the "url"
 * intent extra, and hands the result with photoView to photoLoader.a. onCreate must create the
 * loader before loadPhoto runs; the back button closes the screen.
 */
package com.jalrivia.dz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.b.a.a_2;
import com.b.a.f_2;
import com.b.a.g.a.d;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiClient;

public class TerminalPhotoActivity extends BaseActivity implements View.OnClickListener {
	
	@d(a = R.id.back_btn)
    private ImageButton backButton;
	
	@d(a = R.id.photo_view)
	private ImageView photoView;
	
	private String photoUrl;
	
	private a_2 photoLoader;

	private void loadPhoto() {
		// E.g. extra "p/1.jpg" gives fullBaseUrl + "web_v2/p/1.jpg"; a missing extra appends the
		// text "null".
		photoLoader.a(photoView, ApiClient.fullBaseUrl 
				+ "web_v2/" + photoUrl);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.back_btn:
			finish();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_terminal_photo);
		// The loader is created once per instance.
		if (this.photoLoader == null) {
			this.photoLoader = new a_2(this);
		}
		f_2.a(this);
		photoUrl = getIntent().getStringExtra("url");
		backButton.setOnClickListener(this);
		loadPhoto();
	}
	
    @Override
	protected void onPause() {
		super.onPause();
		
		b_2.b("TerminalPhotoActivity");
		b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		b_2.a("TerminalPhotoActivity");
		b_2.b(this);
	}
}
