/* Stand-in for AgentWeb (io.github.justson:agentweb-core, not served here): a WebView host with the members the app calls, written from its callers. */
package com.just.agentweb;

/** The browser-chrome callbacks (title, progress) a host page overrides. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
