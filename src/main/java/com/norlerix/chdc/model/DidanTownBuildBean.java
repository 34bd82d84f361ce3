/*
 * Wraps a list of towns, each with an id, a name, a building count and a latitude and longitude as
 * doubles; the fields are read-only and filled by reflection or deserialization.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanTownBuildBean implements Serializable {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private int townId;
        private String townName;
        private int buildCount;
        /**
         * lat and lon default to 0.0 when not filled, and 0.0 is a real coordinate, so a missing
         * point can't be told apart from one at zero.
         */
        private double lat;
        private double lon;

        public int getTownId() {
            return townId;
        }

        public String getTownName() {
            return townName;
        }

        public int getBuildCount() {
            return buildCount;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }
    }
}
