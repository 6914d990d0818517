/*
 * Converts the server's JSON responses into the app's entity objects, maps, lists and status
 * numbers. Most of it uses org.json, and the two generic helpers at the end use a shared Gson
 * instance. Nearly every parser reads a numeric or string "code" first and fills its result only
 * when that code is 0. Failures are swallowed, so callers get null, an empty or partly filled
 * result, or a default number such as -1 rather than an exception. Several methods also write into
 * shared singletons: the login, user-info, energy, token and charging-state parsers update
 * UserInfoEntity.getInstance(), and the station-list and time-sync parsers store the server date
 * and mode in ExampleApplication.getInstance() and save the server-minus-device time offset in
 * preferences. Two methods are instance methods and need an object of this class; the rest are
 * static.
 */
package com.jalrivia.dz.util;

import android.util.Log;

import com.jalrivia.dz.entity.CarModelEntitty;
import com.jalrivia.dz.entity.CarTypeEntity;
import com.jalrivia.dz.entity.CarTypeEntity.CarEntity;
import com.jalrivia.dz.entity.ChargeInfoEntity;
import com.jalrivia.dz.entity.CommentEntity;
import com.jalrivia.dz.entity.CommonJson;
import com.jalrivia.dz.entity.DealDetailsEntity;
import com.jalrivia.dz.entity.ElectricizeInfoEntity;
import com.jalrivia.dz.entity.ElectricizeRecordEntity;
import com.jalrivia.dz.entity.JpushInfoEntity;
import com.jalrivia.dz.entity.MyEnergyEntity;
import com.jalrivia.dz.entity.RecommendEntity;
import com.jalrivia.dz.entity.ShareEntity;
import com.jalrivia.dz.entity.SubscribeChargeEntity;
import com.jalrivia.dz.entity.SubscribeInfoEntity;
import com.jalrivia.dz.entity.ThematicDetailsEntity;
import com.jalrivia.dz.entity.ThematicEntitty;
import com.jalrivia.dz.entity.UploadElectricPileEntity;
import com.jalrivia.dz.entity.UserInfoEntity;
import com.jalrivia.dz.entity.UserPreferenceEntity;
import com.jalrivia.dz.entity.VersionInfoEntity;
import com.jalrivia.dz.third.jpush.ExampleApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonAnalysis {
    /**
     * Shared by fromJson and fromJsonField. Gson keeps no per-call state, so one static instance
     * serves every call.
     */
    private static com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * Used only by fromJsonField, which turns the raw text into a tree before picking out the
     * named top-level member.
     */
    private static final com.google.gson.JsonParser jsonParser = new com.google.gson.JsonParser();

    /**
     * 读取json中指定字段的值
     *
     * @param x 字段名
     * @return 字段值
     */
    public String parseJsonField(String x, String json) {
        // Stays null when the text is not a JSON object or the field is absent, because getString
        // throws and the catch only logs it. getString turns non-string values into text, so
        // {"a":5} with x "a" gives "5".
        String str_value = null;
        try {
            // A null json argument makes toString throw NullPointerException, which this
            // JSONException catch does not handle, so it reaches the caller.
            JSONObject jo = new JSONObject(json.toString());
            str_value = jo.getString(x);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str_value;
    }

    /**
     * Unpacks a push payload that nests a second JSON document as a string. The outer object holds
     * "msg_json", and its text is parsed again to reach type, show, ids and an inner "json"
     * object. The result is null for blank input, a missing msg_json or text that does not parse.
     */
    public JpushInfoEntity parseJpushMessage(String message){
    	if(CommonUtils.isBlank(message)) return null;
    	JpushInfoEntity info = null;
    	try{
	        // optString gives "" when msg_json is absent, so the blank check on the next line
	        // returns null before the second parse is attempted.
	        String msg=  new JSONObject(message).optString("msg_json");
	        if(CommonUtils.isBlank(msg)) return null;
	        JSONObject msgObj= new JSONObject(msg);
	        // The inner object is optional. Without it the entity keeps its type, show and ids,
	        // but content, id and title stay unset.
	        JSONObject objJs=msgObj.optJSONObject("json");
	        info = new JpushInfoEntity();
	        info.setMsgType(msgObj.optInt("type"));
	        info.setShow(msgObj.optInt("show"));
	        info.setIds(msgObj.optString("ids"));
	        if(null != objJs){
	        	info.setContent(objJs.optString("content"));
	        	info.setId(objJs.optString("id"));
	        	info.setTitle(objJs.optString("title"));
	        }
    	}catch(JSONException e){
    		// Only the two JSONObject constructors above can throw, and both run before info is
    		// created, so a parse failure always ends with null.
    		e.printStackTrace();
    	}
        return info;
    }

    /** 解析推送信息列表
     * @param message  推送json
     * @return 返回推送信息列表
     */
    public static ArrayList<JpushInfoEntity> parseJpushInfos(String message) {
        // Null means the code was not 0, or the outer text or its "list" array could not be read.
        // Otherwise the list holds one entity per element of "list", up to the first element that
        // throws.
        ArrayList<JpushInfoEntity> infos = null;
        try {
            JSONObject jo = new JSONObject(message.toString());
            // getInt throws when code is missing or not numeric. That lands in the catch and
            // leaves infos null.
            if (jo.getInt("code") == 0) {
            	infos = new ArrayList<JpushInfoEntity>();
                JSONArray zha = jo.getJSONArray("list");

                for (int i = 0; i < zha.length(); i++) {
                	JpushInfoEntity info = new JpushInfoEntity();
                    // An element that is not an object either fails this cast or yields null and
                    // throws on the next line. Either way the catch below ends the loop, and the
                    // items gathered so far are returned.
                    JSONObject day = (JSONObject) zha.opt(i);

                    info.setContent(day.optString("content"));
                    info.setMsgType(day.optInt("msgtype"));
                    info.setStatus(day.optInt("status"));
                    info.setTime(day.optString("time"));
                    info.setId(day.optString("id"));
                    info.setTitle(day.optString("title"));
                    // jsonType picks which fields of the nested contentJson are copied. Only
                    // msgtype 1 and 2 read contentJson at all; other types keep just the common
                    // fields above.
                    int jsonType = day.optInt("jsonType");
                    info.setJsonType(jsonType);
                    // Each inner case ends the inner switch, and the break closing each block then
                    // leaves this outer switch, so msgtype 1 never falls through into the msgtype
                    // 2 handling.
                    switch (info.getMsgType()) {
                    case 1: //用户推送
                    	{
	                    	// contentJson is itself JSON carried as a string. When it is absent,
	                    	// optString gives "", the constructor throws, and the whole loop stops
	                    	// with only the entries added before this one.
	                    	JSONObject json=new JSONObject(day.optString("contentJson").toString());
	                    	// Types 2 and 3 copy the same station and time fields, and type 3 adds
	                    	// energy. Type 1 also reads amount as a long; 12 and 7 take only the
	                    	// id. Any other type copies nothing from contentJson.
	                    	switch (jsonType) {
							case 2:
								info.setChName(json.optString("chName"));//充电站名称
								info.setChid(json.optString("chid"));//充电站id
								info.setReserveid(json.optString("reserveid"));//预约id
								info.setUseTime(json.optString("useTime"));//充电时长
								info.setEndTime(json.optString("end"));//结束时间
								info.setBeginTime(json.optString("begin"));//开始时间
								break;
							case 3:				
								info.setEnergy(json.optDouble("energy"));//电量
								info.setChName(json.optString("chName"));//充电站名称
								info.setChid(json.optString("chid"));//充电站id
								info.setReserveid(json.optString("reserveid"));//预约id
								info.setUseTime(json.optString("useTime"));//充电时长
								info.setEndTime(json.optString("end"));//结束时间
								info.setBeginTime(json.optString("begin"));//开始时间
								break;
							case 12:
								info.setChid(json.optString("id"));
								break;
							case 4:
								info.setChName(json.optString("chName"));//充电站名称
								info.setChid(json.optString("chid"));//充电站id
								break;
							case 7:								
								info.setChid(json.optString("id"));	
								break;
							case 5:		
								info.setChName(json.optString("chName"));//充电站名称							
								info.setChid(json.optString("money"));	
								
								break;
							case 1:	
								info.setUseTime(json.optString("useTime"));//充电时长
								info.setEnergy(json.optDouble("energy"));//电量
								info.setAmount(json.optLong("amount"));//金额
								info.setEndTime(json.optString("end"));//结束时间
								info.setBeginTime(json.optString("begin"));//开始时间	
								info.setChName(json.optString("chName"));//充电站名称
								info.setChid(json.optString("chid"));//充电站id
								break;
	
							default:
								break;
							}
	                    	break;
                    	}
                    case 2: // 新增充电站
                    	{
                    		// For new-station messages, type 1 takes the station name from chName
                    		// and the id from id. Type 2 takes the name from name plus a number.
                    		// Both read site.
                    		JSONObject json=new JSONObject(day.optString("contentJson").toString());
	                    	switch (jsonType) {
							case 1:
								info.setChName(json.optString("chName"));
								info.setChid(json.optString("id"));
								info.setSite(json.optString("site"));								
								break;
							case 2:					
								info.setChName(json.optString("name"));
								info.setSite(json.optString("site"));
								info.setNumber(json.optString("number"));								
								break;

							default:
								break;
							}
	                       break;
                    	}
                    default:
                        break;
                    }

                    // Every element that parses is added, including those whose msgtype matched no
                    // case.
                    infos.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return infos;
    }

    /** 解析获取预约充电时间和进度信息
     * @param json 预约充电时间和进度数据
     * @return 返回预约充电实体信息
     */
    public static SubscribeChargeEntity parseSubscribeCharge(String json) {
    	// Null on a non-zero code or text that does not parse. On success every field is read with
    	// opt, so absent values become 0 or "".
    	SubscribeChargeEntity info = null;
    	try {
			JSONObject object=new JSONObject(json.toString());
			if(object.getInt("code")==0){
				info=new SubscribeChargeEntity();
				info.setDuration(object.optLong("duration"));
				info.setElebegin(object.optString("elebegin"));
				info.setEnergy(object.optString("energy"));
				info.setLatitude(object.optString("latitude"));
				info.setLongitude(object.optString("longitude"));
				info.setRebegin(object.optString("rebegin"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return info;

	}

    /** 解析预约充电记录
     * @param json 预约充电记录对象
     * @return 返回预约充电记录
     */
    public static ArrayList<SubscribeInfoEntity> parseSubscribeInfos(String json) {
    	// Unlike the opt-based parsers, nearly every field here is read with get, so an element
    	// missing any of them throws. The empty catch then returns the list with only the earlier
    	// elements, or null if the failure came before the list was created.
    	ArrayList<SubscribeInfoEntity> subscribeRecord = null;
    	try {
			JSONObject object=new JSONObject(json.toString());
			if(object.getInt("code")==0){
				subscribeRecord = new ArrayList<SubscribeInfoEntity>();
				JSONArray array = object.getJSONArray("list");
				for (int i = 0; i < array.length(); i++) {
					JSONObject js = (JSONObject) array.opt(i);
					SubscribeInfoEntity info = new SubscribeInfoEntity();
					info.setBeginTime(js.getString("beginTime").toString());
					info.setChargerId(js.getString("chargerId").toString());
					info.setEndTime(js.getString("endTime"));
					info.setId(js.getString("id"));
					info.setRemark(js.getString("remark"));
					info.setStatus(js.getInt("status"));
					info.setUseLength(js.getString("useLength"));
					info.setEnergy((js.getString("energy")));
					info.setDuration(js.optLong("duration"));
					info.setUpdateTime(js.getString("updateTime"));
					// Each record must contain a nested "charger" object, which holds the pile's
					// address, code, type flags and coordinates.
					JSONObject subOject = js.getJSONObject("charger");
					info.setAddress(subOject.getString("address"));
					info.setCode(subOject.getString("code"));
					info.setEleOUtput(subOject.getString("eleOutput"));
					info.setElectricityType(subOject.getInt("electricityType"));
					info.setIntellect(subOject.getInt("intellect"));
					info.setName(subOject.getString("name"));
					info.setPower(subOject.getString("power"));
					info.setStandardType(subOject.getInt("standardType"));
					info.setUseState(subOject.getInt("useState"));
					info.setLatitude(subOject.getDouble("latitude"));
					info.setLongitude(subOject.getDouble("longitude"));
					subscribeRecord.add(info);
				}

			}
		} catch (Exception e) {
		}
    	return subscribeRecord;

	}

    /** 解析充电站详情信息
     * @param json 充电站详情
     * @return 包含充电站实体的CommonJson
     */
    public static CommonJson parseChargeDetailJson(String json) {
    	// Created before parsing so that a response without "cs" still yields a CommonJson with
    	// code, message and an entity holding defaults. Only a JSONException replaces it with
    	// null.
    	CommonJson cj = new CommonJson();

        try {
        	ChargeInfoEntity chargeInfo=new ChargeInfoEntity();
               JSONObject jo = new JSONObject(json);
               cj.setCode(jo.optInt("code"));
               cj.setMessage(jo.optString("message"));

               // The catch below handles only JSONException. A response without "cs" leaves
               // the station fields unset.
               JSONObject cs = jo.optJSONObject("cs");
               if (cs != null) {
            	    chargeInfo.setAddress(cs.optString("address",""));
   					chargeInfo.setChargerType(cs.optInt("chargerType",-1));
   					chargeInfo.setEleOutput(cs.optString("eleOutput",""));
   					chargeInfo.setEleType(cs.optString("eleType",""));
   					// power defaults to 1 when absent, while most other integer fields here
   					// default to 0.
   					chargeInfo.setPower(cs.optInt("power",1));
                    chargeInfo.setCycleCount(cs.optInt("cycleCount"));
                    chargeInfo.setDistance(cs.optString("distance",""));
                    chargeInfo.setFavorite(cs.optString("favorite",""));
                    chargeInfo.setFree(cs.optInt("free"));
                    chargeInfo.setFreenum(cs.optInt("freeNumber"));
                    chargeInfo.setName(cs.optString("name",""));
                    chargeInfo.setNumber(cs.optInt("number"));
                    // parking ends up as "" both when it is absent and when it is blank.
                    chargeInfo.setParking(CommonUtils.isBlank(cs.optString("parking")) ? "" : cs.optString("parking"));
                    chargeInfo.setLighten(cs.optInt("lighten"));
                    chargeInfo.setClick(cs.optInt("click"));
                    chargeInfo.setPhone(cs.optString("phone",""));
                    chargeInfo.setUrl(cs.optString("url"));
               		chargeInfo.setChargerType(cs.optInt("chargerType"));
               		chargeInfo.setStatus(cs.optInt("status"));
               		chargeInfo.setOpen(cs.optInt("open"));
               		chargeInfo.setReserve(cs.optInt("reserve"));
               		chargeInfo.setGroundLockHave(cs.optInt("groundLock"));
               		// coordThemeId defaults to "1", the same default used by every station parser
               		// in this class.
               		chargeInfo.setThemeID(cs.optString("coordThemeId", "1"));
               		chargeInfo.setShareIntro(cs.optString("shareIntro"));
               		chargeInfo.setShareImage(cs.optString("shareImage"));
                   // Only the url of each image object is kept, in array order. An absent or empty
                   // array leaves the carbrands list unset.
                   JSONArray carImages = cs.optJSONArray("images");
                   if (carImages != null) {
                       if(carImages.length()>0) {
                           ArrayList<String> imageUrl = new ArrayList<String>();
                           for (int i = 0; i < carImages.length(); i++) {
                               JSONObject js = carImages.optJSONObject(i);
                               imageUrl.add(js.optString("url"));
                           }
                           chargeInfo.setCarbrands(imageUrl);
                       }
                   }
               }
            // The entity is attached even when "cs" was missing, so callers always find an object
            // on a successful parse.
            cj.setObject(chargeInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            cj = null;
        }

        return cj;
    }

    public static CommonJson parseElectricizeRecord(String json){
    	// Null only when parsing throws. code and message are required, and with code 0 so are
    	// timeStr, energy, mileage and amount.
    	CommonJson cj = null;
    	try{
			JSONObject jsonObject = new JSONObject(json.toString());
			int code = jsonObject.getInt("code");
			String message = jsonObject.getString("message");
			cj = new CommonJson();
			cj.setCode(code);
			cj.setMessage(message);
			// The record also carries the code, so a caller holding only the entity can tell which
			// branch filled it.
			ElectricizeRecordEntity record = new ElectricizeRecordEntity();
			record.setCode(code);
			// Code 0 carries the charge summary. mileage is stored as mil and amount as battery,
			// and the share fields are optional.
			if(0 == code){
				record.setTimeStr(jsonObject.getString("timeStr"));
				record.setEnergy(jsonObject.getString("energy"));
				record.setMil(jsonObject.getString("mileage"));
				record.setBattery(jsonObject.getString("amount"));
	            record.setUrl(jsonObject.optString("url"));
	            record.setImgurl(jsonObject.optString("imgurl"));
	            record.setContent(jsonObject.optString("content"));
	            record.setTitle(jsonObject.optString("title"));
			} else if(14 != code && 15 == code){
				record.setPhone(jsonObject.getString("phone"));
	            record.setUrl(jsonObject.optString("url"));
	            record.setImgurl(jsonObject.optString("imgurl"));
	            record.setContent(jsonObject.optString("content"));
	            record.setTitle(jsonObject.optString("title"));
			}
			cj.setObject(record);
		} catch (Exception e) {
			e.printStackTrace();
			cj = null;
		}

    	return cj;
    }

    /**
     * 系统通知,服务提醒,聚电动态,新增充电站状态
     */
    public static Map<String,String> parseUnreadCounts(String json){
    	// Returned even on failure, and empty unless code is 0. The four counters are read with
    	// getString, so a missing one throws after the earlier keys are stored, leaving a partial
    	// map.
    	Map<String,String> map = new HashMap<String, String>();
    	try {
			JSONObject jsonObj = new JSONObject(json);
			int code = jsonObj.getInt("code");
			if(code == 0){
				map.put("movement", jsonObj.getString("movement"));
				map.put("newcharger", jsonObj.getString("newcharger"));
				map.put("serveremind", jsonObj.getString("serveremind"));
				map.put("systeminform", jsonObj.getString("systeminform"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

    	return map;
    }

      /**
       * 专题活动信息
       */
    public static ThematicDetailsEntity parseThematicDetails(String json) {
    	// Null on a non-zero code or any failure. A missing "activity" array makes
    	// jsonArray.length() throw, and the empty catch swallows it.
    	ThematicDetailsEntity details = null;
    	try {
			JSONObject jsonObj = new JSONObject(json);
			int code = jsonObj.getInt("code");
			if(code == 0){
				List<ThematicEntitty> list = new ArrayList<ThematicEntitty>();
				 details = new ThematicDetailsEntity();
				JSONArray jsonArray = jsonObj.optJSONArray("activity");
				for(int i = 0;i < jsonArray.length();i ++){
					JSONObject json2 = jsonArray.optJSONObject(i);
					ThematicEntitty entitty = new ThematicEntitty();
					entitty.setButton(json2.optString("button"));
					entitty.setImgurl(json2.optString("imgurl"));
					entitty.setUrl(json2.optString("url"));
					entitty.setAccess(json2.optInt("access"));
					list.add(entitty);
				}

				details.setActivity(list);
				// first and red default to 0 when absent.
				details.setFirst(jsonObj.optInt("first",0));
				details.setRed(jsonObj.optInt("red",0));

			}
		} catch (Exception e) {
		}

    	return details;
    }

    /**
     * 充电记录
     */
    public static List<ElectricizeRecordEntity> parseElectricizeRecords(String json){
    	// Never null. The list is empty on a non-zero code, a missing "list" array or a parse
    	// failure, and a bad element stops the loop while keeping the earlier ones.
    	List<ElectricizeRecordEntity> list = new ArrayList<ElectricizeRecordEntity>();
    	try {
			JSONObject jsonObject = new JSONObject(json);
			int code = jsonObject.getInt("code");
			if(0 == code){
				JSONArray jsonArray = jsonObject.optJSONArray("list");
				if(null == jsonArray) return list;
				for(int i = 0;i < jsonArray.length();i ++){
					JSONObject jsonObj = (JSONObject) jsonArray.get(i);
					ElectricizeRecordEntity entity = new ElectricizeRecordEntity();
					// Identity and timing fields are required, so a missing one throws. share
					// defaults to -1, and the remaining text fields default to "".
					entity.apartHour = jsonObj.getInt("apartHour");
					entity.apartMinute = jsonObj.getInt("apartMinute");
					entity.id = jsonObj.getInt("id");
					entity.chargerId = jsonObj.getInt("chargerId");
					entity.beginTime = jsonObj.getString("beginTime");
					entity.chargerCode = jsonObj.getString("chargerCode");
					entity.chargerName = jsonObj.getString("chargerName");
					entity.setShare(jsonObj.optInt("share",-1));
					entity.setUrl(jsonObj.optString("url"));
					// The image URL comes from the "image" key here, while parseElectricizeRecord
					// reads it from "imgurl".
					entity.setImgurl(jsonObj.optString("image"));
					entity.setTitle(jsonObj.optString("title"));
					entity.setContent(jsonObj.optString("content"));
					entity.setEnergy(jsonObj.optString("energy"));
					list.add(entity);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return list;
    }



	public static CarTypeEntity parseCarTypes(String json) {
		// Returned in every case, so on failure callers get an entity with an empty or partial
		// brand list rather than null.
		CarTypeEntity carTypeEntity = new CarTypeEntity();
		try {
			JSONObject data = new JSONObject(json);
			int code = data.getInt("code");
			if (code == 0) {

				JSONArray info = data.optJSONArray("list");
				if (info == null)
					return carTypeEntity;
				for (int i = 0; i < info.length(); i++) {
					// CarEntity is an inner class, so each one is created through the owning
					// carTypeEntity instance.
					CarEntity carEntity = carTypeEntity.new CarEntity();
					JSONObject json2 = (JSONObject) info.get(i);
					carEntity.id = json2.getInt("id");
					carEntity.imageUrl = json2.getString("imageUrl");
					carEntity.name = json2.getString("name");
					// cmList is optional. A brand without it is still added, just with no models
					// appended.
					JSONArray cmList = json2.optJSONArray("cmList");
					if (cmList != null) {
						for (int j = 0; j < cmList.length(); j++) {
							JSONObject cmObject = (JSONObject) cmList.get(j);
							CarModelEntitty carModelEntitty = new CarModelEntitty();
							carModelEntitty.name = cmObject.getString("name");
							carModelEntitty.style = cmObject.getString("style");
							carModelEntitty.id = cmObject.getString("id");
							carModelEntitty.normType = cmObject.getInt("normType");
							carModelEntitty.status = cmObject.getInt("status");
							carEntity.cmList.add(carModelEntitty);
						}
					}
					carTypeEntity.list.add(carEntity);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return carTypeEntity;
	}

	public static UserPreferenceEntity parseUserPreference(String json) {
        // Null on a non-zero code or when the text does not parse. Without a "preference" object,
        // only the intro and button text are set.
        UserPreferenceEntity user = null;
        try {
            JSONObject jo = new JSONObject(json.toString());
            if (jo.getInt("code") == 0) {
            	user = new UserPreferenceEntity();
            	user.setAlert(jo.optString("intro"));
            	user.setButtonText(jo.optString("button"));
            	JSONObject po = jo.optJSONObject("preference");
            	if (po !=  null) {
                	// Brand and model ids default to null, while the descriptive fields below
                	// default to the string "0", and audit defaults to -1.
                	user.setCarBrandId(po.optString("carBrandId", null));
                    user.setCarModelId(po.optString("carModelId", null));
                    user.setId(po.optInt("id"));

            		user.setCarBrandName(po.optString("carBrandName", "0"));
                    user.setCarBrandUrl(po.optString("carBrandUrl", "0"));
                    user.setCarModelName(po.optString("carModelName", "0"));
                    user.setCompanyAddress(po.optString("companyAddress", "0"));
                    user.setHomeAddress(po.optString("homeAddress", "0"));
                    user.setFrameNumber(po.optString("frameNumber", "0"));
                    user.setEngineNumber(po.optString("engineNumber", "0"));
                    user.setPlateProvince(po.optString("plateProvince", "0"));
                    user.setPlateNumber(po.optString("plateNumber", "0"));
                    user.setPicture(po.optString("picture", "0"));
                    //审核状态
                    user.setAudit(po.optInt("audit", -1));
            	}
            }
        } catch (JSONException e) {
            e.printStackTrace();
            user = null;
        }

        return user;

	}

	public static VersionInfoEntity parseVersionInfo(String versionInfo) {
        // The code is compared as text. optString turns a numeric code into its string form, so
        // both {"code":0} and {"code":"0"} match.
        VersionInfoEntity versionInfoEntity = null;
        try {
            JSONObject jo = new JSONObject(versionInfo.toString());
            String code = jo.optString("code");
            if ("0".equals(code)) {
                versionInfoEntity = new VersionInfoEntity();
                // The version details sit under "v". If v is absent, optString gives "", the
                // constructor throws, and the empty catch returns the entity already created with
                // no fields set.
                JSONObject ja = new JSONObject(jo.optString("v"));
                versionInfoEntity.setAppName(ja.optString("name"));
                versionInfoEntity.setAppStake(ja.optString("introduce"));
                versionInfoEntity.setLoadUrl(ja.optString("url"));
                versionInfoEntity.setUpdTime(ja.optString("time"));
                versionInfoEntity.setVersionNum(ja.optString("number"));
                // force defaults to 0 when absent.
                versionInfoEntity.setForce(ja.optInt("force", 0));
                versionInfoEntity.setUpdateImageURL(ja.optString("image"));
            }
        } catch (Exception e) {
        }
        return versionInfoEntity;
    }

    /**
     * 获取用户完整信息.
     */
    public static boolean parseUserInfo(String info) {
        // Writes straight into the UserInfoEntity singleton. Returns true only after every
        // required client field has been stored.
        boolean isSuccess = false;
        try {
            JSONObject jo = new JSONObject(info.toString());
            String code = jo.getString("code");
            // audit and status are stored before the code check, so they are updated even for a
            // failed response, to -1 when absent.
            UserInfoEntity.getInstance().setAudit(jo.optInt("audit", -1));
            UserInfoEntity.getInstance().setStatus(jo.optInt("status", -1));
            if ("0".equals(code)) {
                String client = jo.getString("client");
                // client is read as text and parsed again; getString on a nested object yields its
                // JSON text.
                JSONObject clientJo = new JSONObject(client.toString());

                UserInfoEntity.getInstance().setActivityRed(clientJo.optInt("activityRead",0));
                UserInfoEntity.getInstance().setActivityFirst(clientJo.optInt("activityFirst",0));

                // Without a carModel object, the three car fields are reset to null, which clears
                // any values left from an earlier response.
                JSONObject carModel = jo.optJSONObject("carModel");
                if (carModel != null) {
                    UserInfoEntity.getInstance().setCarBrandId(carModel.optString("carBrandId"));
                    UserInfoEntity.getInstance().setCarBrandName(carModel.optString("carBrandName"));
                    UserInfoEntity.getInstance().setCarModelName(carModel.optString("name"));
                } else {
                    UserInfoEntity.getInstance().setCarBrandId(null);
                    UserInfoEntity.getInstance().setCarBrandName(null);
                    UserInfoEntity.getInstance().setCarModelName(null);
                }

                // optDouble gives NaN when energy is absent, so the stored text becomes "NaN".
                UserInfoEntity.getInstance().setEnergy(Double.toString(clientJo.optDouble("energy")));
                // These fields are required. The first missing one aborts with false, but the
                // fields set before it stay in the singleton.
                UserInfoEntity.getInstance().setAge(clientJo.getString("age"));
                UserInfoEntity.getInstance().setBirthday(clientJo.getString("birthday"));
                UserInfoEntity.getInstance().setDescription(clientJo.getString("description"));
                UserInfoEntity.getInstance().setCreateTime(clientJo.getString("createTime"));
                UserInfoEntity.getInstance().setEmail(clientJo.getString("email"));
                UserInfoEntity.getInstance().setMobilephone(clientJo.getString("mobilephone"));
                UserInfoEntity.getInstance().setName(clientJo.getString("name"));
                UserInfoEntity.getInstance().setNickName(clientJo.getString("nickname"));
                UserInfoEntity.getInstance().setSex(clientJo.getString("sex"));
                UserInfoEntity.getInstance().setuId(clientJo.getString("uId"));
                UserInfoEntity.getInstance().setUrl(clientJo.getString("url"));
                UserInfoEntity.getInstance().setVersions(clientJo.getString("versions"));
                isSuccess = true;
            }
        } catch (Exception e) {
        }

        return isSuccess;
    }



    /** 解析通用返回的code和message
     */
    public static CommonJson parseCommonJson(String json) {
    	// Null only when the text is not a JSON object. Otherwise code defaults to -1 and status
    	// is true exactly when code is 0; for example {"message":"x"} gives code -1 and status
    	// false.
    	CommonJson info = null;
    	try {
			JSONObject jo = new JSONObject(json);
			int code = jo.optInt("code",-1);
			String message = jo.optString("message");
			boolean result = (0==code);
			info  = new CommonJson();
			info.setCode(code);
			info.setMessage(message);
			info.setStatus(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}

    /** 分享
     */
	public static ShareEntity parseShare(String json){
		// Null on a non-zero code or when any required field is missing. Only url is optional.
		ShareEntity info = null;
		try{
			JSONObject jo = new JSONObject(json);
			int code = jo.getInt("code");
			if(0 == code){
				info = new ShareEntity();
				info.setSign(jo.getString("sign"));
				info.setuId(jo.getString("uid"));
				info.setStatus(jo.getInt("status"));
				info.setContent(jo.getString("content"));
				info.setImgUrl(jo.getString("image"));
				info.setName(jo.getString("title"));
				info.setUrl(jo.optString("url"));
			}

		}catch(Exception e){
		}
		return info;
	}

	public static RecommendEntity parseRecommend(String json){
		// Does not look at code, so any parsable object yields an entity with "" for absent
		// strings.
		RecommendEntity info = null;
		try{
			JSONObject jo = new JSONObject(json);
			info = new RecommendEntity();
			info.setButton(jo.optString("button",""));
			info.setImgurl(jo.optString("imgurl",""));
			info.setSharecontent(jo.optString("sharecontent",""));
			info.setShareurl(jo.optString("shareurl",""));
			info.setShareimage(jo.optString("shareimage",""));
			info.setMoney(jo.optString("money",""));
			info.setAlert(jo.optString("intro",""));
			info.setSharetitle(jo.optString("sharetitle",""));
			info.setUrl(jo.optString("url",""));
			// energy is read as an int and turned into text, defaulting to "0". optInt truncates a
			// fractional value, so 2.7 becomes "2".
			info.setEnergy(String.valueOf(jo.optInt("energy",0)));
		}catch(JSONException e){
			e.printStackTrace();
			info = null;
		}
		return info;
	}


    /** 解析返回的状态
     * @param json 相应的Json字符串
     * @return 如果成功返回status
     */
    public static int parseStatusCode(String json) {
        // Code 0 with status 4 returns 4, and code 1 returns 1. Code 5 returns -1, as do null
        // input, text that does not parse, and a code 0 response without status.
        int code = -1;

        if (json != null) {
            try {
                JSONObject jo = new JSONObject(json.toString());
                int resultCode = jo.getInt("code");
                    if (resultCode == 0) {
                    	code = jo.getInt("status");
                    } else if (resultCode == 1) {
                    	code = 1;
                    } else {
                    	code = -1;
                    }
            } catch (Exception e) {
            }
        }

        return code;
    }

    /** 解析返回码
     * @param json 相应的Json字符串
     * @return 返回此code
     */
    public static int parseResultCode(String json) {
        // Returns the server code unchanged, or -1 for null input or text without a numeric code.
        // The 0 and 1 branches give the same value as the else.
        int code = -1;

        if (json != null) {
            try {
                JSONObject jo = new JSONObject(json.toString());
                int resultCode = jo.getInt("code");
                if (resultCode == 0) {
                    code = 0;
                } else if (resultCode == 1) {
                    code = 1;
                } else {
                    code = resultCode;
                }
            } catch (Exception e) {
            }
        }

        return code;
    }

    /** 解析推送信息列表
     * @param message  推送JPUSH 信息 Json
     * @return 返回推送信息列表
     */
    public static ArrayList<JpushInfoEntity> parseJpushList(String message) {
        // Like parseJpushInfos, but content, msgtype, status and time are all required, and the
        // title comes from the message type instead of the payload. The result is null when code
        // is not 0 or "list" is missing, and an element missing a field ends the loop with the
        // earlier entries.
        ArrayList<JpushInfoEntity> infos = null;
        try {
            JSONObject jo = new JSONObject(message.toString());
            if (jo.getInt("code") == 0) {
            	infos = new ArrayList<JpushInfoEntity>();
                JSONArray zha = jo.getJSONArray("list");

                for (int i = 0; i < zha.length(); i++) {
                	JpushInfoEntity info = new JpushInfoEntity();
                    JSONObject day = (JSONObject) zha.opt(i);

                    info.setContent(day.getString("content"));
                    info.setMsgType(day.getInt("msgtype"));
                    info.setStatus(day.getInt("status"));
                    info.setTime(day.getString("time"));

                    switch (info.getMsgType()) {
                    // Each known type gets a fixed title; any other type keeps no title.
                    case 1: info.setTitle("服务提醒");
                        break;
                    case 2: info.setTitle("新增充电站");
                        break;
                    case 3:  info.setTitle("聚电动态");
                        break;
                    case 4:  info.setTitle("系统通知");
                        break;
                    default:
                        break;
                    }

                    // Type 3 messages are left out of the result.
                    if(info.getMsgType()!=3)
                    	infos.add(info);
                }
            }
        } catch (Exception e) {
        }


        return infos;
    }

    /**
     * 解析用户登录的返回信息.
     */
    public static boolean loginUser(String info) {
        // On code "0" it fills the session fields of the UserInfoEntity singleton and marks the
        // login as succeeded, then reads the car model and status.
        boolean isSuccess = false;
        try {
            JSONObject jo = new JSONObject(info.toString());
                    String code = jo.getString("code");
                    if ("0".equals(code)) {
                    	String client = jo.getString("client");
                        JSONObject clientJo = new JSONObject(client.toString());
                        UserInfoEntity.getInstance().setEnergy(clientJo.optString("energy"));
                        UserInfoEntity.getInstance().setIntegral(clientJo.optString("integral"));
                        UserInfoEntity.getInstance().setMoney(clientJo.optString("money"));
                        UserInfoEntity.getInstance().setNickName(clientJo.optString("nickname"));
                        UserInfoEntity.getInstance().setMobilephone(clientJo.optString("mobilephone"));
                        UserInfoEntity.getInstance().setToken(clientJo.optString("token"));
                        // The success flag is set before status is read. If status is missing, the
                        // method returns false even though the flag and token are already stored.
                        UserInfoEntity.getInstance().setWheTherLoginSucceed(true);

                        JSONObject carModel = jo.optJSONObject("carModel");
                        if (carModel != null) {
                            UserInfoEntity.getInstance().setCarBrandId(carModel.optString("carBrandId"));
                            UserInfoEntity.getInstance().setCarBrandName(carModel.optString("carBrandName"));
                            UserInfoEntity.getInstance().setCarModelName(carModel.optString("name"));
                        } else {
                            UserInfoEntity.getInstance().setCarBrandId(null);
                            UserInfoEntity.getInstance().setCarBrandName(null);
                            UserInfoEntity.getInstance().setCarModelName(null);
                        }
                        UserInfoEntity.getInstance().setStatus(jo.getInt("status"));
                        isSuccess = true;
                    } else {
                        isSuccess = false;
                    }
        } catch (Exception e) {
        }
        return isSuccess;
    }

    /**
     * 获取到自己用户的能量信息.
     */
    public static MyEnergyEntity parseMyEnergy(String info) {
        // On code "0" it updates the singleton's audit and energy as a side effect, then returns
        // quiz and referral in the entity. Otherwise it returns null.
        MyEnergyEntity myEnergy = null;
        try {
            JSONObject jo = new JSONObject(info.toString());
            String resultCode = jo.getString("code");
            if ("0".equals(resultCode)) {
                myEnergy = new MyEnergyEntity();
                UserInfoEntity.getInstance().setAudit(jo.optInt("audit", -1));
                UserInfoEntity.getInstance().setEnergy(jo.optString("energy"));
                myEnergy.setQuestion(jo.optString("quiz"));
                myEnergy.setAnswer(jo.optString("referral"));
            }
        } catch (Exception e) {
        	e.printStackTrace();
        	myEnergy = null;
        }

        return myEnergy;
    }

    /**获取到code
     */
    public static int parseCode(String message) {
    	// Returns 3 whenever the code cannot be read, which covers null input, text that is not an
    	// object, and a missing or non-numeric code.
    	int code;

    	try {
			JSONObject jo = new JSONObject(message.toString());
			    code = jo.getInt("code");
		} catch (Exception e) {
			code = 3;
		}

    	return code;
    }

    /**获取消息
     */
    public static String parseMessage(String message) {
    	// Null when the message cannot be read for any reason, including null input.
    	String msg;

    	try {
			JSONObject jo = new JSONObject(message.toString());
			    msg = jo.getString("message");
		} catch (Exception e) {
			msg = null;
		}

    	return msg;
    }




    /** 充电详情
     * @param chargeDetailJson 充电详情
     * @return 如果成功返回充电信息实体
     */
    public static ElectricizeInfoEntity parseElectricizeDetail(String chargeDetailJson) {
        // Null on a non-zero code. The required charger and reserve objects are read after the
        // entity is created, so a missing one returns a partly filled entity through the empty
        // catch.
        ElectricizeInfoEntity electricizeInfos = null;

        try {
            JSONObject jo = new JSONObject(chargeDetailJson.toString());
            if ("0".equals(jo.getString("code"))) {
            	electricizeInfos =new  ElectricizeInfoEntity();
                electricizeInfos.setAmount(jo.optString("amount"));//起始充电金额
                electricizeInfos.setEnergy(jo.optString("ene"));//总电量

                JSONObject charger = jo.getJSONObject("charger");
                {
                	electricizeInfos.setCode(charger.optString("code"));//充电码
                	electricizeInfos.setEleType(charger.optString("eleType"));//类型
                	electricizeInfos.setId(charger.optString("id"));//id
                	electricizeInfos.setName(charger.optString("name"));//名称
                	electricizeInfos.setNormType(charger.optString("normType"));//枪标准
                	electricizeInfos.setPower(charger.optString("power"));//功率
                	electricizeInfos.setUseState(charger.optInt("useState"));//空闲为自由
                	electricizeInfos.setEleOutput(charger.optString("eleOutput")); //直流或交流类型
                	// An absent carUrls ("") or an empty array ("[]") gives no car URLs, and
                	// useTime and the reserve times are still read.
                	String listCarType = charger.optString("carUrls").toString();
                    // optString on an array returns its JSON text, such as ["a\/b","c"]. Stripping
                    // the brackets and splitting on commas gives the pieces "a\/b" and "c".
                    String[] carTypes=listCarType.length() > 2 ? listCarType.substring(1, listCarType.length() - 1).split(",") : new String[0];
                    // Cleared first, so the entity holds only the URLs from this response.
                    electricizeInfos.getCarNameUrl().clear();
                    for (int i = 0; i < carTypes.length; i++) {
                        // Each piece loses its surrounding quotes and then every backslash, so
                        // "a\/b" becomes a/b.
                        String listCarUrl=carTypes[i].substring(1, carTypes[i].length() - 1);
                        StringBuffer sBuf=new StringBuffer();
                        for (int j = 0; j < listCarUrl.length(); j++) {
                            char c=listCarUrl.charAt(j);
                            if (c!='\\') {
                                sBuf.append(c);
                            }
                        }
                        electricizeInfos.getCarNameUrl().add(sBuf.toString());
                    }
                }
                // useTime is read from the top level as a double and is NaN when absent.
                electricizeInfos.setUseTime(jo.optDouble("useTime"));
                JSONObject reserve = jo.getJSONObject("reserve");
                {
                	electricizeInfos.setBeginTime(reserve.optString("beginTime"));
                	electricizeInfos.setEndTime(reserve.optString("endTime"));
                }
            }
        } catch (Exception e) {
        }

        return electricizeInfos;
    }

    public static String parseStringField(String info,String str){
    	// Returns "" when the text does not parse, when code is non-zero, or when the field is
    	// absent. A missing code counts as 0.
    	String strInfo = "";
    	try {
			JSONObject jo = new JSONObject(info);
			int code = jo.optInt("code",0);
			if(code==0){
				strInfo = jo.optString(str, "");
			}
		} catch (Exception e) {
				e.printStackTrace();
		}
    	return strInfo;
    }

    /**
     * 解析交易明细列表
     */
    public static ArrayList<DealDetailsEntity> parseDealDetails(String dealDetailsJson) {
        // Null on a non-zero code. Each element needs an "order" object: if it is absent, parsing
        // "" throws and only the earlier entries are returned.
        ArrayList<DealDetailsEntity> dealDetaJList = null;

        try {
            JSONObject jo = new JSONObject(dealDetailsJson.toString());
            String code = jo.getString("code");
            if ("0".equals(code)) {
                dealDetaJList = new ArrayList<DealDetailsEntity>();
                // lists is read as text and parsed again into an array.
                String jsonList = jo.getString("lists");
                JSONArray zha = new JSONArray(jsonList);

                for (int i = 0; i < zha.length(); i++) {
                    DealDetailsEntity dealDetails = new DealDetailsEntity();
                    JSONObject day = (JSONObject) zha.opt(i);

                    dealDetails.setName(day.optString("name"));
                    dealDetails.setDetails(day.optString("details"));
                    dealDetails.setUrl(day.optString("url"));

                    String jsonList2 = day.optString("order");
                    // order is likewise read as text and parsed again.
                    JSONObject orderJsonObject = new JSONObject(jsonList2);
                    {
                        dealDetails.setCreateTime(orderJsonObject.optString("createTime"));
                        dealDetails.setId(orderJsonObject.optString("id"));
                        dealDetails.setMoney(orderJsonObject.optString("money"));
                        dealDetails.setStatus(orderJsonObject.optInt("status"));
                    }
                    dealDetaJList.add(dealDetails);
                }
            }
        } catch (Exception e) {
        }

        return dealDetaJList;
    }

    /** 解析登录方式
     */
    public static int[] parseLoginStatuses(String json){
        // Null unless code is "0". The array exists before the statuses are read, so a missing
        // status returns it with that slot and the later ones still 0.
        int[] types = null;
        try{
        	JSONObject jo = new JSONObject(json.toString());
        	String code = jo.getString("code");
        	if ("0".equals(code)) {
        		 types = new int[3];  //0:qq,1:wb,2:wx
        		 types[0] = jo.getInt("qqStatus");
        		 types[1] = jo.getInt("wbStatus");
        		 types[2] = jo.getInt("wxStatus");
        	}
        }catch(Exception e){
        }
        return types;
	}

    /**
	 * 解析充电站的列表信息.
	 */
	public static ArrayList<ChargeInfoEntity> parseChargeListSynced(String info) {
		// Always returns a list. Before any station is read, it updates shared state: the remind
		// text in UserInfoEntity, the server date and mode in ExampleApplication, and the saved
		// time offset.
		ArrayList<ChargeInfoEntity> infos = new ArrayList<ChargeInfoEntity>();
		try {
			JSONObject jo = new JSONObject(info.toString());
			String code = jo.getString("code");
			// code and nowdate are required. Without either one, nothing is stored and the list
			// comes back empty.
			String nowdate = jo.getString("nowdate");
			int pnlMode = jo.optInt("mode");
			String remin = jo.optString("content");
			UserInfoEntity.getInstance().setDynamicRemind(remin);
			ExampleApplication.getInstance().setNowDate(nowdate);

			// Reads the date back from the application object just set. The offset is server minus
			// device milliseconds, so a server time of 10:00:05 against a device time of 10:00:00
			// stores "5000"; it is negative when the device clock is ahead.
			long serverTime = DateUtils.parseMillis(ExampleApplication.getInstance().getNowDate(), "yyyy-MM-dd HH:mm:ss");
			long realTime = DateUtils.getMillis(new Date(System.currentTimeMillis()));
			new PrefsUtil();
			PrefsUtil.putPrefString("timeDifference", String.valueOf(serverTime-realTime),PrefsUtil.configPref);
			// mode is rewritten only when it changed. An absent mode counts as 0.
			if (ExampleApplication.getInstance().getMode() != pnlMode) {
				ExampleApplication.getInstance().setMode(pnlMode);
			}

			// A null or absent "lists" gives an empty list, even after the shared state above was
			// updated.
			if ("0".equals(code) && !jo.isNull("lists")) {
				JSONArray ja = jo.getJSONArray("lists");
				JSONObject myeleObject = null;
				if (!jo.isNull("myele"))
					myeleObject = jo.getJSONObject("myele");
				if (myeleObject != null) {
					String chargerId = myeleObject.getString("stataionId");
					String chargeCode = myeleObject.getString("chargerId");
				}

				for (int i = 0; i < ja.length(); i++) {
					ChargeInfoEntity ci = new ChargeInfoEntity();
					JSONObject day = (JSONObject) ja.opt(i);
					// Required fields throw and stop the loop, keeping the earlier stations. id,
					// power, cycleCount, groundLock, coordThemeId and phone are optional.
					ci.setUrl(day.getString("url"));  //充电站图片url
					ci.setFavorite(day.getString("favorite")); //该充电站是否被收藏

					JSONObject ch = day.getJSONObject("ch");  //充电站详细信息
					{
						ci.setAddress(ch.getString("address"));
						ci.setDistance(ch.getString("distance"));
						ci.setEleOutput(ch.getString("eleOutput"));
						ci.setId(ch.optInt("id"));
						ci.setLatitude(ch.getDouble("latitude"));
						ci.setLongitude(ch.getDouble("longitude"));
						ci.setName(ch.getString("name"));
						ci.setPower(ch.optInt("power"));
						ci.setFree(ch.getInt("free"));
						ci.setFreeNum(ch.getInt("freeNumber"));
						ci.setParking(ch.getString("parking"));
						ci.setCycleCount(ch.optInt("cycleCount"));
						ci.setGroundLockHave(ch.optInt("groundLock"));
						ci.setThemeID(ch.optString("coordThemeId", "1"));
						ci.setPhone(ch.optString("phone"));
						ci.setStatus(ch.getInt("status"));
					}

					infos.add(ci);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return infos;
	}


    public static CommonJson parseChargeDetail(String data,ChargeInfoEntity ci){
	    // Returns null for blank data or a null ci before any parsing. Otherwise it fills ci's
	    // image list in place and returns ci wrapped with the code and message.
	    CommonJson infoJson= new CommonJson();
	    if(CommonUtils.isBlank(data) || ci == null) return null;
	    try {
			JSONObject jo = new JSONObject(data);
			infoJson.setCode(jo.optInt("code"));
			infoJson.setMessage(jo.optString("message"));
			JSONArray images = jo.optJSONArray("images");
			ArrayList<String> photoUrls = new ArrayList<String>();
			// The loop condition guards against a missing images array, which gives an empty list
			// instead of null.
			for(int i = 0;images != null && i < images.length();i++){
				JSONObject js = images.optJSONObject(i);
				photoUrls.add(js.optString("url"));
			}
			ci.setImages(photoUrls);
			infoJson.setObject(ci);
		} catch (JSONException e) {
			e.printStackTrace();
			infoJson = null;
		}

	    return infoJson;
    }



	/**
	 * 同步服务器时间差.
	 */
	public static void syncServerTime(String info) {
		ArrayList<ChargeInfoEntity> infos = new ArrayList<ChargeInfoEntity>();
		try {
			JSONObject jo = new JSONObject(info.toString());
			// Only nowdate is needed. It is stored in the application object, and the offset from
			// the device clock is saved under timeDifference using the same formula as
			// parseChargeListSynced.
			String nowdate = jo.getString("nowdate");
			ExampleApplication.getInstance().setNowDate(nowdate);

			long serverTime = DateUtils.parseMillis(ExampleApplication.getInstance().getNowDate(), "yyyy-MM-dd HH:mm:ss");
			long realTime = DateUtils.getMillis(new Date(System.currentTimeMillis()));
			new PrefsUtil();
			PrefsUtil.putPrefString("timeDifference", String.valueOf(serverTime-realTime),PrefsUtil.configPref);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}



    /**
     * 解析返回码，成功时更新token.
     */
    public static int parseTokenCode(String mSerial) {
        // Returns the server code, or -1 if it cannot be read. On code 0 the client token replaces
        // the singleton's token; a missing client or token is swallowed, and 0 is still returned.
        int code = -1;

        try {
            JSONObject jo = new JSONObject(mSerial.toString());
            code = jo.getInt("code");

            if (code == 0) {
                JSONObject clientJo = jo.getJSONObject("client");
                UserInfoEntity.getInstance().setToken(clientJo.getString("token").toString());
            }
        } catch (Exception e) {
        }

        return code;
    }

    /** 返回用户评论
     */
    public static ArrayList<CommentEntity> parseComments(String coment) {
		// Errors are only logged, and the comments parsed so far are returned. Each top-level
		// comment requires a "list" array of replies, so a missing one stops parsing at that
		// comment.
		ArrayList<CommentEntity> comentEntities=new ArrayList<CommentEntity>();
		try {
			JSONObject object=new JSONObject(coment.toString());
			String code=object.getString("code");
			if ("0".equals(code)) {
				JSONArray zha=object.getJSONArray("comments");
				for (int i = 0; i < zha.length(); i++) {
					JSONObject js=(JSONObject)zha.opt(i);
					CommentEntity comentMessage=new CommentEntity();
					comentMessage.setContent(js.optString("content"));
					comentMessage.setCreateId(js.optString("createId"));
					comentMessage.setCreateName(js.optString("createName"));
					comentMessage.setCreateTime(js.optString("createTime"));
					comentMessage.setCreateUrl(js.optString("createUrl"));
					comentMessage.setId(js.optString("id"));


					JSONArray array=js.getJSONArray("list");
					ArrayList<CommentEntity> commentContent =new ArrayList<CommentEntity>();
					for (int j = 0; j < array.length(); j++) {
                        JSONObject jsonObject= (JSONObject) array.opt(j);
                        CommentEntity comentEntity=new CommentEntity();
                        // commentId is read as an int, logged and stored as text, so an absent
                        // value becomes "0".
                        Log.d("JsonAnalysis",String.valueOf(jsonObject.optInt("commentId")));
                        comentEntity.setCommentId(String.valueOf(jsonObject.optInt("commentId")));
                        comentEntity.setContent(jsonObject.optString("content"));
                        comentEntity.setCreateId(jsonObject.optString("createId"));
                        comentEntity.setCreateName(jsonObject.optString("createName"));
                        comentEntity.setCreateTime(jsonObject.optString("createTime"));
                        comentEntity.setCreateUrl(jsonObject.optString("createUrl"));
                        comentEntity.setId(jsonObject.optString("id"));
                        comentEntity.setReplyId(jsonObject.optString("replyId"));
                        comentEntity.setReplyName(jsonObject.optString("replyName"));
                        commentContent.add(comentEntity);
                    }
					comentMessage.setList(commentContent);
					comentEntities.add(comentMessage);
				}
			}
		} catch (Exception e) {
			Log.d("JsonAnalysis",e.toString());
		}
		return comentEntities;

	}


    /** 解析充电状态
     */
    public static int parseElectricizeStatus(String pileMessageJson) {
    	// -1 unless code is 0 and status is present.
    	int status = -1;
    	try {
			JSONObject jo = new JSONObject(pileMessageJson.toString());
			int code = jo.getInt("code");
			if (code == 0) {
				status = jo.getInt("status");
			}
		} catch (Exception e) {
		}
    	return status;
	}

	/**
	 * Acts only on code "0". Status 0 clears the charging flag; any other status sets it and then
	 * stores id and chcode. If either is missing, the flag stays set and the earlier id and code
	 * stay unchanged.
	 */
	public static void updateElectricizeState(String str) {
        try {
            JSONObject jo = new JSONObject(str.toString());
            String resultCode = jo.getString("code");
            if ("0".equals(resultCode)) {
                int status = jo.getInt("status");
                if (status == 0) {
                    UserInfoEntity.getInstance().setWheTherAtElectricize(false);
                } else {
                    UserInfoEntity.getInstance().setWheTherAtElectricize(true);
                    UserInfoEntity.getInstance().setElectricizeId(jo.getInt("id"));
                    UserInfoEntity.getInstance().setElectricizeCode(jo.getString("chcode"));
                }
            }
        } catch (Exception e) {
        }
    }

    /**获取充电总结结算.
     */
    public static List<Object> parseElectricizeSummary(String info) {
        // Positional result: useTime as Integer (default 0), ygzdd as Double, energy as Double,
        // chstatus as String, so callers read by index. Null when code is non-zero or a required
        // field is missing.
        List<Object> electricizeList = null;
        try {
            JSONObject jo = new JSONObject(info.toString());
            if ("0".equals(jo.getString("code"))) {
            	electricizeList = new ArrayList<Object>();
                int useTime = jo.optInt("useTime");
                double ygzdd = jo.getDouble("ygzdd");
                double energy = jo.getDouble("energy");
                String chStatus = jo.getString("chstatus");

                electricizeList.add(useTime);
                electricizeList.add(ygzdd);
                electricizeList.add(energy);
                electricizeList.add(chStatus);
            }
        } catch (Exception e) {
        	e.printStackTrace();
        	electricizeList = null;
        }

        return electricizeList;
    }

    public static ElectricizeInfoEntity parseElectricizeInfo(String json) {
        // Null on a non-zero code. Only the ground lock mac and key are read, and a missing
        // charger object returns an empty entity.
        ElectricizeInfoEntity eii = null;
        try {
            JSONObject jo = new JSONObject(json.toString());
            if ("0".equals(jo.getString("code"))) {
            	eii = new ElectricizeInfoEntity();
                JSONObject charger = jo.getJSONObject("charger");
                {
                	eii.setGroudMac(charger.optString("groundMac"));//充电站地锁mac地址
                    eii.setGroudKey(charger.optString("groundKey"));//充电站地锁需要使用的key
                }
            }
        } catch (Exception e) {
        }

        return eii;
    }

	/**
	 * Changes and returns the same upload object. It stays unchanged unless code is "0" and a
	 * "share" object is present, and usable and free default to -1.
	 */
	public static UploadElectricPileEntity applyShareCounts(UploadElectricPileEntity upload, String message) {
		try{
			JSONObject jo = new JSONObject(message.toString());
			if("0".equals(jo.getString("code"))){
				JSONObject object = jo.getJSONObject("share");
				upload.setUsable(object.optInt("usable",-1));
				upload.setFree(object.optInt("free",-1));
			}
		}catch(Exception e){

		}

		return upload;
	}

    /** 解析搜索记录，名称之间以@分隔
     */
    public static StringBuffer parseSeekNames(String json) {
        // Every name is followed by @, so names a and b give "a@b@". A non-zero code or a parse
        // error gives an empty buffer.
        StringBuffer names = new StringBuffer();
        try {
            JSONObject jo = new JSONObject(json);
            if (jo.getInt("code") == 0) {
                JSONArray seeks = jo.getJSONArray("seeks");
                for (int i = 0; i < seeks.length(); i++) {
                    String name = seeks.optJSONObject(i).optString("name");
                    names.append(name).append("@");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return names;
    }

    /** 解析充电站列表，缺省字段使用默认值
     */
    public static List<ChargeInfoEntity> parseChargeList(String json) {
        // Null on a non-zero code, and empty when "lists" is absent. Absent fields get fixed
        // placeholder text for address and name, "0.0m" for distance and 3 for status.
        List<ChargeInfoEntity> infos = null;
        try {
            JSONObject jo = new JSONObject(json);
            if (jo.getInt("code") == 0) {
                infos = new ArrayList<ChargeInfoEntity>();
                JSONArray ja = jo.optJSONArray("lists");
                if (ja != null) {
                    for (int i = 0; i < ja.length(); i++) {
                        ChargeInfoEntity ci = new ChargeInfoEntity();
                        JSONObject item = (JSONObject) ja.get(i);
                        ci.setAddress(item.optString("address", "示例市示例区示例路1号"));
                        ci.setCycleCount(item.optInt("cycleCount", 0));
                        ci.setDistance(item.optString("distance", "0.0m"));
                        ci.setFreeNum(item.optInt("freeNumber", 0));
                        ci.setId(item.optInt("id"));
                        ci.setLatitude(item.optDouble("latitude", 0.0));
                        ci.setLongitude(item.optDouble("longitude", 0.0));
                        ci.setName(item.optString("name", "深圳软件产业基地"));
                        ci.setStatus(item.optInt("status", 3));
                        ci.setNumber(item.optInt("number", 0));
                        ci.setReserve(item.optInt("reserve", 0));
                        ci.setOpen(item.optInt("open", 0));
                        ci.setThemeID(item.optString("coordThemeId", "1"));
                        infos.add(ci);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infos;
    }

    /** 解析启动页主题，返回广告链接和图片地址
     */
    public static Map<String, String> parseScreenTheme(String json) {
        // Empty on a non-zero code or a missing screenTheme. When the theme exists its url is
        // always stored, and if several images have showType 2, the last one wins.
        Map<String, String> map = new HashMap<String, String>();
        try {
            JSONObject jo = new JSONObject(json);
            if (jo.getInt("code") == 0) {
                JSONObject theme = jo.optJSONObject("screenTheme");
                if (theme != null) {
                    map.put("urlAdvertisement", theme.optString("url"));
                    JSONArray images = theme.optJSONArray("imageList");
                    if (images != null) {
                        for (int i = 0; i < images.length(); i++) {
                            JSONObject image = (JSONObject) images.get(i);
                            if (image != null && image.optInt("showType") == 2) {
                                map.put("urlImage", image.optString("url"));
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /** 解析资源列表，只保留zip文件
     */
    public static List<Map<String, String>> parseZipResources(String json) {
        // A URL is kept only when it is non-blank and the text from its last dot, lowercased, is
        // .zip. For example, a URL ending in pack.ZIP is kept with its original case.
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        try {
            JSONObject jo = new JSONObject(json);
            if (jo.getInt("code") == 0) {
                JSONArray ja = jo.optJSONArray("list");
                if (ja != null) {
                    for (int i = 0; i < ja.length(); i++) {
                        Map<String, String> map = new HashMap<String, String>();
                        JSONObject item = (JSONObject) ja.get(i);
                        String id = item.optString("id");
                        String url = item.optString("url");
                        int dotIndex = url.lastIndexOf(".");
                        String suffix;
                        if (dotIndex > 0) {
                            suffix = url.substring(dotIndex, url.length()).toLowerCase();
                        } else {
                            suffix = null;
                        }
                        if (!CommonUtils.isBlank(url) && !CommonUtils.isBlank(suffix) && suffix.equals(".zip")) {
                            map.put("id", id);
                            map.put("url", url);
                            list.add(map);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /** 解析充电站列表，封装到CommonJson中
     */
    public static CommonJson parseChargeListJson(String json) {
        // Reuses parseCommonJson for code and message, then parses the text again for "lists".
        // Stations are returned whenever lists is present, whatever the code. If parseCommonJson
        // gives null, setObject throws and the method returns null.
        CommonJson cj;
        try {
            cj = parseCommonJson(json);
            JSONArray ja;
            List<ChargeInfoEntity> infos;
            if (cj != null && (ja = new JSONObject(json).optJSONArray("lists")) != null) {
                infos = new ArrayList<ChargeInfoEntity>();
                for (int i = 0; i < ja.length(); i++) {
                    ChargeInfoEntity ci = new ChargeInfoEntity();
                    JSONObject item = ja.optJSONObject(i);
                    ci.setAddress(item.optString("address"));
                    ci.setCycleCount(item.optInt("cycleCount"));
                    ci.setDistance(item.optString("distance"));
                    ci.setFreeNum(item.optInt("freeNumber"));
                    ci.setId(item.optInt("id"));
                    ci.setLatitude(item.optDouble("latitude"));
                    ci.setLongitude(item.optDouble("longitude"));
                    ci.setName(item.optString("name"));
                    ci.setStatus(item.optInt("status"));
                    ci.setReserve(item.optInt("reserve"));
                    ci.setThemeID(item.optString("coordThemeId", "1"));
                    infos.add(ci);
                }
            } else {
                // With no lists array the attached object is null, while code and message stay
                // set.
                infos = null;
            }
            cj.setObject(infos);
        } catch (Exception e) {
            e.printStackTrace();
            cj = null;
        }
        return cj;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Delegates to the shared Gson; any exception it throws reaches the caller.
        return gson.fromJson(json, clazz);
    }

    /** 取出json中指定key的节点并转换为指定类型
     */
    public static <T> T fromJsonField(String json, Type type, String key) {
        // Scans the root's top-level members for key. A parse error in jsonParser.parse happens
        // outside the try and reaches the caller. A root that is not an object is caught and
        // leaves element null, and Gson returns null for a null element, so a missing key also
        // yields null.
        com.google.gson.JsonElement element = null;
        com.google.gson.JsonElement root = jsonParser.parse(json);
        try {
            for (Map.Entry<String, com.google.gson.JsonElement> entry : root.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals(key)) {
                    element = entry.getValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gson.fromJson(element, type);
    }

}
