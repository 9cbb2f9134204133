/*
 * A read-only name/value pair of strings; both are null unless filled reflectively.
 */
package com.elvonia.aibar.entity;

public class CommInfo {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
