/*
 * Serializable record holding an id, a hand date id and its display name. Only handDateName has a
 * getter, while id and handDateId have setters only in this class.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;

public class DidanBuildingHands_newBean implements Serializable {
    private int id;
    private String handDateId;
    private String handDateName;

    public void setId(int id) {
        this.id = id;
    }

    public void setHandDateId(String handDateId) {
        this.handDateId = handDateId;
    }

    public String getHandDateName() {
        return handDateName;
    }

    public void setHandDateName(String handDateName) {
        this.handDateName = handDateName;
    }
}
