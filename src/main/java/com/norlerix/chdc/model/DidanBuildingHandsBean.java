/*
 * Serializable record holding an id, an address and a hand date string. Only handDate has a
 * getter, while id and address have setters only.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;

public class DidanBuildingHandsBean implements Serializable {
    private int id;
    private String address;
    private String handDate;

    public void setId(int id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHandDate() {
        return handDate;
    }

    public void setHandDate(String handDate) {
        this.handDate = handDate;
    }
}
