/*
 * Maps a paged reply: result holds a total page count and a list of records. Each record has an
 * int id plus strings for a real name, a manager name and phone, a customer name and phone, a
 * member phone, a building, creation, guest and approval times, a status and a description. Every
 * field is read-only and filled by reflection or deserialization, and callers walk getResult and
 * then getList, null-checking each.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanVerifyCustomerBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        /**
         * Stays 0 until filled, and nothing here ties it to the size of the list.
         */
        private int totalPage;
        private List<VerifyCustomer> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<VerifyCustomer> getList() {
            return list;
        }

        public static class VerifyCustomer implements Serializable {
            private int id;
            private String realName;
            private String managerName;
            private String managerPhone;
            private String name;
            private String phone;
            private String memberPhone;
            private String buildingName;
            /**
             * createTime, guestTime and approveTime are all strings; ordering or comparing them
             * needs parsing by the caller.
             */
            private String createTime;
            private String guestTime;
            private String status;
            private String approveTime;
            /**
             * describeInfo is free text, stored as given.
             */
            private String describeInfo;

            public int getId() {
                return id;
            }

            public String getRealName() {
                return realName;
            }

            public String getManagerName() {
                return managerName;
            }

            public String getManagerPhone() {
                return managerPhone;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public String getBuildingName() {
                return buildingName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getGuestTime() {
                return guestTime;
            }

            public String getStatus() {
                return status;
            }

            public String getApproveTime() {
                return approveTime;
            }

            public String getDescribeInfo() {
                return describeInfo;
            }
        }
    }
}
