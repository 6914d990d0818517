/*
 * A ListView with a pull-down refresh header and a pull-up load-more footer. onTouchEvent turns
 * vertical drags at the top into header height and drags at the bottom into footer bottom margin,
 * each damped by 1.8. On release it decides whether to start a refresh or a load, then animates
 * the header or footer back with a shared Scroller that computeScroll applies frame by frame. The
 * refreshing and loading flags keep the two operations apart, and the caller must end each with
 * stopRefresh or stopLoadMore. The list is its own scroll listener and forwards events to the
 * caller's listener.
 */
package com.jalrivia.dz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.jalrivia.dz.R;

/**
 * 自定义的ListView,带有下拉和上拉加载更多的能力
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * 滑动器实例
	 */
	private Scroller scroller;

	/**
	 * 滑动监听
	 */
	private OnScrollListener scrollListener;

	/**
	 * 数据监听
	 */
	private XListViewListener xListViewListener;

	/**
	 * -1 means no drag baseline; onTouchEvent seeds it from the first event it sees, so a drag
	 * that arrives without ACTION_DOWN still has a starting point.
	 */
	private float lastY = -1;

	/**
	 * Package-visible so that HeaderLayoutListener can read its height after layout.
	 */
	RelativeLayout headerContent;

	private TextView refreshTimeView;

	/**
	 * 总item的个数
	 */
	private int totalItemCount;

	/**
	 * 头部高度
	 */
	int headerHeight;

	/**
	 * 可以刷新数据
	 */
	private boolean pullRefreshEnable = true;

	/**
	 * 可以加载更多
	 */
	private boolean pullLoadEnable;

	/**
	 * 是否正在刷新数据
	 */
	private boolean refreshing = false;

	/**
	 * 是否正在上拉加载更多数据
	 */
	private boolean loading;

	/**
	 * 是否添加了footer,无论是否隐藏都是已经添加
	 */
	private boolean footerAdded = false;

	/**
	 * 滑动的目标
	 */
	private int scrollTarget;

	/**
	 * 底部的footer
	 */
	private XListViewFooter footerView;

	/**
	 * 头部的View
	 */
	private XListViewHeader headerView;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 更新头部
	 */
	private void updateHeader(float delta) {
		// The damped delta is added to the current visible height. While not refreshing, the
		// header shows state 1 once it is taller than headerHeight and state 0 otherwise.
		// setSelection(0) keeps the list pinned to the top while the header changes.
		headerView.setVisiableHeight((int) delta
				+ headerView.getVisiableHeight());
		if (pullRefreshEnable) {
			if (!refreshing) {
				if (headerView.getVisiableHeight() > headerHeight) {
					headerView.setState(1);
				} else {
					headerView.setState(0);
				}
				// During a load, the header content stays hidden so a pull shows no refresh
				// prompt.
				if (loading) {
					headerContent.setVisibility(View.INVISIBLE);
				} else {
					headerContent.setVisibility(View.VISIBLE);
				}
			}
		}
		setSelection(0);
	}

	/**
	 * 初始化
	 */
	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// 自身监听滑动
		super.setOnScrollListener(this);

		headerView = new XListViewHeader(context);
		headerContent = (RelativeLayout) headerView
				.findViewById(R.id.listview_header_content);
		refreshTimeView = (TextView) headerView
				.findViewById(R.id.listview_header_time);
		addHeaderView(headerView, null, true);

		// 初始化脚部
		footerView = new XListViewFooter(context);

		// 布局完成后获取头部高度
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeaderLayoutListener(this));
	}

	/**
	 * 更新脚部
	 */
	private void updateFooter(float delta) {
		// delta is positive for upward drags, because onTouchEvent passes -deltaY / 1.8; a margin
		// above 50 shows state 1. Negative results are ignored by setBottomMargin, so the margin
		// never goes below zero.
		int height = footerView.getBottomMargin() + (int) delta;
		if (pullLoadEnable) {
			if (!loading) {
				if (height > 50) {
					footerView.setState(1);
				} else {
					footerView.setState(0);
				}
				if (refreshing) {
					footerView.hideBody();
				} else {
					footerView.showBody();
				}
			}
		}
		footerView.setBottomMargin(height);
	}

	/**
	 * 通知外部滑动，用于ScrollView中嵌入ListView的情况
	 */
	private void notifyOuterScroll() {

		if (scrollListener instanceof XListViewScrollListener) {
			((XListViewScrollListener) scrollListener).onListViewAttached(this);
		}
	}

	/**
	 * 重置头部
	 */
	private void resetHeader() {
		// A hidden header needs no animation. While refreshing, a header at or below headerHeight
		// stays as it is, and a taller one animates back to exactly headerHeight; otherwise it
		// animates to 0. For example, a height of 180 with headerHeight 120 during a refresh
		// scrolls by -60 over 400 ms.
		int height = headerView.getVisiableHeight();
		if (height == 0)
			return;

		if (refreshing && height <= headerHeight) {
			return;
		}
		int finalHeight = 0;
		if (refreshing && height > headerHeight) {
			finalHeight = headerHeight;
		}
		// scrollTarget tells computeScroll whether the shared Scroller drives the header (0) or
		// the footer (1); a new scroll replaces any earlier one.
		scrollTarget = 0;
		scroller.startScroll(0, height, 0, finalHeight
				- height, 400);
		invalidate();
	}

	/**
	 * 重置脚部
	 */
	private void resetFooter() {
		int bottomMargin = footerView.getBottomMargin();
		if (bottomMargin > 0) {
			scrollTarget = 1;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin,
					400);
			invalidate();
		}
	}

	/**
	 * 开始加载更多
	 */
	private void startLoadMore() {
		// loading is set before the callback, so a touch or scroll that arrives meanwhile cannot
		// start a second load.
		loading = true;
		footerView.setState(2);
		if (xListViewListener != null) {
			xListViewListener.onLoadMore();
		}
	}

	/**
	 * 刷新完毕以后的状态变化
	 */
	public void stopRefresh() {
		// Once refreshing is false, resetHeader animates the header all the way to 0.
		if (refreshing == true) {
			refreshing = false;
			resetHeader();
		}
	}

	/**
	 * 加载更多完毕以后的状态变化
	 */
	public void stopLoadMore() {
		if (loading == true) {
			loading = false;
			footerView.setState(0);
		}
	}

	@Override
	public void computeScroll() {
		// Each frame applies the Scroller's current value to the header height or the footer
		// margin, asks for another frame until the scroll ends, and tells an outer scroll listener
		// on every step.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == 0) {
				headerView.setVisiableHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}

			postInvalidate();
			notifyOuterScroll();
		}
		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Cached so the touch and idle checks can tell when the last item is visible; the count
		// includes the header and footer rows.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}

		// Stopping at the last item also starts a load without any pull, as long as load more is
		// enabled and neither operation is running.
		if (getLastVisiblePosition() == totalItemCount - 1
				&& scrollState == SCROLL_STATE_IDLE) {
			if (!loading && pullLoadEnable) {
				if (!refreshing) {
					startLoadMore();
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// deltaY is positive when the finger moves down. At the top, a downward move or an
			// already visible header changes the header; at the bottom, an upward move or a
			// visible footer margin changes the footer. For example, a 90 pixel move changes the
			// header by 50.
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0
					&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeader(deltaY / 1.8F);
				notifyOuterScroll();
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				updateFooter(-deltaY / 1.8F);
			}
			break;
		default:
			// Any action other than down or move, such as up or cancel, ends the drag. A header
			// pulled past headerHeight starts a refresh, or a footer margin over 50 starts a load,
			// before the header or footer animates back.
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (pullRefreshEnable && !loading && !refreshing) {
					if (headerView.getVisiableHeight() > headerHeight) {
						refreshing = true;
						headerView.setState(2);
						if (xListViewListener != null) {
							xListViewListener.onRefresh();
						}
					}
				}
				resetHeader();
			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				if (pullLoadEnable && !refreshing) {
					if (footerView.getBottomMargin() > 50) {
						if (!loading) {
							startLoadMore();
						}
					}
				}
				resetFooter();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added at most once, on the first setAdapter call made while load more is
		// enabled.
		if (footerAdded == false && pullLoadEnable) {
			footerAdded = true;
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Only stores the listener, because the list stays its own scroll listener and forwards
		// events from onScroll and onScrollStateChanged.
		scrollListener = l;
	}

	/**
	 * 设置上拉加载
	 */
	public void setPullLoadEnable(boolean pullLoadEnable) {
		this.pullLoadEnable = pullLoadEnable;
		if (!this.pullLoadEnable) {
			footerView.hideBody();
		} else {
			// Enabling load more clears a pending loading flag and shows the footer in its idle
			// state.
			loading = false;
			footerView.showBody();
			footerView.setState(0);
		}
	}

	/**
	 * 设置下拉刷新
	 */
	public void setPullRefreshEnable(boolean pullRefreshEnable) {
		this.pullRefreshEnable = pullRefreshEnable;
		if (!this.pullRefreshEnable) {
			headerContent.setVisibility(View.INVISIBLE);
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	public void setRefreshTime(String time) {
		refreshTimeView.setText(time);
	}

	public void setXListViewListener(XListViewListener l) {
		xListViewListener = l;
	}
}
