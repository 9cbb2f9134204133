// Plain stand-in for the Baidu Map SDK, not rebuilt: no registry serves it. The map is a plain view
// that shows no tiles or location; the markers put on it are listed down it as small clickable
// views (their icons' views), not placed at their coordinates.
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
