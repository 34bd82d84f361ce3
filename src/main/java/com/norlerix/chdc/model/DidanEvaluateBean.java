/*
 * Wraps a paged reply, result then list, whose rows reuse every field of
 * DidanBrokerEvaluateBean.Result.Evaluate by extending it, so both types read the same row shape.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanEvaluateBean implements Serializable {
    private Page result;

    public Page getResult() {
        return result;
    }

    public static class Page implements Serializable {
        /**
         * Null until filled; getList returns this same list object rather than a copy.
         */
        private List<Result> list;

        public List<Result> getList() {
            return list;
        }
    }

    /** A row of the same evaluateList reply that DidanBrokerEvaluateBean reads. */
    public static class Result extends DidanBrokerEvaluateBean.Result.Evaluate {
    }
}
