/*
 * Shows the details of one charging pile or station. onCreate takes the id from the intent and
 * asks ChargeMarkerManager for the detail, which arrives in onCommonResult as a ChargeInfoEntity.
 * The first result builds a three-page ViewPager. Every result then binds the header views and
 * page 0 on the pager's queue and requests the comment list. onChargeInfo passes rate data to page
 * 1, and refreshComments passes comments to page 2; both look pages up by index, so the page order
 * in setupViewPager must stay fixed. Tab clicks, swipes and the underline indicator stay in step
 * through currentTab and indicatorWidth.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.a.f_2;
import com.b.a.g.a.d;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.ChargeInfoCallback;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.util.SharePopup;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.CommentEntity;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.fragment.ChargePhotoFragment;
import com.jalrivia.dz.fragment.CommentFragment;
import com.jalrivia.dz.fragment.TerminalDetailFragment;
import com.jalrivia.dz.presenter.ChargeMarkerManager;

import java.util.ArrayList;
import java.util.List;

/**
 *  充电桩详情
 */
public class TerminalDetailsActivity extends android.support.v4.app.FragmentActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, ChargeInfoCallback
{

    /**
     * Passed to the b_2 calls in onResume and onPause.
     */
    protected static final String TAG       = "TerminalDetailsActivity";

    /**
     * Set to the newest instance in onCreate and cleared in onDestroy only if it still points at
     * that instance, so a stale instance being destroyed leaves a newer one's reference alone.
     */
    public static Context         appContext;

    /** 详情页面 */
    @d(a = R.id.detail_layout)
    private LinearLayout          detailLayout;

    /** 计费信息 */
    private LinearLayout          freeLayout;
    /** 为你点亮 */
    private LinearLayout          lightenLayout;

    /** 充电桩返回按钮 */
    @d(a = R.id.back_btn)
    private ImageButton           backButton;

    /** 收藏按钮 */
    @d(a = R.id.favorite_btn)
    ImageButton                   favoriteButton;

    /** 分享 */
    @d(a = R.id.share_btn)
    private ImageButton           shareButton;

    /** 充电桩名称 */
    @d(a = R.id.name_txt)
    private TextView              nameText;

    /** 充电桩地址 */
    @d(a = R.id.address)
    private TextView              addressText;

    /** 充电桩距离 */
    @d(a = R.id.distance)
    private TextView              distanceText;

    /** 充电桩图标 */
    @d(a = R.id.charge_icon)
    private ImageView             chargeIcon;

    /** 充电桩类型图标 */
    private ImageView             chargerIcon;

    /**充电类型 */
    private TextView              chargerTypeText;

    /** 是否免费充电 */
    @d(a = R.id.free_text)
    private TextView              freeText;

    /** 地锁 */
    private ImageView             lockIcon;

    /** 地锁文字 */
    private TextView              lockText;

    /** 周转率 */
    @d(a = R.id.cycle_text)
    private TextView              cycleText;

    /** 开放类型 */
    @d(a = R.id.open_text)
    private TextView              openText;

    /** 点亮文字 */
    public TextView               lightenText;

    /** 电话 */
    @d(a = R.id.btn_phone)
    private ImageView             phoneButton;

    /** Tab页面布局 */
    @d(a = R.id.pager)
    private ViewPager             viewPager;
    /** Tab导航:评论 */
    @d(a = R.id.comment_tab)
    private TextView              commentTab;
    /** Tab导航:充电桩详情 */
    @d(a = R.id.detail_tab)
    private TextView              detailTab;
    /** Tab导航:规则 */
    @d(a = R.id.rules_tab)
    private TextView              rulesTab;
    /** Tab指示条 */
    @d(a = R.id.tabUnderline)
    private ImageView             tabIndicator;

    /** 分享弹窗工具 */
    private SharePopup            shareHelper;

    /**
     * Pages in the order detail, rules, comments; filled once by setupViewPager, and
     * onCommonResult treats an empty list as "pager not built yet".
     */
    List<android.support.v4.app.Fragment>  fragments = new ArrayList<android.support.v4.app.Fragment>();

