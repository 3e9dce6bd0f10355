/*
 * Holds the fields of a Google authorization result as strings, except expiresIn and expiresTime,
 * which are longs. Only id_token has a getter and setter.
 */
package com.dravelio.ring.user.account.model;

import androidx.annotation.Keep;

@Keep
public class GoogleAuthorizeEntity {
    private String token;
    private String resume;
    private String email;
    private String email_verified;
    private String secretType;
    private String snsUserUrl;
    private String family_name;
    private String refresh_token;
    private String given_name;
    private String userID;
    private String id_token;
    private String gender;
    private String nickname;
    private long expiresIn;
    private String picture;
    private String name;
    private long expiresTime;
    private String token_type;

    public String getId_token() {
        return id_token;
    }

    public void setId_token(String id_token) {
        this.id_token = id_token;
    }
}
