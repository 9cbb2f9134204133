/*
 * Adapter for device activation detail rows that alternates between two layouts by position
 * parity, with matching OneHolder and TwoHolder types. getItemViewType picks the type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder branches on the
 * holder class. Both branches fill the door number, commodity name and quantity, and write empty
 * text for null fields so recycled rows don't show stale values. A tap on the name reports only
 * the position to the nested listener, if one is set.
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
import com.elvonia.aibar.entity.DeviceActivationBean;

import java.util.List;

public class ConfirmGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The view-type values come from getItemViewType; onCreateViewHolder treats any type other
     * than ONE_ITEM as the two layout.
     */
    public static final int ONE_ITEM = 1;
    public static final int TWO_ITEM = 2;
    private List<DeviceActivationBean.DetaillistBean> list;
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;
    /**
     * Its own position-only listener, unlike the view-and-position OnItemClickListener used by the
     * other adapters here.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public ConfirmGoodsAdapter(Context context, List<DeviceActivationBean.DetaillistBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both branches below assign it, so the method never returns null.
        RecyclerView.ViewHolder holder = null;
        /**
         * 将xml布局转化为view对象
         */
        LayoutInflater inflater = LayoutInflater.from(mContext);

        if (ONE_ITEM == viewType) {
            // Inflated against the parent without attaching, so the row root's layout params from
            // the XML are applied.
            View view = inflater.inflate(R.layout.item_one_scheme, parent, false);
            holder = new ConfirmGoodsAdapter.OneHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_two_scheme, parent, false);
            holder = new ConfirmGoodsAdapter.TwoHolder(view);

        }

        return holder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branching on the holder class works because onCreateViewHolder ties each view type to
        // exactly one holder class.
        if (holder instanceof ConfirmGoodsAdapter.OneHolder) {
            // The null branch clears the text explicitly; otherwise a recycled holder would keep
            // the previous row's door number.
            if (list.get(position).getDoor_number()!=null){
                ((ConfirmGoodsAdapter.OneHolder) holder).door_num.setText(list.get(position).getDoor_number());
            }else{
                ((ConfirmGoodsAdapter.OneHolder) holder).door_num.setText("");
            }
            if (list.get(position).getCommodity_name()!=null){
                ((ConfirmGoodsAdapter.OneHolder) holder).goods_name.setText(list.get(position).getCommodity_name());
            }else{
                ((ConfirmGoodsAdapter.OneHolder) holder).goods_name.setText("");
            }
            if (list.get(position).getQuantity()!=null){
                ((ConfirmGoodsAdapter.OneHolder) holder).scheme_num.setText(list.get(position).getQuantity());
            }else{
                ((ConfirmGoodsAdapter.OneHolder) holder).scheme_num.setText("");
            }

            ((ConfirmGoodsAdapter.OneHolder) holder).goods_name.setOnClickListener(v -> {
                // Taps made before setOnItemClickListener is called are ignored.
                if (mOnItemClickListener != null) {
                    // The position is the one captured when this row was bound.
                    mOnItemClickListener.onItemClick(position);
                }
            });
        } else {
            // Mirrors the OneHolder branch field for field, but uses the "2"-suffixed views of the
            // two layout.
            if (list.get(position).getDoor_number()!=null){
                ((ConfirmGoodsAdapter.TwoHolder) holder).door_num2.setText(list.get(position).getDoor_number());
            }else{
                ((ConfirmGoodsAdapter.TwoHolder) holder).door_num2.setText("");
            }
            if (list.get(position).getCommodity_name()!=null){
                ((ConfirmGoodsAdapter.TwoHolder) holder).goods_name2.setText(list.get(position).getCommodity_name());
            }else{
                ((ConfirmGoodsAdapter.TwoHolder) holder).goods_name2.setText("");
            }
            if (list.get(position).getQuantity()!=null){
                ((ConfirmGoodsAdapter.TwoHolder) holder).scheme_num2.setText(list.get(position).getQuantity());
            }else{
                ((ConfirmGoodsAdapter.TwoHolder) holder).scheme_num2.setText("");
            }

            ((ConfirmGoodsAdapter.TwoHolder) holder).goods_name2.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        //偶数位置使用 TWO_ITEM 布局
        if (position % 2 == 0) {
            return TWO_ITEM;
        }else {
            return ONE_ITEM;
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Holds the views of item_one_scheme; the ids must exist in that layout.
     */
    public class OneHolder extends RecyclerView.ViewHolder {

        TextView door_num,scheme_num,goods_name;

        public OneHolder(View itemView) {
            super(itemView);

            door_num = itemView.findViewById(R.id.door_num);
            goods_name = itemView.findViewById(R.id.goods_name);
            scheme_num = itemView.findViewById(R.id.scheme_num);

        }
    }

    /**
     * Holds the views of item_two_scheme, whose view ids carry a "2" suffix.
     */
    public class TwoHolder extends RecyclerView.ViewHolder {
        TextView door_num2, goods_name2,scheme_num2;
        public TwoHolder(View itemView) {
            super(itemView);
            door_num2 = itemView.findViewById(R.id.door_num2);
            goods_name2 = itemView.findViewById(R.id.goods_name2);
            scheme_num2 = itemView.findViewById(R.id.scheme_num2);

        }
    }
}
