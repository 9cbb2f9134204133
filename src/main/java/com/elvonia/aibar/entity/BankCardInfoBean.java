/*
 * Response with one AgentInfo record plus retCode and retMessage. getPmsAgentInfo returns null
 * when no record was set, so callers check it before reading fields.
 */
package com.elvonia.aibar.entity;

public class BankCardInfoBean {
    private AgentInfo pmsAgentInfo;
    private int retCode;
    private String retMessage;

    public AgentInfo getPmsAgentInfo() {
        return pmsAgentInfo;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * Card and identity record of an agent: bank, account number, agent name, cardholder, phone,
     * id number, settlement type, and the idcardf and idcardz fields, all held as strings.
     */
    public static class AgentInfo {
        private String accountBank;
        private String accountNumber;
        private String agentName;
        private String cardholder;
        private String falseTel;
        private String idNumber;
        private String idcardf;
        private String idcardz;
        private String settlementType;

        public String getAccountBank() {
            return accountBank;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getCardholder() {
            return cardholder;
        }

        public String getFalseTel() {
            return falseTel;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getIdcardf() {
            return idcardf;
        }

        public String getIdcardz() {
            return idcardz;
        }

        public String getSettlementType() {
            return settlementType;
        }
    }
}
