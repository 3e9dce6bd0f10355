/* Stand-in for AgentWeb (io.github.justson:agentweb-core, not served here): a WebView host with the members the app calls, written from its callers. */
package com.just.agentweb;

/** The page callbacks a host page overrides; AgentWeb forwards the WebView's to it. */
public class WebViewClient extends android.webkit.WebViewClient {
}
