/*
 * Shows and posts comments for the item named by targetId in a pull-to-refresh XListView.
 * onCreateView inflates the layout, passes it with this fragment to f_2.a, then wires the
 * listeners. loadComments, loadPage and submitComment start RequestTasks whose replies go to
 * CommentLoadCallback, CommentMoreCallback and CommentSubmitCallback. Those callbacks write back
 * into comments, adapter and the views held here. Submission parameters travel through the static
 * keys and values lists, which are cleared when a view is created and after each submission reply.
 */
package com.jalrivia.dz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.a.a_2;
import com.b.a.f_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.LoginActivity;
import com.jalrivia.dz.activity.TerminalDetailsActivity;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.entity.CommentEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.view.XListView;
import com.jalrivia.dz.view.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends Fragment implements AbsListView.OnScrollListener, TextWatcher, View.OnClickListener, XListViewListener {

	private View rootView;
	private int scrollPosition;
	private int scrollOffset;
	@com.b.a.g.a.d(a = R.id.activy_terminal_comment_input)
	public static EditText commentInput;
	private a_2 loader;
	private String targetId;
	@com.b.a.g.a.d(a = R.id.activy_terminal_send)
	public TextView sendButton;
	@com.b.a.g.a.d(a = R.id.activy_terminal_no_comment)
	LinearLayout emptyView;
	@com.b.a.g.a.d(a = R.id.activy_terminal_comment_list)
	XListView commentList;
	@com.b.a.g.a.d(a = R.id.calcl_list_container)
	LinearLayout listContainer;
	/**
	 * Parallel lists: entry i of keys names entry i of values in the request built by
	 * submitComment. CommentSubmitCallback checks keys.get(0) for "replyid".
	 */
	public static List<String> keys=new ArrayList<String>();
	public static List<String> values=new ArrayList<String>();
	/**
	 * Null until a load assigns it; loadComments uses its size to choose how many rows to request.
	 */
	ArrayList<CommentEntity> comments;
	/**
	 * Used by onClick to ignore clicks that come within 800 ms of the previous accepted one.
	 */
	private long lastClickTime = 0;
	/**
	 * Starts with a null list. CommentLoadCallback fills it through setItems, and updateComments
	 * replaces it.
	 */
	CommentAdapter adapter = new CommentAdapter(this,null);
	private int page=1;

	public CommentFragment(){
	}

	public CommentFragment(String id){
		this.targetId=id;
	}

	/**
	 * pageSize is only passed to the callback, which treats "10" as a reset to the top. The
	 * requested count is 10 at first, then the loaded count, so a reload keeps every row; after
	 * two loads of 10, 20 are requested, and page then counts those 2 pages for the next load-more.
	 */
	final void loadComments(final String pageSize) {
		CommentLoadCallback loadCallback =new CommentLoadCallback(this, pageSize);
		page = 1;

		// With no comments yet, or fewer than 10, a fresh first page of 10 is requested.
		if (comments != null && comments.size() >= 10) {
			new RequestTask<>(
					loadCallback,
					ApiUrls.commentListParams(targetId, "5",page+"", comments.size()+""),
					TerminalDetailsActivity.appContext, false).execute();
			// Integer division: 25 loaded comments give page 2, so the next load-more asks for
			// page 3.
			page = comments.size() / 10;
		} else
			new RequestTask<>(
					loadCallback,
					ApiUrls.commentListParams(targetId,"5",page+"", "10"),
					TerminalDetailsActivity.appContext, false).execute();
	}
	

	private void submitComment() {

		// When not logged in, opens LoginActivity and sends nothing, leaving keys and values as
		// they were.
		if (!UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
			Intent m = new Intent(getActivity(), LoginActivity.class);
			getActivity().startActivity(m);
			
		} else {
			
			// Appends to whatever keys and values already hold; the submit callback clears both
			// when the reply arrives.
			keys.add("type");
			values.add("5");
			
			keys.add("token");
			values.add(UserInfoEntity.getInstance().getToken());
			
			keys.add("id");
			values.add(targetId);
			
			keys.add("content");
			// Trimmed of surrounding whitespace, so input made only of spaces is sent as an empty
			// string.
			values.add(commentInput.getText().toString().trim());
			
			Log.d("FragmentComment", "keys"+keys);
			 CommentSubmitCallback operCalback =new  CommentSubmitCallback(this);
			new RequestTask<>(
					operCalback,
					ApiUrls.commentAddParams(keys.toArray(new String[keys.size()]), values.toArray(new String[values.size()])),
					TerminalDetailsActivity.appContext, true).execute();

		}
	}
	
	private void loadPage() {

		CommentMoreCallback moreCallback = new CommentMoreCallback(this);
		// Asks for page number page with 10 rows; onLoadMore has already incremented page.
		new RequestTask<>(moreCallback, ApiUrls.commentListParams(targetId,"5", page+"", "10"), TerminalDetailsActivity.appContext,
				false).execute();

	}
	
	public void updateComments(ArrayList<CommentEntity> comments, String id) {
		
		// An empty list changes nothing, not even targetId.
		if (comments.size() == 0)
			return;
		
		this.comments = comments;
		emptyView.setVisibility(View.GONE);
		listContainer.setVisibility(View.VISIBLE);
		adapter = new CommentAdapter(this,comments);
		commentList.setAdapter(adapter);
		commentList.setOnScrollListener(this);
		// Restores the position saved by onScrollStateChanged after the new adapter resets the
		// list.
		commentList.setSelectionFromTop(scrollPosition, scrollOffset);
		targetId=id;
	}
	
	@Override
	public void afterTextChanged(Editable s) {

		// The send button is shown only while the input holds text.
		if (TextUtils.isEmpty(commentInput.getText().toString())) {
			sendButton.setVisibility(View.GONE);
		} else {
			sendButton.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}
	
	@Override
	public void onRefresh() {
		
		page=1;
		// page+"" is "1", so CommentLoadCallback takes its non-"10" branch, which stops the
		// refresh indicator and stamps the refresh time.
		loadComments(page+"");
	}

	@Override
	public void onLoadMore() {
		// page is raised before the request and stays raised if the request fails.
		page++;
		loadPage();
	}

	@Override
	public void onClick(View v) {
		
		// Debounce: for clicks at 0, 500 and 900 ms, the clicks at 0 and 900 are handled and the
		// one at 500 is dropped.
		if (System.currentTimeMillis() - lastClickTime < 800) {
			return;
		}
		lastClickTime = System.currentTimeMillis();

		switch (v.getId()) {
		case R.id.activy_terminal_send:
				submitComment();
			break;

		default:
			break;
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.article_title_comment, null);
		f_2.a(this, rootView);
		sendButton.setOnClickListener(this);
		commentList.setPullLoadEnable(true);
		commentList.setPullRefreshEnable(true);
		commentList.setXListViewListener(this);
		commentList.setHeaderDividersEnabled(false);
		commentInput.addTextChangedListener(this);

		// The loader is created once per instance and kept when the view is recreated.
		if (null == loader)
			loader = new a_2(getActivity());
		// The lists are static and shared across instances; clearing them here makes a new view
		// start with no pending parameters.
		keys.clear();
		values.clear();
		return rootView; 
		
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Saves the position only when scrolling stops. The offset is the first visible child's
		// top, or 0 when there is no child.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			scrollPosition = commentList.getFirstVisiblePosition();
			View v = commentList.getChildAt(0);
			scrollOffset = (v == null) ? 0 : v.getTop();
		}
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	
		
	}

	@Override
	public void onResume() {
		
		super.onResume();
		commentInput.setHint("该充电服务体验如何？ 说两句吧");
	}
}
