package com.dravelio.ring.user.strava.model;

import cache.CacheManager;

/**
 * The Strava tokens the app keeps in its cache: the access token, the refresh token and when the
 * access token expires.
 */
public class StravaModel {
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_REFRESH_TOKEN = "refresh_token";
    public static final String KEY_EXPIRES_AT = "expires_at";

    private StravaModel() {
    }

    public static void saveToken(String accessToken, String refreshToken, long expiresAt) {
        CacheManager.getInstance().putString(KEY_ACCESS_TOKEN, accessToken);
        CacheManager.getInstance().putString(KEY_REFRESH_TOKEN, refreshToken);
        CacheManager.getInstance().putString(KEY_EXPIRES_AT, String.valueOf(expiresAt));
    }

    /** Disconnects Strava: without a token the app asks to connect again before uploading. */
    public static void clearAccessToken() {
        CacheManager.getInstance().putString(KEY_ACCESS_TOKEN, "");
        CacheManager.getInstance().putString(KEY_REFRESH_TOKEN, "");
        CacheManager.getInstance().putString(KEY_EXPIRES_AT, "");
    }
}
