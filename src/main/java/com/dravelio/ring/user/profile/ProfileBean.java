package com.dravelio.ring.user.profile;

/**
 * One step of the profile guide: which value the wheel asks for.
 */
public class ProfileBean {

    public enum InfoType {
        GENDER,
        BIRTHDAY,
        HEIGHT,
        WEIGHT,
        STEP_LENGTH
    }

    private final InfoType type;

    public ProfileBean(InfoType type) {
        this.type = type;
    }

    public InfoType getType() {
        return type;
    }
}
