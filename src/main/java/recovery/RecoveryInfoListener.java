/*
 * Callback that delivers a CRPRecoveryInfo value to a single listener method.
 */
package recovery;

import com.crrepa.ble.ai.CRPRecoveryInfo;

public interface RecoveryInfoListener {
    void onRecoveryInfo(CRPRecoveryInfo crpRecoveryInfo);
}
