/* Stand-in for ShareSDK / MobSDK (cn.sharesdk, com.mob: a third-party sign-in service, not served here). A plain stand-in that lets the app run: no sign-in service is reachable, so it never signs anyone in; an authorization request ends in onError. */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    private ShareSDK() {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
