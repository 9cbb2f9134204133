// Plain stand-in for the Baidu Map SDK, not rebuilt: no registry serves it. The map is a plain view
// that shows no tiles or location; the markers put on it are listed down it as small clickable
// views (their icons' views), not placed at their coordinates.
// It never moves, so its status-change listener is never called.
package com.baidu.mapapi.map;

public class BaiduMap {
    private final MapView mView;
    private OnMarkerClickListener mMarkerClickListener;

    BaiduMap(MapView view) {
        mView = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    /** Shows a marker with the options' icon; a click on it goes to the marker-click listener. */
    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, options.getIcon().view);
        marker.view.setOnClickListener(v -> {
            if (mMarkerClickListener != null) {
                mMarkerClickListener.onMarkerClick(marker);
            }
        });
        mView.showMarker(marker.view);
        return marker;
    }

    void removeMarker(Marker marker) {
        mView.hideMarker(marker.view);
    }

    public interface OnMapStatusChangeListener {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
