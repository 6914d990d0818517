/*
 * Lets the user choose three charger attributes from popup lists: DC or AC type, open or not open,
 * and free or charged. On confirm it returns the chosen codes as result extras. onCreate runs
 * three steps in order. initViews finds the views and inflates one popup layout per attribute.
 * setupData fills the label and code lists, builds the adapters and popups, and preselects each
 * first entry. applyIntent then replaces those defaults with any matching incoming extras. Type
 * list clicks come to this activity's onItemClick, while the open and free lists use separate
 * listener classes.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.adapter.SimpleTextAdapter;
import com.jalrivia.dz.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 电桩类型<br />
 * (1) 直流<br />
 * (2) 交流<br />
 */
public class UploadElectricType extends BaseActivity implements
	OnClickListener, OnItemClickListener {

    private ImageButton backButton;
    private TextView titleText;
    private Context context;
    private Button confirmButton;
    /** 直流交流 **/
    private LinearLayout typeLayout;
    private TextView typeText;
    private String carType;
    /** 开放类型 **/
    private LinearLayout openLayout;
    /** 是否收费 **/
    private LinearLayout freeLayout;
    private ImageView arrowImage;
    private ListView typeList;
    private SimpleTextAdapter typeAdapter;
    private PopupWindow typePopup;
    private View typeView;
    /**
     * This list and typeValues are parallel: the label at an index returns the code at the same
     * index. For example, index 1 is "交流" with code "2". The open and free lists follow the same
     * pattern.
     */
    private List<Object> typeNames = new ArrayList<Object>();
    private List<Object> typeValues = new ArrayList<Object>();
    private String selectedType;
    TextView openText;
    private ListView openList;
    private SimpleTextAdapter openAdapter;
    PopupWindow openPopup;
    private View openView;
    List<Object> openNames = new ArrayList<Object>();
    List<Object> openValues = new ArrayList<Object>();
    String selectedOpen;
    TextView freeText;
    private ListView freeList;
    private SimpleTextAdapter freeAdapter;
    PopupWindow freePopup;
    private View freeView;
    List<Object> freeNames = new ArrayList<Object>();
    List<Object> freeValues = new ArrayList<Object>();
    String selectedFree;
    
    /**
     * For each non-blank extra, it scans the code list. On a match it shows the label at that
     * index and stores the code. An unknown or blank value keeps the setupData default, so this
     * must run after setupData.
     */
    public void applyIntent(){
    	int i;
    	Intent intent = getIntent();
    	String type = intent.getStringExtra("ElectricType");
    	String open = intent.getStringExtra("isOpen");
    	String car = intent.getStringExtra("carType");
    	String free = intent.getStringExtra("isFree");
    	if(!CommonUtils.isBlank(type)){
    		for (i = 0; i < typeValues.size(); i++) {
    			if(type.equals(typeValues.get(i))){
    				typeText.setText(typeNames.get(i)+"");
    				selectedType = type;
    				break;
    			}
    		}
    	}
    	if(!CommonUtils.isBlank(open)){
    		for (i = 0; i < openValues.size(); i++) {
    			if(open.equals(openValues.get(i))){
    				openText.setText(openNames.get(i)+"");
    				selectedOpen = open;
    				break;
    			}
    		}
    	}
    	// carType is stored only when the extra is non-blank; it is not part of the result intent.
    	if(!CommonUtils.isBlank(car)){
    		carType = car;
    	}
    	if(!CommonUtils.isBlank(free)){
    		for (i = 0; i < freeValues.size(); i++) {
    			if(free.equals(freeValues.get(i))){
    				freeText.setText(freeNames.get(i)+"");
    				selectedFree = free;
    				break;
    			}
    		}
    	}
    }

    public void initViews() {
	// pop_share is inflated three times, so each popup gets its own list view. The lists are
	// looked up inside these inflated views, not in the activity layout.
	typeView = getLayoutInflater().inflate(R.layout.pop_share, null, false);
	openView = getLayoutInflater().inflate(R.layout.pop_share, null, false);
	freeView = getLayoutInflater().inflate(R.layout.pop_share, null, false);
	typeList = (ListView) typeView.findViewById(R.id.share_list);
	openList = (ListView) openView.findViewById(R.id.share_list);
	freeList = (ListView) freeView.findViewById(R.id.share_list);
	confirmButton = (Button) findViewById(R.id.register);
	typeLayout = (LinearLayout) findViewById(R.id.linear_electric);
	typeText = (TextView) findViewById(R.id.electric_type);
	arrowImage = (ImageView) findViewById(R.id.electric_arrow);
	openLayout = (LinearLayout) findViewById(R.id.linear_identity);
	openText = (TextView) findViewById(R.id.electric_open);
	titleText = (TextView) findViewById(R.id.barTitle);
	backButton = (ImageButton) findViewById(R.id.back);
	freeText = (TextView) findViewById(R.id.electric_free);
	freeLayout = (LinearLayout) findViewById(R.id.linear_free);
	typeLayout.setOnClickListener(this);
	openLayout.setOnClickListener(this);
	backButton.setOnClickListener(this);
	confirmButton.setOnClickListener(this);
	freeLayout.setOnClickListener(this);
	titleText.setText(getResources().getString(R.string.electric_title));
    }

    /**
     * Needs the views found by initViews. Each call appends to the label and code lists, so it
     * runs once per creation.
     */
    public void setupData() {
	typeNames.add("直流");
	typeNames.add("交流");
	typeValues.add("1");
	typeValues.add("2");
	typeAdapter = new SimpleTextAdapter(context, typeNames);
	typeList.setAdapter(typeAdapter);
	typeList.setOnItemClickListener(this);
	typePopup = new PopupWindow(context);
	// Being focusable and outside-touchable with a background set lets a tap outside close the
	// popup.
	typePopup.setFocusable(true);
	typePopup.setOutsideTouchable(true);
	typePopup.setBackgroundDrawable(getResources().getDrawable(
		R.drawable.white_bell_food_list_rounded));
	typePopup.setContentView(typeView);
	// The first entry is preselected, so every field has a code even if its popup is never opened.
	typeText.setText(typeNames.get(0) + "");
	selectedType = typeValues.get(0) + "";
	
	openNames.add("开放");
	openNames.add("不开放");
	openValues.add("1");
	openValues.add("2");
	openAdapter = new SimpleTextAdapter(context, openNames);
	openList.setAdapter(openAdapter);
	openList.setOnItemClickListener(new UploadElectricTypeFirstClickListener(this));
	openPopup = new PopupWindow(context);
	openPopup.setFocusable(true);
	openPopup.setOutsideTouchable(true);
	openPopup.setContentView(openView);
	openPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_bell_food_list_rounded));
	openText.setText(openNames.get(0) + "");
	selectedOpen = openValues.get(0) + "";
	
	freeNames.add("免费");
	freeNames.add("收费");
	// Free codes start at "0", while the type and open codes start at "1".
	freeValues.add("0");
	freeValues.add("1");
	freeAdapter = new SimpleTextAdapter(context, freeNames);
	freeList.setAdapter(freeAdapter);
	freeList.setOnItemClickListener(new UploadElectricTypeSecondClickListener(this));
	freePopup = new PopupWindow(context);
	freePopup.setFocusable(true);
	freePopup.setOutsideTouchable(true);
	freePopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_bell_food_list_rounded));
	freePopup.setContentView(freeView);
	freeText.setText(freeNames.get(0) + "");
	selectedFree = freeValues.get(0) + "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.fragment_electric_type);
	context = UploadElectricType.this;
	initViews();
	setupData();
	applyIntent();
    }

    @Override
    public void onClick(View v) {
	Intent intent;
	switch (v.getId()) {
	case R.id.back:
	    finish();
	    break;
	case R.id.linear_electric:
	    // The popup matches the row's width, and its height is one row per option. For example, a
	    // 48px row with 2 options gives 96px. It then drops directly below the row.
	    typePopup.setWidth(typeLayout.getWidth());
	    typePopup.setHeight(typeLayout.getHeight() * typeNames.size());
	    typePopup.showAsDropDown(typeLayout, 0, 0);
	    break;
	case R.id.linear_identity:
	    openPopup.setWidth(openLayout.getWidth());
	    openPopup.setHeight(openLayout.getHeight() * openNames.size());
	    openPopup.showAsDropDown(openLayout, 0, 0);
	    break;
	case R.id.linear_free:
	    freePopup.setWidth(freeLayout.getWidth());
	    freePopup.setHeight(freeLayout.getHeight() * freeNames.size());
	    freePopup.showAsDropDown(freeLayout, 0, 0);
	break;
	case R.id.register:
	    intent = new Intent();
	    // Codes are returned, not labels. Labels stay on this screen.
	    intent.putExtra("ElectricType", selectedType);
	    intent.putExtra("isOpen", selectedOpen);
	    intent.putExtra("isFree", selectedFree);
	    setResult(RESULT_OK, intent);
	    finish();
	    break;
	default:
	    break;
	}
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	typePopup.dismiss();
	String string = (String) typeNames.get(position);
	typeText.setText(string);
	selectedType = typeValues.get(position) + "";
    }

    @Override
    protected void onResume() {
	super.onResume();
    }
}
