package com.jalrivia.dz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.csr.btsmart.BtSmartService;
import com.jalrivia.dz.R;
import com.jalrivia.dz.entity.UserInfoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Opening a ground lock from the scanned code: signed in, the action button connects over
 * Bluetooth to the simulated lock of the BtSmartService stand-in and, once unlocked, goes on to
 * ElectricizeIntroActivity; a lock that does not answer leaves the hint and the retry button.
 */
@RunWith(RobolectricTestRunner.class)
public class GroundLockActivityTest {

    private static final String SCAN = "{\"code\":\"S1\"}";
    private GroundLockActivity activity;

    @Before
    public void setUp() {
        // Robolectric creates no service on bindService; hand it the stand-in's binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), BtSmartService.class),
                Robolectric.buildService(BtSmartService.class).create().get().onBind(null));
        // Signed out, the screen offers the button and asks for a sign-in first.
        UserInfoEntity.getInstance().setWheTherLoginSucceed(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroundLockActivity.class)
                .putExtra("scanInfoResult", SCAN).putExtra("accessPageType", 1)
                .putExtra("groudMac", "a0b1c2d3e4f5").putExtra("groudKey", "k1");
        activity = Robolectric.buildActivity(GroundLockActivity.class, intent).setup().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        UserInfoEntity.getInstance().setWheTherLoginSucceed(true);
    }

    @After
    public void tearDown() {
        BtSmartService.lockAnswers = true;
        UserInfoEntity.getInstance().setWheTherLoginSucceed(false);
    }

    @Test
    public void buttonOpensTheLock() {
        pressButtonNearLock();
        idle(4);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ElectricizeIntroActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SCAN, next.getStringExtra("scanInfoResult"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void silentLockShowsTheRetry() {
        BtSmartService.lockAnswers = false;
        pressButtonNearLock();
        idle(11);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_grondlock_hint).getVisibility());
        Button button = (Button) activity.findViewById(R.id.activity_grondlock_actionbutton);
        assertEquals(activity.getString(R.string.open_lock_retry), button.getText().toString());
    }

    private void pressButtonNearLock() {
        Button button = (Button) activity.findViewById(R.id.activity_grondlock_actionbutton);
        button.performClick();
        assertEquals(activity.getString(R.string.open_lock_openning), button.getText().toString());
        // The lock advertises: the scan started by the button sees it.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice("A0:B1:C2:D3:E4:F5"), -60, new byte[0]);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
