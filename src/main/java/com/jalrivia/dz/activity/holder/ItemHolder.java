/*
 * Base for list item holders. The constructor builds the view through createView, and setData
 * stores the item before handing it to bindData.
 */
package com.jalrivia.dz.activity.holder;

import android.content.Context;
import android.view.View;

/**
 * AdapterHolder的基类
 */
public abstract class ItemHolder<T> {
    private T data;
    // 最终显示的视图对象
    private View rootView;
    public ItemHolder(Context context) {
        // Subclass constructor bodies and field initializers have not run yet when createView is
        // called.
        rootView = createView(context);
    }

    /**
     * 返回该条目的视图
     */
    public View getView() {
        return rootView != null ? rootView : null;
    }

    /**
     * 初始化视图
     */
    protected abstract View createView(Context context);

    /**
     * 绑定数据
     */
    protected abstract void bindData(T data);

    /**
     * 设置数据
     */
    public void setData(T data) {
        this.data = data;
        bindData(data);
    }
}
