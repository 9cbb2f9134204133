// Plain stand-in for the marker-clustering utility that goes with the Baidu Map SDK, not rebuilt:
// an item the cluster manager puts on the map as a marker with its icon (the map does not place it
// at its position).
package com.elvonia.aibar.baidu;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * A point the cluster manager places on the map.
 */
public interface ClusterItem {
    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
