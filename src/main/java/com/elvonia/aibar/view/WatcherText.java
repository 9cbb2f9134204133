package com.elvonia.aibar.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText to at most the given number of characters: text past the limit is cut off and
 * the cursor goes to the end.
 */
public class WatcherText implements TextWatcher {
    private final int maxLength;
    private final EditText editText;

    public WatcherText(int maxLength, EditText editText) {
        this.maxLength = maxLength;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            editText.setText(s.subSequence(0, maxLength));
            editText.setSelection(maxLength);
        }
    }
}
