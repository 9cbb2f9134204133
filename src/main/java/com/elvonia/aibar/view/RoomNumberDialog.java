/*
 * A modal dialog that asks for a room number. It shows an optional title, a store name, an input
 * field and two buttons. Labels, the red positive colour and single-button mode are set through
 * chained setters before showing. onCreate inflates the layout, binds the views, applies the
 * settings and wires the buttons. show runs refreshView again, so setter calls made after the
 * first creation still appear. Both button taps go to OnClickBottomListener, and the caller reads
 * the typed text with getRoomnumber; neither click handler dismisses the dialog.
 */
package com.elvonia.aibar.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.OnMultiClickListener;

public class RoomNumberDialog extends Dialog {
    private TextView titleTv;
    private TextView tvStoreName;
    private EditText etRoomnumber;
    private String title;
    private String storeName;
    private String positive, negtive,roomnumber;
    private TextView positiveBn, negtiveBn;
    private int imageResId = -1;
    public RoomNumberDialog.OnClickBottomListener onClickBottomListener;
    /**
     * Only the value 1 has an effect, and refreshView never resets the colour, so setting it back
     * to 0 later leaves the button red.
     */
    private int colorType = 0;//1，positive为红色
    private boolean isSingle = false;//为true,只显示positive 按钮;默认展示双按钮

    public RoomNumberDialog(Context context) {
        super(context, R.style.CustomDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_number_dialog);
        // Taps outside the window do not cancel the dialog, so the user has to answer with a
        // button.
        setCanceledOnTouchOutside(false);
        // initView must run first because refreshView and initEvent dereference the bound view
        // fields and would throw a NullPointerException otherwise.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        // The positive button uses OnMultiClickListener while the negative one uses a plain
        // OnClickListener; both only forward to the listener when one is set.
        positiveBn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    private void refreshView() {
        // A null or empty title hides the title view entirely instead of showing blank space.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(android.view.View.VISIBLE);
        } else {
            titleTv.setVisibility(android.view.View.GONE);
        }


        // With no store name, the text view keeps whatever it showed before, from the layout or an
        // earlier show.
        if (!TextUtils.isEmpty(storeName)) {
            tvStoreName.setText(storeName);
        }


        // Null or empty labels fall back to the fixed Chinese defaults for confirm and cancel.
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        }else{
            positiveBn.setText("确定");
        }

        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        }else{
            negtiveBn.setText("取消");
        }

        if (colorType == 1) {
            positiveBn.setTextColor(Color.parseColor("#D12626"));
        }

        // In single mode only the positive button stays visible.
        if (isSingle){
            negtiveBn.setVisibility(android.view.View.GONE);
        }else{
            negtiveBn.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
        // On the first call, super.show() triggers onCreate, so the views already exist here and
        // refreshView runs twice; later calls re-apply the current field values.
        refreshView();
    }

    private void initView() {
        negtiveBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.positive);
        titleTv = findViewById(R.id.title);
        tvStoreName =  findViewById(R.id.tv_store_name);
        etRoomnumber = findViewById(R.id.et_roomnumber);
    }

    public  String getRoomnumber() {
        // Valid only after the dialog has been shown once, since etRoomnumber is bound in
        // onCreate. Returns the raw text untrimmed, possibly empty.
        return etRoomnumber.getText().toString();
    }

    public interface OnClickBottomListener {
        /**
         * 确定按钮事件
         */
        void onPositiveClick();

        /**
         * 取消按钮事件
         */
        void onNegtiveClick();
    }

    public RoomNumberDialog setOnClickBottomListener(RoomNumberDialog.OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This is an overload of Dialog's setTitle taking a String. It only stores the value for
     * refreshView and does not set the window title.
     */
    public RoomNumberDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getStoreName() {
        return storeName;
    }

    public RoomNumberDialog setStoreName(String storeName) {
        this.storeName = storeName;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public RoomNumberDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public RoomNumberDialog setPositiveColor(int colorType) {
        this.colorType = colorType;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public RoomNumberDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public RoomNumberDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public RoomNumberDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }


}
