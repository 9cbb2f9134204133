// Plain stand-in for the marker-clustering utility that goes with the Baidu Map SDK, not rebuilt:
// the map stand-in shows no markers.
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
