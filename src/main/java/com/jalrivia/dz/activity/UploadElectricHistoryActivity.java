/*
 * Lets the user review their own upload records as a paged list. onCreate sets the layout and
 * context. initViews then wires an ExamineAdapter into a PagedListLoader, which fetches
 * "api/share/list" with the user's token. The back button finishes the screen.
 */
package com.jalrivia.dz.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.adapter.ExamineAdapter;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.presenter.UserApi;
import com.jalrivia.dz.view.PagedListLoader;
import com.jalrivia.dz.view.XListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户审核记录页面
 *
 */
public class UploadElectricHistoryActivity extends BaseActivity implements
	OnClickListener {
    /** 加载View **/
    private XListView listView;
    private ExamineAdapter adapter;
    private UserApi dataManager;
    /** 返回 **/
    private ImageButton backButton;
    /** 标题 **/
    private TextView titleView;
    private Context context;
    private int pageNum = 1;
    private boolean isLoading = false;
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public <T> void initViews() {
	backButton = (ImageButton) findViewById(R.id.back);
	titleView = (TextView) findViewById(R.id.barTitle);
	listView = (XListView) findViewById(R.id.history_list);
	adapter = new ExamineAdapter(context);
	
	// The loader is built from the list view, the context and the adapter. The raw type is used
	// here, which is why unchecked and rawtypes warnings are suppressed on the method.
	PagedListLoader pagedListLoader = new PagedListLoader<>(listView, context, adapter);
	Map<String, String> params = new HashMap<String, String>();
	params.put("token", UserInfoEntity.getInstance().getToken());
	// The loader gets the token map, the endpoint path, the element type from
	// UploadElectricHistoryTypeToken and the "list" key. The first page is requested only after
	// this setup.
	pagedListLoader.setRequest(params, "api/share/list", new UploadElectricHistoryTypeToken(this).getType(), "list");
	pagedListLoader.requestFirstPage();
		
	backButton.setOnClickListener(this);
	titleView.setText("审核记录");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_examine);
	// context must be set before initViews, because initViews hands it to both the adapter and the
	// loader.
	context = UploadElectricHistoryActivity.this;
	dataManager = new UserApi();
	initViews();

    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.back:
	    finish();
	    break;

	default:
	    break;
	}
    }
}
