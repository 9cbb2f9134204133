/*
 * Carries a status code, a message and a list of AgentInfo records, each a read-only set of
 * account, identity, contact and settlement Strings for one agent. The agent data arrives as a
 * list, so callers choose which entry to read and must handle a null or empty list. Nothing here
 * derives or checks a value.
 */
package com.elvonia.aibar.entity;

import java.util.List;

public class MineInfoBean {
    /**
     * Null when nothing sets it; getAgentInfo returns this same list, so indexing it needs a null
     * check and a size check first.
     */
    private List<AgentInfo> agentInfo;
    private int retCode;
    private String retMessage;

    public List<AgentInfo> getAgentInfo() {
        return agentInfo;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    /**
     * All seventeen fields are Strings, including currentBalance and fenrunThan, so any arithmetic
     * on them needs the caller to parse the text and handle null or malformed values.
     */
    public static class AgentInfo {
        private String currentBalance;
        private String headPortrait;
        private String accountBank;
        private String accountName;
        private String accountNumber;
        private String agentName;
        private String aliIdentity;
        private String csTelephone;
        private String fenrunThan;
        private String idNumber;
        private String idPositive;
        private String idTheOtherSide;
        private String leaderName;
        private String mobilePhone;
        private String parentAgentName;
        private String realName;
        private String settlementType;

        /**
         * Returns the balance text exactly as stored, with no formatting or rounding.
         */
        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getAccountBank() {
            return accountBank;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAliIdentity() {
            return aliIdentity;
        }

        public String getCsTelephone() {
            return csTelephone;
        }

        public String getFenrunThan() {
            return fenrunThan;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getIdPositive() {
            return idPositive;
        }

        public String getIdTheOtherSide() {
            return idTheOtherSide;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getParentAgentName() {
            return parentAgentName;
        }

        public String getRealName() {
            return realName;
        }

        public String getSettlementType() {
            return settlementType;
        }
    }
}