    /** 充电桩或充电站id */
    private String                stakeId;

    /** 标记来源（充电桩 1，充电站 2） */
    private String                sourceType;

    /**
     * Holds only the comment-list request, so onDestroy can cancel it; favorite requests are not
     * kept.
     */
    @SuppressWarnings("rawtypes")
    private RequestTask           asyncTask ;
     
     /**
      * Null until the first onCommonResult; the share click checks for this before using it.
      */
     ChargeInfoEntity chargeInfo;
     
     /**
      * Read by refreshComments, which logs it and hands it to the comment page.
      */
     ArrayList<CommentEntity> comments;
     
     private ChargeMarkerManager  chargeInfoPresenter;

    /**
     * One third of the screen width, set in initIndicatorWidth; tab n's underline starts at n
     * times this, e.g. 1080 px wide gives 360, so tab 2 starts at 720.
     */
    private int                   indicatorWidth;
    /**
     * Index of the last selected page, written by onPageSelected and read by onPageScrolled to
     * tell which way a swipe is going.
     */
    private int                   currentTab = 0;

    /**
     * 绑定数据
     */
    private void bindChargeInfo()
    {
    	// 0 means app and card, 1 app only, 2 card only; any other value hides the type icon and
    	// leaves the text as the layout set it.
    	switch(chargeInfo.getChargerType()) {
    	case 0:chargerTypeText.setText("App&充电卡");break;
    	case 1:chargerTypeText.setText("App");break;
    	case 2:chargerTypeText.setText("充电卡");break;
    	default:
    		chargerIcon.setVisibility(View.GONE);
    	}

        distanceText.setText(chargeInfo.getDistance());
        nameText.setText(chargeInfo.getName());
        addressText.setText(chargeInfo.getAddress());
        cycleText.setText(chargeInfo.getCycleCount()+"");
        // "1" shows the filled star; any other value shows the empty one.
        if (chargeInfo.getFavorite().equals("1")) {
            favoriteButton.setImageResource(R.drawable.star_on);
        }
        else {
            favoriteButton.setImageResource(R.drawable.star_off);
        }

        // The same fast-station icon is used whatever the charger type.
        chargeIcon.setImageResource(R.drawable.chargestation_fast);

    	// Only 1 counts as open to the public; every other value shows internal.
    	if (1==chargeInfo.getOpen()) {
    		 openText.setText("对外开放");
    	}  else {
    		 openText.setText("内部开放");
    	}
    	
    	// Status 3 shows the lighten count in place of the rate row; the ground-lock views are not
    	// touched on this path.
    	if (chargeInfo.getStatus()==3 ) {
    		lightenText.setText(chargeInfo.getLighten()+"");
    		freeLayout.setVisibility(View.GONE);
            lightenLayout.setVisibility(View.VISIBLE);
    	} else {
	        freeLayout.setVisibility(View.VISIBLE);
	        lightenLayout.setVisibility(View.GONE);
	        // -1 means no information, 0 free, 1 shows a tappable rate-rules link; other values
	        // leave the text unchanged.
	        switch(chargeInfo.getFree()) {
        	case -1:freeText.setText("暂无信息");break;
        	case 0:freeText.setText("免费");break;
        	case 1:freeText.setText("计费规则");
		           freeText.setOnClickListener(
		        		   new TerminalDetailsChargingRuleListener(this));
		           		   break;
        	}
	        
	        if (chargeInfo.getGroundLockHave()==1){
	            lockIcon.setVisibility(View.VISIBLE);
	            lockText.setVisibility(View.VISIBLE);
	        } else {
	            lockIcon.setVisibility(View.GONE);
	            lockText.setVisibility(View.GONE);
	        }
    	}
    	
    	// 传递ChargeInfoEntity数据到第一个Fragment
        infoFragment = (TerminalDetailFragment) getSupportFragmentManager().getFragments().get(0);
        // Page 0 is fetched by index from the fragment manager, which needs the pager to have
        // created its pages, hence the posted call in onCommonResult.
        if (infoFragment != null) {
        	infoFragment.setChargeInfo(chargeInfo);
        }        
        // Passes this activity as the ChargeInfoCallback for the station request.
        chargeInfoPresenter.loadStationInfo(this, appContext, chargeInfo);
    }

