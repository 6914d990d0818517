/*
 * Checks that the manifest serves the fixed callback component name
 * <package>.wxapi.WXEntryActivity through the app's WXEntryActivity, and that the screen starts
 * from such an intent.
 */
package com.jalrivia.dz.activity.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D12: WeChat answers at <package>.wxapi.WXEntryActivity, which the app serves with its WXEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * The entry resolved by that name must be exported so another app can start it, and must be an
     * alias whose targetActivity is WXEntryActivity.
     */
    @Test
    public void wechatCallbackReachesTheEntryScreen() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent fromWechat = new Intent().setClassName(pkg, pkg + ".wxapi.WXEntryActivity");
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(fromWechat.getComponent(), PackageManager.GET_META_DATA);
        assertTrue(info.exported);
        assertEquals(WXEntryActivity.class.getName(), info.targetActivity);

        // Building and resuming the activity with the callback intent passes as long as setup does
        // not throw.
        Robolectric.buildActivity(WXEntryActivity.class, fromWechat).setup();
    }
}
