/*
 * Wraps a flat list of entries that each carry only a name string; the list and the names stay
 * null until reflection or deserialization fills them.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanGiveupItemBean implements Serializable {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
