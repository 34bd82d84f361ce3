/*
 * Carries one sold room between screens as a Serializable Intent extra. The add-room screen fills
 * the number, deal time and local photo path.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;

public class DidanAddRoomBean implements Serializable {
    private String roomNumber;
    private String dealTime;
    private String confirmOrderPath;
    /**
     * The add-room screen never sets this field, so it stays null until other code calls
     * setConfirmOrder.
     */
    private String confirmOrder;

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getConfirmOrderPath() {
        return confirmOrderPath;
    }

    public void setConfirmOrderPath(String confirmOrderPath) {
        this.confirmOrderPath = confirmOrderPath;
    }

    public String getConfirmOrder() {
        return confirmOrder;
    }

    public void setConfirmOrder(String confirmOrder) {
        this.confirmOrder = confirmOrder;
    }
}
