/* Stand-in for ShareSDK / MobSDK (cn.sharesdk, com.mob: a third-party sign-in service, not served here). A plain stand-in that lets the app run: no sign-in service is reachable, so it never signs anyone in; an authorization request ends in onError. */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
