// A stand-in for the Bluetooth device library's GATT service: a bindable android.app.Service with
// no radio behind it that plays a simulated parking ground lock. connectAsClient reports
// "connected" at once; the lock reads the transfers written to it (0x22 length / chunks of at most
// 20 bytes / 0x33 end on its command and write characteristics, answered 0x55 or 0x44), decodes the
// frame (HEAD 0xA5, command, length, data, XOR check of command, length and data) and answers the
// same way on its command and notify characteristics, with data = result (1 ok / 2 failed) +
// payload. It answers the auth factor (0x0F, 4 bytes), the auth token (0x10: the factor XOR 0x5A;
// payload lock id, lock state) and unlock/lock (0x01/0x02: stage 1 at once, stage 2 after the
// motor time); anything else is answered as failed. lockAnswers = false (test-only switch) makes
// the lock silent: it never connects and answers nothing.
package com.csr.btsmart;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BtSmartService extends Service {
    /** Test-only: false makes the simulated lock silent. */
    public static boolean lockAnswers = true;

    /** Handler message: the link to the device is up. */
    public static final int MESSAGE_CONNECTED = 1;
    /** Handler message: a notified characteristic value; data EXTRA_UUID (String), EXTRA_VALUE (byte[]). */
    public static final int MESSAGE_CHARACTERISTIC_VALUE = 2;
    public static final String EXTRA_UUID = "CUUID";
    public static final String EXTRA_VALUE = "CVALUE";

    // The simulated lock's characteristics.
    private static final UUID WRITE = UUID.fromString("BB8A27E0-C37C-11E3-B953-0228AC012A70");
    private static final UUID NOTIFY = UUID.fromString("BB8A27E2-C37C-11E3-B954-0228AC012A70");
    private static final UUID COMMAND = UUID.fromString("BB8A27E3-C37C-11E3-B954-0228AC012A70");
    private static final byte HEAD = (byte) 0xA5;
    private static final byte[] LOCK_STATE = { 1, 3 }; // lock id, lock state
    private static final long MOTOR_MS = 1000;

    public class LocalBinder extends Binder {
        public BtSmartService getService() {
            return BtSmartService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Handler lock = new Handler(Looper.getMainLooper());
    private final Map<UUID, Handler> notified = new HashMap<UUID, Handler>();
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private int receivedSeq;
    private int announced;
    private int sendSeq = 1;
    private byte[] factor;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void connectAsClient(BluetoothDevice device, Handler handler) {
        if (lockAnswers) {
            handler.sendEmptyMessage(MESSAGE_CONNECTED);
        }
    }

    /** Enables notifications of a characteristic to the handler. */
    public void requestCharacteristicNotification(int requestId, UUID service, UUID characteristic, Handler notifyHandler) {
        notified.put(characteristic, notifyHandler);
    }

    /** Write: request id, service, characteristic, value, handler for the answer. */
    public void a(int requestId, UUID service, UUID characteristic, byte[] value, Handler notifyHandler) {
        if (!lockAnswers) {
            return;
        }
        if (WRITE.equals(characteristic)) {
            received.write(value, 0, value.length);
        } else if (COMMAND.equals(characteristic) && value.length >= 5) {
            int seq = (value[0] & 0xFF) | (value[1] & 0xFF) << 8;
            int length = (value[3] & 0xFF) | (value[4] & 0xFF) << 8;
            if (value[2] == 0x22) {
                receivedSeq = seq;
                announced = length;
                received.reset();
            } else if (value[2] == 0x33) {
                // The closing step carries the size of the last chunk.
                boolean whole = seq == receivedSeq && received.size() == announced && length == announced % 20;
                send(COMMAND, control(seq, whole ? 0x55 : 0x44, length));
                if (whole) {
                    answer(received.toByteArray());
                }
                received.reset();
            }
        }
    }

    /** Disconnect. */
    public void a() {
        lock.removeCallbacksAndMessages(null);
        notified.clear();
        received.reset();
        factor = null;
    }

    private void answer(byte[] frame) {
        int length = frame.length > 2 ? frame[2] & 0xFF : -1;
        if (frame.length != length + 4 || frame[0] != HEAD) {
            return;
        }
        byte check = 0;
        for (int i = 1; i < frame.length - 1; i++) {
            check ^= frame[i];
        }
        if (check != frame[frame.length - 1]) {
            return;
        }
        final byte command = frame[1];
        byte[] data = Arrays.copyOfRange(frame, 3, 3 + length);
        switch (command) {
        case 0x0F:
            factor = new byte[] { 0x12, 0x34, 0x56, 0x78 };
            reply(command, 1, factor);
            break;
        case 0x10:
            boolean match = factor != null && data.length == factor.length;
            for (int i = 0; match && i < data.length; i++) {
                match = data[i] == (byte) (factor[i] ^ 0x5A);
            }
            reply(command, match ? 1 : 2, match ? LOCK_STATE : new byte[0]);
            break;
        case 0x01:
        case 0x02:
            reply(command, 1, new byte[] { 1, 0 });
            lock.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reply(command, 1, new byte[] { 2, 0 });
                }
            }, MOTOR_MS);
            break;
        default:
            reply(command, 2, new byte[0]);
        }
    }

    private void reply(byte command, int result, byte[] payload) {
        byte[] frame = new byte[payload.length + 5];
        frame[0] = HEAD;
        frame[1] = command;
        frame[2] = (byte) (payload.length + 1);
        frame[3] = (byte) result;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        for (int i = 1; i < frame.length - 1; i++) {
            frame[frame.length - 1] ^= frame[i];
        }
        int seq = sendSeq++;
        send(COMMAND, control(seq, 0x22, frame.length));
        for (int i = 0; i < frame.length; i += 20) {
            send(NOTIFY, Arrays.copyOfRange(frame, i, Math.min(i + 20, frame.length)));
        }
        send(COMMAND, control(seq, 0x33, frame.length));
    }

    private static byte[] control(int seq, int code, int length) {
        return new byte[] { (byte) seq, (byte) (seq >> 8), (byte) code, (byte) length, (byte) (length >> 8) };
    }

    private void send(UUID characteristic, byte[] value) {
        Handler handler = notified.get(characteristic);
        if (handler != null) {
            Message message = handler.obtainMessage(MESSAGE_CHARACTERISTIC_VALUE);
            Bundle data = new Bundle();
            data.putString(EXTRA_UUID, characteristic.toString());
            data.putByteArray(EXTRA_VALUE, value);
            message.setData(data);
            handler.sendMessage(message);
        }
    }
}
