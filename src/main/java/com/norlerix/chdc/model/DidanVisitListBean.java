/*
 * Serializable bean for one reply that groups a record's visit and deal history. Result holds a
 * list of CustomerVisit entries, a list of CustomerDeal entries, a list of plain strings, and four
 * single String values (comment, score, reason, refuse note). Callers reach everything through
 * getters, and nothing here sets or checks values.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanVisitListBean implements Serializable {
    /**
     * Null if the reply had no result object.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        /**
         * The getters return the stored lists as they are, and these may be null when absent, so
         * callers test for null as well as for empty.
         */
        private List<CustomerVisit> customerVisitList;
        private List<CustomerDeal> customerDealList;
        private List<String> dataDictItemDTOS;
        private String comment;
        /**
         * Kept as text rather than a number, so a caller that needs arithmetic must parse it and
         * handle empty or non-numeric values.
         */
        private String score;
        private String reason;
        private String refuseNote;

        public List<CustomerVisit> getCustomerVisitList() {
            return customerVisitList;
        }

        public List<CustomerDeal> getCustomerDealList() {
            return customerDealList;
        }

        public List<String> getDataDictItemDTOS() {
            return dataDictItemDTOS;
        }

        public String getComment() {
            return comment;
        }

        public String getScore() {
            return score;
        }

        public String getReason() {
            return reason;
        }

        public String getRefuseNote() {
            return refuseNote;
        }

        /**
         * One visit entry; its time, image, deal and reason fields are all Strings that hold
         * whatever text the reply sent.
         */
        public static class CustomerVisit implements Serializable {
            private String visitTime;
            private String visitImg;
            private String customerImg;
            private String deal;
            private String reasonType;
            private String reason;

            public String getVisitTime() {
                return visitTime;
            }

            public String getVisitImg() {
                return visitImg;
            }

            public String getCustomerImg() {
                return customerImg;
            }

            public String getDeal() {
                return deal;
            }

            public String getReasonType() {
                return reasonType;
            }

            public String getReason() {
                return reason;
            }
        }

        /**
         * One deal entry with its time, room number and order text, all as Strings.
         */
        public static class CustomerDeal implements Serializable {
            private String dealTime;
            private String roomNumber;
            private String confirmOrder;

            public String getDealTime() {
                return dealTime;
            }

            public String getRoomNumber() {
                return roomNumber;
            }

            public String getConfirmOrder() {
                return confirmOrder;
            }
        }
    }
}
