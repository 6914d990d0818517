/*
 * Serves as the base for the reservation screens. onCreate inflates a shared frame holding a
 * header (back row, icon, title, subtitle, action text) and a content container. It then asks the
 * subclass for its body view and finally lets the subclass set up the header. Subclasses implement
 * createContentView and initContent and work through the public header fields and these setters.
 */
package com.jalrivia.dz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivia.dz.R;

public abstract class SubscribeSuperActivity extends BaseActivity{

	private FrameLayout contentContainer;
	public LinearLayout backLayout;
	public TextView titleView;
	private TextView subtitleView;
	private ImageView iconView;
	public TextView actionView;
	private View contentView;
	
	protected abstract View createContentView();
	protected abstract void initContent();
	/**
	 * Null-guarded like showSubtitle, while showTitle assumes the title view exists.
	 */
	protected void setIconRes(int res){
		if(null!=iconView)
			iconView.setImageResource(res);
	}
	protected  void showSubtitle(String subtitle){
		if(null!=subtitleView)
			subtitleView.setText(subtitle);
	};
	protected void showTitle(String title){
		titleView.setText(title);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 View mainView = View.inflate(this, R.layout.subscribe_main, null);
		 contentContainer = (FrameLayout)mainView.findViewById(R.id.content_container);
		 iconView = (ImageView)mainView.findViewById(R.id.icon);
		 subtitleView = (TextView)mainView.findViewById(R.id.subtitle);
		 titleView = (TextView)mainView.findViewById(R.id.title);
		 backLayout = (LinearLayout)mainView.findViewById(R.id.back_layout);
		 actionView = (TextView)mainView.findViewById(R.id.tv_action);
		 setContentView(mainView);
		 // Order matters: the header fields are set before either hook runs, and the body is
		 // attached before initContent, so subclasses can use both there.
		 contentView = createContentView();
		 contentContainer.addView(contentView);
		 initContent();
	}

}
