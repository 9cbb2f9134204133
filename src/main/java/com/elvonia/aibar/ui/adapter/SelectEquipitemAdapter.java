/*
 * Lists equipment numbers as plain strings, one text row each, with the row's choice image hidden.
 * Null strings are skipped at bind time. The list is held by reference, so its size is the row
 * count.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.aibar.R;

import java.util.List;

public class SelectEquipitemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> list;
    private OnItemClickListener mOnItemClickListener;

    public SelectEquipitemAdapter(Context context, List<String> data) {
        super();
        this.mContext = context;
        this.list = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // item_equipitem is inflated without a parent, so its root layout_ attributes are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_equipitem, null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @SuppressWarnings({"unchecked"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHoldes, int i) {
        // For a non-null string, the text is set and pschoice_img is made GONE so it takes no
        // space in the row. For null, the holder is left as it was.
        String s = list.get(i);
        if (s != null) {
            ((ViewHolder) viewHoldes).equipnumb_tv.setText(s);
            ((ViewHolder) viewHoldes).pschoice_img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //添加监听事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    //定义监听接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Both views are looked up once, when a row is inflated from item_equipitem.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pschoice_img;
        TextView equipnumb_tv;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pschoice_img = itemView.findViewById(R.id.pschoice_img);
            equipnumb_tv = itemView.findViewById(R.id.equipnumb_tv);

        }
    }

}
