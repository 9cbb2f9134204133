/*
 * Read-only menu entry of five Strings. isChild is text, not a boolean, so callers must compare
 * its string value; a missing value reads as null.
 */
package com.elvonia.aibar.entity;

public class PmsAgentMenu {
    private String code;
    private String id;
    private String isChild;
    private String name;
    private String pictureUrl;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getIsChild() {
        return isChild;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
