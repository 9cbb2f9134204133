/*
 * Shows a list of DeliverPersonBeans.PmsAgentStoreBean rows in a dialog, highlights one selected
 * row, and forwards row taps and the two bottom actions to an OnClickBottomListener. The caller
 * sets the list and listener, then calls show(). onCreate finds the views and builds an adapter,
 * and each later show() builds a fresh adapter from the current list. The selection lives in
 * currentPosition, which the item click listener writes and the adapter's convert callback reads
 * to color each row.
 */
package com.elvonia.aibar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.DeliverPersonBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.ui.adapter.DeliversListAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;

import java.util.List;

public class DeliversDialog extends Dialog {
    private TextView tv_next;
    private TextView tv_cancle;
    RecyclerView recyclerView_delivery_list;

    public OnClickBottomListener onClickBottomListener;

    private Context context;

    private List<DeliverPersonBeans.PmsAgentStoreBean> list;
    private DeliversListAdapter adapter;

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * tap, and nothing resets it between shows.
     */
    private int currentPosition = 0;

    public DeliversDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delivers);
        // A touch outside the window cancels this dialog.
        setCanceledOnTouchOutside(true);   //--点击其他地方，使dialog消失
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
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickBottomListener) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Builds a new adapter on every call rather than updating the old one, so whatever setList
     * stored before show() is what gets displayed.
     */
    private void refreshView() {
        adapter = new DeliversListAdapter(context, list);
        recyclerView_delivery_list.setLayoutManager(new LinearLayoutManager(context));
        recyclerView_delivery_list.setAdapter(adapter);
        // 设置点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The new selection is stored before notifyDataSetChanged so the rebinding rows
                // see it. Only then is the position reported to the listener.
                currentPosition = position;
                adapter.notifyDataSetChanged();
                if (onClickBottomListener != null) {
                    onClickBottomListener.itemClick(position);
                }
            }
        });
        adapter.setCallBack(new DeliversListAdapter.CallBack() {
            @Override
            public <T> void convert(DeliversListAdapter.StoreManagementViewHolder holder, T item, int position) {
                RelativeLayout relativeLayout = holder.itemView.findViewById(R.id.rl_item);
                // Both branches set a background because RecyclerView reuses row views. Without
                // the white branch, a reused row could keep the blue highlight from an earlier
                // position.
                if (position==currentPosition){
                    relativeLayout.setBackground(context.getResources().getDrawable(R.color.delivers_blue));
                }else {
                    relativeLayout.setBackground(context.getResources().getDrawable(R.color.white));
                }
            }
        });
    }


    @Override
    public void show() {
        super.show();
        // Runs after super.show(), which on the first call has already run onCreate and its own
        // refreshView. A first show therefore builds the adapter twice.
        refreshView();
    }

    private void initView() {
        tv_next = findViewById(R.id.tv_next);
        tv_cancle = findViewById(R.id.tv_cancle);
        recyclerView_delivery_list = findViewById(R.id.recyclerView_delivery_list);
    }

    public DeliversDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public List<DeliverPersonBeans.PmsAgentStoreBean> getList() {
        return list;
    }

    public DeliversDialog setList(List<DeliverPersonBeans.PmsAgentStoreBean> list) {
        this.list = list;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();

        void itemClick(int position);
    }
}
