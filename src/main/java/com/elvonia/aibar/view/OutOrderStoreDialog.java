/*
 * onCreate builds the list once from the list field, so setList has to run before the first show,
 * and later setList calls do not reach the adapter already made. The close button and row taps
 * both only forward to the listener, which is looked up at tap time. The dialog stays open after
 * either tap unless the listener closes it.
 */
package com.elvonia.aibar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.OrderOutStoreBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.ui.adapter.OutOrderStoreListAdapter;

import java.util.List;

/**
 * Picker of the store an order ships from: the stores given to setList, each reported by its
 * position in that list, and a close button.
 */
public class OutOrderStoreDialog extends Dialog {
    /**
     * Kept as the same list object the caller passed in; row positions index into it.
     */
    private List<OrderOutStoreBeans.StoreListBean> list;
    public OnClickBottomListener onClickBottomListener;

    public OutOrderStoreDialog(Context context) {
        // The look comes from the CustomDialog theme.
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_out_order_store);
        // The close button only reports onPositiveClick; it does not dismiss by itself.
        findViewById(R.id.positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a divider line between rows of the vertical list.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        OutOrderStoreListAdapter adapter = new OutOrderStoreListAdapter(getContext(), list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (onClickBottomListener != null) {
                    // pos indexes the list given to setList, so the caller can fetch the chosen
                    // store with list.get(pos).
                    onClickBottomListener.itemClick(pos);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Must be called before the first show(), which builds the list.
     */
    public OutOrderStoreDialog setList(List<OrderOutStoreBeans.StoreListBean> list) {
        this.list = list;
        return this;
    }

    public OutOrderStoreDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void itemClick(int position);
    }
}
