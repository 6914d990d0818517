/*
 * Marks one notice as read when the notice red-dot broadcast arrives. It uses the id extra to find
 * the notice in InformMessageFragment's adapter, then refreshes the list and lowers the fragment's
 * unread count. Once that count reaches zero, it hides the host's status image.
 */
package com.jalrivia.dz.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrivia.dz.entity.MessageEntity;

import java.util.List;

class InformUpdateReceiver extends BroadcastReceiver {

	final InformMessageFragment parent;
	
	InformUpdateReceiver(InformMessageFragment fragment) {
		this.parent = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		switch (action) {
			case "com.jalrivia.dz.fragment.FragmentMessage.updateRedHot":
				int id = intent.getIntExtra("id", -1);
				// -1 is the default when the id extra is absent; the broadcast is also ignored
				// before the fragment's adapter exists.
				if(id==-1 || parent.adapter==null){
					return;
				}
				List<MessageEntity.Informs> informsList = parent.adapter.getInforms();
				MessageEntity.Informs informs;
				for (int i=0; i<informsList.size();i++) {
					informs = informsList.get(i);
					if(id==informs.getId()){
						informs.setStatus(1);
						parent.adapter.notifyDataSetChanged();
						parent.unreadInformCount--;
						if(parent.messageEntity!=null && parent.unreadInformCount==0){
							parent.messageCenter.statusImage.setVisibility(View.GONE);
						}
						// Only the first notice with a matching id is updated.
						break;
					}
				}
				break;
		}
	}
}
