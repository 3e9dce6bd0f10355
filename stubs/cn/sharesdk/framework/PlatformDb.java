/* Stand-in for ShareSDK / MobSDK (cn.sharesdk, com.mob: a third-party sign-in service, not served here). A plain stand-in that lets the app run: no sign-in service is reachable, so it never signs anyone in; an authorization request ends in onError. */
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** The stored authorization of one platform (token, user id...), empty until someone signs in. */
public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    public String exportData() {
        return new JSONObject(values).toString();
    }

    void clear() {
        values.clear();
    }
}
