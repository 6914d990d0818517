/*
 * Base for holders whose view is built once by createView, which this constructor calls, and
 * refreshed by setData, which stores data before calling bindData.
 */
package com.jalrivia.dz.activity.holder;

import android.content.Context;
import android.view.View;

/**
 * 页面加载器基类,分离UI与逻辑代码 只处理UI相关代码
 * 
 */
public abstract class BaseHolder<T> {

	protected View rootView;
	protected T data;

	public BaseHolder(Context context) {
		rootView = createView(context);
	}

	public View getView() {
		return rootView;
	}

	// 子类必须实现此方法
	protected abstract View createView(Context context);

	protected abstract void bindData(T data);

	public void setData(T data) {
		this.data = data;
		bindData(data);
	}

}
