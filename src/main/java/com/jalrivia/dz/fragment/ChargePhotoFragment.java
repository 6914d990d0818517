/*
 * Shows a charging point's photos in a grid. showChargeInfo takes the entity and stores its image
 * list in imageUrls, which PhotoGridAdapter reads by position through this fragment. Tapping a
 * cell opens TerminalPhotoActivity with that cell's URL. onCreateView must run before
 * showChargeInfo, because it sets context and imageLoader, which the adapter uses. It also passes
 * this fragment and the root view to f_2.a, and photoLayout and photoGrid are assigned nowhere
 * else in this file.
 */
package com.jalrivia.dz.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.b.a.a_2;
import com.b.a.f_2;
import com.b.a.g.a.d;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.TerminalPhotoActivity;
import com.jalrivia.dz.entity.ChargeInfoEntity;

import java.util.ArrayList;

public class ChargePhotoFragment extends Fragment implements
		AdapterView.OnItemClickListener {
	
	public ChargePhotoFragment() {
		// Required empty public constructor
	}

	//详情页视图
	private View rootView;
	@d(a=R.id.layout_photo)
	private LinearLayout photoLayout;
	@d(a=R.id.phot_grid)
	private GridView photoGrid;	
	//充电桩信息
	private ChargeInfoEntity chargeInfo;
	
	Context context;
	a_2 imageLoader;
	/**
	 * Replaced by showChargeInfo; the adapter and the click handler both read it through this
	 * field, so they always see the latest list.
	 */
	ArrayList<String> imageUrls = new ArrayList<String>();
	
	
	//显示详情页
	public void showChargeInfo(ChargeInfoEntity charge) {
		// getImages must not return null, because size() is called on the result straight away.
		this.chargeInfo=charge;
		photoLayout.setVisibility(View.GONE);
		imageUrls = chargeInfo.getImages();
		// With an empty list the grid is left as the layout set it, and no adapter or click
		// listener is attached.
		if(imageUrls.size()!=0){
			photoGrid.setVisibility(View.VISIBLE);
			photoLayout.setVisibility(View.GONE);
			// The adapter reads imageUrls live on each call, so it takes no copy of the list.
			photoGrid.setAdapter(new PhotoGridAdapter(this));
			photoGrid.setOnItemClickListener(this);
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView=inflater.inflate(R.layout.fragment_charge_info_photo, null);
		// Kept for PhotoGridAdapter, which converts the cell height with it.
		context=rootView.getContext();
		f_2.a(this, rootView);
		// Created only once per fragment instance, so a recreated view reuses the same loader.
		if(imageLoader==null){
			imageLoader=new a_2(getActivity());
		}
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's count equals the list size, so this check only matters if the list changes
		// after the grid is drawn.
		if(position<imageUrls.size()){
			Intent intent=new Intent(getActivity(),TerminalPhotoActivity.class);
			intent.putExtra("url", imageUrls.get(position));
			startActivity(intent);
		}
	}
}
