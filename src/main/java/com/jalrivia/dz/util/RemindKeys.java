/*
 * Holds key names as public static fields; they are not final, so any code can reassign them.
 */
package com.jalrivia.dz.util;

public class RemindKeys {
    public static  String serverRemindKey =  "serverRemind";

    public static String addEleRemindKey = "addEleRemind";

    public static String judianRemindKey = "judianRemind";

    public static String systemRemindKey = "systemRemind";

    public static String newInstallKey =  "newInstall";
}
