/*
 * Copies the two entries out of the SDK's map at construction; a null map or a missing key leaves
 * that field null instead of throwing.
 */
package com.elvonia.aibar.utils.pay;

import java.util.Map;

/**
 * The payment SDK's answer: its resultStatus ("9000" is paid) and result.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
