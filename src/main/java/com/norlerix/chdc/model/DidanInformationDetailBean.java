/*
 * Wraps a single result object, not a list, that carries one notice's title, content and creation
 * time as strings; the fields are read-only and stay null until reflection or deserialization
 * fills them.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;

public class DidanInformationDetailBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
