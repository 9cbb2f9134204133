/*
 * Serializable, read-only pair of a name and an image URL string; both read null until filled.
 */
package com.elvonia.aibar.entity;

import java.io.Serializable;

public class PmsAppBusinessBean implements Serializable {
    private String businessName;
    private String imageUrl;

    public String getBusinessName() {
        return businessName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
