/*
 * Maps a reply, result then list, to entries that each have an int id, a time string and a
 * building-names string; all are read-only and filled by reflection or deserialization.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanSnatchOrderBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<Bean> list;

        public List<Bean> getList() {
            return list;
        }

        public static class Bean implements Serializable {
            private int id;
            private String guestTime;
            /**
             * A single string; any splitting into parts is left to callers.
             */
            private String buildingNames;

            public int getId() {
                return id;
            }

            public String getGuestTime() {
                return guestTime;
            }

            public String getBuildingNames() {
                return buildingNames;
            }
        }
    }
}
