// Plain stand-in for the marker-clustering utility that goes with the Baidu Map SDK, not rebuilt:
// the map stand-in shows no markers, so the items are kept and nothing is drawn or clicked.
package com.elvonia.aibar.baidu;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    private final List<T> mItems = new ArrayList<>();
    private OnClusterItemClickListener<T> mItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void addItems(Collection<T> items) {
        mItems.addAll(items);
    }

    public void cluster() {
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }
}
