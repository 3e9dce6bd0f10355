/*
 * Gson model of the user profile in the insight request, with snake_case keys set by
 * @SerializedName. Every numeric field is a primitive int, so an unset one is written as 0 rather
 * than left out. Setters copy values in without conversion, so the cm/in and kg/lbs pairs agree
 * only if the caller fills both from the same source.
 */
package com.dravelio.ring.health.Insights.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user's profile for the insight request, in both unit systems.
 */
public class InsightUserEntity {

    /**
     * Holds the year exactly as given, and 0 if setBirthYear was never called.
     */
    @SerializedName("birth_year")
    private int birthYear;
    private String gender;
    /**
     * Whole numbers only, so a height like 175.5 cm must be rounded by the caller before it
     * reaches here.
     */
    @SerializedName("height_cm")
    private int heightCm;
    @SerializedName("height_in")
    private int heightIn;
    private int id;
    @SerializedName("step_length_cm")
    private int stepLengthCm;
    @SerializedName("step_length_in")
    private int stepLengthIn;
    @SerializedName("weight_kg")
    private int weightKg;
    @SerializedName("weight_lbs")
    private int weightLbs;

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeightCm(int heightCm) {
        this.heightCm = heightCm;
    }

    public void setHeightIn(int heightIn) {
        this.heightIn = heightIn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStepLengthCm(int stepLengthCm) {
        this.stepLengthCm = stepLengthCm;
    }

    public void setStepLengthIn(int stepLengthIn) {
        this.stepLengthIn = stepLengthIn;
    }

    public void setWeightKg(int weightKg) {
        this.weightKg = weightKg;
    }

    public void setWeightLbs(int weightLbs) {
        this.weightLbs = weightLbs;
    }
}
