/*
 * Holds one record as nineteen nullable fields, with a constructor that assigns every field from
 * its arguments in declaration order, an empty constructor that leaves all fields null, and a
 * getter and setter per field. No method validates, converts or copies anything: each setter
 * stores its argument as given and each getter returns the stored reference. Mood is a boxed
 * integer and the date a mutable java.util.Date. The diary text and the fifteen tag fields are
 * plain strings, and whoever builds and reads them decides their inner format.
 */
package com.dravelio.ring.common.db.entity;

import java.util.Date;

/**
 * The daily tags of one day: mood, diary text, and the custom and selected tags per group.
 * Stored by the generated ZenneVikEntityDao; the column order is the constructor order.
 */
public class ZenneVikEntity {
    /**
     * Boxed so it can be null; neither constructor derives it, so it holds only what a caller
     * passes.
     */
    private Long id;
    /**
     * Mutable Date held by reference, so changing the Date returned by getDate changes this entity
     * too.
     */
    private Date date;
    /**
     * No range is enforced here; any int or null is accepted.
     */
    private Integer moodValue;
    /**
     * Free text with no length or content check in this class.
     */
    private String userDairy;
    /**
     * The five custom tag fields, one per group (eat, entertainment, exercise, feeling, symptoms),
     * are single strings; any splitting into separate tags happens outside this class.
     */
    private String customEatTags;
    private String customEntertainmentTags;
    private String customExerciseTags;
    private String customFeelingTags;
    private String customSymptomsTags;
    /**
     * Selected custom tags, again one string per group, in the same group order as the fields
     * above.
     */
    private String selectedCustomEatTags;
    private String selectedCustomEntertainmentTags;
    private String selectedCustomExerciseTags;
    private String selectedCustomFeelingTags;
    private String selectedCustomSymptomsTags;
    /**
     * Selected default tags, one string per group; nothing here ties these to the custom fields,
     * so callers must keep the three sets consistent.
     */
    private String selectedDefaultEatTags;
    private String selectedDefaultEntertainmentTags;
    private String selectedDefaultExerciseTags;
    private String selectedDefaultFeelingTags;
    private String selectedDefaultSymptomsTags;

    /**
     * Arguments map to fields strictly by position; sixteen of them are Strings, so swapping two
     * tag arguments still compiles but stores each value under the wrong group, and callers must
     * keep this exact order.
     */
    public ZenneVikEntity(Long id, Date date, Integer moodValue, String userDairy, String customEatTags, String customEntertainmentTags, String customExerciseTags, String customFeelingTags, String customSymptomsTags, String selectedCustomEatTags, String selectedCustomEntertainmentTags, String selectedCustomExerciseTags, String selectedCustomFeelingTags, String selectedCustomSymptomsTags, String selectedDefaultEatTags, String selectedDefaultEntertainmentTags, String selectedDefaultExerciseTags, String selectedDefaultFeelingTags, String selectedDefaultSymptomsTags) {
        this.id = id;
        this.date = date;
        this.moodValue = moodValue;
        this.userDairy = userDairy;
        this.customEatTags = customEatTags;
        this.customEntertainmentTags = customEntertainmentTags;
        this.customExerciseTags = customExerciseTags;
        this.customFeelingTags = customFeelingTags;
        this.customSymptomsTags = customSymptomsTags;
        this.selectedCustomEatTags = selectedCustomEatTags;
        this.selectedCustomEntertainmentTags = selectedCustomEntertainmentTags;
        this.selectedCustomExerciseTags = selectedCustomExerciseTags;
        this.selectedCustomFeelingTags = selectedCustomFeelingTags;
        this.selectedCustomSymptomsTags = selectedCustomSymptomsTags;
        this.selectedDefaultEatTags = selectedDefaultEatTags;
        this.selectedDefaultEntertainmentTags = selectedDefaultEntertainmentTags;
        this.selectedDefaultExerciseTags = selectedDefaultExerciseTags;
        this.selectedDefaultFeelingTags = selectedDefaultFeelingTags;
        this.selectedDefaultSymptomsTags = selectedDefaultSymptomsTags;
    }

    /**
     * Leaves every field null, so for example getMoodValue() returns null, and unboxing it
     * straight into an int throws NullPointerException.
     */
    public ZenneVikEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored instance itself, not a copy.
     */
    public Date getDate() {
        return date;
    }

