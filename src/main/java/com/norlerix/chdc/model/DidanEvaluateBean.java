package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanEvaluateBean implements Serializable {
    private Page result;

    public Page getResult() {
        return result;
    }

    public static class Page implements Serializable {
        private List<Result> list;

        public List<Result> getList() {
            return list;
        }
    }

    public static class Result implements Serializable {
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
