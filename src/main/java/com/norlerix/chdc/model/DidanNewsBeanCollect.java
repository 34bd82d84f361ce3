package com.norlerix.chdc.model;

import java.io.Serializable;
import java.util.List;

public class DidanNewsBeanCollect implements Serializable {
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    /** A collected headline: the same fields as a headline in the list. */
    public static class Result extends DidanNewsBean.Result.News {
    }
}
