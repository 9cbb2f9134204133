package com.elvonia.aibar.view;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * X-axis labels of the sales line chart: the value is an entry's index into the labels given.
 */
public class xFormatter extends ValueFormatter {
    private final List<String> labels;

    public xFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
