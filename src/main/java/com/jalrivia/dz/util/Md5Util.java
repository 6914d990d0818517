/*
 * Produces uppercase hexadecimal MD5 digests and a signature for a query string, which signParams
 * builds by hashing the values in sorted key order followed by the salt.
 */
package com.jalrivia.dz.util;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * get md5 code
 */
public class Md5Util {
    private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f",};

    private static String salt = "SIGN_SALT_PLACEHOLDER";

    /**
     * 转换字节为16进制字串
     *
     * @param b 字节
     * @return 16进制字串
     */
    private static String byteToHex(byte b) {
        // Maps the signed byte into 0..255 and looks up each nibble; e.g. byte -1 becomes 255,
        // digits 15 and 15, so "ff".
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String md5(String origin) {
        String resultMD5 = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] result = md.digest(origin.getBytes("utf-8"));
            resultMD5 = bytesToHex(result);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The hex comes out lowercase and is uppercased here, giving 32 uppercase characters.
        return resultMD5.toUpperCase();
    }

    public static String bytesToHex(byte[] byteArray) {
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            md5StrBuff.append(byteToHex(byteArray[i]));
        }
        return md5StrBuff.toString();
    }

    public static String signParams(String params) {
        List<String> keys = new ArrayList<String>();
        String[] keyValues = params.split("&");
        Map<String, String> map = new HashMap<String, String>();
        for (String keyValueStr : keyValues) {
            // A repeated key goes into the list twice but keeps only its last value in the map, so
            // that value is appended twice.
            String[] keyValue = keyValueStr.split("=");
            keys.add(keyValue[0]);
            // A pair with no value such as "a=", a value holding a second '=', or the literal
            // value null all become an empty string.
            if (keyValue.length == 2) {
                String value = keyValue[1];
                if ("null".equals(value)) {
                    value = "";
                }
                map.put(keyValue[0], value);
            } else {
                map.put(keyValue[0], "");
            }

        }
        Collections.sort(keys, new ParamKeyComparator());
        String concatedParams = "";
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            // Keys themselves are not hashed: "b=2&a=1&c=null" sorts to a, b, c and hashes "12"
            // plus the salt.
            concatedParams += map.get(key);
        }
        concatedParams += salt;
        return md5(concatedParams);
    }
}
