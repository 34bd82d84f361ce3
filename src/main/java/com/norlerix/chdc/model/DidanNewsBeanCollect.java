package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanNewsBeanCollect implements Serializable {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private int id;
        private String theme;
        private String introduction;
        private String img;
        private String createTime;
        private String updateTime;
        private String thumbsUp;
        private String headlineIdDz;
        private String headlineIdSc;

        public int getId() {
            return id;
        }

        public String getTheme() {
            return theme;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getImg() {
            return img;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getThumbsUp() {
            return thumbsUp;
        }

        public String getHeadlineIdDz() {
            return headlineIdDz;
        }

        public void setHeadlineIdDz(String headlineIdDz) {
            this.headlineIdDz = headlineIdDz;
        }

        public String getHeadlineIdSc() {
            return headlineIdSc;
        }

        public void setHeadlineIdSc(String headlineIdSc) {
            this.headlineIdSc = headlineIdSc;
        }
    }
}
