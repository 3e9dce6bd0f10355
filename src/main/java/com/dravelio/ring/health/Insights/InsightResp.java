package com.dravelio.ring.health.Insights;

/**
 * The insight itself: the workflow's output text is JSON with a title and a suggestion.
 */
public class InsightResp {

    private String title;
    private String suggest;

    public String getTitle() {
        return title;
    }

    public String getSuggest() {
        return suggest;
    }

    @Override
    public String toString() {
        return "InsightResp{title='" + title + "', suggest='" + suggest + "'}";
    }
}
