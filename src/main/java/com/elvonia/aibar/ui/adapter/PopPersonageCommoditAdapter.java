/*
 * Shows one row per PersonageCheckedBean, with the commodity name and an editable quantity between
 * minus and plus buttons. Every change is written back into that bean's checked number, so the
 * caller's list holds the chosen quantities. The buttons keep the count between 1 and the bean's
 * stock, and the text watcher pulls typed values back into that range, except that an emptied
 * field is stored as 0. Each bind replaces the field's watcher, which is kept in the field's tag,
 * so a recycled row stops writing into the bean it showed before.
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
import com.elvonia.aibar.entity.PersonageCheckedBean;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.List;

public class PopPersonageCommoditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Beans are updated in place, not copied, so the caller reads the chosen quantities from this
     * same list.
     */
    private List<PersonageCheckedBean> list;
    private NumberCallback numberCallback;

    @Override
    public int getItemCount() {
        return list.size();
    }

    public PopPersonageCommoditAdapter(Context context, List<PersonageCheckedBean> list) {
        this.mContext = context;
        this.list = list;

    }

    public void NumberCallback(NumberCallback NumberCallback) {
        numberCallback = NumberCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes of the item's root view are not applied, and
        // RecyclerView gives the row default layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_personage_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The watcher from the previous bind must come off before the setText below; otherwise
        // setting the new quantity would fire it and write into the bean of the row's old
        // position. Removing it also stops watchers piling up on a recycled field.
        if (((ViewHolder) holder).pop_item_num.getTag() instanceof TextWatcher) {
            ((ViewHolder) holder).pop_item_num.removeTextChangedListener((TextWatcher) ((ViewHolder) holder).pop_item_num.getTag());
        }
        ((ViewHolder) holder).pop_item_name.setText(list.get(position).getCommodityName());
        ((ViewHolder) holder).pop_item_num.setText(list.get(position).getCheckednum() + "");
        //减少数量
        ((ViewHolder) holder).item_del_rel.setOnClickListener(view -> {
            if (StringUtils.isEmpty(((ViewHolder) holder).pop_item_num.getText().toString())) {
                return;
            }
            // Minus works only above 1: 3 becomes 2, 2 becomes 1 with a toast, and at 1 a click
            // does nothing.
            if (Integer.parseInt(((ViewHolder) holder).pop_item_num.getText().toString()) > 1) {
                int after_num = Integer.parseInt(((ViewHolder) holder).pop_item_num.getText().toString()) - 1;
                if (after_num == 1) {
                    ToastUtil.showToast(mContext, "已经是最少了");
                }
                ((ViewHolder) holder).pop_item_num.setText(after_num + "");
                list.get(position).setCheckednum(after_num);
            }
        });
        //增加数量
        ((ViewHolder) holder).item_add_rel.setOnClickListener(view -> {
            // Stock is a string parsed on each click. Plus stops at stock: with stock "5", 4
            // becomes 5 with the "maximum" toast, and at 5 a click does nothing. A cleared field
            // counts as 0, as the watcher stores it, so plus then gives 1.
            String num = ((ViewHolder) holder).pop_item_num.getText().toString();
            int count = StringUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
            // Integer.parseInt throws NumberFormatException when stock is empty or not a whole
            // number, so every bean needs a numeric stock string.
            int stock = Integer.parseInt(list.get(position).getStock());
            if (count < stock) {
                int after_num = count + 1;
                if (after_num == stock) {
                    ToastUtil.showToast(mContext, "已经是最多了");
                }
                ((ViewHolder) holder).pop_item_num.setText(after_num + "");
                list.get(position).setCheckednum(after_num);
            }
        });
        //输入监听
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ((ViewHolder) holder).pop_item_num.setSelection(charSequence.toString().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Integer.parseInt below throws on non-digit text or on values beyond int range,
                // so the field must hold only digits within int range.
                String after_num = ((ViewHolder) holder).pop_item_num.getText().toString();

                if (!StringUtils.isEmpty(after_num)) {
                    // Each correction calls setText, which re-enters this method with the
                    // corrected text; that pass lands in the last branch and stores the value.
                    // With stock "5", typing "12" resets the field to "5" and stores 5, while "0"
                    // resets it to "1" and stores 1.
                    if (Integer.parseInt(after_num) > Integer.parseInt(list.get(position).getStock())) {
                        ToastUtil.showToast(mContext, "已超出库存");
                        ((ViewHolder) holder).pop_item_num.setText(list.get(position).getStock());
                    } else if (Integer.parseInt(after_num) < 1) {
                        ToastUtil.showToast(mContext, "数量不可为0");
                        ((ViewHolder) holder).pop_item_num.setText("1");
                    } else {
                        list.get(position).setCheckednum(Integer.parseInt(after_num));
                    }
                } else {
                    // An emptied field stores 0 instead of being reset, so the user can type a new
                    // number; plus then counts up from 0.
                    list.get(position).setCheckednum(0);
                }
            }
        };
        ((ViewHolder) holder).pop_item_num.addTextChangedListener(watcher);
        ((ViewHolder) holder).pop_item_num.setTag(watcher);
    }

    /**
     * Holds the row's views; clicks go to the RelativeLayouts around the plus and minus images.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView pop_item_name;
        RelativeLayout item_add_rel;
        ImageView pop_item_add;
        RelativeLayout item_del_rel;
        ImageView pop_item_del;
        EditText pop_item_num;

        public ViewHolder(View itemView) {
            super(itemView);
            pop_item_name = itemView.findViewById(R.id.pop_item_name);
            pop_item_num = itemView.findViewById(R.id.pop_item_num);
            pop_item_add = itemView.findViewById(R.id.pop_item_add);
            pop_item_del = itemView.findViewById(R.id.pop_item_del);
            item_add_rel = itemView.findViewById(R.id.item_add_rel);
            item_del_rel = itemView.findViewById(R.id.item_del_rel);
        }
    }


    /**
     * Callback for add and subtract events, each given a view and a name.
     */
    public interface NumberCallback {
        public void numberaddLoad(View view, String name);

        public void numbersubLoad(View view, String name);
    }


}
