/*
 * Shows the band's sedentary reminder to the user and mirrors the reminder's on/off state from the
 * band. onActivityReminder moves to the Android main thread and calls checkActivityReminder. That
 * method shows a dialog over the top activity when any activity is tracked, or a system
 * notification otherwise. activityReminderShown keeps a second dialog from stacking while one is
 * open. onActivityReminderDetails stores the enabled flag and posts it for observers.
 */
package app.device.events;

import android.app.Activity;
import android.content.DialogInterface;

import com.crrepa.ble.conn.bean.CRPActivityReminderInfo;
import com.crrepa.ble.conn.listener.CRPActivityReminderListener;
import com.dravelio.ring.RingApplication;

import app.device.settings.SedentaryReminderSettings;
import dialog.ActivityReminderDialog;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import tracker.ActivityTracker;
import logger.Logger;
import notification.NotificationHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ActivityReminderListener implements CRPActivityReminderListener {
    /**
     * Set while a dialog is shown and cleared when it is dismissed. The notification path leaves it
     * false, so notifications can repeat.
     */
    private boolean activityReminderShown;

    /**
     * Sets the flag before showing and clears it from the dismiss listener, so the flag spans
     * exactly the dialog's lifetime.
     */
    private void showReminderDialog(Activity topActivity) {
        activityReminderShown = true;
        ActivityReminderDialog dialog = new ActivityReminderDialog(topActivity);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                activityReminderShown = false;
            }
        });
        dialog.show();
    }

    /**
     * Public and not confined to a thread by itself; onActivityReminder calls it on the main
     * thread, where Android dialogs must be shown.
     */
    public void checkActivityReminder() {
        if (activityReminderShown) {
            return;
        }

        // A count above zero selects the dialog path. With no tracked activity there is nothing to
        // attach a dialog to, so a notification is used instead.
        if (ActivityTracker.getInstance().getActivityCount() > 0) {
            Activity topActivity = ActivityTracker.getInstance().getTopActivity();
            showReminderDialog(topActivity);
        } else {
            NotificationHelper.showSedentaryReminder(RingApplication.getAppContext());
        }
    }

    @Override
    public void onActivityReminder() {
        Logger.log("onActivityReminder :");
        // Emits one placeholder item and observes it on the main thread so the check and any
        // dialog run there. The empty error and completion handlers ignore those events.
        Observable.just("")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        checkActivityReminder();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onActivityReminderDetails(CRPActivityReminderInfo info) {
        Logger.log("onActivityReminderDetails :" + info);
        // The same flag is saved in settings and sent with postValue, which can be called from any
        // thread.
        SedentaryReminderSettings.setEnabled(info.isEnable());
        RingApplication.eventViewModel.activityReminderEnabled.postValue(info.isEnable());
    }
}
