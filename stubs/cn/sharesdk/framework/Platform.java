/* Stand-in for ShareSDK / MobSDK (cn.sharesdk, com.mob: a third-party sign-in service, not served here). A plain stand-in that lets the app run: no sign-in service is reachable, so it never signs anyone in; an authorization request ends in onError. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * A sign-in platform. Requests are answered on the main thread, like the real SDK's callbacks:
 * with no sign-in service here, authorize and showUser end in onError.
 */
public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean sso;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void SSOSetting(boolean disable) {
        this.sso = !disable;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    private void fail(int action) {
        PlatformActionListener target = listener;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(() -> target.onError(this, action,
                new IllegalStateException(name + " sign-in is not available")));
    }
}
