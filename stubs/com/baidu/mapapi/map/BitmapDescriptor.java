// Plain stand-in for the Baidu Map SDK, not rebuilt: no registry serves it. The map is a plain view
// that shows no tiles or location; the markers put on it are listed down it as small clickable
// views (their icons' views), not placed at their coordinates.
// An icon keeps the view it was made from, and a marker shows that view.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }
}
