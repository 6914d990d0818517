package com.jalrivia.dz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.presenter.DataLoader;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.view.sweet.alert.AlertDialogHelper;

/**
 * WebView that shows a loading alert while a page loads (MyWebViewClient) until a host sets its
 * own WebViewClient. Reports the share handler's download like WeixinGroupActivity.
 */
public class MyWebView extends WebView implements ResultCallback {
	Context context;
	AlertDialogHelper loadingAlert;
	DataLoader shareHandler;
	String shareContent;

	public MyWebView(Context context) {
		super(context);
		init(context);
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		setWebViewClient(new MyWebViewClient(this));
	}

	@Override
	public void onSuccess(String message) {
		ErrorHandler.showMessage("", context);
		AlertDialogHelper.getInstance().dismiss();
	}

	@Override
	public void onError(String message) {
		ErrorHandler.showMessage("", context);
		AlertDialogHelper.getInstance().dismiss();
	}
}
