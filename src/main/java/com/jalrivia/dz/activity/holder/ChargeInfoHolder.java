/*
 * Builds and fills one row of a charge station list. createView inflates the row and routes
 * navigation, subscribe and detail taps to onClick. bindData writes a station's fields into the
 * row and keeps the entity in terminal. onClick acts on that kept entity, starting each screen
 * through the static TerminalListActivity.appContext rather than the context passed in.
 */
package com.jalrivia.dz.activity.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.f_2;
import com.b.a.g.a.d;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.SubscribeApplyActivity;
import com.jalrivia.dz.activity.TerminalDetailsActivity;
import com.jalrivia.dz.activity.TerminalListActivity;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.util.MapLauncher;

public class ChargeInfoHolder extends BaseHolder<ChargeInfoEntity>
		implements View.OnClickListener {

	private Context context;

	@d(a = R.id.tv_name)
	private TextView nameText;
	@d(a = R.id.tv_address)
	private TextView addressText;
	@d(a = R.id.tv_cycle_count)
	private TextView cycleCountText;
	@d(a = R.id.tv_distance)
	private TextView distanceText;
	@d(a = R.id.rl_navigation_bt)
	private RelativeLayout navigationLayout;
	@d(a = R.id.rl_subscribe_bt)
	private RelativeLayout subscribeLayout;
	@d(a = R.id.iv_subscribe_bt)
	private ImageView subscribeIcon;
	@d(a = R.id.tv_subscribe_bt)
	private TextView subscribeText;

	@d(a = R.id.ll_detail)
	private LinearLayout detailLayout;

	@d(a = R.id.ll_status)
	private LinearLayout statusLayout;

	private ChargeInfoEntity terminal;

	public ChargeInfoHolder(Context context) {
		super(context);
	}

	/**
	 * Listeners are attached only after the inflate and the f_2.a call, and all three areas share
	 * this holder as their listener.
	 */
	@Override
	protected View createView(Context context) {
		this.context = context;
		View view = View
				.inflate(this.context, R.layout.item_charge_list, null);
		f_2.a(this, view);
		navigationLayout.setOnClickListener(this);
		subscribeLayout.setOnClickListener(this);
		detailLayout.setOnClickListener(this);
		return view;
	}

	@Override
	protected void bindData(ChargeInfoEntity t) {
		this.terminal = t;
		nameText.setText(t.getName());
		addressText.setText(t.getAddress());
		// Appending an empty string turns the count into text; setText with a bare int would be
		// read as a string resource id.
		cycleCountText.setText(t.getCycleCount() + "");
		distanceText.setText(t.getDistance());
		// Subscribe is enabled only when reserve is non-zero and a free spot remains. For example,
		// reserve 0 greys it out whatever freeNum is, reserve 1 with freeNum 0 greys it too, and
		// reserve 1 with freeNum 2 enables it. setClickable here overrides the clickable state
		// that setOnClickListener gave it.
		if (t.getReserve() == 0) {
			subscribeLayout.setClickable(false);
			subscribeIcon.setImageResource(R.drawable.subscribe_icon2);
			subscribeText.setTextColor(Color.rgb(216, 216, 216));
		} else {
			if (t.getFreeNum() > 0) {
				subscribeLayout.setClickable(true);
				subscribeIcon.setImageResource(R.drawable.subscribe_icon1);
				subscribeText.setTextColor(Color.rgb(103, 105, 107));
			} else {
				subscribeLayout.setClickable(false);
				subscribeIcon.setImageResource(R.drawable.subscribe_icon2);
				subscribeText.setTextColor(Color.rgb(216, 216, 216));
			}
		}
		// Only status 1 shows the status strip; every other value hides it.
		if (t.getStatus() != 1) {
			statusLayout.setVisibility(View.GONE);
		} else {
			statusLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Each case reads terminal, so this expects bindData to have run for the row.
		switch (v.getId()) {
		case R.id.rl_navigation_bt:
			Log.d("TerminalHolder", "rl_navigation_bt");
			MapLauncher.startMap(TerminalListActivity.appContext,
					terminal.getLatitude(), terminal.getLongitude());
			break;
		case R.id.rl_subscribe_bt:
			// 处理充电预约逻辑
			Log.d("TerminalHolder", "rl_subscribe_bt");
			// The entity is passed as a Serializable under the TERMINAL_ENTITY key inside a
			// Bundle.
			Intent intent = new Intent(TerminalListActivity.appContext,
					SubscribeApplyActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("TERMINAL_ENTITY", terminal);
			intent.putExtras(bundle);
			TerminalListActivity.appContext.startActivity(intent);
			break;
		case R.id.ll_detail:
			Intent intent2 = new Intent(TerminalListActivity.appContext,
					TerminalDetailsActivity.class);
			// The detail screen gets the same key, plus stakeId as the id turned to text, e.g. id
			// 42 becomes "42".
			intent2.putExtra("TERMINAL_ENTITY", terminal);
			intent2.putExtra("stakeId", terminal.getId() + "");
			TerminalListActivity.appContext.startActivity(intent2);
			break;
		}
	}
}
