/*
 * Builds a filter row that shows a car model name with the logo hidden. The row is marked selected
 * when the name equals the TitleProvider's title.
 */
package com.jalrivia.dz.activity.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.TitleProvider;
import com.jalrivia.dz.entity.CarModelEntitty;

public class CarModelHolder extends BaseHolder<CarModelEntitty> {
	private Context context;

	private View rootView4;
	private TextView nameText;
	private ImageView logo;
	private ImageView selectedIcon;

	private TitleProvider filter;

	public CarModelHolder(TitleProvider filter, Context context) {
		// createView runs inside super, before filter is assigned, so only bindData may use
		// filter.
		super(context);
		this.filter = filter;
	}

	@Override
	protected View createView(Context context) {
		this.context = context;
		rootView4 = View.inflate(this.context,
				R.layout.list_item_search_filter_logotext, null);
		nameText=(TextView)rootView4.findViewById(R.id.tv_list_filter_logotext);
		logo = (ImageView) rootView4.findViewById(R.id.iv_list_filter_logo);
		selectedIcon = (ImageView) rootView4.findViewById(R.id.iv_list_filter_selected);
		logo.setVisibility(View.GONE);
		return rootView4;
	}

	@Override
	protected void bindData(CarModelEntitty data) {
		nameText.setText(data.name);
		// With a null title, the icon keeps whatever visibility the previous bind left.
		if (!(filter.getTitle() == null)) {
			selectedIcon
					.setVisibility(filter.getTitle().equals(data.name) ? View.VISIBLE
							: View.GONE);
		}
	}
}
