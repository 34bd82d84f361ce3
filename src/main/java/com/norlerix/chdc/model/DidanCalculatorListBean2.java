/*
 * Same shape as the four-value row but with three doubles: an int id and va1 to va3, all mutable,
 * unvalidated and 0 until set.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;

public class DidanCalculatorListBean2 implements Serializable {
    /**
     * Nothing here checks id for uniqueness; callers that key rows by it must keep ids distinct
     * themselves.
     */
    private int id;
    private double va1;
    private double va2;
    private double va3;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getVa1() {
        return va1;
    }

    public void setVa1(double va1) {
        this.va1 = va1;
    }

    public double getVa2() {
        return va2;
    }

    public void setVa2(double va2) {
        this.va2 = va2;
    }

    public double getVa3() {
        return va3;
    }

    public void setVa3(double va3) {
        this.va3 = va3;
    }
}
