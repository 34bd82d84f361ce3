/*
 * Wraps a list of selectable entries, each with an id, name, note and select flag; every field has
 * a setter, so entries can be edited after loading.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanItemTypeBean implements Serializable {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private int id;
        private String name;
        private String note;
        /**
         * Starts false and changes only through setSelect; each entry holds its own flag, so
         * several entries can be true at once.
         */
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

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
