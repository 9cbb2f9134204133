/* Plain stand-in for ViseBle's PropertyType (library not served): what a bound channel is for. */
package com.vise.baseble.common;

public enum PropertyType {
    PROPERTY_READ,
    PROPERTY_WRITE,
    PROPERTY_NOTIFY,
    PROPERTY_INDICATE
}
