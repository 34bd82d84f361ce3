// Stand-in for Baidu location's com.baidu.location.BDLocation: no location device here, the position is the one
// a setting holds (the app's SmurfsApplication.getLocation() builds it).
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