    /** 信息页面的Fragment */
    private TerminalDetailFragment infoFragment;
    /**
     * Page 1 of the pager, fetched again by index each time onChargeInfo runs.
     */
    private ChargePhotoFragment chargeRulesFragment;

    /**
     * 设置View Pager
     */
    private void setupViewPager()
    {
        // Index order here must match the tab clicks in onClick and the colours in onPageSelected:
        // 0 detail, 1 rules, 2 comments.
        fragments.add(TerminalDetailFragment.newInstance(stakeId, sourceType));
        fragments.add(new ChargePhotoFragment());
        fragments.add(new CommentFragment(stakeId));
        // The detail tab is highlighted here because page 0 is the starting page.
        detailTab.setTextColor(Color.rgb(8, 171, 212));
        viewPager.setAdapter(new TerminalDetailsPagerAdapter(this, getSupportFragmentManager()));
        commentTab.setOnClickListener(this);
        rulesTab.setOnClickListener(this);
        detailTab.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
        // With three pages, a limit of 3 keeps all of them created, so the index lookups in
        // bindChargeInfo, onChargeInfo and refreshComments can find them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        
        // A blank phone number hides the button and drops its listener, so the dial branch in
        // onClick only runs when a number exists.
        if (CommonUtils.isBlank(chargeInfo.getPhone())) {
        	phoneButton.setVisibility(View.GONE);
        	phoneButton.setOnClickListener(null);
        }
        else {
        	phoneButton.setVisibility(View.VISIBLE);
        	phoneButton.setOnClickListener(this);
        }
    }

    /**
     * 初始化Indicator的宽度
     */
    private void initIndicatorWidth()
    {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;

        // Three tabs share the width equally; e.g. 720 px gives a 240 px underline.
        indicatorWidth = screenWidth / 3;

        // The underline's layout width is set to that third before any swipe moves it.
        tabIndicator = (ImageView) findViewById(R.id.tabUnderline);
        ViewGroup.LayoutParams params = tabIndicator.getLayoutParams();

        params.width = indicatorWidth;
        tabIndicator.setLayoutParams(params);
    }

    /**
     * Favorite Button Click
     */
    private void onFavoriteClick()
    {
        // A user who is not logged in goes to LoginActivity with request code 1; onActivityResult
        // then reloads the detail, and the user must tap again to toggle.
        if ( !UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
            startActivityForResult(new Intent(appContext, LoginActivity.class), 1);
        }
        else {
            toggleFavorite();
        }
    }

    /**
     * 收藏与取消收藏
     */
    @SuppressWarnings("unchecked")
    private void toggleFavorite()
    {
        // "1" sends the unfavorite request and "0" the favorite request; any other value sends
        // nothing. Both callbacks get this activity.
        if (chargeInfo.getFavorite().equals("1")) {
        	TerminalDetailsUnfavoriteCallback unfavcb = new TerminalDetailsUnfavoriteCallback(this);
        	new RequestTask<>(unfavcb, ApiUrls.favoriteAddParams(stakeId), this,false).execute();
        	
        }
        else if (chargeInfo.getFavorite().equals("0")) {
        	TerminalDetailsFavoriteCallback favcb = new TerminalDetailsFavoriteCallback(this);
        	new RequestTask<>(favcb, ApiUrls.favoriteAddWithStatusParams(stakeId), this,false).execute();
        }
    }

