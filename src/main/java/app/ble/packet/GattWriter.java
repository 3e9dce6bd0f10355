package app.ble.packet;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import app.queue.Message;
import app.queue.MessageQueue;

import com.crrepa.ble.conn.callback.CRPRemoteControlStateCallback;
import com.crrepa.ble.conn.callback.CRPShutDownCallback;
import com.crrepa.ble.util.BleLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Process-wide writer for the command characteristic. Frames wait in a MessageQueue and go out
 * one at a time, cut into chunks of CHUNK_SIZE bytes; the next chunk is written when the
 * previous write is acknowledged. writeImmediately puts a frame ahead of the waiting ones,
 * writeDirect goes first of all (a newer direct frame replaces a waiting one), and
 * writeWithoutResponse is sent without asking the ring for an acknowledgement.
 */
public class GattWriter {
    private static final int CHUNK_SIZE = 20;
    private static final int TYPE_COMMON = 0;
    private static final int TYPE_NO_RESPONSE = 1;
    private static final int TYPE_IMMEDIATELY = 8;
    private static final int TYPE_DIRECT = 9;

    private final MessageQueue queue = new MessageQueue();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic characteristic;
    private Message current;
    private int offset;
    private boolean writing;
    private CRPRemoteControlStateCallback remoteControlStateCallback;
    private CRPShutDownCallback shutDownCallback;
    private final List<Runnable> whenSent = new ArrayList<>();

    private GattWriter() {
    }

    public static GattWriter getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final GattWriter instance = new GattWriter();
    }

    public void write(byte[] data) {
        enqueue(TYPE_COMMON, data);
    }

    public void writeImmediately(byte[] data) {
        enqueue(TYPE_IMMEDIATELY, data);
    }

    public void writeDirect(byte[] data) {
        enqueue(TYPE_DIRECT, data);
    }

    public void writeWithoutResponse(byte[] data) {
        enqueue(TYPE_NO_RESPONSE, data);
    }

    public void setRemoteControlStateCallback(CRPRemoteControlStateCallback callback) {
        this.remoteControlStateCallback = callback;
    }

    public void setShutDownCallback(CRPShutDownCallback callback) {
        this.shutDownCallback = callback;
    }

    /**
     * Runs the task once the frames waiting now have gone out, or at once when none wait or no
     * link is attached (and when the link goes).
     */
    public synchronized void runWhenSent(Runnable task) {
        whenSent.add(task);
        if (gatt == null || (current == null && !queue.hasMessages())) {
            runWhenSentTasks();
        }
    }

    private synchronized void runWhenSentTasks() {
        List<Runnable> tasks = new ArrayList<>(whenSent);
        whenSent.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /**
     * Called by the session once the ring's command characteristic is found. Frames queued
     * before then go out now.
     */
    public synchronized void attach(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        this.gatt = gatt;
        this.characteristic = characteristic;
        current = null;
        writing = false;
        scheduleNext();
    }

    /**
     * Forgets the link when it is the one attached; waiting frames are dropped.
     */
    public synchronized void detach(BluetoothGatt gatt) {
        if (this.gatt == gatt) {
            this.gatt = null;
            this.characteristic = null;
            current = null;
            writing = false;
            queue.clear();
            runWhenSentTasks();
        }
    }

    /**
     * The ring acknowledged the last chunk.
     */
    public synchronized void onWriteComplete(BluetoothGatt gatt) {
        if (this.gatt != gatt || current == null) {
            return;
        }
        writing = false;
        if (offset >= current.getData().length) {
            Message done = current;
            current = null;
            onFrameWritten(done.getData());
            if (current == null && !queue.hasMessages()) {
                runWhenSentTasks();
            }
        }
        scheduleNext();
    }

    private synchronized void enqueue(int type, byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        queue.enqueue(new Message(type, data));
        scheduleNext();
    }

    private void scheduleNext() {
        handler.post(this::writeNext);
    }

    @SuppressLint("MissingPermission")
    private synchronized void writeNext() {
        if (gatt == null || characteristic == null || writing) {
            return;
        }
        if (current == null) {
            current = queue.dequeue();
            offset = 0;
            if (current == null) {
                return;
            }
        }
        byte[] data = current.getData();
        int end = Math.min(offset + CHUNK_SIZE, data.length);
        byte[] chunk = Arrays.copyOfRange(data, offset, end);
        offset = end;
        boolean noResponse = current.getType() == TYPE_NO_RESPONSE;
        characteristic.setWriteType(noResponse ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        characteristic.setValue(chunk);
        writing = true;
        if (!gatt.writeCharacteristic(characteristic)) {
            BleLog.e("write failed, frame dropped");
            writing = false;
            current = null;
            if (!queue.hasMessages()) {
                runWhenSentTasks();
            }
            scheduleNext();
        }
    }

    /**
     * Callbacks that wait for their command to be out: the remote-control state (type 1,
     * feature 0x0F) and shut-down (type 8, feature 0x04).
     */
    private void onFrameWritten(byte[] frame) {
        if (frame.length < 6) {
            return;
        }
        if (frame[4] == 0x01 && frame[5] == 0x0F && remoteControlStateCallback != null) {
            remoteControlStateCallback.onRemoteControlState(frame.length > 6 && frame[6] != 0);
        } else if (frame[4] == 0x08 && frame[5] == 0x04 && shutDownCallback != null) {
            shutDownCallback.onShutDown();
        }
    }
}
