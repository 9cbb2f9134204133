package com.elvonia.aibar.utils.tools;

import java.math.BigDecimal;

public class FormatTools {

    /**
     * Keeps the first `front` and the last `end` characters and stars the rest:
     * ("13812345678", 3, 4) gives "138****5678". Text too short to hide anything is returned as is.
     */
    public static String getHideStr(String str, int front, int end) {
        if (str == null || str.length() <= front + end) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, front));
        for (int i = front; i < str.length() - end; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.length() - end)).toString();
    }

    /**
     * An amount with two decimals, rounded half up ("2.018" gives "2.02"); empty gives "0.00".
     */
    public static String getFormatAmt(String amt) {
        if (amt == null || amt.trim().isEmpty()) {
            return "0.00";
        }
        return new BigDecimal(amt.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * A bank card number: 12 to 19 digits whose last digit is the Luhn check digit.
     */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null || !cardId.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = cardId.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = cardId.charAt(i) - '0';
            if (n % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /**
     * An 18-character resident ID number whose last character (digit or X) is its check code.
     */
    public static boolean isIdCardNum(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }
}
