/*
 * Posts a form request on a background thread and reports the reply to a ResultCallback on the UI
 * thread. The params map supplies "url" and parallel String arrays under "key" and "value" for
 * ApiClient.sendPost. onPreExecute shows a loading dialog, and onPostExecute closes it and calls
 * onSuccess when JsonAnalysis reads code 0, onError otherwise.
 */
package com.jalrivia.dz.util;

import android.content.Context;
import android.os.AsyncTask;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.ApiClient;
import com.jalrivia.dz.view.LoadingDialog;

import java.util.Map;

public class RequestTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    private ResultCallback listener;
    private LoadingDialog loadingDialog = null;
    private Map<String, Object> params;
    private String[] keys;
    private String[] values;
    private String url;
    private String response;
    private Context context;
    private boolean showProgress = true;


    public RequestTask(ResultCallback listener, Map<String, Object> params, Context context, boolean showProgress) {
        this.listener = listener;
        this.params = params;
        this.context = context;
        this.showProgress = showProgress;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Result doInBackground(Params... args) {
        if (!this.isCancelled()) {
            try {
                // Exactly three execute arguments replace the callback, params and context in that
                // order; onPreExecute has already run, so the loading dialog keeps the
                // constructor's context.
                if (args != null && args.length > 0 && args.length == 3) {
                    listener = (ResultCallback) args[0];
                    params = (Map<String, Object>) args[1];
                    context = (Context) args[2];
                }
                url = (String) params.get("url");
                keys = (String[]) params.get("key");
                values = (String[]) params.get("value");
                if (!CommonUtils.isBlank(url)) {
                    if(CommonUtils.isNetworkAvailable(context)){//如果网络连接可用则请求
                        response =  ApiClient.sendPost(url, keys, values);
                    }else{
                        // Without a network no request is sent and a synthetic reply with code 10
                        // stands in, which onPostExecute passes to onError.
                        response = "{code:10,message:null}";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A cancelled task never reaches onPostExecute, since AsyncTask calls onCancelled
            // instead, so the callback is not invoked.
            return null;
        }
        // This is null when url is blank, the post throws or no reply arrives, and onPostExecute
        // then passes null to onError.
        return (Result) response;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (showProgress) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        if (result != null) {
            if (JsonAnalysis.parseCode((String) result) == 0) {
                listener.onSuccess((String) result);
            } else {
                listener.onError((String) result);
            }
        } else {
            listener.onError(null);
        }


    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress) {
            loadingDialog = new LoadingDialog(context);
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }

    }
}
