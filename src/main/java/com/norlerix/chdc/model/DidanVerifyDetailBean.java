/*
 * Holds one decoded reply as a Serializable bean: the outer object wraps a single Result, and
 * Result's eleven String fields (names, phones, building, times, status, description, receive
 * type) are read through getters only.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;

public class DidanVerifyDetailBean implements Serializable {
    /**
     * Null when the reply carried no result, so callers check it before reading any field.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Every field is a String, times and status included, so any parsing or comparison is up to
     * the caller; with no setters or constructor, fields are only filled from outside the getters,
     * for example by Java deserialization.
     */
    public static class Result implements Serializable {
        private String realName;
        private String managerName;
        private String managerPhone;
        private String name;
        private String phone;
        private String buildingName;
        private String createTime;
        private String status;
        private String approveTime;
        private String describeInfo;
        private String receiveType;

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

        public String getBuildingName() {
            return buildingName;
        }

        public String getCreateTime() {
            return createTime;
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

        public String getReceiveType() {
            return receiveType;
        }
    }
}
