/*
 * Shows one charging record: duration, station name, a shortened pile code, start time and energy,
 * plus a share button whose state follows the record's share value. The constructor keeps the
 * parent view and the share popup that ShareClickListener reads on a tap. createView looks up the
 * row views once, and bindData fills them for each record, putting the record in the share
 * button's tag for the listener.
 */
package com.jalrivia.dz.activity.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.f_2;
import com.b.a.g.a.d;
import com.jalrivia.dz.R;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.entity.ElectricizeRecordEntity;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.SharePopup;

public class ElectricizeRecordHolder extends BaseHolder<ElectricizeRecordEntity> {

	private Context context;
	@d(a = R.id.row_two)
	private View topRow;
	@d(a = R.id.row_three)
	private View bottomRow;
	@d(a = R.id.icon)
	private ImageView centerIcon;
	@d(a = R.id.summaryValue)
	private TextView beginTimeText;
	@d(a = R.id.summaryTag)
	private TextView durationLabel;
	@d(a = R.id.nameValue)
	private TextView durationText;
	@d(a = R.id.stakeValue)
	private TextView energyText;

	private ImageView topChargerIcon, bottomChargerIcon;
	private TextView topPointText, codeLabel;
	private TextView topNameText, bottomCodeText;
	View parentView;
	SharePopup shareHelper;
	private RelativeLayout timeRow;
	private ImageView shareButton;

	/**
	 * These two fields stay package-visible because ShareClickListener reads them directly; a null
	 * shareHelper makes share taps do nothing.
	 */
	public ElectricizeRecordHolder(Context context, View parentView, SharePopup shareHelper) {
		super(context);
		this.parentView = parentView;
		this.shareHelper = shareHelper;

	}

	@Override
	protected View createView(Context context) {
		this.context = context;
		View view = View.inflate(this.context, R.layout.layout_charge_info, null);
		f_2.a(this, view);
		// Both rows reuse the same child ids, so each lookup below goes through its own row to
		// reach the right copy.
		f_2.a(this, topRow);
		f_2.a(this, bottomRow);
		topChargerIcon = (ImageView) topRow.findViewById(R.id.labelIcon);
		bottomChargerIcon = (ImageView) bottomRow.findViewById(R.id.labelIcon);
		topPointText = (TextView) topRow.findViewById(R.id.labelValue);
		codeLabel = (TextView) bottomRow.findViewById(R.id.labelValue);
		topNameText = (TextView) topRow.findViewById(R.id.pointValue);
		bottomCodeText = (TextView) bottomRow.findViewById(R.id.pointValue);
		timeRow = (RelativeLayout) view.findViewById(R.id.rl_one);
		shareButton = (ImageView) view.findViewById(R.id.share_bt);
		return view;
	}

	@Override
	protected void bindData(ElectricizeRecordEntity data) {
		durationLabel.setText("充电时长");
		durationText.setText(data.apartHour + " 时 " + data.apartMinute + " 分");
		topPointText.setText("充电点");
		topNameText.setText(data.chargerName);
		codeLabel.setText("电桩号");
		// A blank, null or six-or-shorter code is shown as it is. A longer one shows only
		// its last six characters, e.g. "ABCD123456" shows "123456".
		if (!CommonUtils.isBlank(data.chargerCode) && data.chargerCode.length() > 6)
			bottomCodeText.setText(data.chargerCode.substring(data.chargerCode.length() - 6));
		else
			bottomCodeText.setText(data.chargerCode);
		// Replacing T with a space keeps the length, so cutting by the original length drops the
		// last three characters, e.g. "T10:15:30" becomes " 10:15".
		beginTimeText.setText(data.beginTime.replaceAll("T", " ").substring(0, data.beginTime.length() - 3));
		energyText.setText(data.energy);
		bottomChargerIcon.setBackgroundResource(R.drawable.charger_name_icon);
		topChargerIcon.setBackgroundResource(R.drawable.charger_point_icon);
		centerIcon.setBackgroundResource(R.drawable.icon_power);
		// The tag carries the record to ShareClickListener, which reads it back from the clicked
		// view.
		shareButton.setTag(data);
		// Every handled case hides the time row. Value 0 also hides the button, 1 shares on tap,
		// and 2 shows share_icon2 with no listener. In cases 1 and 2 the button is made visible
		// only when the hide-extra setting is 0, and otherwise keeps its earlier visibility. Any
		// other value changes nothing.
		switch (data.getShare()) {
		case 0:
			shareButton.setVisibility(View.GONE);
			timeRow.setVisibility(View.GONE);
			break;
		case 1:
			shareButton.setOnClickListener(new ShareClickListener(ElectricizeRecordHolder.this));
			if (OemSetting.getInstance().getHideThirdBoundLayoutExtra() == 0) {
				shareButton.setVisibility(View.VISIBLE);
			}
			timeRow.setVisibility(View.GONE);
			break;
		case 2:
			if (OemSetting.getInstance().getHideThirdBoundLayoutExtra() == 0) {
				shareButton.setVisibility(View.VISIBLE);
			}
			shareButton.setImageResource(R.drawable.share_icon2);
			shareButton.setOnClickListener(null);
			timeRow.setVisibility(View.GONE);
			break;
		}
	}
}
