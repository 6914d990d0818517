/*
 * Lets the user choose a car model and set a home and a company address, then saves them as
 * preferences. A drawer holds a ViewFlipper with a brand page and a model page. Choosing a brand
 * fills the model list and flips forward; choosing a model records its name, id and image, enables
 * Save and closes the drawer. The address rows open child screens with request code 0, which
 * onActivityResult tells apart by resultCode, and Save sends the model id with both trimmed texts.
 */
package com.jalrivia.dz.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.b.a.a_2;
import com.b.a.f_2;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.entity.CarModelEntitty;
import com.jalrivia.dz.entity.CarTypeEntity;
import com.jalrivia.dz.entity.UserPreferenceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的-偏好设置
 */
public class MyPreferenceSettingActivity extends Activity implements OnClickListener,OnItemClickListener{
	
	@com.b.a.g.a.d(a=R.id.top_opt_bar_title)
	private TextView tipText;      //提示
	@com.b.a.g.a.d(a=R.id.car_logo)
	ImageView carImage;  //汽车图标

	@com.b.a.g.a.d(a = R.id.drawer_open)
	private LinearLayout drawerOpenLayout;  //打开侧拉菜单
	
	@com.b.a.g.a.d(a=R.id.car_address_item)
	private LinearLayout addressLayout;  //家庭地址
	@com.b.a.g.a.d(a=R.id.car_compamy_item)
	private LinearLayout companyLayout;  //公司地址
	@com.b.a.g.a.d(a=R.id.car_type)
	TextView modelText;  //汽车车型
	@com.b.a.g.a.d(a=R.id.car_address)
	TextView addressText;  //地址
	@com.b.a.g.a.d(a=R.id.car_company)
	TextView companyText;  //公司
	
	@com.b.a.g.a.d(a=R.id.drawer_layout)  //侧拉栏
	DrawerLayout drawerLayout;
	@com.b.a.g.a.d(a=R.id.view_flipper)
	ViewFlipper viewFlipper;
	
	@com.b.a.g.a.d(a=R.id.save)   //保存
	TextView saveButton;
	@com.b.a.g.a.d(a=R.id.car_brand_list)  //车品牌
	ListView brandList;
	@com.b.a.g.a.d(a=R.id.car_model_list)  //车型
	private ListView modelList;
	
	
	public String brandName;
	public String modelName;
	/**
	 * Set only when a model row is clicked, which is also when Save becomes enabled, so every Save
	 * click comes after a model choice.
	 */
	String modelId;
	
	/**
	 * Taken from the chosen brand rather than the model, and joined to the server base URL when a
	 * model is picked.
	 */
	private String imageUrl;//车型对应的图标
	
	private View mainPage;
	private View brandPageView,modelPageView;
	private RelativeLayout modelBackLayout;  //返回品牌页面
	
	a_2 imageLoader;
	
	ResultCallback saveCallback;
	/**
	 * Replaced on each request: PreferenceLoadCallback at startup and PreferenceSaveCallback on
	 * Save.
	 */
	private ResultCallback requestCallback;
	
	CarTypeAdapter brandAdapter;
	/**
	 * Its list entries carry each brand's cmList of models; onItemClick indexes it at the same
	 * position as brands.
	 */
	CarTypeEntity carTypes;  //车型列表
	private CarModelAdapter modelAdapter;  //车型适配器
	UserPreferenceEntity preference;
	/**
	 * Must be in the same order as carTypes.list, because a brand click reads the name and image
	 * from here and the models from there at one position.
	 */
	List<CarTypeEntity.CarEntity> brands = new ArrayList<CarTypeEntity.CarEntity>();
	private List<CarModelEntitty> models = new ArrayList<CarModelEntitty>(); //根据品牌获取型号
	Handler handler = new PreferenceSettingHandler(this);
	
	/**
	 * 初始化品牌
	 */
	private void loadCarTypes(){
		requestCallback = new PreferenceLoadCallback(this);
		Map<String, Object> params = ApiUrls.carBrandAllParams();
		RequestTask<Void, Void, String> rt = new RequestTask<>(requestCallback, params, this, true);
		rt.execute();
	}
	
