package com.dravelio.ring.health.sleep;

/**
 * The chronotype shown on the sleep card: its name and description (null when unknown).
 */
public class SleepChronotypeInfo {

    private String type;
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
