package app.notify;

import android.Manifest;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import app.ble.service.RingBleManager;

import app.repository.MessagePushRepository;

import io.reactivex.functions.Consumer;

import com.dravelio.ring.common.db.entity.MessagePushEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import logger.Logger;

import permissions.dispatcher.PermissionUtils;

public class SmsObserver extends ContentObserver {
    private static boolean registered;
    private static long previousSmsTime;
    private static SmsObserver registeredObserver;

    private Context context;
    private Disposable disposable;

    public SmsObserver(Context context, Handler handler) {
        super(handler);
        this.context = context.getApplicationContext();
    }

    static {
        registered = false;
        previousSmsTime = System.currentTimeMillis();
    }

    private static SmsObserver createIfPermitted(Context context) {
        final String permission = Manifest.permission.READ_SMS;
        if (PermissionUtils.hasSelfPermissions(context, permission)) {
            return new SmsObserver(context, new Handler());
        }
        return null;
    }

    private boolean isMessageEnabled() {
        MessagePushRepository repository = new MessagePushRepository();
        MessagePushEntity entity = repository.loadCurrent();
        return (entity != null && entity.getMessageEnable() != null)
                ? entity.getMessageEnable() : false;
    }

    // Returns the newest inbox message only if it is unread and newer than the last one handled.
    private synchronized Cursor querySmsInbox() {
        Cursor cursor = null;
        Uri inboxUri = Uri.parse("content://sms/inbox");
        String defaultSortOrder = "date desc";
        cursor = context.getContentResolver().query(
                inboxUri,
                null,
                null,
                null,
                defaultSortOrder);
        if (cursor != null) {
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                int read = cursor.getInt(cursor.getColumnIndex("read"));
                Logger.log("read: " + read);
                if (read != 0) {
                    return null;
                }
                long smsTime = cursor.getLong(cursor.getColumnIndex("date"));
                Logger.log("date: " + smsTime);
                Logger.log("previousSmsTime: " + previousSmsTime);
                if (smsTime <= previousSmsTime) {
                    return null;
                }
                previousSmsTime = smsTime;
                return cursor;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private synchronized void subscribeToNewSms() {
        if (disposable != null && !disposable.isDisposed()) {
            Logger.log("subscribe is disposed!");
            return;
        }
        if (!isMessageEnabled()) {
            return;
        }
        disposable = Observable.create(new ObservableOnSubscribe<Cursor>() {
            @Override
            public void subscribe(ObservableEmitter<Cursor> emitter) throws Exception {
                Cursor cursor = querySmsInbox();
                if (cursor != null) {
                    emitter.onNext(cursor);
                }
                emitter.onComplete();
            }
        })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<Cursor>() {
                    @Override
                    public void accept(Cursor cursor) throws Exception {
                        if (cursor == null) {
                            return;
                        }
                        sendSmsNotify();
                    }
                }, Throwable::printStackTrace);
    }

    public static boolean register(Context context) {
        final SmsObserver observer = createIfPermitted(context);
        if (observer == null) {
            Logger.log("SmsObserver is null!");
            return false;
        }
        Logger.log("SmsObserver register: " + registered);
        if (!registered) {
            registered = true;
            Logger.log("SmsObserver registerContentObserver");
            try {
                context.getContentResolver().registerContentObserver(
                        Uri.parse("content://sms/"), true, observer);
                registeredObserver = observer;
            } catch (Exception e) {
                e.printStackTrace();
                registered = false;
            }
        }
        return registered;
    }

    private void sendSmsNotify() {
        Logger.log("zw sendSmsMessage");
        RingBleManager.getInstance().setMessage((byte) 1);
    }

    public static boolean unregister(Context context) {
        final SmsObserver observer = createIfPermitted(context);
        if (observer == null) {
            Logger.log("SmsObserver is null!");
            return false;
        }
        Logger.log("SmsObserver unregister");
        // only the instance that was registered can be removed from the resolver
        if (registeredObserver != null) {
            context.getContentResolver().unregisterContentObserver(registeredObserver);
            registeredObserver = null;
        }
        registered = false;
        return true;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Logger.log("SmsObserver onChange: " + selfChange);
        Logger.log("thread name: " + Thread.currentThread().getName());
        subscribeToNewSms();
    }

}
