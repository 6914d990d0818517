/*
 * Lists charging stations from the shared static ChargeInfoEntity.commonListResult, showing the
 * empty view when that list is empty at creation. The filter bar opens an OptionPopupWindow. Its
 * FilterChangeListener callbacks ask ChargeMarkerManager to load stations by car brand, free
 * stakes or both, with this activity as the ChargeMapCallback. Clearing every filter refills
 * commonListResult from stakeList. Apart from onMapClear, the map callbacks have empty bodies
 * here, and onDestroy broadcasts an action named after this class.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.MarkerOptions;
import com.b.a.f_2;
import com.f.a.b_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.ChargeMapCallback;
import com.jalrivia.dz.activity.callback.FilterChangeListener;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.SubscribeChargeEntity;
import com.jalrivia.dz.presenter.ChargeMarkerManager;
import com.jalrivia.dz.view.OptionPopupWindow;
import com.jalrivia.dz.view.XListView;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

public class TerminalListActivity extends BaseActivity implements View.OnClickListener, FilterChangeListener, ChargeMapCallback {
   private ImageButton backButton;
   private RelativeLayout filterBar;
   public static Context appContext;
   private LinearLayout leftTabLayout;
   private LinearLayout rightTabLayout;
   private LinearLayout emptyView;
   private XListView stationListView;
   private View headerView;
   private TerminalListAdapter listAdapter;
   private OptionPopupWindow filterPopup;
   /**
    * Reused buffer for the filter bar's window coordinates.
    */
   private int[] location = new int[2];
   private ChargeMarkerManager chargeInfoPresenter;
   

   private void initViews() {
      filterBar = (RelativeLayout) findViewById(R.id.filterbar);
      backButton = (ImageButton) findViewById(R.id.back_btn);
      leftTabLayout = (LinearLayout) findViewById(R.id.left_tab);
      rightTabLayout = (LinearLayout) findViewById(R.id.right_tab);
      stationListView = (XListView) findViewById(R.id.search_result);
      emptyView = (LinearLayout) findViewById(R.id.empty_layout);
      filterBar.setOnClickListener(this);
      backButton.setOnClickListener(this);
      // Both pull gestures are off, so the list neither refreshes nor loads more.
      stationListView.setPullLoadEnable(false);
      stationListView.setPullRefreshEnable(false);
      headerView = View.inflate(this, R.layout.item_terminal_list_header, null);
      f_2.a(this, this.headerView);
      
      // The adapter is built once from the shared list; later changes are shown through
      // notifyDataSetChanged. If the list is empty here, listAdapter stays null and those
      // refreshes are skipped.
      if (ChargeInfoEntity.commonListResult.size() > 0) {
         stationListView.setVisibility(View.VISIBLE);
         emptyView.setVisibility(View.GONE);
         listAdapter = new TerminalListAdapter(this, ChargeInfoEntity.commonListResult);
         stationListView.setAdapter(listAdapter);
      } else {
         stationListView.setVisibility(View.GONE);
         emptyView.setVisibility(View.VISIBLE);
      }
      
   }

   @Override
   public void onClick(View v) {
	   switch (v.getId()){
	   	case R.id.filterbar:
            filterBar.getLocationInWindow(location);
            // The popup opens just below the bar: its left edge at the bar's x, its top at the
            // bar's y plus height, e.g. y 200 and height 96 give 296.
            this.filterPopup.showAt(filterBar, location[0], location[1] + filterBar.getHeight());
            break;
	   	case R.id.back_btn:
	   		finish();
     		break;
	   }


   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      appContext = this;
      setContentView(R.layout.activity_terminal_list);
      f_2.a(this);
      this.chargeInfoPresenter = new ChargeMarkerManager();
      this.initViews();
      // Created after initViews, so a click on the bar before this point would find no popup.
      filterPopup = new OptionPopupWindow(appContext,this);
      filterPopup.setupLayout(2);
   }
   
   @Override
   protected void onDestroy() {
   	// 发送广播
   	Intent intent = new Intent();
      // The action string is this class's full name.
      intent.setAction("com.jalrivia.dz.activity.TerminalListActivity");
      this.sendBroadcast(intent);
      if (appContext == this) {
         appContext = null;
      }
       super.onDestroy();
       }

   @Override
   public void onMapClear() {
	   // Refreshes the list after the presenter changes the shared data, when an adapter exists.
	   if (listAdapter != null) {
		   listAdapter.notifyDataSetChanged();
	   }
   }

   @Override
   public void onZoomChanged(int paramInt) {
   }

   @Override
   public void onMapReady() {
   }

   @Override
   public void addMarker(MarkerOptions markerOptions,ChargeInfoEntity c,BitmapDescriptor descriptor) {
   }

   @Override
   public void updateMarker(MarkerOptions mo, ChargeInfoEntity ci, BitmapDescriptor bmd) {
	
}

   @Override
   protected void onPause() {
	   super.onPause();
		b_2.b("TerminalListActivity");
		b_2.a(this);
   }

   @Override
   protected void onResume() {
	   super.onResume();
		b_2.a("TerminalListActivity");
		b_2.b(this);
   }

