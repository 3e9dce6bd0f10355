/*
 * Holds the user profile as a mutable bean, storing each measurement twice as separate columns:
 * once metric and once imperial. No method converts between the two, so setting heightCm leaves
 * heightIn untouched. Code that edits one unit must set its pair as well, or the two drift apart.
 * Every field is a wrapper, so any of them may be null.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The user profile: birthday, gender, height, weight and step length in both unit systems.
 * Stored by the generated UserEntityDao; the column order is the constructor order.
 */
public class UserEntity {
    private Long id;
    private Date birthday;
    /**
     * An integer code; the class gives it no meaning and accepts any value.
     */
    private Integer gender;
    /**
     * Whole units only: a height of 170.5 cm must be rounded before it fits here, and the same
     * holds for every measurement below.
     */
    private Integer heightCm;
    private Integer heightIn;
    private Integer weightKg;
    private Integer weightLbs;
    /**
     * Step length is kept in both units like height and weight, again with no conversion between
     * the pair.
     */
    private Integer stepLengthCm;
    private Integer stepLengthIn;

    public UserEntity(Long id, Date birthday, Integer gender, Integer heightCm, Integer heightIn, Integer weightKg, Integer weightLbs, Integer stepLengthCm, Integer stepLengthIn) {
        this.id = id;
        this.birthday = birthday;
        this.gender = gender;
        this.heightCm = heightCm;
        this.heightIn = heightIn;
        this.weightKg = weightKg;
        this.weightLbs = weightLbs;
        this.stepLengthCm = stepLengthCm;
        this.stepLengthIn = stepLengthIn;
    }

    public UserEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getHeightCm() {
        return heightCm;
    }

    public void setHeightCm(Integer heightCm) {
        this.heightCm = heightCm;
    }

    public Integer getHeightIn() {
        return heightIn;
    }

    public void setHeightIn(Integer heightIn) {
        this.heightIn = heightIn;
    }

    public Integer getWeightKg() {
        return weightKg;
    }

    public void setWeightKg(Integer weightKg) {
        this.weightKg = weightKg;
    }

    public Integer getWeightLbs() {
        return weightLbs;
    }

    public void setWeightLbs(Integer weightLbs) {
        this.weightLbs = weightLbs;
    }

    public Integer getStepLengthCm() {
        return stepLengthCm;
    }

    public void setStepLengthCm(Integer stepLengthCm) {
        this.stepLengthCm = stepLengthCm;
    }

    public Integer getStepLengthIn() {
        return stepLengthIn;
    }

    public void setStepLengthIn(Integer stepLengthIn) {
        this.stepLengthIn = stepLengthIn;
    }
}
