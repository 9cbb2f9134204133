// Plain stand-in for MPAndroidChart, not rebuilt: no registry serves the library. Charts keep the
// data they are given and draw nothing more than a plain view.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<T> {
    private final List<T> mDataSets;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
    }

    /** The set at index, or null when there is none (callers ask for sets that may be missing). */
    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public void notifyDataChanged() {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }
}
