// Plain stand-in for the Baidu Map SDK, not rebuilt: no registry serves it. The map is a plain view
// that shows no tiles or location; the markers put on it are listed down it as small clickable
// views (their icons' views), not placed at their coordinates.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Scrolls the views of its map's markers, one under another.
 */
public class MapView extends ScrollView {
    private final LinearLayout mMarkers;
    private final BaiduMap mMap = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarkers = new LinearLayout(context);
        mMarkers.setOrientation(LinearLayout.VERTICAL);
        addView(mMarkers);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    void showMarker(View marker) {
        mMarkers.addView(marker, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void hideMarker(View marker) {
        mMarkers.removeView(marker);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
