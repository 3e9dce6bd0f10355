package com.dravelio.ring.health.meditation.model;

/**
 * Envelope of every meditation-content response: a status code, a message and the payload.
 */
public class BaseResponseBean<T> {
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
