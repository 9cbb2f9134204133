// Plain stand-in for the Baidu Map SDK, not rebuilt: no registry serves it. The map is a plain view
// that shows no tiles, markers or location.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor();
    }
}
