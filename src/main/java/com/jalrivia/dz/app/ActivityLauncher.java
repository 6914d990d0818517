/*
 * Collects intent extras and starts a target activity, or sends the user to the login screen first
 * when no saved session exists. Callers fill the extras map with addExtra and then call
 * startActivityIfLoggedIn. That method reads the saved phone number and token from the private
 * "userinfo" preferences. When both are present, it copies them into the shared UserInfoEntity and
 * puts the extras directly on the target intent. Otherwise the login activity receives the target
 * class under "ActivityName" and the whole map, wrapped in a SerializableMap, under "Data".
 */
package com.jalrivia.dz.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jalrivia.dz.activity.LoginActivity;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.entity.SerializableMap;
import com.jalrivia.dz.entity.UserInfoEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ActivityLauncher {
	public Map<String, Serializable> extras = new HashMap<String, Serializable>();
    
    /**
     * Returns the same live map rather than a copy, so further puts can be chained on the result;
     * if extras was set to null, nothing is stored and null is returned.
     */
    public Map<String, Serializable> addExtra(String name, Serializable value) {
        if (extras != null) {
            extras.put(name, value);
        }
        return extras;
    }
    
    public void startActivityIfLoggedIn(Context context, Class activityClass) {
        try {
            if (activityClass != null) {
                SharedPreferences sp = context.getSharedPreferences("userinfo",Context.MODE_PRIVATE);
                String mobilePhone = sp.getString("mobilephone", "");
                String token =  sp.getString("token", null);
                // If either the token or the phone number is blank, the login screen opens instead
                // of the target.
                if (CommonUtils.isBlank(token) || CommonUtils.isBlank(mobilePhone)) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("ActivityName", activityClass);
                    SerializableMap serializableMap = new SerializableMap();
                    serializableMap.setMap(extras);
                    intent.putExtra("Data", serializableMap);
                    context.startActivity(intent);
                } else {
                    UserInfoEntity.getInstance().setToken(token);
                    UserInfoEntity.getInstance().setMobilephone(mobilePhone);
                    Intent intent = new Intent(context, activityClass);
                    // Each map entry becomes its own extra under its key, unlike the login path,
                    // which sends the whole map as one "Data" extra.
                    if (extras != null) {
                        for (String key : extras.keySet()) {
                            intent.putExtra(key, extras.get(key));
                        }
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null context, is only printed and no activity starts.
            e.printStackTrace();
        }
    }
}
