/*
 * Read-only holder of one account's bank, holder name, number, bank logo and settlement type. The
 * class never assigns these fields, so each getter returns null unless they are set from outside
 * its methods.
 */
package com.elvonia.aibar.entity;

public class AccountInfo {
    private String accountBank;
    private String accountName;
    private String accountNumber;
    private String bankLogo;
    private String settlementType;

    public String getAccountBank() {
        return accountBank;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getSettlementType() {
        return settlementType;
    }
}
