/*
 * Wraps a single nested object that holds one qrcode String, plus a return code and a message.
 * Reaching the string takes two getters, and the nested object may be null.
 */
package com.elvonia.aibar.entity;

public class QRCodeBean {
    private AgentStoreQrBean agentStoreQr;
    private int retCode;
    private String retMessage;

    public AgentStoreQrBean getAgentStoreQr() {
        return agentStoreQr;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public static class AgentStoreQrBean {
        private String qrcode;

        public String getQrcode() {
            return qrcode;
        }
    }
}
