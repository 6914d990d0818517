/*
 * Drives BleLink against BtSmartService under Robolectric. setUp registers the service's binder
 * for bindService so that BleLink connects to it; connectToLock calls authenticate and then hands
 * the scan callback the lock's device; idle advances the main looper's clock so that delayed steps
 * and timeouts run. Callbacks append strings to events, and each test compares the whole sequence.
 * BtSmartService.lockAnswers is a static switch that makes the simulated lock reply or stay
 * silent, and tearDown resets it to true so later tests start with a lock that answers.
 */
package com.lanvatec.blelink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.os.Looper;

import com.csr.btsmart.BtSmartService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The ground lock job as presenter/BluetoothConnector drives it (authenticate, then unlock on the
 * auth result, disconnect once unlocked) against the simulated lock of the BtSmartService stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BleLinkTest {

    /**
     * Holds callback results in arrival order, so the assertions check both which callbacks ran
     * and their order.
     */
    private final List<String> events = new ArrayList<String>();
    private BleLink link;
    /**
     * When false, the auth callback does not unlock, and the test asks for the unlock itself.
     */
    private boolean unlockOnAuth = true;
    /**
     * Disconnects once unlocked, which is why "closed" follows "unlocked" in the expected events.
     */
    private final BleLink.UnlockListener unlocker = new BleLink.UnlockListener() {
        public void onSuccess() {
            events.add("unlocked");
            link.disconnect();
        }

        public void onError(String message) {
            events.add("unlock failed " + message);
        }
    };

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric creates no service on bindService; hand it the stand-in's binder.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, BtSmartService.class),
                Robolectric.buildService(BtSmartService.class).create().get().onBind(null));
        link = new BleLink(activity);
    }

    @After
    public void tearDown() {
        BtSmartService.lockAnswers = true;
    }

    @Test
    public void opensTheLock() {
        connectToLock();
        // Three seconds of looper time are enough for authentication, unlock and close to finish.
        idle(3);
        // lock id 1, lock state 3 from the auth reply
        assertEquals("[auth 1 3, unlocked, closed]", events.toString());
    }

    @Test
    public void silentLockEndsInTimeout() {
        BtSmartService.lockAnswers = false;
        connectToLock();
        // The silent lock gets 16 seconds; the expected events show the close reported before the
        // timeout.
        idle(16);
        assertEquals("[closed, timeout]", events.toString());
    }

    @Test
    public void disconnectWhileConnectingReportsNoTimeout() {
        BtSmartService.lockAnswers = false;
        connectToLock();
        // Disconnecting after 1 second, while still connecting, must stop the later timeout, so
        // only "closed" appears.
        idle(1);
        link.disconnect();
        idle(16);
        assertEquals("[closed]", events.toString());
    }

    @Test
    public void unlockAskedWhileConnectingRunsOnceAuthenticated() {
        unlockOnAuth = false;
        connectToLock();
        // The unlock is requested before any auth reply, yet the events match opensTheLock, so
        // BleLink holds the request until authentication succeeds.
        link.unlock(unlocker);
        idle(3);
        assertEquals("[auth 1 3, unlocked, closed]", events.toString());
    }

    private void connectToLock() {
        // The lock id is the scanned device's address A0:B1:C2:D3:E4:F5, written in lower case
        // without colons.
        link.authenticate("a0b1c2d3e4f5", "key", new BleLink.AuthCallback() {
            public void onSuccess(String date, String time) {
                events.add("auth " + date + " " + time);
                if (unlockOnAuth) {
                    link.unlock(unlocker);
                }
            }

            public void onError(String message) {
                events.add("error " + message);
            }

            public void onClose() {
                events.add("closed");
            }

            public void onTimeout() {
                events.add("timeout");
            }
        });
        // The lock advertises: the scan started by authenticate sees it.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getSingleLeScanCallback returns the callback registered by the scan that authenticate
        // started; the signal strength is -60 and the scan record is empty.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice("A0:B1:C2:D3:E4:F5"), -60, new byte[0]);
    }

    private static void idle(int seconds) {
        // idleFor moves the looper clock forward, so delayed messages and timeouts run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