@Override
public void onUnsubscribed(SubscribeChargeEntity sc) {
	
}

@Override
public void onSubscribed(SubscribeChargeEntity sc) {
	
}

@Override
public void showMessage(String notification) {
	
}

@Override
public void onChange() {
	
}

@Override
public void onFirstOptionSelected() {
    // Brand-based filtering; if no car model is set, onCarBrandMissing is expected to prompt for
    // one.
    chargeInfoPresenter.loadStationsByCarBrand(appContext,this);
}

@Override
public void onSecondOptionSelected() {
    chargeInfoPresenter.loadFreeStakeStations(appContext,this);
}

@Override
public void onBothOptionsSelected() {
    chargeInfoPresenter.loadMyCarFreeStations(appContext,this);
}

@Override
public void onNoOptionSelected() {
    // No filter: the shared list's contents are replaced by the unfiltered stakeList.
    ChargeInfoEntity.commonListResult.clear();
    ChargeInfoEntity.commonListResult.addAll(ChargeInfoEntity.stakeList);
    if (listAdapter != null) {
        listAdapter.notifyDataSetChanged();
    }
}

/**
 * 跳转到登录界面。
 *
 */
@Override
public void onLoginRequired() {	
	// Starts login without waiting for a result.
	Intent intent = new Intent(appContext,LoginActivity.class);
	startActivity(intent);
}

@Override
public void moveMarker(MarkerOptions mo, ChargeInfoEntity ci,
		BitmapDescriptor bmd) {
	
}

/**
 * 显示错误弹框
 *
 */
@Override
public void onError(String error) {
	ErrorHandler.handleResponseWithCallback(error,this, null, null);
}

@Override
public void onCarBrandMissing() {
    TerminalListSettingsListener alertListener = new TerminalListSettingsListener(this);
    // The alert's "Settings" button is handled by TerminalListSettingsListener.
    AlertDialogHelper.getInstance().show(alertListener, null, appContext, "需要设置车型，才可选择此项筛选！", null,"设置");
}

@Override
public void onSuccess(String message) {
	
}

@Override
public void onWindowFocusChanged(boolean hasFocus) {
	super.onWindowFocusChanged(hasFocus);
	// When the window regains focus while a filter state other than -1 is recorded, the popup is
	// reopened under the bar, e.g. after returning from login or settings.
	if (hasFocus && OptionPopupWindow.filterState!=-1) {
		if(filterPopup != null) {
			filterBar.getLocationInWindow(location);
			filterPopup.showAt(filterBar, location[0], location[1] + filterBar.getHeight());
		}
	}
}

@Override
public void onLocate() {
	
}

@Override
public void onMapStop() {
	
}

@Override
public void onResume2() {
	
}

@Override
public void onPause2() {
	
}


}
