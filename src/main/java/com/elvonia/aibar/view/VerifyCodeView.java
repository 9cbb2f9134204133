/*
 * Stacks two views in a RelativeLayout: a row of six bordered boxes, added first, and over it a
 * number-only EditText of the same height with transparent text and no cursor. Because the field
 * is added second, it lies on top and receives the taps and the keyboard. A TextWatcher copies its
 * characters into the boxes after each change and then tells the listener whether the code is
 * complete. The field's text is the only state, and getEditContent reads it directly.
 */
package com.elvonia.aibar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Entry of a six-digit SMS code: a row of six boxes, one digit each, over a transparent number
 * field that takes the typing. The listener hears inputComplete() when the sixth digit is typed and
 * invalidContent() whenever the code is shorter than that after a change.
 */
public class VerifyCodeView extends RelativeLayout {
    /**
     * Drives the number of boxes, the input length cap and the completeness check together.
     */
    private static final int CODE_LENGTH = 6;
    private final EditText editText;
    private final TextView[] textViews = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int boxSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(2, Color.GRAY);
            box.setBackground(border);
            // Zero width with weight 1 makes the six boxes share the row width equally.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, boxSize, 1);
            // A gap of an eighth of the box size on each side, e.g. a 132 px box gets 16 px
            // margins.
            lp.setMargins(boxSize / 8, 0, boxSize / 8, 0);
            boxes.addView(box, lp);
            textViews[i] = box;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The cap keeps the text at six characters at most, so the box loop below always covers
        // every character.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setBackground(null);
        // The digits are hidden in the field itself and shown only through the boxes beneath it.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Box i shows character i and the rest are cleared, so deleting a digit
                    // empties the last filled box.
                    textViews[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // The boxes are updated even when no listener is set.
                if (inputCompleteListener == null) {
                    return;
                }
                // Only a length of exactly six counts as complete; any other length, including 0
                // after clearing or 5 after deleting from a full code, reports invalidContent.
                if (s.length() == CODE_LENGTH) {
                    inputCompleteListener.inputComplete();
                } else {
                    inputCompleteListener.invalidContent();
                }
            }
        });
        // Added last so it sits above the boxes and takes the touches.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, boxSize));
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * The digits typed so far.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }
}
