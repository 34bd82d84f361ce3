/*
 * Maps a reply whose result is one user's profile: an int id plus strings for type, approval
 * status, approver and agent types, names, head image, invite code, phone and device token. It
 * also holds an identity card image, two bonus amounts, two sets of province, city and town names,
 * and an address. No setters exist, so the profile is filled by reflection or deserialization and
 * read through getters after a null check on getResult.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;

public class DidanUserInfoBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private int id;
        /**
         * type, approveStatus, approverType and agentType are raw strings with no allowed-value
         * check, so compare them as text.
         */
        private String type;
        private String approveStatus;
        private String approverType;
        private String agentType;
        private String realName;
        private String nickName;
        private String headImg;
        private String myInviteCode;
        private String phone;
        private String deviceToken;
        private String identitycardImg;
        /**
         * The bonus amounts are kept as strings; callers must parse them before any arithmetic and
         * decide how to handle a null or non-numeric value.
         */
        private String agentBonusAvailable;
        private String agentBonusToBeSettled;
        private String provinceName;
        private String cityName;
        private String townName;
        /**
         * The w-prefixed names form a second province, city and town set beside the plain ones;
         * the two sets are stored independently and can differ.
         */
        private String wprovinceName;
        private String wcityName;
        private String wtownName;
        private String addr;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getApproveStatus() {
            return approveStatus;
        }

        public String getApproverType() {
            return approverType;
        }

        public String getAgentType() {
            return agentType;
        }

        public String getRealName() {
            return realName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getMyInviteCode() {
            return myInviteCode;
        }

        public String getPhone() {
            return phone;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public String getIdentitycardImg() {
            return identitycardImg;
        }

        public String getAgentBonusAvailable() {
            return agentBonusAvailable;
        }

        public String getAgentBonusToBeSettled() {
            return agentBonusToBeSettled;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getTownName() {
            return townName;
        }

        public String getWprovinceName() {
            return wprovinceName;
        }

        public String getWcityName() {
            return wcityName;
        }

        public String getWtownName() {
            return wtownName;
        }

        public String getAddr() {
            return addr;
        }
    }
}
