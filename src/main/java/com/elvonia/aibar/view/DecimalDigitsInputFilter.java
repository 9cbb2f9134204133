/*
 * Limits how many characters can be typed after a decimal separator in a text field. Following the
 * InputFilter contract, filter returns "" to reject an edit and null to accept it unchanged.
 */
package com.elvonia.aibar.view;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {

    /*
     * 要保留的小数位数
     */
    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        super();
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        /*
         * dest原内容：dstart-dend source 将插入的内容 ：0-end
         */
        int dotPos = -1;
        // Finds the first '.' or ',' already in the field; dotPos stays -1 when there is none.
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }
        // 不允许在开头输入.
        if (source.equals(".") && dstart == 0 && dend == 0) {
            return "";
        }

        if (dotPos >= 0) {

            // protect against many dots
            // 已经存在.获，继续又输入，不允许
            if (source.equals(".") || source.equals(",")) {
                return "";
            }
            // 正在输入内容在.之前
            // if the text is entered before: do nothing!
            if (dend <= dotPos) {
                return null;
            }
            // 输入的内容在之后
            // 小数点及其后的长度超过保留位数时不允许输入
            int diff = len - dotPos + (end - start) - (dend - dstart);
            if (diff > decimalDigits + 1) {
                return "";
            }
        }

        return null;
    }

}
