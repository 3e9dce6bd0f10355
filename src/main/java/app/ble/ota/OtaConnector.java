/*
 * Declares three link operations: connecting a BleSession to a CRPBleConnection, disconnecting,
 * and building a BleRestoreConnection around a BleRestoreGattCallback.
 */
package app.ble.ota;

import app.ble.connection.BleSession;

import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.ota.goodix.BleRestoreConnection;
import com.crrepa.ble.ota.goodix.BleRestoreGattCallback;

public interface OtaConnector {
    CRPBleConnection connect(BleSession session);
    void disconnect();
    BleRestoreConnection createRestoreConnection(BleRestoreGattCallback callback);
}
