/*
 * Pages through the images held in BitmapUtils.images with a ViewPager, opening at the index
 * passed as "ID" in the intent, and asks for confirmation before deleting. initViews inflates one
 * page per image up front, showing the in-memory bitmap when there is one and otherwise handing
 * the image path to the loader, then gives the pages to GalleryPagerAdapter. onPageSelected
 * records the visible index in position.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import com.b.a.a_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.util.BitmapUtils;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity implements OnPageChangeListener, OnClickListener{

	private Button deleteButton;
	private Button backButton;
	ViewPager viewPager;
	private Context context;
	/**
	 * Read from the intent in onCreate before initViews, defaulting to 0.
	 */
	int startIndex;
	GalleryPagerAdapter adapter;
	private View itemView; 
	

	private ImageView imageView; 
	/**
	 * Created in onCreate before initViews, because the page loop uses it for images that have no
	 * bitmap.
	 */
	private a_2 imageLoader;  
	
	/**
	 * One page and one label are added per image, in the same order; each label is the image's
	 * index as text, e.g. "0", "1", "2".
	 */
	ArrayList<View> views = new ArrayList<View>();
	private List<String> labels = new ArrayList<String>();
	
	/**
	 * Stays -1 until onPageSelected reports a page.
	 */
	int position = -1;
	
	/**
	 * Built during field initialisation; it is only shown through the confirmation dialog.
	 */
	OnClickListener deleteListener = new GalleryDeleteClickListener(this);
	
	public void initViews(){
		// <ViewPager>标签定义多页面  ,进行多页面切换
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// <button><Image Button>区别:  
		// 按键式的用<button> :去添加按钮(好)   <Image Button>是一个可点击的Image
		deleteButton = (Button) findViewById(R.id.titlebar_right_button);
		backButton = (Button) findViewById(R.id.activity_base_backbutton);
		
		deleteButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// 加载器显示界面设计
		LayoutInflater mInflater = LayoutInflater.from(context);// 加载器加上xml布局文件
		// i :变量  最先为零,for循环
		for (int i = 0; i <  BitmapUtils.images.size(); i++) {
			// Each image gets its own freshly inflated page, with no parent attached.
			itemView = mInflater.inflate(R.layout.show_image, null);
			// 运用图像控件,显示image加载出来的图片
			imageView = (ImageView) itemView.findViewById(R.id.icon);
			
			if (BitmapUtils.images.get(i).getBitmap() == null){
				imageLoader.a(imageView, BitmapUtils.images.get(i).getImagePath());// 图片下载缓存
			}else{
				imageView.setImageBitmap(BitmapUtils.images.get(i).getBitmap());
			}
			views.add(itemView); // 将itemView加入页面列表
			labels.add(i+"");
		}
		adapter = new GalleryPagerAdapter(this, views);   
		viewPager.setAdapter(adapter);
		// !!!setOnPageChangeListener : 调用该方法能够实时知道一个view完成跳转
		viewPager.setOnPageChangeListener(this);
		adapter.notifyDataSetChanged();
		// Set after the adapter is attached so the pages exist; ViewPager clamps an index outside
		// the page range.
		viewPager.setCurrentItem(startIndex);
	}

	
	@Override
	public void onPageScrollStateChanged(int position) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_base_backbutton:
			finish();
			break;
		case R.id.titlebar_right_button:
			// Nothing is deleted here; deletion is left to deleteListener when the dialog triggers
			// it.
			AlertDialogHelper.getInstance().showDialog(deleteListener, context, "要删除这张照片吗？");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		context = this;
		startIndex = getIntent().getIntExtra("ID", 0);
		imageLoader = new a_2(context); 
		initViews();
	}
	
}
