/*
 * Shows a thematic thumbnail and acts on taps according to the bound entity's access value. Access
 * 0 opens WeOrDirectionActivity with the entity's URL. Access 1 sends a logged-out user to
 * LoginActivity. For a logged-in user it loads energy through MyEnergyLoader, whose callback
 * onEnergyLoaded then opens OwnerAuthenticationActivity.
 */
package com.jalrivia.dz.activity.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a_2;
import com.b.a.f_2;
import com.b.a.g.a.d;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.LoginActivity;
import com.jalrivia.dz.activity.OwnerAuthenticationActivity;
import com.jalrivia.dz.activity.WeOrDirectionActivity;
import com.jalrivia.dz.activity.callback.EnergyCallback;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.entity.MyEnergyEntity;
import com.jalrivia.dz.entity.ThematicEntitty;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.MyEnergyLoader;

/**
 * 专栏页面加载器
 */
public class ThematicViewHolder extends ItemHolder<ThematicEntitty> implements View.OnClickListener,EnergyCallback{
    private ThematicEntitty thematic;
	private Context context;
	/**
	 * Separate from ItemHolder's private rootView; both end up referring to the same inflated
	 * view.
	 */
	private View rootView;

	@d(a = R.id.iv_view_thematic_thumbnail)
	private ImageView thumbnail;
	private a_2 imageLoader;
	
	public ThematicViewHolder(Context context) {
		super(context);
	}
	@Override
	protected View createView(Context context) {
		this.context = context;
		rootView = View.inflate(this.context,
				R.layout.view_thematic_thumbnail, null);
		f_2.a(this, rootView);
		if (imageLoader == null)
			imageLoader = new a_2(this.context);
		// Registered once, at creation; onClick reads whichever entity the latest bindData stored.
		thumbnail.setOnClickListener(this);
		return rootView;
	}

	@Override
	protected void bindData(ThematicEntitty data) {
		thematic = data;
		// A null entity clears thematic, so taps do nothing, but the previous image stays.
		if (data != null) {
			//绑定图片
			imageLoader.a(
					thumbnail,
					ApiClient.fullBaseUrl +"web_v2/"+ data.getImgurl());
		}

	}
	@Override
	public void onClick(View v) {
		if (thematic != null) {
			// Access values other than 0 and 1 are ignored.
			switch (thematic.getAccess()) {
			case 0: // 普通界面
				Intent intent = new Intent(this.context,
						WeOrDirectionActivity.class);
				intent.putExtra("operType", 6);
				intent.putExtra("title", "活动详情");
				intent.putExtra("Url", thematic.getUrl());
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				context.startActivity(intent);
				break;
			case 1:// 信息完善界面
				if (UserInfoEntity.getInstance()
						.isWheTherLoginSucceed()) {
					 MyEnergyLoader loader=new MyEnergyLoader(this);
					loader.loadMyEnergy(context);
				} else {
					// Logged-out users go to login. This branch casts context to Activity, so the
					// holder must be built with an Activity.
					Intent mainIntent = new Intent(
							context, LoginActivity.class);
					mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					((Activity) context).startActivity(mainIntent);
				}
				break;
			}
		}
	}
	@Override
	public void onEnergyLoaded(MyEnergyEntity energy) {  			
			Intent mainIntent = new Intent(context, OwnerAuthenticationActivity.class);
			mainIntent.putExtra("type", 0);
			mainIntent.putExtra("audit", UserInfoEntity.getInstance().getAudit());
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			context.startActivity(mainIntent);
		
	}
}
