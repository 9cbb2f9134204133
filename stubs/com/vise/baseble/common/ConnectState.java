/* Plain stand-in for ViseBle's ConnectState (library not served). */
package com.vise.baseble.common;

public enum ConnectState {
    CONNECT_INIT,
    CONNECT_PROCESS,
    CONNECT_SUCCESS,
    CONNECT_FAILURE,
    CONNECT_DISCONNECT
}
