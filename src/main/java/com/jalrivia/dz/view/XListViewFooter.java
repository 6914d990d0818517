/*
 * Footer for XListView. The inflated body view holds the pull distance as its bottom margin, and a
 * hint text and progress view show the load state. XListView grows and shrinks the margin while
 * dragging and animates it back. hideBody collapses the body to zero height, and showBody lets it
 * wrap its content again.
 */
package com.jalrivia.dz.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrivia.dz.R;

/**
 * ListView的Footer视图
 */
public class XListViewFooter extends LinearLayout {

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 主体部分
	 */
	private View bodyView;

	/**
	 * 进度条
	 */
	private View progressView;

	/**
	 * 提示文本
	 */
	private TextView hintText;

	/**
	 * 构造方法
	 */
	public XListViewFooter(Context context) {
		super(context);
		init(context);
	}

	/**
	 * 初始化
	 */
	private void init(Context context) {
		this.context = context;
		LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(
				this.context).inflate(2130903190, null);
		addView(linearLayout);
		linearLayout.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		bodyView = (View) linearLayout
				.findViewById(R.id.listview_body);
		progressView = (View) linearLayout
				.findViewById(R.id.listview_footer_progressbar);
		hintText = (TextView) linearLayout
				.findViewById(R.id.listview_footer_hint_text);
	}

	/**
	 * 隐藏主体部分
	 */
	public void hideBody() {
		// The casts here and below assume the body's parent in the inflated layout is a
		// LinearLayout, so its params are LinearLayout.LayoutParams; any other parent would throw
		// a ClassCastException.
		LayoutParams layoutParams = (LayoutParams) bodyView.getLayoutParams();
		layoutParams.height = 0;
		bodyView.setLayoutParams(layoutParams);
	}

	/**
	 * 显示主体部分
	 */
	public void showBody() {
		LayoutParams layoutParams = (LayoutParams) bodyView.getLayoutParams();
		layoutParams.height = LayoutParams.WRAP_CONTENT;
		bodyView.setLayoutParams(layoutParams);

	}

	/**
	 * 获取主体部分的下边距
	 */
	public int getBottomMargin() {
		LayoutParams lpParams = (LayoutParams) bodyView.getLayoutParams();
		return lpParams.bottomMargin;
	}

	/**
	 * 设置主体部分下边距
	 */
	public void setBottomMargin(int height) {
		// Negative heights are ignored, so the margin keeps its previous value; for example, a
		// margin of 10 with a delta of -15 stays 10.
		if (height < 0)
			return;
		LayoutParams lp = (LayoutParams) bodyView.getLayoutParams();
		lp.bottomMargin = height;

		bodyView.setLayoutParams(lp);
	}

	/**
	 * 设置状态
	 */
	public void setState(int state) {
		// Each call first hides both views. State 2 shows the progress view and the string
		// resource hint; state 1 and any other value show only an empty hint. XListView passes 1
		// past the 50 pixel threshold, 2 while loading and 0 otherwise.
		hintText.setVisibility(View.GONE);
		progressView.setVisibility(View.GONE);
		hintText.setVisibility(View.GONE);
		if (state == 1) {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText("");
		} else if (state == 2) {
			progressView.setVisibility(View.VISIBLE);
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(2131165248);
		} else {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText("");
		}
	}
}
