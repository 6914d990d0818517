/*
 * Handles a first-page response for PagedListLoader. A parsed non-empty list replaces the
 * adapter's items, while an empty result only shows a message and leaves the current items in
 * place. Both success and failure end by stopping the refresh indicator.
 */
package com.jalrivia.dz.view;

import android.content.Context;

import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

import java.util.List;

class RefreshCallback extends BaseHttpCallback {

    final PagedListLoader owner;

    RefreshCallback(PagedListLoader owner, boolean silence, Context context) {
	super(silence, context);
	this.owner = owner;
    }

    @Override
    public void onSuccessResponse(com.b.a.d.h rsp) {
	super.onSuccessResponse(rsp);
	if (!CommonUtils.isBlank(rsp.a.toString())) {
	    List<?> list = (List<?>) JsonAnalysis.fromJsonField((String) rsp.a, owner.type, owner.parseKey);
	    if (list != null && list.size() > 0) {
		// Replaces rather than appends, because refresh always asks for page 1; page itself is
		// left untouched here.
		owner.adapter.setItems(list);
		owner.adapter.notifyDataSetChanged();
	    } else {
		ErrorHandler.showMessage("暂无数据.", context);
	    }
	}
	owner.listView.stopRefresh();
    }

    @Override
    public void onFailureResponse(com.b.a.d.h rsp) {
	super.onFailureResponse(rsp);
	ErrorHandler.handleResponse(rsp.a.toString(), context, null);
	owner.listView.stopRefresh();
    }

}
