// A stand-in for the share/sign-in SDK's stored authorization: there is none, so no user id.
package cn.sharesdk.framework;

public class PlatformDb {
    PlatformDb() {
    }

    public String getUserId() {
        return null;
    }
}
