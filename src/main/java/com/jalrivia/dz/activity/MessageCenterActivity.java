/*
 * Shows a message center that pages between an inform fragment and, unless an OEM flag hides it,
 * an activity fragment. onCreate fills the fragment list before initViews attaches the adapter.
 * Tapping a tab sets the pager item. onWindowFocusChanged measures the indicator and stores its
 * centered offset, and onPageScrolled adds the scroll fraction of half the screen width to that
 * offset to slide the indicator between the two tabs. With the OEM flag set to 1, the second tab
 * and the indicator stay hidden.
 */
package com.jalrivia.dz.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.config2.OemSetting;
import com.jalrivia.dz.fragment.ActivityMessageFragment;
import com.jalrivia.dz.fragment.InformMessageFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends android.support.v4.app.FragmentActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	private ImageButton backButton;
	private TextView titleText;
	private LinearLayout firstTabLayout;
	private LinearLayout secondTabLayout;
	public ImageView tabIcon;
	private ViewPager viewPager;
	private int indicatorOffset;
	public ImageView indicatorImage, statusImage;

	/**
	 * Holds one fragment when getHideMsgActivity() is 1 and two when it is 0.
	 */
	List<android.support.v4.app.Fragment> fragments = new ArrayList<android.support.v4.app.Fragment>();

	private void initViews() {

		viewPager = (ViewPager) findViewById(R.id.category_pager);
		backButton = (ImageButton) findViewById(R.id.back_button);
		titleText = (TextView) findViewById(R.id.title);
		indicatorImage = (ImageView) findViewById(R.id.category_indicator);
		firstTabLayout = (LinearLayout) findViewById(R.id.first_layout);
		secondTabLayout = (LinearLayout) findViewById(R.id.second_layout);
		statusImage=(ImageView) findViewById(R.id.image_status);
		tabIcon = (ImageView) findViewById(R.id.icon_second);
		if (OemSetting.getInstance().getHideMsgActivity() == 1) {
			secondTabLayout.setVisibility(View.GONE);
		}

		titleText.setText("消息中心");
		backButton.setOnClickListener(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		// Starts on the first tab. That is the page onWindowFocusChanged measures for.
		viewPager.setCurrentItem(0);
		firstTabLayout.setOnClickListener(this);
		secondTabLayout.setOnClickListener(this);

	}

	@Override
	public void onPageScrolled(int position, float arg1, int arg2) {

		if (OemSetting.getInstance().getHideMsgActivity() == 1) {
			indicatorImage.setVisibility(View.GONE);
		}
		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorImage
				.getLayoutParams();

		// The pixel offset is non-zero only while the pager is mid-scroll. For example, with a
		// 1080 px screen, a fraction of 0.5 and an indicatorOffset of 220, leftMargin becomes 540
		// × 0.5 + 220 = 490.
		if (arg2 != 0) {

			params.leftMargin = (int) (CommonUtils.getScreenWidth() / 2 * arg1)
					+ indicatorOffset;

			indicatorImage.setLayoutParams(params);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageSelected(int position) {

	}

	public void onClick(View view) {

		// The first tab goes to page 0 and the second tab to page 1.
		if (view.getId() == R.id.back_button) {
			finish();
		} else if (view.getId() == R.id.first_layout) {

			viewPager.setCurrentItem(0);
		} else if (view.getId() == R.id.second_layout) {

			viewPager.setCurrentItem(1);
		}
	}

	private android.support.v4.app.FragmentPagerAdapter pagerAdapter = new MessageCenterPagerAdapter(
			this, getSupportFragmentManager());

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.ycb_category_page);

		// Both fragments are added before initViews attaches the adapter.
		fragments.add(new InformMessageFragment());
		// The second fragment is added only when the OEM flag is 0, which keeps the pager count
		// equal to the number of visible tabs.
		if (OemSetting.getInstance().getHideMsgActivity() == 0) {
			fragments.add(new ActivityMessageFragment());
		}

		initViews();
		

		// The indicator and the divider are made visible only in the two-tab case.
		if (OemSetting.getInstance().getHideMsgActivity() == 0) {
			indicatorImage.setVisibility(View.VISIBLE);
			findViewById(R.id.v_devide).setVisibility(View.VISIBLE);
		}
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (OemSetting.getInstance().getHideMsgActivity() == 1) {
			indicatorImage.setVisibility(View.GONE);
		}
		
		// center the indicator under the first tab
		if (viewPager.getCurrentItem() == 0) {
			// getWidth() is 0 until the view is laid out, so the measurement is taken here rather
			// than in onCreate. For example, a 1080 px screen with a 100 px indicator gives (540 −
			// 100) / 2 = 220.
			int indicatorWidth = indicatorImage.getWidth();
			indicatorOffset = (CommonUtils.getScreenWidth() / 2 - indicatorWidth) / 2;
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorImage
					.getLayoutParams();
			params.leftMargin = indicatorOffset;
			indicatorImage.setLayoutParams(params);
		}

	}

}