    /**
     * 滑动时按偏移量移动Tab指示条
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // The cast requires the underline's parent to be a LinearLayout. Example with width 360:
        // from tab 0 at offset 0.5 the margin is 180; back from tab 1 at position 0, offset 0.75,
        // it is 360 - 360 * 0.25 = 270. Other position and tab pairs keep the old margin.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabIndicator.getLayoutParams();
        if ((currentTab == 0) && (position == 0)) {
            params.leftMargin = (int) ((indicatorWidth * currentTab) + (indicatorWidth * positionOffset));
        }
        else if ((currentTab == 1) && (position == 1)) {
            params.leftMargin = (int) ((indicatorWidth * currentTab) + (indicatorWidth * positionOffset));
        }
        else if ((currentTab == 1) && (position == 0)) {
            params.leftMargin = (int) ((indicatorWidth * currentTab) - (indicatorWidth * (1 - positionOffset)));
        }
        else if ((currentTab == 2) && (position == 1)) {
            params.leftMargin = (int) ((indicatorWidth * currentTab) - (indicatorWidth * (1 - positionOffset)));
        }
        tabIndicator.setLayoutParams(params);
    }

    /**
     * 选中页面后高亮对应的Tab
     */
    @Override
    public void onPageSelected(int position)
    {
        // All tabs are reset to grey first, so only the selected one ends up blue.
        this.commentTab.setTextColor(Color.rgb(58, 58, 72));
        this.rulesTab.setTextColor(Color.rgb(58, 58, 72));
        this.detailTab.setTextColor(Color.rgb(58, 58, 72));

        switch (position) {
            case 0:
                this.detailTab.setTextColor(Color.rgb(8, 171, 212));
                break;
            case 1:
                this.rulesTab.setTextColor(Color.rgb(8, 171, 212));
                break;

            case 2:
                this.commentTab.setTextColor(Color.rgb(8, 171, 212));
                break;
        }
        // Stored after highlighting so the next onPageScrolled measures from the new tab.
        currentTab = position;
    }

	@Override
	public void onChargeInfo(ChargeInfoEntity ci) {
        // Rate information goes to page 1, fetched by index from the fragment manager.
        chargeRulesFragment = (ChargePhotoFragment) getSupportFragmentManager().getFragments().get(1);
        if (chargeRulesFragment != null) {
        	chargeRulesFragment.showChargeInfo(ci);
        }
        
	}

	@Override
	public void onCommonResult(CommonJson cj) {
    	// When the intent carried an id, it replaces the id in the response.
    	chargeInfo = (ChargeInfoEntity)cj.getObject();
    	if(!CommonUtils.isBlank(stakeId)){
    		chargeInfo.setId(Integer.parseInt(stakeId));
    	}

        if (chargeInfo != null) {
    		// The pager is set up once. Its pages exist only after its first layout, so
    		// bindChargeInfo, which looks up page 0, runs from the pager's queue.
    		if (fragments.isEmpty()) setupViewPager();
            // The detail area is shown only once data has arrived.
            detailLayout.setVisibility(View.VISIBLE);
            viewPager.post(new Runnable() {
                public void run() {
                    bindChargeInfo();
                    // Runs after binding, so every detail result, including the reload after
                    // login, also requests the comments again.
                    loadStationDetail();
                }
            });
        }		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onChargeError(String error) {
		// Error text goes to the shared handler with no retry or dismiss callbacks.
		ErrorHandler.handleResponseWithCallback(error, this, null, null);
	}
	
	/**
     * 加载充电桩评论
     */
    private void loadStationDetail() {
    	// Kept in asyncTask so onDestroy can cancel it; each call replaces the previous reference.
    	TerminalDetailsCallback wcb = new TerminalDetailsCallback(this);
    	asyncTask = new RequestTask<>(wcb, ApiUrls.commentListParams(stakeId, "5", "1", "10"), this, false);
        asyncTask.execute();
    }
    
    protected void refreshComments() {
        // The comment page is index 2, fetched fresh on each refresh.
        commentFragment = (CommentFragment) getSupportFragmentManager().getFragments().get(2);
    	Log.d("TerminalDetailsActivity",comments.toString());
        if (commentFragment != null) {
        	commentFragment.updateComments(comments, stakeId);
        }
    }

    /** 评论页面的Fragment */
    private CommentFragment commentFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 1 comes from onFavoriteClick; only a successful login reloads the detail so
        // the favorite state is rebound.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            Integer stationId = CommonUtils.isBlank(stakeId) ? null : Integer.valueOf(Integer.parseInt(stakeId));
            chargeInfoPresenter.loadChargeDetail(this, appContext, stationId.intValue());
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal_details);        
        
