package com.dravelio.ring.health.Insights.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a workflow run: the inputs, the response mode and the user field.
 */
public class InsightRequestEntity {

    private InputEntity inputs;
    @SerializedName("response_mode")
    private String responseMode;
    private String user;

    public void setInputs(InputEntity inputs) {
        this.inputs = inputs;
    }

    public void setResponseMode(String responseMode) {
        this.responseMode = responseMode;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
