// A stand-in for the Bluetooth device library's GATT service: a bindable android.app.Service with
// no Bluetooth behind it. connectAsClient never connects (no device exists here), writes and the
// disconnect do nothing, and nothing is ever sent to the handlers.
package com.csr.btsmart;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import java.util.UUID;

public class BtSmartService extends Service {
    public class LocalBinder extends Binder {
        public BtSmartService getService() {
            return BtSmartService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void connectAsClient(BluetoothDevice device, Handler handler) {
    }

    /** Write: request id, service, characteristic, value, handler for the answer. */
    public void a(int requestId, UUID service, UUID characteristic, byte[] value, Handler notifyHandler) {
    }

    /** Disconnect. */
    public void a() {
    }
}
