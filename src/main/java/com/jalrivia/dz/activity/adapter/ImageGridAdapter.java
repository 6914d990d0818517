/*
 * Feeds a grid of picture cells: one per stored image plus a trailing add-picture cell. Cells read
 * the static BitmapUtils.images list, showing a bitmap already held in memory or otherwise passing
 * a URL to imageLoader.a with the cell's view. showNextImage advances the shared
 * BitmapUtils.imageCount and posts a message that ImageGridHandler turns into
 * notifyDataSetChanged.
 */
package com.jalrivia.dz.activity.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.b.a.a_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.BitmapUtils;
import com.jalrivia.dz.entity.ImageItem;

import java.util.ArrayList;

/**
 * 图片显示适配器
 */
public class ImageGridAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	@SuppressWarnings("unused")
	private int selectedIndex=-1;
	private ArrayList<ImageItem> images;
	/**
	 * Built with the constructing thread's Looper, so the adapter must be created on a thread that
	 * has one; refreshes then run there, whichever thread posts them.
	 */
	Handler handler = new ImageGridHandler(this);
    private a_2 imageLoader;
	
	public ImageGridAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		imageLoader=new a_2(this.context);
	}
	
	public void refresh() {
		showNextImage();
	}
	
	public void setImages(ArrayList<ImageItem> images) {
		this.images = images;
	}
	
	public void showNextImage(){
			// The counter stops at the list size; a refresh message is posted in both cases.
			if(BitmapUtils.imageCount == BitmapUtils.images.size()){
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}else{
				BitmapUtils.imageCount++;
				Message message = new Message();
				message.what = 1;
				handler.sendMessage(message);
			}
	   }

	@Override
	public int getCount() {
		// Counts from the list given to setImages, which must be set first: 2 images give 3 cells,
		// 4 images give exactly 4 with no extra cell.
		return images.size() != 4 ? images.size()+1 : 4;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageGridViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.attach_item,parent,false);
			holder = new ImageGridViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.repair_image_item_iv);
			convertView.setTag(holder);
		}else {
			holder = (ImageGridViewHolder) convertView.getTag();
		}
		
		// The cell just past the last image is the add-picture button; at position 4 it is hidden.
		if(position == BitmapUtils.images.size()){
				holder.imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_addpic_unfocused));
				if(position == 4){
					holder.imageView.setVisibility(View.GONE);
				}
		}else{
			if(BitmapUtils.images.get(position).getBitmap()!=null){
				holder.imageView.setImageBitmap(BitmapUtils.images.get(position).getBitmap());
			}else{
				imageLoader.a(holder.imageView, ApiClient.fullBaseUrl+"web_v2/"+BitmapUtils.images.get(position).getImagePath());
			}
		}
		
		return convertView;
	}
}
