package com.dravelio.ring.common.network.entity;

/**
 * The licence server's answer for a ring's EUID: status 0 with the key, or a refusal (any other
 * status, no key).
 */
public class GomoreAuthCodeEntity {
    private int status;
    private String key;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }
}
