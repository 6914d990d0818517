/*
 * Handles the charging screen's message codes on the looper of the thread that built it. Code 1
 * writes the fragment's duration, energy and count into its TextViews using two text styles. Code
 * 3 re-fetches the record. Code 5 cancels pending 1 and 3 messages, shows a completion message and
 * schedules 6 for three seconds later. Code 6 clears the user's charging flag and returns to the
 * main activity.
 */
package com.jalrivia.dz.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.jalrivia.dz.R;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.entity.UserInfoEntity;

class ChargingHandler extends Handler{
	ChargingFragment fragment ;
	ChargingHandler(ChargingFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 1:
			//更新时间
			SpannableString ss =null;
			//更新时间
			String timeStr=CommonUtils.formatDuration(fragment.duration);
			ss=new SpannableString(timeStr);
			// Span ranges are fixed offsets into formatDuration's output: the count style covers
			// characters 0–1 and 5–6, and the unit style covers character 3 and the last three
			// characters.
			ss.setSpan(new TextAppearanceSpan(fragment.context, R.style.count), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new TextAppearanceSpan(fragment.context, R.style.count), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new TextAppearanceSpan(fragment.context, R.style.timeunit), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new TextAppearanceSpan(fragment.context, R.style.timeunit), ss.length()-3, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			fragment.durationText.setText(ss);
			//更新已充电量
			ss=new SpannableString((fragment.energy)+" Kw·h");
			ss.setSpan(new TextAppearanceSpan(fragment.context, R.style.count), 0, ss.length()-4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new TextAppearanceSpan(fragment.context, R.style.timeunit), ss.length()-4, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			fragment.energyText.setText(ss);
			//数量
			ss=new SpannableString(fragment.count+" 个");
			ss.setSpan(new TextAppearanceSpan(fragment.context, R.style.count), 0, ss.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new TextAppearanceSpan(fragment.context, R.style.timeunit), ss.length()-1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			fragment.countText.setText(ss);
			break;	
		case 3:
			//重新获取充电信息
			fragment.presenter.fetchElectricizeList(fragment.context, fragment.recordId+"", fragment);
			break;
		case  5:
			//停止刷新并提示，3秒后返回
			fragment.handler.removeMessages(1);
			fragment.handler.removeMessages(3);
			fragment.showMessage(fragment.getResources().getString(R.string.charge_completed));
			// The 3000 ms delay leaves the completion message on screen before message 6 returns
			// home.
			fragment.handler.sendEmptyMessageDelayed(6, 3000);
			break;
		case 6:
			//返回主页
			UserInfoEntity.getInstance().setWheTherAtElectricize(false);
			fragment.backToMain();
			break;	
		}
	}
}
