/*
 * Serializable record of a layout given as counts of rooms, offices, kitchens and toilets, plus an
 * id, a buildId and a type. id, buildId and type have setters but no getters in this class.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;

public class DidanBuildingApartsBean implements Serializable {
    private int id;
    private int buildId;
    /**
     * The counts are ints and default to 0, so a count that was never set reads the same as a real
     * 0.
     */
    private int roomNum;
    private int officeNum;
    private int kitchenNum;
    private int toiletNum;
    private int type;

    public void setId(int id) {
        this.id = id;
    }

    public void setBuildId(int buildId) {
        this.buildId = buildId;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getOfficeNum() {
        return officeNum;
    }

    public void setOfficeNum(int officeNum) {
        this.officeNum = officeNum;
    }

    public int getKitchenNum() {
        return kitchenNum;
    }

    public void setKitchenNum(int kitchenNum) {
        this.kitchenNum = kitchenNum;
    }

    public int getToiletNum() {
        return toiletNum;
    }

    public void setToiletNum(int toiletNum) {
        this.toiletNum = toiletNum;
    }

    public void setType(int type) {
        this.type = type;
    }
}
