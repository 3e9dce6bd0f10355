package com.dravelio.ring.user.account.model;

/**
 * The account server's picture captcha: the key to send back with the answer and the image as
 * Base64.
 */
public class NetGetResultEntity {
    private String key;
    private String img;

    public String getKey() {
        return key;
    }

    public String getImg() {
        return img;
    }
}
