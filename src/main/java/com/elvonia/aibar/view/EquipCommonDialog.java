/*
 * A confirmation dialog built from dialog_checked_list. onCreate sets the layout and wires both
 * buttons to the listener. Each show() then hides two header lines and fills the title and
 * message. It also loads the photo with Glide and lists recycleList through
 * EquipRemovedListAdapter in a vertical RecyclerView. The setters return the dialog for chaining,
 * and values changed between showings appear on the next show().
 */
package com.elvonia.aibar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.ui.adapter.EquipRemovedListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirmation dialog for handing checked devices to someone: the receiver's photo, name and phone,
 * the device numbers, and one or two buttons. Setters only store their values; they reach the views
 * when the dialog is shown. The buttons never dismiss the dialog themselves.
 */
public class EquipCommonDialog extends Dialog {
    private String title;
    private String message;
    private String imageUrl;
    private boolean isSingle = false;
    /**
     * Starts as an empty list, so show() works even when no list was set.
     */
    private List<EquipmentBean> recycleList = new ArrayList<>();
    public OnClickBottomListener onClickBottomListener;

    public EquipCommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_checked_list);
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
        // super.show() comes first; on the first showing it runs onCreate, so the findViewById
        // calls below find the layout's views.
        super.show();
        // These two lines are hidden on every show; nothing in the dialog shows them.
        findViewById(R.id.tv_first).setVisibility(View.GONE);
        findViewById(R.id.tv_subtitle).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.message)).setText(message);
        // Single mode hides the negative button and the divider between the buttons.
        findViewById(R.id.negtive).setVisibility(isSingle ? View.GONE : View.VISIBLE);
        findViewById(R.id.column_line).setVisibility(isSingle ? View.GONE : View.VISIBLE);
        // Glide.with(getContext()) binds the load to the dialog's context, and the default
        // portrait shows while the image loads.
        Glide.with(getContext()).load(imageUrl)
                .apply(RequestOptions.placeholderOf(R.mipmap.morentx).error(R.mipmap.morentx))
                .into((ImageView) findViewById(R.id.iv_photo));
        RecyclerView recycle = findViewById(R.id.recycle);
        // A new layout manager and adapter are made on every show, so the list reflects
        // recycleList as it stands at that moment.
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(new EquipRemovedListAdapter(getContext(), recycleList));
    }

    /**
     * This String overload fills the layout's title view, not the window title.
     */
    public EquipCommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public EquipCommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * The photo's address; none or a failed load shows the default portrait.
     */
    public EquipCommonDialog setImageResId(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public EquipCommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    /**
     * The dialog keeps the caller's list object itself, so changes to that list show up on the
     * next show().
     */
    public EquipCommonDialog setRecycleList(List<EquipmentBean> recycleList) {
        this.recycleList = recycleList;
        return this;
    }

    public EquipCommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
