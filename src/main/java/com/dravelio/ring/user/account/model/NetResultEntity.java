package com.dravelio.ring.user.account.model;

/**
 * Envelope of the account server's answers: a result code (0 is success, negative codes are the
 * errors AccountErrorUtil explains), a message and the payload.
 */
public class NetResultEntity<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
