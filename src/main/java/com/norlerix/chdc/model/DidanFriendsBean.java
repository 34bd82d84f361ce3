/*
 * Maps a reply that carries three int counts, for certified, uncertified and rejected entries,
 * beside a page of friends, each with a type, phone, real name and nick name as strings. Data
 * flows one way: the private fields are filled by reflection or deserialization, and callers walk
 * getResult, getPages and then getList to reach the rows. No setters exist, so a loaded object
 * can't be changed through its own methods.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanFriendsBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        /**
         * The three counts are stored apart from the page list, and nothing here ties them to its
         * size; each is 0 when not filled.
         */
        private int certifiedNum;
        private int uncertifiedNum;
        private int rejectNum;
        private Page pages;

        public int getCertifiedNum() {
            return certifiedNum;
        }

        public int getUncertifiedNum() {
            return uncertifiedNum;
        }

        public int getRejectNum() {
            return rejectNum;
        }

        public Page getPages() {
            return pages;
        }

        public static class Page implements Serializable {
            private List<Friend> list;

            public List<Friend> getList() {
                return list;
            }

            public static class Friend implements Serializable {
                /**
                 * type is kept as raw text, with no parsing or allowed-value check here.
                 */
                private String type;
                private String phone;
                private String realName;
                private String nickName;

                public String getType() {
                    return type;
                }

                public String getPhone() {
                    return phone;
                }

                public String getRealName() {
                    return realName;
                }

                public String getNickName() {
                    return nickName;
                }
            }
        }
    }
}
