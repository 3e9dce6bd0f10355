/*
 * Carries an authorization-code token exchange: fixed client id, secret and grant type, plus the
 * code, which stays null until setCode is called.
 */
package com.dravelio.ring.user.strava.model;

public class StravaTokenReq {
    private String code;

    public String getClient_id() {
        return "YOUR_STRAVA_CLIENT_ID";
    }

    public String getClient_secret() {
        return "YOUR_STRAVA_CLIENT_SECRET";
    }

    public String getCode() {
        return code;
    }

    public String getGrant_type() {
        return "authorization_code";
    }

    public void setCode(String code) {
        this.code = code;
    }
}
