/*
 * Runs the band's GoMore key handshake: the band reports an EUID, the phone fetches an auth code
 * from the server with it, and the returned key is written back to the band. The fields euid and
 * authKey carry state between these callbacks, so onEUID has to set euid before the fetch reads
 * it. The band's write and save results decide what happens next: failed writes are retried on a
 * delay, and a success moves on to requesting the sleep history list.
 */
package app.device.events;

import api.ServiceApi;

import app.ble.service.BandDataManager;

import app.device.settings.GoMoreSettings;

import com.crrepa.ble.conn.listener.CRPGomoreListener;
import com.dravelio.ring.common.network.entity.GomoreAuthCodeEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import logger.Logger;

/**
 * GoMore健康平台监听
 */
public class GomoreListener implements CRPGomoreListener {

    /**
     * Only incremented, in onWriteKeyResult, so the limit of three retries counts across this
     * listener's whole lifetime.
     */
    private int retryCount = 0;
    /**
     * Stays null until a fetch returns status 0. sendKey checks for null to choose between writing
     * the key and fetching it again.
     */
    private String authKey = null;
    private String euid = null;
    ScheduledExecutorService scheduler;

    /**
     * Each retry makes a new single-thread executor. Calling shutdown right after schedule still
     * lets the delayed task run, because that is the default for ScheduledThreadPoolExecutor, and
     * the thread ends afterwards. sendKey therefore runs on that executor thread, not on the main
     * thread.
     */
    private void scheduleRetry() {
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(this::sendKey, 5, TimeUnit.SECONDS);
        scheduler.shutdown();
    }

    /**
     * 向公司请求密钥
     */
    private void requestAuthCode() {
        // The request runs on the IO scheduler and delivers its result on the Android main thread.
        // Errors are only logged, so a failed fetch leaves the handshake stalled until the band
        // sends another event.
        ServiceApi.getInstance().service().fetchAuthCode(
                        "YOUR_GOMORE_APP_ID", "YOUR_GOMORE_APP_KEY", euid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GomoreAuthCodeEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.debug("GomoreLog:::" + "fetchAuthCode onError " + e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GomoreAuthCodeEntity gomoreAuthCodeEntity) {
                        // A null body or a non-zero status is dropped without logging, so no key
                        // reaches the band.
                        if (gomoreAuthCodeEntity == null || gomoreAuthCodeEntity.getStatus() != 0) {
                            return;
                        }
                        authKey = gomoreAuthCodeEntity.getKey();
                        sendKey();// 获取密钥后，再发送给手环
                    }
                });
    }

    /**
     * When a retry runs after a successful fetch, it writes the cached key again rather than
     * refetching. When no key is cached, it fetches, and onNext calls back into this method once
     * authKey is set.
     */
    private void sendKey() {
        if (authKey != null) {
            BandDataManager.getInstance().requestGomoreKey(authKey);
        } else {
            requestAuthCode();
        }
    }

    @Override
    public void onEUID(String euid) {
        Logger.debug("GomoreLog:::" + "onEUID" + euid);
        // This must be stored first, because requestAuthCode reads the field and not the
        // parameter.
        this.euid = euid;
        requestAuthCode();// 手环发送id，手机向公司请求密钥
    }

    @Override
    public void onSavedKey(boolean b) {
        Logger.debug("GomoreLog:::" + "onSavedKey" + b);
        // false means the band holds no key. The flag is cleared and the EUID is requested, which
        // leads to onEUID and then the fetch. true skips the handshake and goes straight to the
        // sleep list.
        if (!b) {
            GoMoreSettings.setHasGoMoreKey(false);
            BandDataManager.getInstance().requestGomoreEuid();
        } else {
            GoMoreSettings.setHasGoMoreKey(b);
            BandDataManager.getInstance().requestHistorySleepList();
        }
    }

    @Override
    public void onSupportGomore(boolean b, int i) {
        Logger.debug("GomoreLog:::" + "onSupportGomore" + b);
        // 记录GoMore的支持状态
        GoMoreSettings.setGoMoreSupported(b);
    }

    @Override
    public void onWriteKeyResult(boolean b) {
        // 写入key的结果
        Logger.debug("GomoreLog:::" + "onWriteKeyResult " + b);
        // 写入失败时，延迟5秒后再次向手环发送，最多重试3次
        if (!b && retryCount < 3) {
            GoMoreSettings.setHasGoMoreKey(false);
            retryCount++;
            // Example: the first failure moves retryCount from 0 to 1 and the third moves it from
            // 2 to 3. Each of these schedules sendKey 5 seconds later, and once the count reaches
            // 3 this branch no longer runs.
            scheduleRetry();
        } else {
            GoMoreSettings.setHasGoMoreKey(true);
            BandDataManager.getInstance().requestHistorySleepList();
        }

    }
}
