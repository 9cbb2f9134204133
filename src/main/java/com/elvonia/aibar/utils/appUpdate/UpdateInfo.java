package com.elvonia.aibar.utils.appUpdate;

/**
 * The newest version the server offers: its number, what it brings, and where to get it.
 */
public class UpdateInfo {

    private String version;
    private String description;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
