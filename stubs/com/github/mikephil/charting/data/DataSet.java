// Plain stand-in for MPAndroidChart, not rebuilt: no registry serves the library. Charts keep the
// data they are given and draw nothing more than a plain view.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class DataSet<T extends Entry> {
    private List<T> mValues;

    public DataSet(List<T> values, String label) {
        mValues = values;
    }

    public void setValues(List<T> values) {
        mValues = values;
    }

    public int getEntryIndex(Entry e) {
        return mValues.indexOf(e);
    }

    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public void notifyDataSetChanged() {
    }

    public void setColor(int color) {
    }

    public void setColors(int... colors) {
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTextSize(float size) {
    }

    public void setHighlightEnabled(boolean enabled) {
    }

    public void setDrawIcons(boolean enabled) {
    }
}
