/*
 * Builds the chat-completion request body from a prompt and a temperature; its Message type is
 * reused for the reply inside RecoveryResp's choices.
 */
package com.dravelio.ring.health.recovery;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a chat-completion request: one user message holding the prompt.
 */
public class RecoveryReq {

    /**
     * Every request names this fixed model.
     */
    private static final String MODEL = "recovery-chat";

    private String model;
    private List<Message> messages;
    private float temperature;

    /**
     * The whole prompt goes into a single message with role user; no other message is added.
     */
    public static RecoveryReq getRecoveryReq(String question, float temperature) {
        RecoveryReq req = new RecoveryReq();
        req.model = MODEL;
        req.temperature = temperature;
        req.messages = new ArrayList<>();
        req.messages.add(new Message("user", question));
        return req;
    }

    public static class Message {
        private String role;
        private String content;

        public Message(String role, String content) {
            this.role = role;
            this.content = content;
        }

        public String getRole() {
            return role;
        }

        public String getContent() {
            return content;
        }
    }
}
