/*
 * A confirmation dialog built from dialog_equipment. onCreate sets the layout and wires both
 * buttons to the listener. show() copies the stored texts onto the views after super.show() has
 * created them, then loads the photo with Glide. Because the copy repeats on every show(), one
 * dialog can be shown again with new values.
 */
package com.elvonia.aibar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;

/**
 * Confirmation dialog for handing equipment to someone: their photo, name and phone, then a label
 * and a count ("设备总计", "3台"), then one or two buttons. Setters only store their values; they
 * reach the views when the dialog is shown. The buttons never dismiss the dialog themselves.
 */
public class EquipmentCKDialog2 extends Dialog {
    private String message;
    private String imageUrl;
    /**
     * These three are set together by the three-argument setTitle.
     */
    private String title, label, count;
    private String positive;
    private boolean isSingle = false;
    public OnClickBottomListener onClickBottomListener;

    public EquipmentCKDialog2(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_equipment);
        // Only outside touches are turned off, so the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        findViewById(R.id.negtive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    @Override
    public void show() {
        // Must come first; on the first showing it runs onCreate, so the view lookups below find
        // the layout's views.
        super.show();
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.message)).setText(message);
        ((TextView) findViewById(R.id.tv_label)).setText(label);
        ((TextView) findViewById(R.id.tv_count)).setText(count);
        ((Button) findViewById(R.id.positive)).setText(!TextUtils.isEmpty(positive) ? positive : "确定");
        // Single mode hides the negative button and the divider between the buttons.
        findViewById(R.id.negtive).setVisibility(isSingle ? View.GONE : View.VISIBLE);
        findViewById(R.id.column_line).setVisibility(isSingle ? View.GONE : View.VISIBLE);
        // The default portrait shows while the image loads.
        Glide.with(getContext()).load(imageUrl)
                .apply(RequestOptions.placeholderOf(R.mipmap.morentx).error(R.mipmap.morentx))
                .into((ImageView) findViewById(R.id.iv_photo));
    }

    public EquipmentCKDialog2 setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * The photo's address; none or a failed load shows the default portrait.
     */
    public EquipmentCKDialog2 setImageResId(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /**
     * A one-argument call such as setTitle("x") resolves to Dialog.setTitle(CharSequence) instead
     * and sets the window title, so use this form to fill the title, label and count views.
     */
    public EquipmentCKDialog2 setTitle(String title, String label, String count) {
        this.title = title;
        this.label = label;
        this.count = count;
        return this;
    }

    /**
     * Null or empty falls back to "确定"; the negative button keeps its text from the layout, since
     * nothing here sets it.
     */
    public EquipmentCKDialog2 setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    /**
     * true hides both the negative button and the divider.
     */
    public EquipmentCKDialog2 setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public EquipmentCKDialog2 setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
