// Plain stand-in for the Baidu Map SDK, not rebuilt: no registry serves it. The map is a plain view
// that shows no tiles, markers or location.
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate();
    }
}
