/*
 * Stores four values for a calculation in a mutable serializable bean: an int selector, a double
 * price, an int count of years and a double rate, each written and read through plain accessors
 * with no check on range or sign.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;

public class DidanCalculatorBean implements Serializable {
    private int which;
    private double businessTotalPrice;
    private int mortgageYear;
    /**
     * Stored exactly as given; nothing here converts between a percentage and a fraction, so
     * writers and readers must agree on the scale.
     */
    private double bankRate;

    public void setWhich(int which) {
        this.which = which;
    }

    public double getBusinessTotalPrice() {
        return businessTotalPrice;
    }

    public void setBusinessTotalPrice(double businessTotalPrice) {
        this.businessTotalPrice = businessTotalPrice;
    }

    public int getMortgageYear() {
        return mortgageYear;
    }

    public void setMortgageYear(int mortgageYear) {
        this.mortgageYear = mortgageYear;
    }

    public double getBankRate() {
        return bankRate;
    }

    public void setBankRate(double bankRate) {
        this.bankRate = bankRate;
    }
}
