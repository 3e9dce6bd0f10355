package com.dravelio.ring.health.recovery;

import java.util.List;

/**
 * Answer of a chat-completion request. The first choice's message content is the JSON that the
 * prompt asks for (score, title, desc, suggest, encourage).
 */
public class RecoveryResp {

    private String id;
    private List<Choice> choices;

    /**
     * The content of the first choice, or null when the answer has none.
     */
    public String getContent() {
        if (choices == null || choices.isEmpty() || choices.get(0).message == null) {
            return null;
        }
        return choices.get(0).message.getContent();
    }

    @Override
    public String toString() {
        return "RecoveryResp{id='" + id + "', content='" + getContent() + "'}";
    }

    public static class Choice {
        private int index;
        private RecoveryReq.Message message;
    }
}
