/*
 * Serializable wrapper whose result is a list of entries, each holding a creation time, a title
 * and content text, read through getters only.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanBuildDynamicBean implements Serializable {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String createTime;
        private String dynamicTitle;
        private String dynamicContent;

        public String getCreateTime() {
            return createTime;
        }

        public String getDynamicTitle() {
            return dynamicTitle;
        }

        public String getDynamicContent() {
            return dynamicContent;
        }
    }
}
