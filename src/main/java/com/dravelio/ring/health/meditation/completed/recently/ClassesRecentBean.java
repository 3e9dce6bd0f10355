package com.dravelio.ring.health.meditation.completed.recently;

/**
 * A recently completed class shown on the meditation tab. Online classes carry a thumbnail URL;
 * local classes have none.
 */
public class ClassesRecentBean {
    private final int classId;
    private final String title;
    private final String thumbUrl;
    private final int spentTime;
    private final long completeTime;

    public ClassesRecentBean(int classId, String title, String thumbUrl, int spentTime, long completeTime) {
        this.classId = classId;
        this.title = title;
        this.thumbUrl = thumbUrl;
        this.spentTime = spentTime;
        this.completeTime = completeTime;
    }

    public int getClassId() {
        return classId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getSpentTime() {
        return spentTime;
    }

    public long getCompleteTime() {
        return completeTime;
    }
}
