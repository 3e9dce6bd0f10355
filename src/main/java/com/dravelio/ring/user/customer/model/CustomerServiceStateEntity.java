package com.dravelio.ring.user.customer.model;

/**
 * The customer-service server's answer to "has this user unread replies": status 0 means the
 * query succeeded, and state.num is the number of unread messages.
 */
public class CustomerServiceStateEntity {
    private int status;
    private String message;
    private State state;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public State getState() {
        return state;
    }

    public static class State {
        private int num;

        public int getNum() {
            return num;
        }
    }
}
