/*
 * The constructor does all the work: it reads resultStatus straight from the map, then splits the
 * result text on '&' and keeps only the three keys it knows. The getters return what it found, so
 * a field stays null when the map, the result text or its key is missing.
 */
package com.elvonia.aibar.utils.pay;

import java.util.Map;

/**
 * The payment SDK's answer to an authorisation: resultStatus ("9000" is done), and from its result
 * text ("key=value&..."), resultCode ("200" is granted), auth_code and alipay_open_id. With
 * removeBrackets, the quotes or braces around each value are taken off.
 */
public class AuthResult {

    private final String resultStatus;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        String result = rawResult == null ? null : rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // A pair with no '=' is skipped; only the first '=' splits, so a value may itself
            // contain '='.
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // Only the first character is checked for a quote or brace, then the first and last
            // are both dropped: "{abc}" gives "abc", and the last character is removed without
            // being checked.
            if (removeBrackets && value.length() >= 2 && "\"{".indexOf(value.charAt(0)) >= 0) {
                value = value.substring(1, value.length() - 1);
            }
            switch (pair.substring(0, eq)) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "alipay_open_id":
                    alipayOpenId = value;
                    break;
                default:
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
