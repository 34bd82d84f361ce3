/*
 * Wraps a flat list of entries, each pairing an image reference with a title, both strings; they
 * are read-only and stay null until reflection or deserialization fills them.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanTopImgBean implements Serializable {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String headImg;
        private String title;

        public String getHeadImg() {
            return headImg;
        }

        public String getTitle() {
            return title;
        }
    }
}
