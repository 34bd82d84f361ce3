/*
 * Maps a reply, result then list, to income entries, each holding a time string, a title and a
 * double amount; all are read-only and filled by reflection or deserialization.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanIncomeListBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<Income> list;

        public List<Income> getList() {
            return list;
        }

        public static class Income implements Serializable {
            /**
             * crtime stays a string, so callers that sort or compare by time must parse it
             * themselves.
             */
            private String crtime;
            private String title;
            /**
             * amt is a double, so sums over many entries can carry binary rounding error.
             */
            private double amt;

            public String getCrtime() {
                return crtime;
            }

            public String getTitle() {
                return title;
            }

            public double getAmt() {
                return amt;
            }
        }
    }
}
