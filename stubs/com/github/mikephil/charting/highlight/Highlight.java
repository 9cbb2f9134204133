// Plain stand-in for MPAndroidChart, not rebuilt: no registry serves the library. Charts keep the
// data they are given and draw nothing more than a plain view.
// Nothing is ever highlighted, since the chart takes no touches.
package com.github.mikephil.charting.highlight;

public class Highlight {

    public int getDataSetIndex() {
        return 0;
    }
}
