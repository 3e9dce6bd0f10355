/*
 * Gson target for one programme type from the content server: its id, its name and the programmes
 * under it. Each programme has an id, a title, a duration and a thumbnail read from the
 * "thumb_url" key. Gson fills the private fields by reflection, so the class has getters only.
 */
package com.dravelio.ring.health.meditation.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One programme type (tag) of the meditation content server, with the programmes filed under it.
 */
public class MeditationTagResp {
    private int id;
    private String name;
    /**
     * This is null when the response has no programmes key. The online fragment then shows the tag
     * heading with no rows.
     */
    private List<Program> programs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Program> getPrograms() {
        return programs;
    }

    public static class Program {
        private int id;
        private String title;
        private int duration;
        @SerializedName("thumb_url")
        private String thumbUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The online fragment shows this through the meditation_spent_minutes string, so it is
         * treated as minutes.
         */
        public int getDuration() {
            return duration;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }
    }
}
