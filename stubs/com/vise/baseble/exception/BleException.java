/* Plain stand-in for ViseBle's BleException (library not served): why a Bluetooth operation failed. */
package com.vise.baseble.exception;

public class BleException {

    private final String description;

    public BleException(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return description;
    }
}
