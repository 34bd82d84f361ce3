// Stand-in for Baidu map's com.baidu.mapapi.map.MarkerOptions: what BaiduMap.addOverlay builds a Marker from.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    // markers here are drawn in the order they are added
    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    // markers here are not dragged
    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
