/*
 * Handles a load-more response for PagedListLoader by reading and writing the loader's
 * package-visible fields directly. A parsed non-empty list is appended to the adapter. An empty
 * list, a blank payload or a failure undoes the loader's page increment, and every path ends by
 * stopping the load-more indicator.
 */
package com.jalrivia.dz.view;

import android.content.Context;

import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.ErrorHandler;
import com.jalrivia.dz.util.JsonAnalysis;

import java.util.List;

class LoadMoreCallback extends BaseHttpCallback {

    final PagedListLoader owner;

    LoadMoreCallback(PagedListLoader owner, boolean silence, Context context) {
	super(silence, context);
	this.owner = owner;
    }

    @Override
    public void onSuccessResponse(com.b.a.d.h rsp) {
	super.onSuccessResponse(rsp);
	if (!CommonUtils.isBlank(rsp.a.toString())) {
	    // Parses field a as JSON and extracts the loader's parseKey field as its Type; the cast
	    // requires that Type to describe a list.
	    List<?> list = (List<?>) JsonAnalysis.fromJsonField((String) rsp.a, owner.type, owner.parseKey);
	    if (list != null && list.size() > 0) {
		owner.adapter.getItems().addAll(list);
		owner.adapter.notifyDataSetChanged();
	    } else {
		ErrorHandler.showMessage("没有更多数据.", context);
		// Undoes onLoadMore's increment so the same page is requested next time.
		owner.page--;
	    }
	} else {
	    owner.page--;
	}
	owner.listView.stopLoadMore();
    }

    @Override
    public void onFailureResponse(com.b.a.d.h rsp) {
	super.onFailureResponse(rsp);
	owner.page--;
	ErrorHandler.handleResponse(rsp.a.toString(), context, null);
	owner.listView.stopLoadMore();
    }

}
