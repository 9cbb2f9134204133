/*
 * Edits the quantity of warehouse commodities in a popup row with an editable number and minus and
 * plus buttons, showing each name with its spec in parentheses. The field is filled from the
 * bean's checkednum, while every edit is written back as text through setCommNum. Plus stops at
 * 99, typed values below 1 are reset to 1, and an empty field stores "0". Each text change ends by
 * calling the registered callback's convert().
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.CommodityWarehouseListBean;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.List;

public class PopCommodityWarehouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * 数据列表
     */
    private List<CommodityWarehouseListBean> list;

    public PopCommodityWarehouseAdapter(Context mContext, List<CommodityWarehouseListBean> list) {
        this.mContext = mContext;
        this.list = list;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_personage_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder h = (ViewHolder) holder;
        // For example, name A and spec B read A(B).
        h.pop_item_name.setText(list.get(position).getCommodityName()+"("+list.get(position).getSpecName()+")");
        // Removes the watcher attached by this holder's previous bind, so the setText below does
        // not write into another position's bean.
        if (h.numWatcher != null) {
            h.pop_item_num.removeTextChangedListener(h.numWatcher);
        }
        // The initial text comes from getCheckednum, while the edits below go through setCommNum
        // instead.
        h.pop_item_num.setText(list.get(position).getCheckednum()+"");

        h.item_del_rel.setOnClickListener(v -> {

            // Minus has no lower check of its own. From 1 it stores "0" and sets "0"; the watcher
            // then shows the toast and resets the field to 1, which stores "1". An empty field
            // gives -1 and is handled the same way.
            int i = parseNum(h.pop_item_num.getText().toString())-1;
            list.get(position).setCommNum( i+ "");
            h.pop_item_num.setText(i + "");

        });
        h.item_add_rel.setOnClickListener(v -> {
            int i = parseNum(h.pop_item_num.getText().toString());
            // The cap tests for exactly 99; the watcher sets no upper limit on typed values.
            if (i == 99){
                ToastUtil.showToast(mContext, "超过最大值");
            }else {
                i = i + 1;
                h.pop_item_num.setText(i + "");
                list.get(position).setCommNum(i + "");
            }

        });

        h.numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Moves the caret to the end after each change so typed digits append.
                h.pop_item_num.setSelection(s.toString().length());
            }
            @Override
            public void afterTextChanged(Editable s) {

                String numText = h.pop_item_num.getText().toString();
                if( !StringUtils.isEmpty(numText) ){

                    // Resetting the text re-enters this watcher, which stores "1" and calls
                    // convert before the outer call calls convert again.
                    if (Integer.parseInt(numText) < 1) {
                        ToastUtil.showToast(mContext,"数量不可为0");
                        h.pop_item_num.setText( "1" );
                    }else {
                        list.get(position).setCommNum(numText);
                    }

                }else {
                    list.get(position).setCommNum("0");
                }
                if (null != mCallBack){
                    mCallBack.convert();
                }

            }
        };
        h.pop_item_num.addTextChangedListener(h.numWatcher);


    }

    /**
     * Empty text counts as 0; non-numeric text makes parseInt throw.
     */
    private static int parseNum(String s) {
        return StringUtils.isEmpty(s) ? 0 : Integer.parseInt(s);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView pop_item_name;
        EditText pop_item_num;
        ImageView pop_item_add,pop_item_del;
        RelativeLayout item_add_rel,item_del_rel;
        /**
         * Held so the next bind can detach it before refilling the field.
         */
        TextWatcher numWatcher;
        public ViewHolder(View view) {
            super(view);
            pop_item_name = view.findViewById(R.id.pop_item_name);
            pop_item_num = view.findViewById(R.id.pop_item_num);
            pop_item_add = view.findViewById(R.id.pop_item_add);
            pop_item_del = view.findViewById(R.id.pop_item_del);
            item_add_rel = view.findViewById(R.id.item_add_rel);
            item_del_rel = view.findViewById(R.id.item_del_rel);

        }
    }
    private ItemNumChangedCallBack mCallBack;

    public void setItemChangedCallBack(ItemNumChangedCallBack callback) {
        this.mCallBack = callback;
    }

    @SuppressWarnings("AlibabaAvoidCustomizedInterface")
    public interface ItemNumChangedCallBack {
        /**
         * 状态改变回调
         */
        void convert();
    }



}
