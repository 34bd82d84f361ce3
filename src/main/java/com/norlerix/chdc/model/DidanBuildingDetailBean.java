/*
 * Serializable detail record wrapped as result. Result holds text fields for names, address,
 * prices, areas, coordinates and viewing times. It also holds nested Head and Hire objects and two
 * Member lists. Nearly every value is a string, including numbers such as prices, ratios and
 * counts, and Result has only getters, so its values cannot be changed through this class.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanBuildingDetailBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        /**
         * The only int field in Result, which reads as 0 until set.
         */
        private int id;
        private String projectName;
        private String propertyName;
        private String developers;
        private String addr;
        private String updateTime;
        private String propertyRight;
        /**
         * Ratio, green rate, car count and fee are strings, so they need parsing before any
         * calculation.
         */
        private String plotRatio;
        private String greenRate;
        private String carsNum;
        private String propertyFee;
        private String propertyCompany;
        private String note;
        private String orderSystem;
        /**
         * Prices, total prices and areas are min/max string pairs, and either half may be null
         * independently.
         */
        private String minPrice;
        private String maxPrice;
        private String minTotalPrice;
        private String maxTotalPrice;
        private String minArea;
        private String maxArea;
        private String minPropertyRight;
        private String labelName;
        /**
         * Coordinates are kept as strings, with latX paired with lonY.
         */
        private String latX;
        private String lonY;
        /**
         * These four are single strings rather than typed lists, so turning them into structured
         * values is left to the caller.
         */
        private String videos;
        private String imgs;
        private String aparts;
        private String hands;
        /**
         * Nested objects that stay null until set, so callers should check them before using their
         * getters.
         */
        private Head head;
        private Hire hire;
        private String beforeLook;
        /**
         * bb and sf each pair a day count with a date type, and both are strings with no format
         * enforced here.
         */
        private String bbDayNum;
        private String bbDateType;
        private String sfDayNum;
        private String sfDateType;
        /**
         * Viewing start and end are plain strings, and nothing here checks that start comes before
         * end.
         */
        private String lookStart;
        private String lookEnd;
        private String install;
        /**
         * Lists of name-and-phone pairs. They are null, not empty, until set.
         */
        private List<Member> outPersonnelList;
        private List<Member> projectLeaderList;

        public int getId() {
            return id;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public String getDevelopers() {
            return developers;
        }

        public String getAddr() {
            return addr;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getPropertyRight() {
            return propertyRight;
        }

        public String getPlotRatio() {
            return plotRatio;
        }

        public String getGreenRate() {
            return greenRate;
        }

        public String getCarsNum() {
            return carsNum;
        }

        public String getPropertyFee() {
            return propertyFee;
        }

        public String getPropertyCompany() {
            return propertyCompany;
        }

        public String getNote() {
            return note;
        }

        public String getOrderSystem() {
            return orderSystem;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getMinTotalPrice() {
            return minTotalPrice;
        }

        public String getMaxTotalPrice() {
            return maxTotalPrice;
        }

        public String getMinArea() {
            return minArea;
        }

        public String getMaxArea() {
            return maxArea;
        }

        public String getMinPropertyRight() {
            return minPropertyRight;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getLatX() {
            return latX;
        }

        public String getLonY() {
            return lonY;
        }

        public String getVideos() {
            return videos;
        }

        public String getImgs() {
            return imgs;
        }

        public String getAparts() {
            return aparts;
        }

        public String getHands() {
            return hands;
        }

        public Head getHead() {
            return head;
        }

        public Hire getHire() {
            return hire;
        }

        public String getBeforeLook() {
            return beforeLook;
        }

        public String getBbDayNum() {
            return bbDayNum;
        }

        public String getBbDateType() {
            return bbDateType;
        }

        public String getSfDayNum() {
            return sfDayNum;
        }

        public String getSfDateType() {
            return sfDateType;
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

        public List<Member> getOutPersonnelList() {
            return outPersonnelList;
        }

        public List<Member> getProjectLeaderList() {
            return projectLeaderList;
        }

        /**
         * One image entry holding a URL, an int type and content text. The URL and type have
         * setters, and the content is read-only.
         */
        public static class Img implements Serializable {
            private String imgurl;
            /**
             * Reads 0 until setType is called.
             */
            private int type;
            private String content;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * A name and phone pair. Unlike Result, both fields can be changed through setters.
         */
        public static class Member implements Serializable {
            private String memberName;
            private String phone;

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * Holds only a phone number, which is read-only.
         */
        public static class Head implements Serializable {
            private String phone;

            public String getPhone() {
                return phone;
            }
        }

        /**
         * Holds a unit, min/max string pairs for commission, deal reward and arrival reward, and
         * rule text. All fields are read-only strings, so amounts must be parsed before any
         * arithmetic.
         */
        public static class Hire implements Serializable {
            private String unit;
            private String minCommission;
            private String maxCommission;
            private String minDealReward;
            private String maxDealReward;
            private String minArriveReward;
            private String maxArriveReward;
            /**
             * Free text that is stored as given, with no parsing here.
             */
            private String hireRule;

            public String getUnit() {
                return unit;
            }

            public String getMinCommission() {
                return minCommission;
            }

            public String getMaxCommission() {
                return maxCommission;
            }

            public String getMinDealReward() {
                return minDealReward;
            }

            public String getMaxDealReward() {
                return maxDealReward;
            }

            public String getMinArriveReward() {
                return minArriveReward;
            }

            public String getMaxArriveReward() {
                return maxArriveReward;
            }

            public String getHireRule() {
                return hireRule;
            }
        }
    }
}
