/*
 * Reads and writes string values in the app's private SharedPreferences files, fetching the
 * Application instance again on each call. The static fields name the files and keys, such as a
 * user-info file holding account, password, login type and token entries.
 */
package com.jalrivia.dz.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrivia.dz.third.jpush.ExampleApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * preference util
 */
public class PrefsUtil {
    private static ExampleApplication app;

    public static String userInfoPref = "userinfo";
    public static String accountKey = "account";
    public static String pwdKey = "pwd";
    public static String loginTypeKey = "loginType";
    public static String tokenKey = "token";

    public static String configPref = "config";

    public static String getPrefString(String key, String prefName) {
        app = ExampleApplication.getInstance();
        SharedPreferences pref = app.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Returns null when the key is absent.
        return pref.getString(key, null);
    }

    public static Map<String, String> getPrefStrings(List<String> keys, String prefName) {
        Map<String, String> map = new HashMap<String, String>();
        // A null key list gives an empty map; keys missing from the file map to null.
        if (keys != null) {
            app = ExampleApplication.getInstance();
            SharedPreferences pref = app.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                map.put(key, pref.getString(key, null));
            }
            return map;
        }
        return map;
    }

    public static void putPrefString(String key, String value, String prefName) {
        app = ExampleApplication.getInstance();
        SharedPreferences pref = app.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and its success result is ignored.
        editor.commit();
    }

    public static void putPrefStrings(Map<String, String> map, String prefName) {
        if (map != null) {
            app = ExampleApplication.getInstance();
            SharedPreferences pref = app.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            // All pairs go through one editor and one commit, so they are stored together; a null
            // value removes its key.
            SharedPreferences.Editor editor = pref.edit();
            for (String key : map.keySet()) {
                editor.putString(key, map.get(key));
            }
            editor.commit();
        }
    }
}
