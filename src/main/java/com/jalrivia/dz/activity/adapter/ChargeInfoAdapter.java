/*
 * Fills a list of charge points, one row per ChargeInfoEntity, with status, open and free-count
 * icons and text, plus a reserve button; the search keyword is colored in the name and address.
 * getView binds each row through a ChargeViewHolder kept in the row's tag and attaches new
 * ApplyClickListener and ChargeSelectListener instances. Those listeners read the position back
 * from view tags and then use the adapter's package-visible charges, context and callback fields.
 * setKeyword affects only rows bound after it is called.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.ChargeSelectCallback;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.util.CommonUtils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 充电点列表适配器
 */
public class ChargeInfoAdapter extends BaseAdapter{
	/**
	 * Holder of the row being bound. setExtraVisible reads this field, so it is valid only inside
	 * getView after the holder is resolved.
	 */
	private ChargeViewHolder holder = null;
	List<ChargeInfoEntity> charges;
	Context context;
	private LayoutInflater inflater; 
	ChargeSelectCallback callback;
	/**
	 * 点击列表项时通知回调
	 */
	public void notifyListener(){
		// Dereferences callback without a check; both click listeners call this before anything
		// else.
		callback.onEmpty();
	}
	public ChargeInfoAdapter(Context context,List<ChargeInfoEntity> charges,ChargeSelectCallback callback)
	{
		this.charges=charges;
		this.context=context;
		this.callback=callback;
		inflater = LayoutInflater.from(context); 
	}
	@Override
	public int getCount() {
		return charges.size();
	}
	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId returns 0, so code that needs an entry reads charges
		// directly, as the listeners do.
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	private ChargeInfoEntity currentItem;
	
	/**
	 * 设置额外信息的可见性
	 */
	private void setExtraVisible(boolean visible){
		if(visible){
			holder.freeNumText.setVisibility(View.VISIBLE);
			holder.freeLabelText.setVisibility(View.VISIBLE);
		}
		else{
			holder.freeNumText.setVisibility(View.GONE);
			holder.freeLabelText.setVisibility(View.GONE);
		}
	}

	/**
	 * Empty until setKeyword receives non-blank text. While it is blank, getView sets plain text
	 * and skips highlightKeyword.
	 */
	private String keyword = "";

