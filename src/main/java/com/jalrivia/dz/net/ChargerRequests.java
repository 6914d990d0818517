/*
 * Builds the charger-related server requests, each as a SignedRequest form post whose key and
 * value arrays are matched by position. Location comes from SystemEntity and the token from
 * UserInfoEntity, both read at call time. It also merges server updates into the static lists on
 * ChargeInfoEntity, where status 0 means remove, and reports marker changes to a
 * ChargerListListener.
 */
package com.jalrivia.dz.net;

import com.jalrivia.dz.config.ApiUrls;
import com.jalrivia.dz.config.BaseHttpCallback;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.third.jpush.ExampleApplication;

import java.util.ArrayList;
import java.util.List;

public class ChargerRequests {
	/**
	 * Shifts statuses 1, 2 and 3 up by one and returns any other value unchanged; for example 3
	 * becomes 4, and 4 also stays 4.
	 */
	public static int mapStatusForDisplay(ChargeInfoEntity entity) {
		int status = entity.getStatus();
		switch (status) {
		case 1:
			status = 2;
			break;
		case 2:
			status = 3;
			break;
		case 3:
			status = 4;
			break;
		}
		return status;
	}

	public void fetchNearbyMap(BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "longitude", "latitude", "nowdate" };
		String[] values = { SystemEntity.getinstance().getLongitude(), SystemEntity.getinstance().getLatitude(),
				ExampleApplication.getInstance().getNowDate() };
		signedRequest.postForm("api/record/maptime", keys, values, callback);
	}

	public void fetchChargerDetail(BaseHttpCallback<String> callback, int stakeId) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "id", "longitude", "latitude", "token" };
		String[] values = { String.valueOf(stakeId),
				SystemEntity.getinstance().getLongitude(), SystemEntity.getinstance().getLatitude(),
				UserInfoEntity.getInstance().getToken() };
		signedRequest.postForm("api/charger/particulars", keys, values, callback);
	}

	/**
	 * The type argument is sent as the click field and the stake id as id.
	 */
	public void lightenCharger(BaseHttpCallback<String> callback, int stakeId, int type) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token", "click", "id" };
		String[] values = { UserInfoEntity.getInstance().getToken(), String.valueOf(type),
				String.valueOf(stakeId) };
		signedRequest.postForm("api/charger/lighten", keys, values, callback);
	}

	public void fetchChargerImage(BaseHttpCallback<String> callback, ChargeInfoEntity stakeEntity) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "id" };
		String[] values = { String.valueOf(stakeEntity.getId()) };
		signedRequest.postForm("api/charger/image", keys, values, callback);
	}

	public void fetchByIds(BaseHttpCallback<String> callback, String idStrings) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "ids" };
		String[] values = { idStrings };
		signedRequest.postForm(ApiUrls.coordCharger, keys, values, callback);
	}

	public void searchChargers(BaseHttpCallback<String> callback, String searchWord, String usable,
			String myChargerPile) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		// Requests page 1 with a page size of 10000, so one call asks for up to 10000 results.
		String[] keys = { "longitude", "latitude", "content", "usestate", "mycar", "pager.page", "pager.pageSize",
				"token" };
		String[] values = { SystemEntity.getinstance().getLongitude(), SystemEntity.getinstance().getLatitude(),
				searchWord, usable, myChargerPile, "1", "10000", UserInfoEntity.getInstance().getToken() };
		signedRequest.postForm("api/charger/find", keys, values, callback);
	}

	// Merges the updated entities into the cached lists and reports marker changes to the listener
	public void syncStakeLists(List<ChargeInfoEntity> paramList, ChargerListListener listener) {
		// Three separate copies are needed because each pass below removes its matched entries
		// from its own copy.
		List<ChargeInfoEntity> stakeList = new ArrayList<ChargeInfoEntity>();
		stakeList.addAll(paramList);

		List<ChargeInfoEntity> commonList = new ArrayList<ChargeInfoEntity>();
		commonList.addAll(paramList);

		List<ChargeInfoEntity> markerList = new ArrayList<ChargeInfoEntity>();
		markerList.addAll(paramList);

		// Example: cache [id1, id2], updates [id2 status 0, id3 status 1]; id2 is removed from the
		// cache, id3 is left over and appended, giving [id1, id3].
		for (int i = 0; i < ChargeInfoEntity.stakeList.size(); i++) {
			int id = ChargeInfoEntity.stakeList.get(i).getId();
			for (int j = 0; j < stakeList.size(); j++) {
				ChargeInfoEntity entity = stakeList.get(j);
				if (entity.getId() == id) {
					// A match with a non-zero status keeps the cached entity in place; only status
					// 0 deletes it.
					if (entity.getStatus() == 0) {
						ChargeInfoEntity.stakeList.remove(i);
						// Stepping i back makes the loop revisit the index that the next cached
						// item has shifted into.
						i--;
					}
					// Removing the matched update leaves only unmatched ones for the append; the
					// break means only the first match per id is used.
					stakeList.remove(j);
					break;
				}
			}

		}
		// Updates with no cached match are appended, except ones with status 0.
		dropRemoved(stakeList);
		ChargeInfoEntity.stakeList.addAll(stakeList);

		// Same merge applied to commonListResult, using its own copy of the updates.
		for (int i = 0; i < ChargeInfoEntity.commonListResult.size(); i++) {
			int id = ChargeInfoEntity.commonListResult.get(i).getId();
			for (int j = 0; j < commonList.size(); j++) {
				ChargeInfoEntity entity = commonList.get(j);
				if (entity.getId() == id) {
					if (entity.getStatus() == 0) {
						ChargeInfoEntity.commonListResult.remove(i);
						i--;
					}
					commonList.remove(j);
					break;
				}
			}

		}
		dropRemoved(commonList);
		ChargeInfoEntity.commonListResult.addAll(commonList);

		for (int i = 0; i < markerList.size(); i++) {
			boolean found = false;
			ChargeInfoEntity entity = markerList.get(i);
			for (int j = 0; j < ChargeInfoEntity.markerList.size(); j++) {
				// Each marker carries its entity as its attached object, so ids are compared
				// through that cast.
				ChargeInfoEntity resultEntity = (ChargeInfoEntity) ChargeInfoEntity.markerList.get(j).getObject();
				if (resultEntity.getId() != entity.getId()) {
					continue;
				}
				found = true;
				// The index passed to the listener is the marker's position in
				// ChargeInfoEntity.markerList.
				if (entity.getStatus() == 0) {
					listener.onStakeRemoved(j);
				} else {
					listener.onStakeUpdated(entity, j);
				}
				break;
			}

			// An update with no marker and status 0 is ignored; any other unmatched one is
			// reported with index -1, signalling that it has no marker yet.
			if (found || entity.getStatus() == 0) {
				continue;
			}
			listener.onStakeUpdated(entity, -1);

		}

	}

	private static void dropRemoved(List<ChargeInfoEntity> list) {
		// Walking backwards keeps removals from shifting entries not yet checked.
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).getStatus() == 0) {
				list.remove(i);
			}
		}
	}

	public void fetchNotices(BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = {};
		String[] values = {};
		signedRequest.postForm(ApiUrls.recordMyElectricResult, keys, values, callback);
	}

	public void clearNotices(BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = { "token" };
		String[] values = { UserInfoEntity.getInstance().getToken() };
		signedRequest.postForm("api/notice/clear", keys, values, callback);
	}

	public void fetchOrderList(BaseHttpCallback<String> callback) {
		SignedRequest<String> signedRequest = new SignedRequest<String>();
		String[] keys = {};
		String[] values = {};
		signedRequest.postForm(ApiUrls.recordMapTime, keys, values, callback);
	}

}
