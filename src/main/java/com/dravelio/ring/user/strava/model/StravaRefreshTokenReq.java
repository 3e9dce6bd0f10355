/*
 * Builds a Strava refresh-token request: it reuses the parent's client fields, switches the grant
 * type to refresh_token, and reads the token from the shared cache.
 */
package com.dravelio.ring.user.strava.model;

import cache.CacheManager;

public class StravaRefreshTokenReq extends StravaTokenReq {
    @Override
    public String getClient_id() {
        return "YOUR_STRAVA_CLIENT_ID";
    }

    @Override
    public String getClient_secret() {
        return "YOUR_STRAVA_CLIENT_SECRET";
    }

    @Override
    public String getGrant_type() {
        return "refresh_token";
    }

    public String getRefreshToken() {
        // Passes null as the default for when no refresh_token entry is cached.
        return CacheManager.getInstance().getString("refresh_token", null);
    }
}
