/*
 * Wraps a reply whose result is a list of entries, each pairing an int circleId with a name; with
 * no setters, only reflection or deserialization fills the fields.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanCircleBean implements Serializable {
    /**
     * Null until filled; getResult hands back this same list object, not a copy.
     */
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private int circleId;
        private String name;

        public int getCircleId() {
            return circleId;
        }

        public String getName() {
            return name;
        }
    }
}
