/*
 * Shows the activity's provinceList as a column of centred text rows, giving the row equal to
 * selectedProvince the pressed background. The count and the items come straight from the
 * activity's list, so changes to it appear after notifyDataSetChanged, and a null list gives zero
 * rows.
 */
package com.jalrivia.dz.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.util.CommonUtils;

class OwnerOptionAdapter extends BaseAdapter {

	/**
	 * textView and layoutParams are scratch fields overwritten by each getView call and hold no
	 * state for any one row.
	 */
	private TextView textView;
	private AbsListView.LayoutParams layoutParams;
	final OwnerAuthenticationActivity activity;

	OwnerOptionAdapter(OwnerAuthenticationActivity activity) {
		this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.provinceList != null ? activity.provinceList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return activity.provinceList != null ? activity.provinceList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are plain TextViews created here, and rows the list recycles come back through
        // convertView.
        if (convertView == null) {
            textView = new TextView(activity);
            convertView = textView;
        } else {
            textView = (TextView) convertView;
        }

        textView.setTextColor(Color.rgb(58, 58, 78));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 13sp.
        textView.setTextSize(2, 13f);

        // Each row is full width and 29dp tall, converted to pixels for this activity's display
        // density.
        layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                (int) CommonUtils.dipToPixels(29f,activity));
        // The highlight uses equals on selectedProvince, so it must be non-null, and the highlight
        // follows it once the list is redrawn.
        if (activity.selectedProvince.equals(activity.provinceList.get(position))) {
            textView.setBackgroundResource(R.drawable.optionitembg_press);
        } else {
            textView.setBackgroundResource(R.drawable.optionitembg);
        }
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        // The entry is cast to CharSequence, so provinceList must hold strings or other
        // CharSequences.
        textView.setText((CharSequence) activity.provinceList.get(position));
        return convertView;
    }
}
