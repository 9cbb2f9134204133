package com.elvonia.aibar.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 隐私协议: whether the user has agreed to the privacy policy, kept in its own preferences file.
 */
public class MyPreferences {
    private static final String NAME = "my_preferences";
    private static final String KEY_AGREE_PRIVACY = "agree_privacy_agreement";

    private static MyPreferences instance;
    private final SharedPreferences mPreferences;

    private MyPreferences(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized MyPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new MyPreferences(context);
        }
        return instance;
    }

    public boolean hasAgreePrivacyAgreement() {
        return mPreferences.getBoolean(KEY_AGREE_PRIVACY, false);
    }

    public void setAgreePrivacyAgreement(boolean agree) {
        mPreferences.edit().putBoolean(KEY_AGREE_PRIVACY, agree).apply();
    }
}
