/*
 * Runs one firmware transfer as a singleton DfuTask. OtaManager sets the listener and file, then
 * start loads the image, attaches the DfuTransport singleton and begins the transfer. The DfuTask
 * hooks pass progress and completion to the listener, and every failure is reported as error code
 * 23.
 */
package ota;

import com.crrepa.ble.R;
import com.crrepa.ble.conn.listener.CRPOtaListener;

import java.io.File;

import dfu.DfuTask;
import dfu.DfuTransport;
import app.util2.AppContext;

public class OtaUpdater extends DfuTask {
    private CRPOtaListener listener;
    private File file;

    public static OtaUpdater getInstance() {
        return OtaUpdater.SingletonHolder.otaUpdater;
    }

    public void setListener(CRPOtaListener listener) {
        this.listener = listener;
    }

    public void setFirmwareFile(File firmwareFile) {
        this.file = firmwareFile;
    }

    public void cancel() {
        stop(false);
        release();
    }

    /**
     * A load that yields no firmwareData reports the error without stopping, since no transfer has
     * begun.
     */
    public void start() {
        loadFirmware(file, 0);
        setTransport(DfuTransport.getInstance());
        if (firmwareData != null) {
            prepareTransfer();
            startTransfer();
        } else {
            error(false);
        }
    }

    @Override
    public int getDfuType() {
        return 1;
    }

    @Override
    protected void onLoadFailed() {
        error(false);
    }

    @Override
    protected void onTransferFailed() {
        error(true);
    }

    @Override
    protected void onProgress(int progress) {
        if (listener != null) {
            listener.onProgressChanged(progress, 1f);
        }
    }

    @Override
    protected void onComplete() {
        if (listener != null) {
            listener.onCompleted();
        }
    }

    @Override
    protected void onTimeout() {
        error(true);
    }

    /**
     * Load failures pass false, while transfer failures and timeouts pass true, so only a running
     * transfer is stopped; release runs in every case.
     */
    private void error(boolean release) {
        if (listener != null) {
            listener.onError(23, AppContext.getContext().getString(R.string.dfu_status_error_msg));
        }

        if (release) {
            stop(false);
        }

        release();
    }

    private OtaUpdater() {
    }

    private static class SingletonHolder {
        private static OtaUpdater otaUpdater = new OtaUpdater();
    }
}
