/*
 * Maps a reply, result then list, to customer records that hold identity, contact, status and time
 * fields. Each record also names a member and a reporting person, each with an id, name and phone,
 * plus a comment and two number strings. Every field is read-only except memberId, which callers
 * can overwrite after loading. Rows are filled by reflection or deserialization, and callers reach
 * them through getResult and then getList, null-checking both.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanReportCustomerBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<ReportCustomer> list;

        public List<ReportCustomer> getList() {
            return list;
        }

        public static class ReportCustomer implements Serializable {
            private int id;
            private String name;
            private String phone;
            private String sex;
            private String type;
            /**
             * guestStatus and status are two separate raw strings; nothing here links or checks
             * them.
             */
            private String guestStatus;
            private String status;
            private String createTime;
            private String updateTime;
            /**
             * memberId and reportManId are ints that default to 0 when not filled, so a 0 can't be
             * told apart from a missing id.
             */
            private int memberId;
            private String memberName;
            private String memberPhone;
            private int reportManId;
            private String reportManName;
            private String reportManPhone;
            private String comment;
            /**
             * num and sameNum are kept as text, like the pair with the same names in the report
             * record type.
             */
            private String num;
            private String sameNum;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getSex() {
                return sex;
            }

            public String getType() {
                return type;
            }

            public String getGuestStatus() {
                return guestStatus;
            }

            public String getStatus() {
                return status;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public int getMemberId() {
                return memberId;
            }

            /**
             * Changes only the id; memberName and memberPhone keep their old values, so the three
             * can disagree after this call.
             */
            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public int getReportManId() {
                return reportManId;
            }

            public String getReportManName() {
                return reportManName;
            }

            public String getReportManPhone() {
                return reportManPhone;
            }

            public String getComment() {
                return comment;
            }

            public String getNum() {
                return num;
            }

            public String getSameNum() {
                return sameNum;
            }
        }
    }
}
