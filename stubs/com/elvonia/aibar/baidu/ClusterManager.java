// Plain stand-in for the marker-clustering utility that goes with the Baidu Map SDK, not rebuilt:
// cluster() puts one marker on the map for each item, with the item's icon (items are not grouped
// into clusters), and a clicked marker's item goes to the item-click listener.
package com.elvonia.aibar.baidu;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    private final BaiduMap mMap;
    private final List<T> mItems = new ArrayList<>();
    private final Map<Marker, T> mMarkers = new LinkedHashMap<>();
    private OnClusterItemClickListener<T> mItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        mMap = map;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void addItems(Collection<T> items) {
        mItems.addAll(items);
    }

    /** Replaces the markers put on the map before with one for each item. */
    public void cluster() {
        for (Marker marker : mMarkers.keySet()) {
            marker.remove();
        }
        mMarkers.clear();
        for (T item : mItems) {
            mMarkers.put(mMap.addOverlay(new MarkerOptions().icon(item.getBitmapDescriptor())), item);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = mMarkers.get(marker);
        return item != null && mItemClickListener != null && mItemClickListener.onClusterItemClick(item);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }
}
