/*
 * Edits the quantity of each chosen commodity in a popup row with an editable number and minus and
 * plus buttons. The quantity is stored in the bean's checkednum. Minus stops at 1 and plus stops
 * at the bean's stock. Typed values are clamped into the range 1 to stock, while an empty field
 * stores 0. After every text change the registered callback's convert() runs so the owner can
 * react to the new quantities.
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
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.List;

public class PopCheckedGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * 数据列表
     */
    private List<PersonageCommodityBean.PmsEquipmentListBean> list;

    public PopCheckedGoodsAdapter(Context mContext, List<PersonageCommodityBean.PmsEquipmentListBean> list) {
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
        h.pop_item_name.setText(list.get(position).getCommodityName());
        // Detaches the watcher this holder got on its previous bind; otherwise the setText below
        // would run it and write this value into the old position's bean.
        if (h.watcher != null) {
            h.pop_item_num.removeTextChangedListener(h.watcher);
        }
        h.pop_item_num.setText(list.get(position).getCheckednum()+"");

        h.item_del_rel.setOnClickListener(v -> {


            // Acts only above 1, e.g. 3 becomes 2, and going from 2 to 1 also shows the minimum
            // toast. The setText also runs the watcher, which stores the same value and calls
            // convert.
            if (parseCount(h.pop_item_num)>1){
                int i = parseCount(h.pop_item_num)-1;
                if (i == 1) {
                    ToastUtil.showToast(mContext,"已经是最少了");
                }
                h.pop_item_num.setText(i + "");
                list.get(position).setCheckednum(i);
            }

        });
        h.item_add_rel.setOnClickListener(v -> {
            // Stock is parsed on each tap, so a non-numeric stock throws; with stock 5 a count of
            // 4 becomes 5 and the maximum toast shows.
            int stock = Integer.parseInt(list.get(position).getStock());
            if (parseCount(h.pop_item_num)<stock){

                int i = parseCount(h.pop_item_num)+1;
                if (i == stock) {
                    ToastUtil.showToast(mContext,"已经是最多了");
                }
                h.pop_item_num.setText(i + "");
                list.get(position).setCheckednum(i);
            }

        });

        // Built fresh on each bind so it captures this holder and position; it is attached only
        // after the initial setText above.
        h.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the caret at the end after each change so typed digits append.
                h.pop_item_num.setSelection(s.toString().length());
            }
            @Override
            public void afterTextChanged(Editable s) {

                String numText = h.pop_item_num.getText().toString();
                if( !StringUtils.isEmpty(numText) ){
                    // Typing 12 with stock 5 resets the text to 5; that setText re-enters this
                    // watcher, which stores 5 and calls convert, and then the outer call calls
                    // convert again. Typing 0 is reset to 1 the same way.
                    if( Integer.parseInt( numText )> Integer.parseInt(list.get(position).getStock())){
                        ToastUtil.showToast(mContext,"已超出库存");
                        h.pop_item_num.setText( list.get(position).getStock() );

                    }else {
                        if (Integer.parseInt(numText) < 1) {
                            ToastUtil.showToast(mContext,"数量不可为0");
                            h.pop_item_num.setText( "1" );
                        }else {
                            list.get(position).setCheckednum(Integer.parseInt(numText));
                        }
                    }

                }else {
                    // An empty field stores 0, so a cleared count counts as zero until the user
                    // types again or taps plus.
                    list.get(position).setCheckednum(0);
                }
                if (null != mCallBack){
                    mCallBack.convert();
                }

            }
        };
        h.pop_item_num.addTextChangedListener(h.watcher);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Reads the field as a count, treating empty text as 0; non-numeric text makes parseInt throw.
     */
    private int parseCount(EditText et) {
        String s = et.getText().toString();
        return StringUtils.isEmpty(s) ? 0 : Integer.parseInt(s);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView pop_item_name;
        EditText pop_item_num;
        ImageView pop_item_add,pop_item_del;
        RelativeLayout item_add_rel,item_del_rel;
        /**
         * Kept so the next bind can remove the listener before reusing the holder.
         */
        TextWatcher watcher;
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

    public interface ItemNumChangedCallBack {
        /**
         * 状态改变回调
         */
        void convert();
    }



}
