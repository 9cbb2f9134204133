/*
 * Read-only content entry of six Strings, including a picture address, a link and a skip type.
 * skipType is text, so branching on it means string comparison, and any field may be null if
 * absent from the source.
 */
package com.elvonia.aibar.entity;

public class PmsContent {
    private String code;
    private String id;
    private String pictureAddress;
    private String pictureLink;
    private String skipType;
    private String title;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getPictureAddress() {
        return pictureAddress;
    }

    public String getPictureLink() {
        return pictureLink;
    }

    public String getSkipType() {
        return skipType;
    }

    public String getTitle() {
        return title;
    }
}
