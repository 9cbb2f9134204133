/*
 * Shows scheme plan entries (PlanlistBean) in two row layouts that alternate by position parity.
 * Even positions use item_two_scheme with TwoHolder, and odd positions use item_one_scheme with
 * OneHolder. Both branches fill door number, commodity name and quantity, writing empty text for
 * null values. Both also attach a tap on the goods name that reports the position to the adapter's
 * own OnItemClickListener when one is set.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.SchemeDetailsBean;

import java.util.List;

public class EditSchemeAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SchemeDetailsBean.PlanlistBean> list;
    public static final int ONE_ITEM = 1;
    public static final int TWO_ITEM = 2;

    private OnItemClickListener mOnItemClickListener;

    public EditSchemeAdapter(Context context, List<SchemeDetailsBean.PlanlistBean> list) {
        this.mContext = context;
        this.list = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than ONE_ITEM gets a TwoHolder, so getItemViewType only needs to
        // return the two constants.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater infla = LayoutInflater.from(mContext);
        if (ONE_ITEM == viewType) {
            View inflate = infla.inflate(R.layout.item_one_scheme, null);
            holder = new OneHolder(inflate);
        } else {
            View inflate = infla.inflate(R.layout.item_two_scheme, null);
            holder = new TwoHolder(inflate);
        }
        return holder;


    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position) {

        // Branches on the holder's class, which matches what onCreateViewHolder built for this
        // position's view type.
        if (holder instanceof OneHolder) {

            // A null field is explicitly reset to empty text so a recycled row does not keep an
            // earlier entry's value.
            if (list.get(position).getDoor_number() != null) {
                ((OneHolder) holder).door_num.setText(list.get(position).getDoor_number());
            }else{
                ((OneHolder) holder).door_num.setText("");

            }
            if (list.get(position).getCommodity_name() != null) {
                ((OneHolder) holder).goods_name.setText(list.get(position).getCommodity_name());
            }else {
                ((OneHolder) holder).goods_name.setText("");

            }

            if (list.get(position).getQuantity()!= null) {
                ((OneHolder) holder).scheme_num.setText(list.get(position).getQuantity());
            }else {
                ((OneHolder) holder).scheme_num.setText("");
            }

            ((OneHolder) holder).goods_name.setOnClickListener(view -> {

                // The listener is optional. Taps made before one is set do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        } else {

            if (list.get(position).getDoor_number() != null) {
                ((TwoHolder) holder).door_num2.setText(list.get(position).getDoor_number());
            }else{
                ((TwoHolder) holder).door_num2.setText("");

            }
            if (list.get(position).getCommodity_name() != null) {
                ((TwoHolder) holder).goods_name2.setText(list.get(position).getCommodity_name());
            }else {
                ((TwoHolder) holder).goods_name2.setText("");

            }

            if (list.get(position).getQuantity()!= null) {
                ((TwoHolder) holder).scheme_num2.setText(""+list.get(position).getQuantity());
            }else {
                ((TwoHolder) holder).scheme_num2.setText("");
            }
            ((TwoHolder) holder).goods_name2.setOnClickListener(view -> {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 gives TWO_ITEM, 1 gives ONE_ITEM and 2 gives TWO_ITEM. Inserting or removing
        // one entry therefore switches the layout of every later row.
        int option = position % 2;
        if (option == 0) {//偶数(两列布局)
            return TWO_ITEM;
        } else  {
            //奇数（一列布局）
            return ONE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class OneHolder extends RecyclerView.ViewHolder {

        TextView door_num;
        TextView goods_name;
        TextView scheme_num;
        public OneHolder(View itemView) {
            super(itemView);
            door_num = itemView.findViewById(R.id.door_num);
            goods_name = itemView.findViewById(R.id.goods_name);
            scheme_num = itemView.findViewById(R.id.scheme_num);
        }
    }

    public class TwoHolder extends RecyclerView.ViewHolder {

        TextView door_num2;
        TextView goods_name2;
        TextView scheme_num2;
        public TwoHolder(View itemView) {
            super(itemView);
            door_num2 = itemView.findViewById(R.id.door_num2);
            goods_name2 = itemView.findViewById(R.id.goods_name2);
            scheme_num2 = itemView.findViewById(R.id.scheme_num2);
        }
    }

    /**
     * This single-method callback, which reports only the position, belongs to this adapter and is
     * separate from the OnItemClickListener used by other adapters.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
