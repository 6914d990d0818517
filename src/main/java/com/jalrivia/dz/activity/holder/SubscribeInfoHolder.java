/*
 * Shows one reservation record. createView looks up the two label rows once and gives them fixed
 * icons and texts. bindData fills the start time, energy, status, station name and pile code for
 * each record.
 */
package com.jalrivia.dz.activity.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.f_2;
import com.b.a.g.a.d;
import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.SubscribeInfoEntity;

public class SubscribeInfoHolder extends BaseHolder<SubscribeInfoEntity> {

	private Context context;
	@d(a = R.id.subscribe_row_two)
	private View topRow;
	@d(a = R.id.subscribe_row_three)
	private View bottomRow;
	@d(a = R.id.subscribe_status)
	private TextView statusText;
	@d(a = R.id.subscribe_begin_time)
	private TextView beginTimeText;
	@d(a = R.id.subscribe_energy)
	private TextView energyText;

	private ImageView topIcon, bottomIcon;
	private TextView topLabel, bottomLabel;
	private TextView nameText, codeText;

	public SubscribeInfoHolder(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context) {
		this.context = context;
		View view = View.inflate(this.context, R.layout.layout_subscribe_info, null);
		f_2.a(this, view);
		// Both rows share child ids, so lookups go through topRow or bottomRow; the labels and
		// icons never change per record, so they are set here rather than in bindData.
		topIcon = (ImageView) topRow.findViewById(R.id.labelIcon);
		topLabel = (TextView) topRow.findViewById(R.id.labelValue);
		nameText = (TextView) topRow.findViewById(R.id.pointValue);
		topIcon.setBackgroundResource(R.drawable.charger_point_icon);
		topLabel.setText("充电点");
		bottomIcon = (ImageView) bottomRow.findViewById(R.id.labelIcon);
		bottomLabel = (TextView) bottomRow.findViewById(R.id.labelValue);
		codeText = (TextView) bottomRow.findViewById(R.id.pointValue);
		bottomIcon.setBackgroundResource(R.drawable.charger_name_icon);
		bottomLabel.setText("电桩号");
		return view;
	}

	@Override
	protected void bindData(SubscribeInfoEntity data) {
		// Every T becomes a space, and unlike the charging record holder nothing is cut off the
		// end.
		beginTimeText.setText(data.getBeginTime().replaceAll("T", " "));
		// Only the literal text "null" is replaced with 0.0; any other value passes through
		// unchanged.
		energyText.setText("null".equals(data.getEnergy()) ? "0.0" : data.getEnergy());
		// Status 1, and any value besides 0, 2 and 3, shows no status text.
		switch (data.getStatus()) {
		// Status 0 is shown as completed in blue, 2 as cancelled in amber, and 3 as expired in
		// grey.
		case 0:
			statusText.setTextColor(Color.rgb(8, 171, 212));
			statusText.setText("已完成");
			break;
		case 2:
			statusText.setTextColor(Color.rgb(221, 167, 36));
			statusText.setText("已取消");
			break;
		case 3:
			statusText.setTextColor(Color.rgb(153, 153, 161));
			statusText.setText("已过期");
			break;
		default:
			statusText.setText("");
			break;
		}
		nameText.setText(data.getName());
		codeText.setText(data.getCode());
	}
}
