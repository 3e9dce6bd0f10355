package com.dravelio.ring.health;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.dravelio.ring.RingApplication;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import logger.Logger;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProgressBarViewModel extends AndroidViewModel {


    /**
     * Both fields are static, so all instances share one handle per timer. Starting again disposes
     * the running timer first.
     */
    private static Disposable reconnectTimer;
    private static Disposable countDownTimer;

    public ProgressBarViewModel(Application application) {
        super(application);
    }

    private static void onReconnectTimeout(Long aLong) throws Exception {
        Logger.log("updateReConnectStatusData TimeOut");
        RingApplication.eventViewModel.loadingStateEvent.postValue(false);
    }

    /**
     * This does nothing if the timer was never started, and the field is not cleared after
     * disposing.
     */
    public void stopCountDown() {
        if (countDownTimer != null) {
            Logger.log("refreshCountDown closeTimer");
            countDownTimer.dispose();
        }
    }


    /**
     * limit is in seconds. When it expires, the progress bar is hidden.
     */
    public void startReconnectTimer(long limit) {
        Logger.log("updateReConnectStatusData  time :" + limit);
        stopReconnectTimer();
        reconnectTimer = io.reactivex.Observable.timer(limit, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onReconnectTimeout(aLong));
    }

    public void startCountDown() {
        Logger.log("startTimeOutCountDown");
        // The limit is fixed at two minutes. Both timeouts post false to the same
        // loadingStateEvent.
        stopCountDown();
        countDownTimer = io.reactivex.Observable.timer(2, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onCountDownTimeout(aLong));
    }

    /**
     * The same timeout with a limit of the given seconds (the Today screen uses a short one when
     * there is no network).
     */
    public void startCountDown(int seconds) {
        Logger.log("startTimeOutCountDown " + seconds + "s");
        stopCountDown();
        countDownTimer = io.reactivex.Observable.timer(seconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onCountDownTimeout(aLong));
    }

    private static void onCountDownTimeout(Long aLong) throws Exception {
        Logger.log("startTimeOutCountDown TimeOut");
        RingApplication.eventViewModel.loadingStateEvent.postValue(false);
    }

    public void stopReconnectTimer() {
        if (reconnectTimer != null) {
            Logger.log("stopCountDown  closeTimer");
            reconnectTimer.dispose();
        }
    }

}
