/*
 * Serializable bean for a reply listing Withdrawal entries, each with a creation time, an amount
 * and a status code.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanWithdrawalListBean implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<Withdrawal> list;

        public List<Withdrawal> getList() {
            return list;
        }

        public static class Withdrawal implements Serializable {
            private String createTime;
            /**
             * Held as a double, so decimal amounts are binary approximations and need formatting
             * before display, for example 1500.0 shown as "1500.00".
             */
            private double amt;
            /**
             * A numeric code whose meanings are not defined in this class.
             */
            private int status;

            public String getCreateTime() {
                return createTime;
            }

            public double getAmt() {
                return amt;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
