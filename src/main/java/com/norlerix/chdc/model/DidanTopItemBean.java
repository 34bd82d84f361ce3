/*
 * Wraps a list of entries, each with an id, name, sequence number and select flag; id, name and
 * select can be set after loading, while seq can only be read.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanTopItemBean implements Serializable {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private int id;
        private String name;
        /**
         * seq is only stored; nothing in this class sorts by it.
         */
        private int seq;
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSeq() {
            return seq;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