	/**
	 * 改变关键字文本颜色
	 */
	private SpannableStringBuilder highlightKeyword(String text){
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		if(!CommonUtils.isBlank(keyword)){
			// Each space-separated word is colored on its own; empty pieces from repeated spaces
			// fail the blank check below.
			String[] fs = keyword.split(" ");
			if(fs.length >= 1){
				for(int i =0 ; i< fs.length; i++){
					if(!CommonUtils.isBlank(fs[i].trim())){
						int index = text.indexOf(fs[i]);
						// Pattern.quote makes regex characters in the word match literally.
						// Example: the word "ab" in "xabyab" splits to ["x","y"], so every pass of
						// the loop below colors [1,3), and only the first occurrence ends up
						// colored.
						String[] ss = text.split(Pattern.quote(fs[i]));
						// When the text is made only of the word, such as "ab" with the word "ab",
						// split drops every empty piece and returns length 0, so the loop below
						// would not run; this branch colors [0, word length) instead.
						if(index == 0 && (ss.length == 0)){
							builder.setSpan(
										  new ForegroundColorSpan(Color.parseColor("#08abd4")), 0, fs[i].length(), 
										  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
						}
						
						// Skips absent words: then index is -1 and split returns the whole text as
						// a single piece.
						if(!(index < 0 && ss.length < 2)){
							int start = 0;
							int length = 0;
							for(int j = 0; j < ss.length; j++){
								// A blank first piece means the text starts with the word, so the
								// span starts at 0; otherwise it starts right after the first
								// piece.
								if(CommonUtils.isBlank(ss[0])){
									start = 0;
									length = start + fs[i].length();
								}
								else{
									start = ss[0].length();
									length = start + fs[i].length();
								}
								
								builder.setSpan(
		  										  new ForegroundColorSpan(Color.parseColor("#08abd4")), start, length, 
		  										  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
								
							}
						}
					}
				}
			}
		}
		
		return builder;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup group) {
		currentItem = charges.get(position);
		if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_main_charge, group, false);
            holder = new ChargeViewHolder();
            holder.titleText=(TextView) convertView.findViewById(R.id.tv_list_charge_title);
            holder.addressText=(TextView) convertView.findViewById(R.id.tv_list_charge_address);
            holder.numberText=(TextView) convertView.findViewById(R.id.tv_list_charge_num);
            holder.freeNumText=(TextView)convertView.findViewById(R.id.tv_list_charge_freenum);
            holder.freeLabelText=(TextView)convertView.findViewById(R.id.tv_list_charge_free);
            holder.distanceText=(TextView) convertView.findViewById(R.id.tv_list_charge_distance);
            holder.openIcon =(ImageView) convertView.findViewById(R.id.iv_list_charge_open);
            holder.statusIcon=(ImageView) convertView.findViewById(R.id.iv_list_charge_status);
            holder.reserveButton=(Button) convertView.findViewById(R.id.bt_list_charge_apply);
            holder.container=(ViewGroup)convertView.findViewById(R.id.lay_list_charge_container);
            convertView.setTag(holder);
		}
		else{
			holder=(ChargeViewHolder)convertView.getTag();
		}
		// The position goes into the tag, and new listeners are set, on every bind because
		// recycled views move between rows.
		holder.reserveButton.setTag(position);
		holder.reserveButton.setOnClickListener(new ApplyClickListener(this));
		holder.container.setTag(position);
		holder.container.setOnClickListener(new ChargeSelectListener(this));
		
		if(CommonUtils.isBlank(keyword)){
			holder.titleText.setText(currentItem.getName());
			holder.addressText.setText(currentItem.getAddress());
		}
		else{
			holder.titleText.setText(highlightKeyword(currentItem.getName()));
			holder.addressText.setText(highlightKeyword(currentItem.getAddress()));
		}
		holder.distanceText.setText(currentItem.getDistance());
		holder.numberText.setText(currentItem.getNumber()+"");
		// The button is shown only when reserve is 1, at least one point is free and status is 1.
		// For example, reserve 1, free 0 and status 1 hides it.
		if(currentItem.getReserve()==1&&currentItem.getFreeNum()>=1&&currentItem.getStatus()==1){
			holder.reserveButton.setEnabled(true);
			holder.reserveButton.setVisibility(View.VISIBLE);
		}
		else{
			holder.reserveButton.setEnabled(false);
			holder.reserveButton.setVisibility(View.GONE);
		}
		// Status 1 shows quantity_03 along with the free-count views. Status 2 shows quantity_01
		// and any other value shows quantity_02, and both hide the free count.
		if(currentItem.getStatus()==1){
			holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.quantity_03));
			setExtraVisible(true);
		}
		else if(currentItem.getStatus() == 2){
			holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.quantity_01));
			setExtraVisible(false);
		}
		else{
			holder.statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.quantity_02));
			setExtraVisible(false);
		}
		if(currentItem.getOpen()==1){
			holder.openIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.open_3));
		}
		else{
			holder.openIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.open_2));
		}
		// A free count of zero or below shows placeholder text instead of the number.
		if(currentItem.getFreeNum()<=0){
			holder.freeNumText.setText("暂无");
			holder.freeLabelText.setText("空闲");
		}
		else{
			holder.freeNumText.setText(currentItem.getFreeNum()+"");
			holder.freeLabelText.setText("个空闲");
		}
		return convertView;
	}
	
	/**
	 * 设置关键字
	 */
	public void setKeyword(String keyword){
		// Blank input is ignored, so the earlier keyword stays; non-blank input is trimmed first.
		if(!CommonUtils.isBlank(keyword)){ 
			this.keyword = keyword.trim();
		}
	}

}
