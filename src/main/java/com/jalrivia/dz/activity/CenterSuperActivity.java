/*
 * Abstract base for "center" screens. It inflates a shared layout with a title bar and a content
 * frame, then lets subclasses supply the content. `onCreate` calls `prepareView`,
 * `createContentView` and `initViews` in that order. It then attaches the content, sets the root
 * view, and finally calls exactly one of `onUrlError(1)`, `onDataReady` or `onNotLoggedIn`,
 * depending on the logged-in user's state.
 */
package com.jalrivia.dz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.UserInfoEntity;

/**
 * 
 * 中心Activity的超类
 */
public abstract class CenterSuperActivity extends BaseActivity 
{
	/** 整个页面的视图 */
	public View rootView;
	/** 布局子View*/
	public View contentView  ;
	/** 返回按钮 */
	public  ImageButton backButton ;
	/** 页面标题 */
	private  TextView titleView ;
	/** 页面子标题 */
	public TextView subtitleText ;
	/** 标题上的布局*/
	public RelativeLayout titleBar ;

	/**
	 * May return null, in which case nothing is added to the content frame.
	 */
	public abstract View createContentView() ;
	/** 初始化子类视图		*/
	protected abstract void initViews()  ;
	
	public final int defaultMode = 0 ;
	
	/** 设置标题栏里的内容	*/
	public void setTitle( String title ) 
	{
		// `titleView` is found in `onCreate`, so calling `setTitle` before then does nothing.
		if( null != titleView )
			titleView.setText( title );
	}
	
	//页面初始化通常，子类重写	
	public void prepareView() 
	{
	}
	
	/** 未登录 */
	public void onNotLoggedIn() {}
	/** 数据准备就绪 	*/
	public  void onDataReady() {}
	
	/** 用户点击返回，就关闭当前Activity	*/
	public void finish( View v  ) 
	{
		this.finish() ;
	}
	
	/** 链接错误  */  
	public void onUrlError(int mode)
	{
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		rootView = View.inflate(this, R.layout.activity_center_super, null ) ;
		
		FrameLayout contentFrame = (FrameLayout) rootView.findViewById(R.id.activity_center_fragment_layout) ;
		backButton = (ImageButton) rootView.findViewById(R.id.title_back_ImageButton) ;
		titleView =  ( TextView) rootView.findViewById(R.id.title_TextView) ;
		subtitleText = ( TextView) rootView.findViewById(R.id.subtitleText) ;
		titleBar = (RelativeLayout) rootView.findViewById(R.id.titlebar_RelativeLayout) ;
		
		//初始化页面
		prepareView() ;
		// `initViews` runs after `createContentView` so it can use `contentView`. The content is
		// attached to the frame only after `initViews` returns.
		contentView = createContentView()  ;
		initViews() ;
		
		//首次加载自定义View
		if( null != contentView )
		{
			contentFrame.addView( contentView ) ;
		}
		setContentView( rootView ) ;
		
		final UserInfoEntity loginUser = UserInfoEntity.getInstance() ;
		if( loginUser.isWheTherLoginSucceed() )
		{
			// For a logged-in user, a URL that is null, the literal text "null", or empty counts
			// as missing and goes to `onUrlError`.
			if(loginUser.getUrl() == null || "null".equals(loginUser.getUrl()) || "".equals(loginUser.getUrl())){
				onUrlError( 1);
			}else{
				//触发数据准备就绪
				onDataReady();
			}
			
		}else
		{
			//触发未登录
			onNotLoggedIn();
		}
	}
	

}
