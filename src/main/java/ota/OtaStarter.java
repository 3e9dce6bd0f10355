package ota;

import app.ble.service.RingBleManager;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.listener.CRPOtaListener;
import com.crrepa.ble.conn.type.CRPOtaMcu;
import com.crrepa.ble.util.BleLog;

import device.BleConnectionManager;
import device.OtaStateManager;

/**
 * A ring that comes up in boot-loader mode is waiting for its firmware: the update is started
 * again for the bound ring's MCU. While it runs, BleConnectionManager knows an OTA is starting
 * and holds back the normal connected flow.
 */
public class OtaStarter {

    public void start() {
        CRPOtaMcu mcu = OtaStateManager.getInstance().getOtaMcu();
        CRPBleConnection connection = RingBleManager.getInstance().getConnection();
        if (mcu == null || connection == null) {
            BleLog.e("boot loader: no ring to update");
            return;
        }
        BleConnectionManager.getInstance().setStartingOta(true);
        connection.startOta(mcu, new RecoveryListener());
    }

    private static class RecoveryListener implements CRPOtaListener {
        private void finish() {
            BleConnectionManager.getInstance().setStartingOta(false);
        }

        @Override
        public void onAborted() {
            finish();
        }

        @Override
        public void onBootloadStarting() {
        }

        @Override
        public void onBootloadComplete() {
        }

        @Override
        public void onDownloadStarting() {
        }

        @Override
        public void onDownloadComplete() {
        }

        @Override
        public void onProgressStarting() {
        }

        @Override
        public void onProgressChanged(int percent, float speed) {
        }

        @Override
        public void onCompleted() {
            finish();
        }

        @Override
        public void onError(int errorCode, String msg) {
            BleLog.e("boot loader recovery failed: " + errorCode + " " + msg);
            finish();
        }
    }
}
