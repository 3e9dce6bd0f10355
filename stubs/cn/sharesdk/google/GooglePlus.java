/* Stand-in for ShareSDK / MobSDK (cn.sharesdk, com.mob: a third-party sign-in service, not served here). A plain stand-in that lets the app run: no sign-in service is reachable, so it never signs anyone in; an authorization request ends in onError. */
package cn.sharesdk.google;

public final class GooglePlus {
    public static final String NAME = "GooglePlus";

    private GooglePlus() {
    }
}
