/*
 * Wraps one headline's detail as a single result object: theme, note, read time, name, update and
 * start times, thumbs-up and two marker ids. All are strings, read-only and filled by reflection
 * or deserialization.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;

public class DidanNewsDetailBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String theme;
        private String note;
        /**
         * readTime is text, not a number; callers must parse it before doing any arithmetic.
         */
        private String readTime;
        private String name;
        private String updateTime;
        private String startTime;
        private String thumbsUp;
        /**
         * Unlike the list entry type, these marker ids have no setters, so a detail object can't
         * be edited in place.
         */
        private String headlineIdDz;
        private String headlineIdSc;

        public String getTheme() {
            return theme;
        }

        public String getNote() {
            return note;
        }

        public String getReadTime() {
            return readTime;
        }

        public String getName() {
            return name;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getThumbsUp() {
            return thumbsUp;
        }

        public String getHeadlineIdDz() {
            return headlineIdDz;
        }

        public String getHeadlineIdSc() {
            return headlineIdSc;
        }
    }
}
