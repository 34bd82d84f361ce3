/*
 * Maps a reply whose result holds three lists: two lists of the same customer record type and one
 * list of a smaller intent record. The customer record carries ids, numbers, a building, times,
 * status and deal fields. The intent record carries an id, name, phone and a report flag. Data
 * comes in only by reflection or deserialization, and the only write path is setIsFlow, which
 * changes one int on a loaded record.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanReportBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        /**
         * customerVOList and customerFlowVOList share the CustomerVO type, so the same code can
         * read rows from either, and nothing in a row records which list it came from.
         */
        private List<CustomerVO> customerVOList;
        private List<CustomerVO> customerFlowVOList;
        private List<CustomerVOIntent> intentionCustomerVOList;

        public List<CustomerVO> getCustomerVOList() {
            return customerVOList;
        }

        public List<CustomerVO> getCustomerFlowVOList() {
            return customerFlowVOList;
        }

        public List<CustomerVOIntent> getIntentionCustomerVOList() {
            return intentionCustomerVOList;
        }

        public static class CustomerVO implements Serializable {
            private int id;
            /**
             * num and sameNum are strings, so leading zeros or letters are kept exactly as given.
             */
            private String num;
            private String sameNum;
            private int buildingId;
            private String buildingName;
            private String createTime;
            private String protectDate;
            private String status;
            /**
             * isFlow is an int rather than a boolean, and no allowed values are checked; setIsFlow
             * stores any int.
             */
            private int isFlow;
            private String describeInfo;
            private String dealTime;
            private String dealStatus;
            private String comment;

            public int getId() {
                return id;
            }

            public String getNum() {
                return num;
            }

            public String getSameNum() {
                return sameNum;
            }

            public int getBuildingId() {
                return buildingId;
            }

            public String getBuildingName() {
                return buildingName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getProtectDate() {
                return protectDate;
            }

            public String getStatus() {
                return status;
            }

            public int getIsFlow() {
                return isFlow;
            }

            /**
             * Lets callers change a record after loading; lists are returned without copying, so
             * every holder of the same list sees the change.
             */
            public void setIsFlow(int isFlow) {
                this.isFlow = isFlow;
            }

            public String getDescribeInfo() {
                return describeInfo;
            }

            public String getDealTime() {
                return dealTime;
            }

            public String getDealStatus() {
                return dealStatus;
            }

            public String getComment() {
                return comment;
            }
        }

        public static class CustomerVOIntent implements Serializable {
            private int id;
            private String name;
            private String phone;
            /**
             * isReport is a string, not a boolean, so callers must compare its text.
             */
            private String isReport;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getIsReport() {
                return isReport;
            }
        }
    }
}
