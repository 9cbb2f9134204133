/*
 * A store-picker dialog that lists StoreManagementListBeans.ListBean entries in a vertical
 * RecyclerView, with a next button below. The caller passes the data with setList and a listener,
 * then shows the dialog. Each item tap reports its position through itemClick, and the next button
 * calls onPositiveClick. Tapping outside the window cancels it.
 */
package com.elvonia.aibar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.ui.adapter.ScanStoreListAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;

import java.util.List;

/**
 * 选择门店
 */
public class ScanStoreDialog extends Dialog {
    RecyclerView recyclerView_store_list;
    private TextView tv_next;
    private ScanStoreListAdapter adapter;
    private List<StoreManagementListBeans.ListBean> list;
    /**
     * Kept so refreshView can build the adapter and layout manager after construction.
     */
    private Context context;
    public OnClickBottomListener onClickBottomListener;


    public ScanStoreDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_store);
        // Unlike RoomNumberDialog, an outside tap here dismisses the picker.
        setCanceledOnTouchOutside(true);
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        tv_next.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
    }

    private void refreshView() {
        // A new adapter is built from the current list field on each call, so setList must be
        // called before show for the data to appear.
        adapter = new ScanStoreListAdapter(context, list);
        recyclerView_store_list.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_store_list.addItemDecoration(
                new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView_store_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.itemClick(pos);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate on the first call, so on that show the list is bound twice;
        // later shows rebind to whatever list is set.
        refreshView();
    }

    /**
     * 初始化
     */
    private void initView() {
        tv_next = findViewById(R.id.tv_next);
        recyclerView_store_list = findViewById(R.id.recyclerView_store_list);

    }


    public interface OnClickBottomListener {
        void onPositiveClick();

        void itemClick(int pos);
    }


    public ScanStoreDialog setOnClickBottomListener(ScanStoreDialog.OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public List<StoreManagementListBeans.ListBean> getList() {
        return list;
    }

    public ScanStoreDialog setList(List<StoreManagementListBeans.ListBean> list) {
        this.list = list;
        return this;
    }
}
