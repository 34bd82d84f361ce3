/*
 * Serializable wrapper that nests evaluations as result, then list. Each entry holds a nickname,
 * an integer score, a creation time string and a comment, all read through getters only.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanBrokerEvaluateBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<Evaluate> list;

        public List<Evaluate> getList() {
            return list;
        }

        public static class Evaluate implements Serializable {
            private String nickName;
            private int score;
            private String createTime;
            private String comment;

            public String getNickName() {
                return nickName;
            }

            public int getScore() {
                return score;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getComment() {
                return comment;
            }
        }
    }
}
