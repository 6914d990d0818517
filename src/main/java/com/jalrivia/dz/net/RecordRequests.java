/*
 * Issues record and charging requests in two styles. Some run a RequestTask against a URL built by
 * an ApiUrls helper and report to a ResultCallback. Others send a SignedRequest form post with the
 * user's token and an id to a BaseHttpCallback. Each method starts its request at once and returns
 * nothing.
 */
package com.jalrivia.dz.net;

import android.content.Context;

import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.util.RequestTask;
import com.jalrivia.dz.entity.UserInfoEntity;

public class RecordRequests {
	public void fetchChargerInfo(Context context, ResultCallback callBack, String stakeId) {
		// RequestTask's last argument is true here and in the other task-based calls except
		// fetchOrderDetail.
		new RequestTask<>(callBack, ApiUrls.recordElectricizeParams(stakeId), context, true).execute();
	}

	public void recordGathering(String id, BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token", "id" };
		// The token is read from the UserInfoEntity singleton at call time, so the request carries
		// whatever token is current then.
		String[] values = { UserInfoEntity.getInstance().getToken(), id };
		signedRequest.postForm("api/record/gathering", keys, values, callback);
	}

	public void fetchOrderDetail(Context context, ResultCallback callBack, String id) {
		new RequestTask<>(callBack, ApiUrls.recordElectricingNotifyParams(id), context, false).execute();
	}

	public void closeForce(String id, BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token", "id" };
		String[] values = { UserInfoEntity.getInstance().getToken(), id };
		signedRequest.postForm("api/record/closeforce", keys, values, callback);
	}

	public void fetchNavigation(Context context, ResultCallback callBack, String recordId) {
		new RequestTask<>(callBack, ApiUrls.recordCloseParams(recordId), context, true).execute();
	}

	/**
	 * Here the token comes from the caller and is passed into the URL helper instead of a form
	 * field.
	 */
	public void fetchChargeStatus(Context context, ResultCallback callBack, String token) {
		new RequestTask<>(callBack, ApiUrls.favoriteAddWithStatusParams(token), context, true).execute();
	}

	public void fetchParkingInfo(Context context, ResultCallback callBack, String token) {
		new RequestTask<>(callBack, ApiUrls.favoriteAddParams(token), context, true).execute();
	}

}
