/*
 * A selectable option made of a key, a value and a checked flag.
 */
package com.elvonia.aibar.entity;

public class SelectBean {
    private String key;
    private String value;
    private boolean checked;

    /**
     * Leaves key and value null and checked false. Since key and value have no setters, an
     * instance built this way keeps them null.
     */
    public SelectBean() {
    }

    public SelectBean(String key, String value, boolean checked) {
        this.key = key;
        this.value = value;
        this.checked = checked;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * checked is the only mutable field, so toggling selection changes the same object in place.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
