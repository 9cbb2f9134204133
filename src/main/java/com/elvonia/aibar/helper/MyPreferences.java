/*
 * Reads and writes one boolean flag in a private SharedPreferences file; getInstance builds a
 * fresh wrapper on every call, and all wrappers share the same file.
 */
package com.elvonia.aibar.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the user has agreed to the privacy policy, kept across starts.
 */
public class MyPreferences {

    private static final String NAME = "aibar_privacy";
    private static final String KEY_AGREE = "agree_privacy_agreement";
    private final SharedPreferences sp;

    private MyPreferences(Context context) {
        // Uses the application context, so the wrapper holds no reference to an Activity.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static MyPreferences getInstance(Context context) {
        return new MyPreferences(context);
    }

    public boolean hasAgreePrivacyAgreement() {
        // Returns false when the key has never been written.
        return sp.getBoolean(KEY_AGREE, false);
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        sp.edit().putBoolean(KEY_AGREE, agree).apply();
    }
}
