/*
 * Handles the share-gift response that MyFragment.requestData(2) requests. It parses the response
 * into fragment.shareInfo. A status of 0 opens the share popup anchored at the fragment's root
 * view, any other status shows a "not open yet" toast, and a null result shows a request-failed
 * toast. Errors go to ErrorHandler with no message.
 */
package com.jalrivia.dz.fragment;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

class ShareGiftCallback implements ResultCallback {

	final MyFragment fragment;

	ShareGiftCallback(MyFragment fragment2) {
		fragment = fragment2;
	}

	@Override
	public void onError(String content) {
		ErrorHandler.handleResponseWithCallback(content,
				fragment.context, null, fragment);
	}

	@Override
	public void onSuccess(String content) {
		// A null response keeps whatever shareInfo an earlier response left, so that older value
		// may be shown.
		if(content!=null){
			fragment.shareInfo=JsonAnalysis.parseShare(content);
		}
		if(fragment.shareInfo!=null){
			if(fragment.shareInfo.getStatus()==0){
				// The share link carries the user id and sign from the response as query
				// parameters.
				String	url="http://www.app.example/wx/share/gift?uid="+fragment.shareInfo.getuId()+"&sign="+fragment.shareInfo.getSign();
				fragment.shareHelper.show(fragment.rootView,fragment.shareInfo.getName() 
						,ApiClient.fullBaseUrl+fragment.shareInfo.getImgUrl(),
						url,fragment.shareInfo.getContent());
			}else{
				CommonUtils.showToast(fragment.context, "暂未开放");
			}
		}else {
			CommonUtils.showToast(fragment.context, "请求失败");
		}
	}

}
