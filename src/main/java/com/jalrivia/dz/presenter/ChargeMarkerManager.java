/*
 * Drives the charging-station map by asking ChargerRequests, or a ChargeApi for keyword searches,
 * for station lists. Each reply goes to a small callback class that refills the shared static list
 * ChargeInfoEntity.commonListResult and then tells the screen through ChargeMapCallback.
 * addMarkersToMap and showMarker turn that list into markers. Marker icons come from a downloaded
 * theme under filesDir/ThemeIcon/<themeId>/<resolution>/<colour>/ when the theme id is listed in
 * the "userinfo" preference ThemeIconIds, and from the MarkerIconCache provider otherwise. The
 * like toggle leaves its chosen value in clickStatus, and ClickStatusCallback reads it when the
 * server answers.
 */
package com.jalrivia.dz.presenter;

import android.content.Context;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.b.a.c_2;
import com.jalrivia.dz.activity.callback.AccountCallback;
import com.jalrivia.dz.activity.callback.ChargeInfoCallback;
import com.jalrivia.dz.activity.callback.ChargeMapCallback;
import com.jalrivia.dz.activity.callback.DialogCallback;
import com.jalrivia.dz.activity.callback.MapListCallback;
import com.jalrivia.dz.activity.callback.ParamsCallback;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.SystemEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.fragment.StakeMapFragment;
import com.jalrivia.dz.net.ChargerRequests;
import com.jalrivia.dz.net.IconProvider;
import com.jalrivia.dz.net.impl.MarkerIconCache;
import com.jalrivia.dz.third.jpush.ExampleApplication;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargeMarkerManager {
	/**
	 * Shared by every request method; each call pairs it with a new callback object that holds
	 * this manager.
	 */
	ChargerRequests chargeApi;
	private ExampleApplication application;
	private Marker selectedMarker;
	private String iconName;
	private Context appContext; 
	private String redIconPrefix="icon_marker_red_";
	private String blueIconPrefix="icon_marker_blue_";
	private String whiteIconPrefix="icon_marker_white_";

	private String  resolution;
	private String  iconVariant;
	private String  themeId;
	private String themeIconIds;
	private IconProvider iconProvider;
	/**
	 * The value sent by the last updateClickStatus call. It is package-private because
	 * ClickStatusCallback copies it onto the entity on success, and it stays -1 until the first
	 * toggle.
	 */
	int clickStatus = -1;
	
	public ChargeMarkerManager() {
		chargeApi = new ChargerRequests();
		application = ExampleApplication.getInstance();
		iconProvider = new MarkerIconCache();
	}
	/*
	 *判断主题set是否包含某个主题id
	 */
	private boolean containsThemeId(String ids,String id) {
		boolean flag=false;
		// A blank id returns false without reading ids. A non-numeric id or entry makes
		// Integer.valueOf throw NumberFormatException.
		if(!CommonUtils.isBlank(id)) {
			int i=Integer.valueOf(id).intValue();
			// Both stored formats match here. For ",3,40" the split gives "", "3" and "40", and
			// the blank entry is skipped. For "3,40," split drops the trailing empty string. The
			// comparison is numeric, so id "040" matches entry "40".
			String[] themeIds=ids.split(",");
			for(int j=0;j<themeIds.length;j++){
				if(!CommonUtils.isBlank(themeIds[j])&&i==Integer.valueOf(themeIds[j])){
					flag = true;
					break;
				}
			}
		}
		return flag;
	}
	/*
	 * 根据给定的充电站实体，查找在地图中覆盖物
	 * 未找到时返回列表中最后一个覆盖物
	 * @params ChargeInfoEntity
	 * @return Marker 地图中的覆盖物
	 */
	public Marker findMarker(ChargeInfoEntity vo) {
		// Stops at the first marker whose attached entity has the same id, and returnMarker keeps
		// the last marker read. An empty markerList therefore yields null, and every marker's
		// object must be a ChargeInfoEntity or the cast fails.
		Marker returnMarker = null;
		for (int i = 0; i < ChargeInfoEntity.markerList.size(); i++) {
			returnMarker = ChargeInfoEntity.markerList.get(i);
			ChargeInfoEntity tempVo = (ChargeInfoEntity) returnMarker.getObject();
			if (tempVo.getId() == vo.getId()) {
				break;
			}
		}
		return returnMarker;
	}
	/*
	 * 扫描已安装的主题，返回主题id
	 * 返回值为逗号分割的字符串，以逗号开头，例如：,3,40,43
	 */
	public String scanThemeIcons(Context ctx){
		// A theme counts only when it has exactly 3 resolution folders, and each has exactly 3
		// colour folders holding at least 60 files. The result starts with a comma, for example
		// ",3,40", or is "" when none qualify.
		StringBuffer sb=new StringBuffer();
		sb.append("");
		File[] files=ctx.getFilesDir().listFiles();
		for (int i = 0; i < files.length; i++) {
			//确定存在主题文件夹
			if(files[i].toString().equals(ctx.getFilesDir().toString()+"/ThemeIcon")){
				String path = ctx.getFilesDir().toString()+"/ThemeIcon/";  
				File p=new File(path);  
		        File[] fs=p.listFiles();
		        if(fs.length>0){
			        for (int k = 0; k < fs.length; k++) {//遍历主题目录 
			        	String themePath = fs[k].toString()+"/";
	        			File hi=new File(themePath);  
	        			int solutionFlag=0;
	        			File[] solutions=hi.listFiles();
	        			if(solutions!=null&&solutions.length>0){
	        				for (int j = 0; j < solutions.length; j++) {//遍历分辨率目录
	        					int correctCount=0;
	        					String solutionPath = solutions[j].toString() + "/";  
	        					File f = new File(solutionPath);  
	        					File[] subList=f.listFiles();
	        					if(subList!=null&&subList.length>0){
		        					for (int x = 0; x < subList.length; x++) {//遍历颜色目录 
		        						String colorPath=subList[x].toString()+"/";
		        						File ff=new File(colorPath);
		        						File[] pics=ff.listFiles();
		        						if(pics!=null&&pics.length>=60){//图片个数不少于60则计数
		        							correctCount++;
		        						}
									}
	        					}
	        					// A resolution counts when exactly three of its colour folders
	        					// hold 60 or more files. Extra colour folders with fewer files do
	        					// not stop it, but a fourth full folder makes the count 4 and the
	        					// resolution no longer counts.
	        					if(correctCount==3){
	        						solutionFlag++;//当前分辨率下3个目录的图标均完整
	        					}
	        				}
	        			}
	        			//三个分辨率均完整，则认为主题正常
	        			if(solutionFlag==3){
	 						 String tempThemeString=fs[k].toString();
	 						 // The theme id is the last path segment, so ".../ThemeIcon/40" adds
	 						 // ",40".
	 						 int flagIndex=tempThemeString.lastIndexOf("/");
	 						 if(flagIndex>0){
	 							 String tempThemeId=tempThemeString.substring(flagIndex+1, tempThemeString.length());
	 							 //保存至sets
	 							 sb.append(","+tempThemeId);
	 						 }
	        			}
			        }
		        }
			}
		}
		return sb.toString();
	}
	public void release() {
	}

	public void loadChargeStations(Context ctx, ParamsCallback callback) {
		StringMapCallback innerCallback = new StringMapCallback(this, false,
				ctx, callback);  
		chargeApi.fetchOrderList(innerCallback);
	}

	/**
	 * 选择品牌，搜索品牌对应的电站列表
	 * 
	 * @param callback
	 */
	public void loadStationsByCarBrand(Context ctx, ChargeMapCallback callback) {
		SubCarStationsCallback innerCallback = new SubCarStationsCallback(this, true,
				ctx, callback);
		chargeApi.searchChargers(innerCallback, null, null,
				UserInfoEntity.getInstance().getCarBrandId());
	}

	public void searchStations(Context ctx, ChargeMapCallback callback, final String name) {
		// The mode is set before the login check, so it changes even when a logged-out user only
		// gets onMapReady.
		StakeMapFragment.currentMode = 1;
		//判断用户是否登录，登录后判断当前搜索是否有关键字
		if (!UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
			callback.onMapReady();
			return;
		}
		// A blank keyword requests every station for the user's car brand. Otherwise a nearby
		// keyword search runs, limited to that brand, with no filterType.
		if(CommonUtils.isBlank(name)){
			loadStationsByCarBrand(ctx, callback);
		}else {
			String carBrand = UserInfoEntity.getInstance().getCarBrandId();
			//获取经纬度
			loadNearbyStations(ctx, null, carBrand, callback,name);
		}
	}

	public void loadFavoriteStations(Context ctx, DialogCallback callback) {
		ActionCallback innerCallback = new ActionCallback(this, false, ctx, callback);
		chargeApi.fetchNearbyMap(innerCallback);
	}
	public void loadStationDetail(Context ctx, MapListCallback callback, String ids) {
		ListResultCallback innerCallback = new ListResultCallback(this, false, ctx, callback);
		chargeApi.fetchByIds(innerCallback, ids);
	}

	public void requestNearbyStations(Context ctx, MapListCallback listCallback, String url, String dir, String fileName, String saveName) {
		new c_2().a(url, dir, false, true, new ApkDownloadCallback(this, dir, fileName, ctx, saveName, listCallback));
	}

	public void loadNearbyStations(Context ctx, String filterType, String brandId, ChargeMapCallback callback, String keyword) {
		NearbyStationsCallback innerCallback = new NearbyStationsCallback(this, callback);
		// A new ChargeApi is built on each call and kept in locationHelper. The position comes
		// from SystemEntity and is passed longitude first. searchStations passes null as
		// filterType, and the free-stake filters pass "0".
		locationHelper = new ChargeApi();
		String lat = SystemEntity.getinstance().getLatitude();
		String lng = SystemEntity.getinstance().getLongitude();
		locationHelper.fetchChargeInfo(ctx, innerCallback, lng, lat, keyword, filterType, brandId);
	}

	private ChargeApi locationHelper;
	public void applyMarkerIcon(Marker marker, String colorName, String themeId,
			Context context, String type) {
	     // Keeps the marker, colour, theme, context and variant in fields, then reads the
	     // preferences on every call, so a theme saved since the last call is seen.
	     selectedMarker = marker;  //保存选中的marker
		 iconName = colorName;
		 appContext =context; //传入上下文
		 this.themeId=themeId;
		 this.iconVariant = type;

		 //读取分辨率和已安装的主题列表
		 resolution = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("ThemeIconResolution","720");
		 themeIconIds = context.getSharedPreferences("userinfo",Context.MODE_PRIVATE).getString("ThemeIconIds","" );

		 //如果已安装该主题，则从主题目录加载图标
		 if(containsThemeId(themeIconIds,themeId)){
			 String iconPah=context.getFilesDir().getAbsolutePath()+"/ThemeIcon/"+themeId+"/"+resolution+"/" + iconVariant + "/";
			 marker.setIcons(iconProvider.getThemeIconsForState(iconPah,colorName));
		 }
		 else{
			 marker.setIcons(iconProvider.getThemeIcons(colorName));
		 }
	}

	public void loadChargeDetail(ChargeInfoCallback callback, Context context, int id) {
		JsonResultCallbackC innerCallback = new JsonResultCallbackC(this, false,
				context, callback);
		chargeApi.fetchChargerDetail(innerCallback, id);
	}

	public void loadStationInfo(ChargeInfoCallback callback, Context context, ChargeInfoEntity entity) {
		ChargeDetailCallback innerCallback = new ChargeDetailCallback(this, false,context, entity,
				callback);
		chargeApi.fetchChargerImage(innerCallback, entity);
	}

	/**
	 * 根据当前充电站列表的信息在地图中添加覆盖物
	 * @param callback
	 * @param ctx
	 */
	public void addMarkersToMap(ChargeMapCallback callback, Context ctx) {
		// Iterates a copy of commonListResult, so the loop is unaffected if the shared list
		// changes during the marker callbacks.
		List<ChargeInfoEntity> chargeDataList = new ArrayList<ChargeInfoEntity>();
		chargeDataList.addAll(ChargeInfoEntity.commonListResult);
		// The resolution and the installed ids are read once per call, not once per station.
		resolution = ctx.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("ThemeIconResolution","720");

		//读取已安装的主题
		themeIconIds = ctx.getSharedPreferences("userinfo",Context.MODE_PRIVATE).getString("ThemeIconIds", "");
  		for (int i = 0; i < chargeDataList.size(); i++) {
  			Map<String, BitmapDescriptor> map = new HashMap<String, BitmapDescriptor>();
			ChargeInfoEntity vo = chargeDataList.get(i);
			final LatLng latLng = new LatLng(vo.getLatitude(), vo.getLongitude());
			MarkerOptions markerOptions = new MarkerOptions().position(latLng)
					.perspective(false).draggable(true);
			String iconName;
			String themeId = vo.getThemeID();
			String[] themeCaps = new String[] { "red", "blue", "white" };
			int status = ChargerRequests.mapStatusForDisplay(vo);
			//将主题新增到主题map中，避免频繁IO操作，浪费性能
			if (ChargeInfoEntity.themeIconMap.get(themeId) == null) {
				if (containsThemeId(themeIconIds, themeId)) {
					for (int j = 0; j < themeCaps.length; j++) {
						iconName = themeCaps[j];
						BitmapDescriptor cache = BitmapDescriptorFactory.fromPath(ctx.getFilesDir().getAbsolutePath() + "/ThemeIcon/" + themeId + "/" + resolution + "/" + iconName + "/" + iconName + "_60.png");
						map.put(iconName,cache);
						ChargeInfoEntity.themeIconMap.put(themeId.toString(), map);
						LogUtil.logDebug("添加了主题===" + themeId + "-----" + iconName);
					}
				}
			}
			//按状态通过回调添加marker
			switch (status) {
				case 2:
					if (ChargeInfoEntity.themeIconMap.get(themeId) == null) {
						callback.addMarker(markerOptions, vo, null);
					} else {
						callback.addMarker(markerOptions,	vo, ChargeInfoEntity.themeIconMap.get(themeId).get("red"));
					}
					break;
				case 3:
					if (ChargeInfoEntity.themeIconMap.get(themeId) == null) {
						callback.updateMarker(markerOptions, vo, null);
					} else {
						callback.updateMarker(markerOptions, vo, ChargeInfoEntity.themeIconMap.get(themeId).get("blue"));
					}
					break;
				case 4:
					if (ChargeInfoEntity.themeIconMap.get(themeId) == null) {
						callback.moveMarker(markerOptions, vo, null);
					} else {
						callback.moveMarker(markerOptions, vo, ChargeInfoEntity.themeIconMap.get(themeId).get("white"));
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 显示指定位置的marker，不存在时按状态通过回调添加
	 * @param callback
	 * @param vo
	 * @param index
	 */
	public void  showMarker(ChargeMapCallback callback, ChargeInfoEntity vo, int index) {
		// A null, empty or too-short markerList, or a negative index, means no marker exists at
		// index. For example, index 5 with 5 markers takes this path. A marker is then requested
		// through the same status switch as in addMarkersToMap, always with a null icon.
		if(ChargeInfoEntity.markerList==null || ChargeInfoEntity.markerList.size() <=0||ChargeInfoEntity.markerList.size() <= index||index<0){
			final LatLng latLng = new LatLng(vo.getLatitude(), vo.getLongitude());
			MarkerOptions markerOptions = new MarkerOptions().position(latLng).perspective(false).draggable(true);
			int status = ChargerRequests.mapStatusForDisplay(vo);		   
			switch (status) {
				case 2:
					callback.addMarker(markerOptions, vo, null);
					break;
				case 3:
					callback.updateMarker(markerOptions,vo,null);
					break;
				case 4:
					callback.moveMarker(markerOptions,vo,null);
					break;
				default:
					break;
				}
				return;
		}
		// Otherwise the marker already stored at index is made visible; vo is used only when no
		// marker exists there.
		Marker marker = ChargeInfoEntity.markerList.get(index);
		ChargeInfoEntity tempVo = (ChargeInfoEntity) marker.getObject();
		marker.setVisible(true);
	}

	public void loadChargeHistory(AccountCallback callback, Context context, int id) {
		JsonResultCallback innerCallback = new JsonResultCallback(this, false,
				context, callback);
		chargeApi.fetchChargerDetail(innerCallback, id);
	}



	public void updateClickStatus(ChargeInfoEntity chargeInfoEntity,Context ctx, AccountCallback callback) {
		//判断用户状态，如果用户未登录则提示登陆，否则执行点亮的操作
		if (!UserInfoEntity.getInstance().isWheTherLoginSucceed()) {
			callback.onInit();
			return;
		}
		if (chargeInfoEntity == null)
			return;
		// The request toggles the entity's click: 0 sends 1, and any other value sends 0. The
		// value goes into clickStatus instead of onto the entity, so the entity changes only when
		// ClickStatusCallback gets a successful reply.
		if (chargeInfoEntity.getClick()==0) {	//当前为未点亮状态，则置为1
			clickStatus = 1;
		}else {    //已经点过赞的要取消，click置为0
		   clickStatus = 0;
		}
		ClickStatusCallback innerCallback = new ClickStatusCallback(this, true,ctx, chargeInfoEntity, callback);
		chargeApi.lightenCharger(innerCallback, chargeInfoEntity.getId(), clickStatus);
	}
	/**
	 * 如果下载的主题完整，则保存主题id到本地
	 * @param ctx
	 * @param themeId
	 * @return
	 */
	public boolean saveThemeIconIfComplete(Context ctx, String themeId) {
		// Applies the same completeness test as scanThemeIcons to a single theme folder, and
		// reports whether the id was saved.
		boolean flag = false;	
		String preThemeIconIds = ctx.getSharedPreferences("userinfo",Context.MODE_PRIVATE).getString("ThemeIconIds", "");
        StringBuffer sb = new StringBuffer().append(preThemeIconIds);
		String themePath = ctx.getFilesDir().toString()+"/ThemeIcon/"+themeId+"/";
			File hi=new File(themePath);  
			int solutionFlag=0;
			File[] solutions=hi.listFiles();
			// A missing or empty theme folder returns false and leaves the preference untouched.
			if(solutions!=null&&solutions.length>0){
				for (int j = 0; j < solutions.length; j++) {//遍历分辨率目录
					int correctCount=0;
					String solutionPath = solutions[j].toString() + "/";  
					File f = new File(solutionPath);  
					File[] subList=f.listFiles();
					if(subList!=null&&subList.length>0){
						for (int x = 0; x < subList.length; x++) {//遍历颜色目录 
							String colorPath=subList[x].toString()+"/";
							File ff=new File(colorPath);
							File[] pics=ff.listFiles();
							if(pics!=null&&pics.length>=60){//图片个数不少于60则计数，3种颜色都满足，则认为包含此分辨率
								correctCount++;
							}
						}
					}
					if(correctCount==3){
						solutionFlag++;//主题的当前分辨率包含3种颜色的完整图标
					}
				}
				//三个分辨率文件均正好
				if(solutionFlag==3){
		             //新增id到本地
		             sb.append(themeId+",");
		             ctx.getSharedPreferences("userinfo",Context.MODE_PRIVATE).edit().putString("ThemeIconIds", sb.toString()).commit();
		             flag =true;
				}
			}
		return flag;
	}

	public void loadFreeStakeStations(Context ctx, ChargeMapCallback callback) {
		// A non-empty cached free-stake list is copied into commonListResult and onMapClear is
		// called without any request. Otherwise the server is asked with "0" as the second search
		// argument, and StakeFreeListCallback handles the reply.
		if (ChargeInfoEntity.tempFilterFreeStakeList != null
				&& ChargeInfoEntity.tempFilterFreeStakeList.size() > 0) {
			ChargeInfoEntity.commonListResult.clear();
			ChargeInfoEntity.commonListResult
					.addAll(ChargeInfoEntity.tempFilterFreeStakeList);
			callback.onMapClear();
		} else {
			StakeFreeListCallback innerCallback = new StakeFreeListCallback(this, true,
					ctx, callback);
			chargeApi.searchChargers(innerCallback, null, "0", null);
		}
	}

	public void filterFreeStakeStations(Context ctx, ChargeMapCallback callback, String name) {
		// A blank name loads the free-stake list. Otherwise a keyword search runs with filterType
		// "0" and no brand.
		StakeMapFragment.currentMode = 2;
		if (CommonUtils.isBlank(name)) {
			loadFreeStakeStations(ctx, callback);
		} else {
			loadNearbyStations(ctx, "0", null, callback,name);
		}
	}



	public void loadSubscribeInfo(ChargeMapCallback callback, Context ctx) {
		// A logged-out user gets onLocate instead of a request.
		if(!UserInfoEntity.getInstance().isWheTherLoginSucceed()){
			callback.onLocate();
			return;
		}
		chargeApi.fetchNotices(new SubscribeInfoCallback(this, false, ctx, callback));
	}

	public void loadMyCarFreeStations(Context ctx, ChargeMapCallback callback) {
		// Uses the same cache-first pattern as loadFreeStakeStations, with the list filtered by
		// both car brand and free stakes. The user's car brand id is sent only when a request is
		// needed.
		if (ChargeInfoEntity.tempFilterMyCarAndFreeStakeList != null
				&& ChargeInfoEntity.tempFilterMyCarAndFreeStakeList.size() > 0) {
			ChargeInfoEntity.commonListResult.clear();
			ChargeInfoEntity.commonListResult
					.addAll(ChargeInfoEntity.tempFilterMyCarAndFreeStakeList);
			callback.onMapClear();
		} else {
			MyCarFreeStakeListCallback innerCallback = new MyCarFreeStakeListCallback(
					this, true, ctx, callback);
			String carBrandId = UserInfoEntity.getInstance().getCarBrandId();
			chargeApi.searchChargers(innerCallback, null, "0", carBrandId);
		}
	}

	public void filterMyCarFreeStations(Context ctx, ChargeMapCallback callback, String name) {
		// A blank name loads the combined list. Otherwise a keyword search runs with filterType
		// "0" and the user's car brand.
		StakeMapFragment.currentMode = 3;
		if (CommonUtils.isBlank(name)) {
			loadMyCarFreeStations(ctx, callback);
		} else {
			String carBrandId = UserInfoEntity.getInstance().getCarBrandId();
			loadNearbyStations(ctx, "0", carBrandId, callback,name);
		}
	}

    /*
     * 向服务器请求不带筛选条件的充电站列表
     */
	public synchronized void loadStationsWithoutFilter(Context ctx, ChargeMapCallback callback) {
		// synchronized covers building the callback and issuing the request on this manager; all
		// three search arguments are null.
		StakeListCallback innerCallback = new StakeListCallback(this, true,
				ctx,  callback);
		chargeApi.searchChargers(innerCallback, null, null, null);
	}

	public void loadStationSummary(Context ctx, ChargeMapCallback callback) {
		UpdateListCallback iinnerCallback = new UpdateListCallback(this, false,
				ctx, callback);
		chargeApi.fetchNearbyMap(iinnerCallback);
	}

	public void clearDynamicRemind(Context ctx, ChargeMapCallback callback) {
		// The user's dynamic remind is emptied only in DynamicRemindCallback, after the server
		// reports success.
		DynamicRemindCallback innerCallback = new DynamicRemindCallback(this, false,
				ctx,callback);
		chargeApi.clearNotices(innerCallback);
	}
}
