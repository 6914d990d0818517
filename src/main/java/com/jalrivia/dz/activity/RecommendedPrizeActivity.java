/*
 * Shows a recommendation reward screen and lets the user share it. Each onResume asks an
 * ItemLoader for item 1 and passes this activity as the RecommendCallback. Its onRecommendLoaded
 * fills the money, alert and optional energy texts and keeps the entity. The share button reads
 * that kept entity, so before the first load arrives a tap on it does nothing.
 */
package com.jalrivia.dz.activity;

import com.jalrivia.dz.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.b.a.f_2;
import com.f.a.b_2;
import com.jalrivia.dz.activity.callback.RecommendCallback;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.SharePopup;
import com.jalrivia.dz.entity.RecommendEntity;
import com.jalrivia.dz.presenter.ItemLoader;

public class RecommendedPrizeActivity extends BaseActivity implements OnClickListener, RecommendCallback {
	private Context context;
	private ItemLoader prizePresenter;
	@com.b.a.g.a.d(a = R.id.cash_energy_text)
	private TextView energyText;
	private TextView moneyText;
	private TextView alertText;
	@com.b.a.g.a.d(a = R.id.recommend_back_btn)
	private ImageButton backButton;
	@com.b.a.g.a.d(a = R.id.recommed_share_btn)
	private Button shareButton;
	/**
	 * Null until the first onRecommendLoaded call; onClick checks it before sharing.
	 */
	private RecommendEntity recommendEntity;
	private SharePopup shareHelper;

	/**
	 * backButton and shareButton are only annotated and are assigned nowhere in this class, so
	 * they must already be filled when this runs. onCreate calls f_2.a(this) just before it.
	 */
	private void initViews() {
		moneyText = (TextView) findViewById(R.id.recommed_money);
		alertText = (TextView) findViewById(R.id.recommed_money_desc);
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.recommed_share_btn:
			if (null != recommendEntity) {
				// The image link is ApiClient.fullBaseUrl followed by "web_v2/" and the entity's
				// image path, so an image path of "p.png" gives fullBaseUrl + "web_v2/p.png".
				// Title, share link and content are passed from the entity unchanged.
				shareHelper.show(view, recommendEntity.getSharetitle(), ApiClient.fullBaseUrl + "web_v2/"
						+ recommendEntity.getImgurl(), recommendEntity.getShareurl(), recommendEntity
						.getSharecontent());
			}
			break;
		case R.id.recommend_back_btn:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		prizePresenter = new ItemLoader(this);
		shareHelper = new SharePopup(context);
		setContentView(R.layout.recommend_prize_activity);
		f_2.a(this);
		initViews();
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("RecommendedPrizeActivity");
		b_2.a(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onRecommendLoaded(RecommendEntity entity) {
		// The energy line is rewritten only when the value isn't blank: energy "5" shows 已获5元,
		// while a blank value leaves the previous text. Money and alert are set every time.
		if (!CommonUtils.isBlank(entity.getEnergy())) {
			energyText.setText("已获" + entity.getEnergy() + "元");
		}
		moneyText.setText(entity.getMoney());
		alertText.setText(entity.getAlert());
		recommendEntity = entity;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only on create, so returning to the screen reloads the data
		// and replaces recommendEntity.
		prizePresenter.loadItem(1,this);
		b_2.a("RecommendedPrizeActivity");
		b_2.b(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
