package com.elvonia.aibar.utils.tools;

import android.icu.text.Transliterator;

/**
 * Pinyin of Chinese text, through the platform's ICU transliterator.
 */
public class PinyinUtils {

    private static Transliterator toPinyin;

    /**
     * The pinyin of each Chinese character, lower case and without tone marks or spaces
     * ("张三" gives "zhangsan"); other characters stay as they are.
     */
    public static synchronized String getPingYin(String text) {
        if (toPinyin == null) {
            toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                sb.append(toPinyin.transliterate(ch).trim().toLowerCase());
            } else {
                sb.append(ch);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }
}
