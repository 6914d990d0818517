/*
 * Builds a filter row for a car type. The row shows its name and an image requested from
 * ApiClient.fullBaseUrl plus "web_v2/" plus the entity's imageUrl, and it is marked selected when
 * the name equals the TitleProvider's subtitle.
 */
package com.jalrivia.dz.activity.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.a_2;
import com.b.a.f_2;
import com.b.a.g.a.d;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.TitleProvider;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.entity.CarTypeEntity.CarEntity;

/**
 * 页面加载器,分离UI与逻辑代码 只处理UI相关代码
 */
public class CarTypeHolder extends BaseHolder<CarEntity> {

	private Context context;

	@d(a = R.id.tv_list_filter_logotext)
	private TextView nameText;
	@d(a = R.id.iv_list_filter_logo)
	private ImageView photo;
	@d(a = R.id.iv_list_filter_selected)
	private ImageView selectedIcon;
	private View rootView5;
	private TitleProvider filter;
	/**
	 * createView runs from the super constructor, before this class's field initializers run.
	 * Adding initializers to these fields would reset what createView assigned.
	 */
	private a_2 imageLoader;

	public CarTypeHolder(TitleProvider filter, Context context) {
		super(context);
		this.filter = filter;
	}

	@Override
	protected View createView(Context context) {
		this.context = context;
		rootView5 = View.inflate(this.context,
				R.layout.list_item_search_filter_logotext, null);
		f_2.a(this, rootView5);
		if (imageLoader == null)
			imageLoader = new a_2(this.context);
		return rootView5;
	}

	@Override
	protected void bindData(CarEntity data) {
		nameText.setText(data.name);
		imageLoader.a(photo,ApiClient.fullBaseUrl+"web_v2/"+data.imageUrl);
		// A null subtitle leaves the icon's visibility as the previous bind set it.
		if (!(filter.getSubtitle() == null)) {
			selectedIcon.setVisibility(filter.getSubtitle()
					.equals(data.name) ? View.VISIBLE : View.GONE);
		}
	}
}
