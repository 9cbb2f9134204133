package com.elvonia.aibar.entity;

/**
 * A site (organisation) the user works for; the home page switches between them.
 */
public class PmsOrganize {
    private String id;
    private String organizeName;
    private String logo;

    public String getId() {
        return id;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public String getLogo() {
        return logo;
    }
}
