/*
 * Wraps a list of entries, each holding an int id, a name and a short name; the getters are
 * read-only, and with no setters the fields are filled only by reflection or deserialization.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanCityBean implements Serializable {
    private List<Result> result;

    /**
     * Returns the stored list itself, or null when nothing filled it.
     */
    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private int id;
        private String name;
        private String shortName;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShortName() {
            return shortName;
        }
    }
}
