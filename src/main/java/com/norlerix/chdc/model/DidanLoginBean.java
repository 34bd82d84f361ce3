/*
 * Maps a reply, result then account, to one account's int id and string fields for type, approval
 * status, approver type, real and nick names, head image and invite code. No setters exist: the
 * fields are filled by reflection or deserialization and read by calling getResult and then
 * getAccount, checking each for null.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;

public class DidanLoginBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private Account account;

        public Account getAccount() {
            return account;
        }

        public static class Account implements Serializable {
            private int id;
            private String type;
            /**
             * approveStatus and approverType are raw strings; no enum or allowed-value check
             * guards them here.
             */
            private String approveStatus;
            private String approverType;
            private String realName;
            private String nickName;
            /**
             * headImg is stored as given, and nothing here resolves or checks it.
             */
            private String headImg;
            private String myInviteCode;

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
        }
    }
}
