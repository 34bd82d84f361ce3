// Stand-in for Baidu map's com.baidu.mapapi.map.MapView: a plain view without map tiles. It shows the markers
// its BaiduMap holds, placed around the map centre by the zoom level (tap one to fire the marker listener),
// and zoom buttons as the real map shows them.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE6EEE2);
        LinearLayout zoom = new LinearLayout(context);
        zoom.setOrientation(LinearLayout.VERTICAL);
        zoom.addView(zoomButton("+", 1));
        zoom.addView(zoomButton("-", -1));
        addView(zoom, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    private Button zoomButton(String text, final int step) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.zoomBy(step);
            }
        });
        return button;
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty here because this view has no map rendering to resume or pause, unlike the real
     * MapView.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only the marker views are dropped here; the real MapView also frees its map engine on
     * destroy.
     */
    public void onDestroy() {
        removeMarkers();
    }

    void addMarker(final Marker marker) {
        ImageView view = new ImageView(getContext());
        view.setImageBitmap(marker.icon.bitmap);
        view.setTag(marker);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.markerClicked(marker);
            }
        });
        addView(view, getChildCount() - 1, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void removeMarkers() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i).getTag() instanceof Marker) {
                removeViewAt(i);
            }
        }
    }

    // a marker's bottom centre sits on its point; 256 * 2^zoom pixels span 360 degrees
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        MapStatus status = map.getMapStatus();
        // Latitude is scaled linearly here, not by the Mercator projection the real map uses, so
        // markers far from the centre drift from their true place.
        double scale = 256 * Math.pow(2, status.zoom) / 360;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() instanceof Marker) {
                LatLng p = ((Marker) child.getTag()).position;
                int x = (int) (getWidth() / 2 + (p.longitude - status.target.longitude) * scale);
                int y = (int) (getHeight() / 2 - (p.latitude - status.target.latitude) * scale);
                child.layout(x - child.getMeasuredWidth() / 2, y - child.getMeasuredHeight(), x + child.getMeasuredWidth() / 2, y);
            }
        }
    }
}
