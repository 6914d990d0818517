/*
 * Starts the profile-refresh chain for MyFragment.requestData(1). On success it parses the profile
 * into UserInfoEntity, stores the parse result in fragment.infoUpdated and redraws the fragment's
 * views if they exist. It then sends a follow-up request built from recordByStatusParams, whose
 * result InfoUpdateCallback handles with a second redraw. Failures go to ErrorHandler with no
 * message.
 */
package com.jalrivia.dz.fragment;

import android.view.View;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.entity.UserInfoEntity;

class UserInfoCallback implements ResultCallback {
	final MyFragment fragment;
	UserInfoCallback(MyFragment fragment2) {
		fragment = fragment2;
	}
	@Override
	public void onError(String content) {
		ErrorHandler.handleResponseWithCallback(content, fragment.context,null, fragment);
	}

	@Override
	public void onSuccess(String content) {
		fragment.infoUpdated = JsonAnalysis.parseUserInfo(content);
		// A null authIcon means initViews has not run yet, so the redraw is skipped.
		if(fragment.authIcon!=null){
			fragment.authIcon.setVisibility(1==UserInfoEntity.getInstance().
					getStatus()?View.VISIBLE:View.GONE);
			fragment.refreshUserInfo();
		}
		
		// The follow-up request is sent whatever parseUserInfo returned, and whether or not the
		// views were redrawn.
		InfoUpdateCallback callback=new InfoUpdateCallback(this);
		RequestTask<Void, Void, String> task=new RequestTask<>(callback,ApiUrls.recordByStatusParams(),fragment.context,false);
		task.execute();
	}
}
