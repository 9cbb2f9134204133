/* Plain stand-in for ViseBle's configuration (library not served): the settings ViseBle.config() takes. Retries and the connection limit are kept but not acted on. */
package com.vise.baseble.common;

public class BleConfig {

    private int scanTimeout = 20000;
    private int connectTimeout = 10000;
    /**
     * These six settings have no getters in this stub, unlike the library's BleConfig, so nothing
     * can read them back; they start at 0.
     */
    private int operateTimeout;
    private int connectRetryCount;
    private int connectRetryInterval;
    private int operateRetryCount;
    private int operateRetryInterval;
    private int maxConnectCount;

    /** Milliseconds; 0 or less scans until stopped. */
    public int getScanTimeout() {
        return scanTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public BleConfig setScanTimeout(int scanTimeout) {
        this.scanTimeout = scanTimeout;
        return this;
    }

    public BleConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public BleConfig setOperateTimeout(int operateTimeout) {
        this.operateTimeout = operateTimeout;
        return this;
    }

    public BleConfig setConnectRetryCount(int connectRetryCount) {
        this.connectRetryCount = connectRetryCount;
        return this;
    }

    public BleConfig setConnectRetryInterval(int connectRetryInterval) {
        this.connectRetryInterval = connectRetryInterval;
        return this;
    }

    public BleConfig setOperateRetryCount(int operateRetryCount) {
        this.operateRetryCount = operateRetryCount;
        return this;
    }

    public BleConfig setOperateRetryInterval(int operateRetryInterval) {
        this.operateRetryInterval = operateRetryInterval;
        return this;
    }

    public BleConfig setMaxConnectCount(int maxConnectCount) {
        this.maxConnectCount = maxConnectCount;
        return this;
    }
}
