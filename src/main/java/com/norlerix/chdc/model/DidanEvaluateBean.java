package com.norlerix.chdc.model;

import java.io.Serializable;

public class DidanEvaluateBean implements Serializable {

    public static class Result implements Serializable {
    }
}
