// Plain stand-in for MPAndroidChart, not rebuilt: no registry serves the library. Charts keep the
// data they are given and draw nothing more than a plain view.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
