/*
 * Serializable bean for a push message: a Body with a title and text, an Extra that wraps one
 * string, and a myId that has a setter, so callers can tag the message themselves.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;

public class MyUmengMessage implements Serializable {
    private Body body;
    private Extra extra;
    private String myId;

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Extra getExtra() {
        return extra;
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public static class Body implements Serializable {
        private String title;
        private String text;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class Extra implements Serializable {
        /**
         * Read-only: with no setter, this can only be filled when the message is decoded.
         */
        private String extra;

        public String getExtra() {
            return extra;
        }
    }
}
