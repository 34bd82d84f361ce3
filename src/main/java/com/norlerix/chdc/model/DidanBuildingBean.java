/*
 * Serializable page of listings: result carries totalPage and the Build entries for that page.
 * Most Build fields are strings with getters only. likeState, collectState, install, lookTime and
 * showing also have setters, so those values can be changed on an entry in place.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanBuildingBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        /**
         * Number of pages available, which reads as 0 until set.
         */
        private int totalPage;
        private List<Build> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<Build> getList() {
            return list;
        }

        public static class Build implements Serializable {
            private int id;
            private String projectName;
            private String imgs;
            /**
             * Prices come as min/max string pairs, so callers must parse them before comparing or
             * doing arithmetic, and either value may be null.
             */
            private String minTotalPrice;
            private String maxTotalPrice;
            private String minPrice;
            private String maxPrice;
            private String labelName;
            private String likeState;
            /**
             * The count is a string as well, so adding to it means parsing it first.
             */
            private String likeCount;
            private String collectState;
            /**
             * Coordinates are strings, with latX paired with lonY, and need parsing before use.
             */
            private String latX;
            private String lonY;
            private String lookStart;
            private String lookEnd;
            private String install;
            /**
             * Unlike the string lookStart and lookEnd, this is a long, and it reads as 0 until
             * setLookTime is called.
             */
            private long lookTime;
            /**
             * Reads false until setShowing is called.
             */
            private boolean showing;

            public int getId() {
                return id;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getImgs() {
                return imgs;
            }

            public String getMinTotalPrice() {
                return minTotalPrice;
            }

            public String getMaxTotalPrice() {
                return maxTotalPrice;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public String getLabelName() {
                return labelName;
            }

            public String getLikeState() {
                return likeState;
            }

            /**
             * The like, collect and install setters change only this object, and nothing in this
             * class saves the change anywhere.
             */
            public void setLikeState(String likeState) {
                this.likeState = likeState;
            }

            public String getLikeCount() {
                return likeCount;
            }

            public String getCollectState() {
                return collectState;
            }

            public void setCollectState(String collectState) {
                this.collectState = collectState;
            }

            public String getLatX() {
                return latX;
            }

            public String getLonY() {
                return lonY;
            }

            public String getLookStart() {
                return lookStart;
            }

            public String getLookEnd() {
                return lookEnd;
            }

            public String getInstall() {
                return install;
            }

            public void setInstall(String install) {
                this.install = install;
            }

            public long getLookTime() {
                return lookTime;
            }

            public void setLookTime(long lookTime) {
                this.lookTime = lookTime;
            }

            public boolean isShowing() {
                return showing;
            }

            public void setShowing(boolean showing) {
                this.showing = showing;
            }
        }
    }
}