        chargeInfoPresenter = new ChargeMarkerManager();

        stakeId = getIntent().getStringExtra("stakeId");

        // A non-blank stationId overrides stakeId; sourceType becomes "2" for a station and "1"
        // otherwise, e.g. stakeId "12" plus stationId "7" loads id 7 as a station.
        if ( !CommonUtils.isBlank(getIntent().getStringExtra("stationId"))) {
            stakeId = getIntent().getStringExtra("stationId");
        }
        sourceType = CommonUtils.isBlank(getIntent().getStringExtra("stationId")) ? "1" : "2";

        f_2.a(this);

        // Set before SharePopup is built, since the popup is given this context.
        appContext = this;

        shareHelper = new SharePopup(appContext);

        // These views are looked up by id here, unlike the annotated fields.
        chargerTypeText = (TextView) findViewById(R.id.charger_type);
        lightenLayout = (LinearLayout) findViewById(R.id.lightenLayout);
        freeLayout = (LinearLayout) findViewById(R.id.freeLayout);        
        lightenText = (TextView) findViewById(R.id.lighten_text);
        chargerIcon = (ImageView) findViewById(R.id.charger_icon);
        lockIcon = (ImageView) findViewById(R.id.lock_icon);
        lockText = (TextView) findViewById(R.id.lock_text);

        OemSetting oemSetting = OemSetting.getInstance();
        // An OEM flag of 1 hides sharing.
        if (oemSetting.getHideGpsShare() == 1) {
            shareButton.setVisibility(View.GONE);
        }

        // Runs before the pager exists, so indicatorWidth is ready for the first swipe.
        initIndicatorWidth();
        backButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        
        // The result comes back through onCommonResult, or onChargeError on failure.
        chargeInfoPresenter.loadChargeDetail(this, appContext, Integer.parseInt(stakeId));
    }

    /**
     * 生命周期中的销毁
     */
    @Override
    protected void onDestroy()
    {
        // Cancels an unfinished comment request.
        if (asyncTask != null && !asyncTask.isCancelled()) {
            asyncTask.cancel(true);
        }

        if (appContext == this) {
            appContext = null;
        }

        super.onDestroy();
    }

    /**
     * 隐藏输入法
     */
    private void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when some view has focus and is attached to a window.
        if ((getCurrentFocus() != null) && (getCurrentFocus().getWindowToken() != null)) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

	@Override
	public void onClick(View v) {
		
		// Every click closes the keyboard first.
		hideKeyboard();
		
		switch (v.getId()) {
        case R.id.back_btn:
            finish();
            break;
        case R.id.favorite_btn:
            onFavoriteClick();
            break;
        case R.id.share_btn:
        	// Sharing is ignored until the detail has loaded.
        	if (chargeInfo!=null) {
        		shareHelper.show(v.getRootView(),chargeInfo.getName(), chargeInfo.getShareImage(),
        				chargeInfo.getUrl(), chargeInfo.getShareIntro());
        	}
            break;
        case R.id.btn_phone:
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + chargeInfo.getPhone()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        	break;
        	
        case R.id.comment_tab:
        	// Tab clicks map to the page indices fixed in setupViewPager.
        	viewPager.setCurrentItem(2);
        	break;
        case R.id.detail_tab:
        	viewPager.setCurrentItem(0);
        	break;
        case R.id.rules_tab:
        	viewPager.setCurrentItem(1);
        	break;
    	}		
		
	}	
    
	/**
	 * 页面监控 - 恢复
	 */
    @Override
	protected void onResume() {
		super.onResume();
		b_2.a(TAG);
		b_2.b(this);
	}

	/**
	 * 页面监控 - 暂停
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		b_2.b(TAG);
		b_2.a(this);
		
		// Share popups are closed whenever the screen is paused.
		shareHelper.dismissAll();

	}
	
	/**
	 * 隐藏输入法
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only touches that reach the activity, i.e. are not consumed by a child view, hide the
        // keyboard, and only on the down event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view != null && view.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
		return super.onTouchEvent(event);
	}


}
