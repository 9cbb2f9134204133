/*
 * Pairs a read-only value string with a checked flag that starts false and changes only through
 * setChecked.
 */
package com.elvonia.aibar.entity;

public class HotelTypeSelectBean {
    private String value;
    private boolean checked;

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