    /**
     * Keeps the passed Date reference; later changes the caller makes to that object show up here.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getMoodValue() {
        return moodValue;
    }

    /**
     * Accepts null, which clears the mood.
     */
    public void setMoodValue(Integer moodValue) {
        this.moodValue = moodValue;
    }

    public String getUserDairy() {
        return userDairy;
    }

    public void setUserDairy(String userDairy) {
        this.userDairy = userDairy;
    }

    public String getCustomEatTags() {
        return customEatTags;
    }

    /**
     * Stores the string unchanged; an empty string and null stay distinct.
     */
    public void setCustomEatTags(String customEatTags) {
        this.customEatTags = customEatTags;
    }

    public String getCustomEntertainmentTags() {
        return customEntertainmentTags;
    }

    public void setCustomEntertainmentTags(String customEntertainmentTags) {
        this.customEntertainmentTags = customEntertainmentTags;
    }

    public String getCustomExerciseTags() {
        return customExerciseTags;
    }

    public void setCustomExerciseTags(String customExerciseTags) {
        this.customExerciseTags = customExerciseTags;
    }

    public String getCustomFeelingTags() {
        return customFeelingTags;
    }

    public void setCustomFeelingTags(String customFeelingTags) {
        this.customFeelingTags = customFeelingTags;
    }

    public String getCustomSymptomsTags() {
        return customSymptomsTags;
    }

    public void setCustomSymptomsTags(String customSymptomsTags) {
        this.customSymptomsTags = customSymptomsTags;
    }

    public String getSelectedCustomEatTags() {
        return selectedCustomEatTags;
    }

    public void setSelectedCustomEatTags(String selectedCustomEatTags) {
        this.selectedCustomEatTags = selectedCustomEatTags;
    }

    public String getSelectedCustomEntertainmentTags() {
        return selectedCustomEntertainmentTags;
    }

    public void setSelectedCustomEntertainmentTags(String selectedCustomEntertainmentTags) {
        this.selectedCustomEntertainmentTags = selectedCustomEntertainmentTags;
    }

    public String getSelectedCustomExerciseTags() {
        return selectedCustomExerciseTags;
    }

    public void setSelectedCustomExerciseTags(String selectedCustomExerciseTags) {
        this.selectedCustomExerciseTags = selectedCustomExerciseTags;
    }

    public String getSelectedCustomFeelingTags() {
        return selectedCustomFeelingTags;
    }

    public void setSelectedCustomFeelingTags(String selectedCustomFeelingTags) {
        this.selectedCustomFeelingTags = selectedCustomFeelingTags;
    }

    public String getSelectedCustomSymptomsTags() {
        return selectedCustomSymptomsTags;
    }

    public void setSelectedCustomSymptomsTags(String selectedCustomSymptomsTags) {
        this.selectedCustomSymptomsTags = selectedCustomSymptomsTags;
    }

    public String getSelectedDefaultEatTags() {
        return selectedDefaultEatTags;
    }

    public void setSelectedDefaultEatTags(String selectedDefaultEatTags) {
        this.selectedDefaultEatTags = selectedDefaultEatTags;
    }

    public String getSelectedDefaultEntertainmentTags() {
        return selectedDefaultEntertainmentTags;
    }

    public void setSelectedDefaultEntertainmentTags(String selectedDefaultEntertainmentTags) {
        this.selectedDefaultEntertainmentTags = selectedDefaultEntertainmentTags;
    }

    public String getSelectedDefaultExerciseTags() {
        return selectedDefaultExerciseTags;
    }

    public void setSelectedDefaultExerciseTags(String selectedDefaultExerciseTags) {
        this.selectedDefaultExerciseTags = selectedDefaultExerciseTags;
    }

    public String getSelectedDefaultFeelingTags() {
        return selectedDefaultFeelingTags;
    }

    public void setSelectedDefaultFeelingTags(String selectedDefaultFeelingTags) {
        this.selectedDefaultFeelingTags = selectedDefaultFeelingTags;
    }

    public String getSelectedDefaultSymptomsTags() {
        return selectedDefaultSymptomsTags;
    }

    public void setSelectedDefaultSymptomsTags(String selectedDefaultSymptomsTags) {
        this.selectedDefaultSymptomsTags = selectedDefaultSymptomsTags;
    }
}
