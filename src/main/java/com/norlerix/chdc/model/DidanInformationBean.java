/*
 * Wraps a list of notices, each with an int id plus a title, content, creation time and status as
 * strings; only id has a setter, and the rest are filled by reflection or deserialization.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanInformationBean implements Serializable {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private int id;
        private String title;
        private String content;
        private String createTime;
        /**
         * status is kept as raw text, with no check on its values.
         */
        private String status;

        public int getId() {
            return id;
        }

        /**
         * The only writable field, so callers can overwrite an entry's id after it is loaded.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
