/*
 * Read-only address entry of six String fields with getters only. status is text, so any check on
 * it is a string comparison, and unset fields read as null.
 */
package com.elvonia.aibar.entity;

public class PmsAgentAddress {
    private String address;
    private String city;
    private String id;
    private String mobile;
    private String name;
    private String status;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
