/*
 * Stores every text, the photo address, the goods list and the listener in fields through chained
 * setters. onCreate builds the layout and wires the two buttons. show() copies the fields into the
 * views after super.show(). Because show() rereads every field each time, values changed between
 * two shows appear on the next one. The buttons look up the listener when tapped, so it may be set
 * or replaced after the dialog is built.
 */
package com.elvonia.aibar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.ui.adapter.CommodityGoodsOutStockAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirmation dialog for moving checked goods to a store: a lead-in ("移库给:"), the receiver's
 * photo, name, a second name line and phone, the goods with their counts, and one or two buttons.
 * Setters only store their values; they reach the views when the dialog is shown. The buttons
 * never dismiss the dialog themselves.
 */
public class GoodsOutStockDialog extends Dialog {
    /**
     * Lead-in text above the receiver; null or empty hides its view on show.
     */
    private String first;
    private String title, subTitle;
    private String message;
    private String imageUrl;
    private String positive;
    /**
     * When true, show() hides the cancel button and the column line beside it, so only the confirm
     * button remains.
     */
    private boolean isSingle = false;
    /**
     * Starts as an empty list, so a dialog shown without setRecycleList hands the adapter an empty
     * goods list.
     */
    private List<PersonageCommodityBean.PmsEquipmentListBean> recycleList = new ArrayList<>();
    /**
     * Read at each button tap rather than captured in onCreate.
     */
    public OnClickBottomListener onClickBottomListener;

    public GoodsOutStockDialog(Context context) {
        // The look comes from the CustomDialog theme.
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_checked_list);
        // Only touches outside are blocked from closing the dialog; the back key is not changed
        // here.
        setCanceledOnTouchOutside(false);
        // Each button forwards only when a listener is set; closing the dialog is left to the
        // listener's code, for example by calling dismiss().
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
        // super.show() must come first: on the first show it runs onCreate, which sets the content
        // view, and the findViewById calls below would return null before that.
        super.show();
        TextView firstTv = findViewById(R.id.tv_first);
        firstTv.setText(first);
        // Null or empty hides the line instead of leaving a blank gap; the same rule applies to
        // the subtitle below.
        firstTv.setVisibility(TextUtils.isEmpty(first) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.title)).setText(title);
        TextView subTitleTv = findViewById(R.id.tv_subtitle);
        subTitleTv.setText(subTitle);
        subTitleTv.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.message)).setText(message);
        ((Button) findViewById(R.id.positive)).setText(!TextUtils.isEmpty(positive) ? positive : "确定");
        // In single mode the cancel button and its divider go together, so no stray line is left
        // beside the confirm button.
        findViewById(R.id.negtive).setVisibility(isSingle ? View.GONE : View.VISIBLE);
        findViewById(R.id.column_line).setVisibility(isSingle ? View.GONE : View.VISIBLE);
        Glide.with(getContext()).load(imageUrl)
                .apply(RequestOptions.placeholderOf(R.mipmap.morentx).error(R.mipmap.morentx))
                .into((ImageView) findViewById(R.id.iv_photo));
        // A fresh layout manager and adapter are set on every show, so the goods shown are those
        // in recycleList at that moment.
        RecyclerView recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(new CommodityGoodsOutStockAdapter(getContext(), recycleList));
    }

    /**
     * Stored only; the view picks it up on the next show().
     */
    public GoodsOutStockDialog setFirst(String first) {
        this.first = first;
        return this;
    }

    /**
     * The receiver's name and a second line under it; an empty second line is hidden.
     */
    public GoodsOutStockDialog setTitle(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
        return this;
    }

    public GoodsOutStockDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * The photo's address; none or a failed load shows the default portrait.
     */
    public GoodsOutStockDialog setImageResId(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public GoodsOutStockDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public GoodsOutStockDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    /**
     * The list object itself is kept and handed to a new adapter on each show; changes made to it
     * while the dialog is open are not pushed to the adapter already showing.
     */
    public GoodsOutStockDialog setRecycleList(List<PersonageCommodityBean.PmsEquipmentListBean> recycleList) {
        this.recycleList = recycleList;
        return this;
    }

    public GoodsOutStockDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
