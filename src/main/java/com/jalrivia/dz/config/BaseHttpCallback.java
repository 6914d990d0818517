/*
 * Callback that shows a loading dialog while a request runs and routes finished responses to
 * overridable hooks. b() opens the dialog, and both a(...) overrides that end a request close it.
 * The override taking the response parses the body as CommonJson and calls the success or failure
 * hook pair according to its status. Subclasses override the four empty hooks, and
 * setRequestParams must be called before the response arrives for the entity to carry the URL and
 * parameters.
 */
package com.jalrivia.dz.config;

import android.content.Context;

import com.b.a.d.h;
import com.jalrivia.dz.R;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.util.LogUtil;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.entity.HttpClientEntity;
import com.jalrivia.dz.view.LoadingDialog;

public abstract class BaseHttpCallback<T> extends com.b.a.d.a.d<T> {
  private boolean showLoading = true;
  private LoadingDialog loadingDialog;
  public Context context;
  /**
   * Optional; when null, the entity passed to the entity hooks has no params, URL or response set.
   */
  private SignedRequest requestParams;

  public void setRequestParams(SignedRequest requestParams) {
    this.requestParams = requestParams;
  }

  public BaseHttpCallback(boolean showLoading, Context context) {
    this.showLoading = showLoading;
    this.context = context;
  }

  @Override
  public void a(long total, long current, boolean isUploading) {
    super.a(total, current, isUploading);
  }

  @Override
  public void a(com.b.a.c.b error, String msg) {
    dismissLoadingDialog();
  }

  @Override
  public void a(h<T> responseInfo) {
    dismissLoadingDialog();
    if (responseInfo != null) {
      HttpClientEntity<T> entity = new HttpClientEntity<T>();
      if (requestParams != null) {
        entity.setParams(requestParams.paramMap);
        entity.setUrl(requestParams.url);
        entity.setResponseInfo(responseInfo);
      }
      String msg = responseInfo.a.toString();
      if (!CommonUtils.isBlank(msg)) {
        LogUtil.logDebug(msg);
        JsonAnalysis analysis = new JsonAnalysis();
        CommonJson cj = analysis.parseCommonJson(responseInfo.a.toString());
        if (cj != null) {
          // A code of -1, a null parse result or a blank body calls no hook at all; otherwise
          // status true picks the success pair and false the failure pair, each response hook
          // running before its entity hook.
          if (cj.getCode() != -1) {
            if (cj.getStatus()) {
              onSuccessResponse(responseInfo);
              onSuccessEntity(entity);
            } else {
              onFailureResponse(responseInfo);
              onFailureEntity(entity);
            }
          }
        }
      }
    }
  }

  @Override
  public void b() {
    super.b();
    showLoadingDialog();
  }

  public void onSuccessResponse(h<T> responseInfo) {
  }

  public void onSuccessEntity(HttpClientEntity<T> entity) {
  }

  public void onFailureResponse(h<T> responseInfo) {
  }

  public void onFailureEntity(HttpClientEntity<T> entity) {
  }

  public void showLoadingDialog() {
    if (showLoading && context != null) {
      // An earlier dialog is closed first, so repeated b() calls leave only one on screen.
      if (loadingDialog != null) {
        loadingDialog.dismiss();
      }
      loadingDialog = new LoadingDialog(context);
      loadingDialog.show();
    }
  }

  public void dismissLoadingDialog() {
    // The field is not cleared, so this may dismiss the same dialog more than once.
    if (showLoading && loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  public void showErrorToast() {
    CommonUtils.showToast(context, context.getResources().getString(R.string.net_error));
  }
}
