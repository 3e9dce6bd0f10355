/* Stand-in for AgentWeb (io.github.justson:agentweb-core, not served here): a WebView host with the members the app calls, written from its callers. */
package com.just.agentweb;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

public final class AgentWebConfig {

    private AgentWebConfig() {
    }

    public static void removeAllCookies() {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(null);
        manager.flush();
    }

    public static void clearDiskCache(Context context) {
        new WebView(context).clearCache(true);
    }
}
