/*
 * Maps a three-level reply: result, then a list of customers, each with an id, name, phone,
 * building names, a level and its own list of intention notes holding content and a creation time.
 * Callers go down through getResult, getList and then getCustomerIntentionList. Every reference
 * starts null and has no setter, so each level needs its own null check.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanIntentCustomerBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<IntentCustomer> list;

        public List<IntentCustomer> getList() {
            return list;
        }

        public static class IntentCustomer implements Serializable {
            private int id;
            private String name;
            private String phone;
            /**
             * buildingNames is a single string, not a list; any splitting into separate names is
             * left to callers.
             */
            private String buildingNames;
            private String level;
            /**
             * Each customer has its own history list, and it can be null even when the outer list
             * is not.
             */
            private List<CustomerIntention> customerIntentionList;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getBuildingNames() {
                return buildingNames;
            }

            public String getLevel() {
                return level;
            }

            public List<CustomerIntention> getCustomerIntentionList() {
                return customerIntentionList;
            }

            public static class CustomerIntention implements Serializable {
                private String content;
                private String createTime;

                public String getContent() {
                    return content;
                }

                public String getCreateTime() {
                    return createTime;
                }
            }
        }
    }
}
