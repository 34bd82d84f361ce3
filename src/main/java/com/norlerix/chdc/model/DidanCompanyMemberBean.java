/*
 * Maps a two-level reply, result then list, down to members that each have an id, a real name and
 * a phone; every field is read-only here and filled by reflection or deserialization.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanCompanyMemberBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<Member> list;

        /**
         * Callers must null-check both getResult and getList, because both reference fields start
         * as null and nothing here assigns them.
         */
        public List<Member> getList() {
            return list;
        }

        public static class Member implements Serializable {
            private int id;
            private String realName;
            private String phone;

            public int getId() {
                return id;
            }

            public String getRealName() {
                return realName;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
