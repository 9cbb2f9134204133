// Plain stand-in for MPAndroidChart, not rebuilt: no registry serves the library. Charts keep the
// data they are given and draw nothing more than a plain view.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