	private void initViews(){
		// Locked closed so a swipe does not open the drawer; the drawer_open click calls
		// openDrawer, which opens it from the right.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		drawerLayout.setDrawerListener(new PreferenceDrawerListener(this));
		
		// Expects R.array.colors to have at least two entries. The first is drawn grey (154, 153,
		// 161), the second red (225, 34, 42), and the two are joined into the tip text.
		String[] colors=getResources().getStringArray(R.array.colors);
		SpannableStringBuilder spannables=new SpannableStringBuilder();
		SpannableString span1=new SpannableString(colors[0]);
		SpannableString span2=new SpannableString(colors[1]);
		span1.setSpan(new ForegroundColorSpan(Color.rgb(154, 153, 161)), 0, colors[0].length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		span2.setSpan(new ForegroundColorSpan(Color.rgb(225,34,42)), 0,  colors[1].length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		spannables.append(span1);
		spannables.append(span2);
		tipText.setText(spannables);
		
		drawerOpenLayout.setOnClickListener(this);
		
	}
	
	/**
	 * 打开侧拉菜单
	 */
	private void openDrawer(){
		drawerLayout.openDrawer(Gravity.RIGHT);  //从右侧拉出
	}
	
	/**
	 * Public and taking a View, the shape that a layout's android:onClick attribute can target; it
	 * simply finishes the activity.
	 */
	public void finish(View v){
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//地址：requestCode==0 && resultCode==0
		//公司：requestCode==0 && resultCode==1
		if(data != null){
			if(requestCode==0 && resultCode==0){
				addressText.setText(data.getStringExtra("address"));
			}else if(requestCode==0 && resultCode==1){
				companyText.setText(data.getStringExtra("company"));
			}
		}	
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.drawer_open:  //打开侧拉菜单
			openDrawer();
			break;
		case R.id.save:
			requestCallback = new PreferenceSaveCallback(this);
			// modelId comes from the last model click, and the address and company are sent
			// trimmed, possibly empty.
			Map<String, Object> params = ApiUrls.clientPfcUpdateParams(modelId, addressText.getText().toString().trim(), companyText.getText().toString().trim());
			RequestTask<Void, Void, String> rt1 = new RequestTask<>(requestCallback, params, this, true);
			rt1.execute();
			break;
		case R.id.car_address_item: //点击的是地址
			Intent addrIntent = new Intent(this, PreferenceAddressActivity.class);
			// Passes the current address only when it is non-empty after trimming, so a blank
			// field sends the child no extra.
			if(!"".equals(addressText.getText().toString().trim())){
				Bundle bundle=new Bundle();
				bundle.putString("address", addressText.getText().toString().trim());
				addrIntent.putExtras(bundle);
			}
			startActivityForResult(addrIntent, 0);
			break;
		case R.id.car_compamy_item: //点击的是公司地址
			Intent comapIntent = new Intent(this, PreferenceCompanyActivity.class);
			if(!"".equals(companyText.getText().toString().trim())){
				Bundle bundle=new Bundle();
				bundle.putString("company", companyText.getText().toString().trim());
				comapIntent.putExtras(bundle);
			}
			startActivityForResult(comapIntent, 0);
			break;
		case R.id.view_back_layout:  // 返回品牌页面
			// This animation pair is the reverse of the one in onItemClick, so going back slides
			// the other way.
			viewFlipper.setInAnimation(this, R.anim.left_right_in);
			viewFlipper.setOutAnimation(this, R.anim.right_left_out);
			viewFlipper.showPrevious(); //切换到前一个窗口
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new a_2(this);
		// mainPage becomes the content view, and the brand and model pages are appended to
		// viewFlipper as its last two children.
		mainPage = View.inflate(this, R.layout.activity_my_preference_setting, null);
		brandPageView = View.inflate(this, R.layout.brands_layout, null);
		modelPageView = View.inflate(this, R.layout.models_layout, null);
		// The back row is looked up directly in modelPageView instead of through an annotated
		// field.
		modelBackLayout = (RelativeLayout) modelPageView.findViewById(R.id.view_back_layout);
		//viewFlipper中的主页面：mainPage,子窗口 ：brandPageView+modelPageView
		setContentView(mainPage);  //主页面
		
		f_2.a(this);
		f_2.a(this,brandPageView);
		f_2.a(this,modelPageView);
		viewFlipper.addView(brandPageView); //子窗口一：车品牌
		viewFlipper.addView(modelPageView); //子窗口二：车型号
		// Save stays disabled until onItemClick handles a model row.
		saveButton.setEnabled(false); //未选择型号时，保存按钮不可点
		saveButton.setOnClickListener(this);
		companyLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		modelBackLayout.setOnClickListener(this); //车型页面的 < 品牌 
		brandList.setOnItemClickListener(this);
		modelList.setOnItemClickListener(this);
		initViews();
		loadCarTypes();
		
	}

	/**
	 * 点击车品牌或车型
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The parent list's id decides the branch, and any list other than car_brand_list is
		// treated as the model list.
		if(parent.getId() == R.id.car_brand_list){  //选中是“车品牌”
			// Replaces models with the chosen brand's cmList, so later model clicks index that
			// brand's list.
			models = carTypes.list.get(position).cmList; //根据选中的品牌找到该品牌下的车型
			modelAdapter = new CarModelAdapter(this, models); //初始化车型适配器
			modelList.setAdapter(modelAdapter);  //车型列表
			brandName = brands.get(position).name; //车品牌名字
			imageUrl = brands.get(position).imageUrl; //车图标链接
			brandAdapter.notifyDataSetChanged();  //刷新品牌列表
			viewFlipper.setInAnimation(this, R.anim.right_left_in);
			viewFlipper.setOutAnimation(this, R.anim.left_right_out);
			// Moves from the brand page to the model page, given the order in which onCreate added
			// them.
			viewFlipper.showNext();//切换到下一个窗口
			viewFlipper.clearAnimation();//清除动画效果
		}
		//选中“车型”
		else{
			// position indexes the models list most recently set by a brand click.
			CarModelEntitty entity = models.get(position);  //根据车型列表的位置找到车型
			modelName = entity.name; //车型号
			modelId = entity.id;  //车的UUID
			saveButton.setEnabled(true); //设置保存按钮为可点状态
			modelText.setText(modelName); //显示车型
			// With an imageUrl of "a.png", the URL passed is ApiClient.fullBaseUrl +
			// "web_v2/a.png", shown in carImage.
			imageLoader.a(carImage, ApiClient.fullBaseUrl+"web_v2/"+imageUrl);  //显示车的图像
			modelAdapter.notifyDataSetChanged();
			// The flipper stays on the model page, so reopening the drawer shows the same brand's
			// models.
			drawerLayout.closeDrawers(); //关闭侧拉菜单
		}	
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Uses the same "MyPreferenceSettingActivity" key as the matching calls in onResume.
		b_2.b("MyPreferenceSettingActivity");
		b_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("MyPreferenceSettingActivity");
		b_2.b(this);
	}
	
	
}
