// Stand-in for Baidu map's com.baidu.mapapi.map.BaiduMap: keeps the markers the code adds (shown by the MapView),
// applies status updates (centre, zoom) and fires the marker, status-change and map-loaded listeners.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private static final int REASON_GESTURE = 1, REASON_DEVELOPER_ANIMATION = 3;
    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusChangeListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        // No map tiles load here, so this callback runs on the main thread's next message, not
        // once the real map has finished drawing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus next = update.status;
        setStatus(new MapStatus(next.target != null ? next.target : status.target, next.zoom), REASON_DEVELOPER_ANIMATION);
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options.position, options.icon);
        view.addMarker(marker);
        return marker;
    }

    public void clear() {
        view.removeMarkers();
    }

    MapStatus getMapStatus() {
        return status;
    }

    void zoomBy(int step) {
        setStatus(new MapStatus(status.target, Math.max(3f, Math.min(21f, status.zoom + step))), REASON_GESTURE);
    }

    void markerClicked(Marker marker) {
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }

    // the status is applied now; the listener hears of it after the current message, as after an animation
    private void setStatus(final MapStatus next, final int reason) {
        status = next;
        view.requestLayout();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statusChangeListener != null) {
                    statusChangeListener.onMapStatusChangeStart(next);
                    statusChangeListener.onMapStatusChangeStart(next, reason);
                    statusChangeListener.onMapStatusChange(next);
                    statusChangeListener.onMapStatusChangeFinish(next);
                }
            }
        });
    }
}
