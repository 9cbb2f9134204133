/*
 * Shows a list of plain strings, one per item_scanequipitem row, each in a single TextView. The
 * ViewHolder looks up that view when it is created, and onBindViewHolder sets the string at the
 * position.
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

import java.util.List;

public class EquipScanItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> list;
    private OnItemClickListener mOnItemClickListener;
    public EquipScanItemAdapter(Context context,  List<String> mlist) {
        this.mContext = context;
        this.list = mlist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed, so the layout manager supplies the row's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_scanequipitem, null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String item = list.get(position);
        // For a null string the row's text is not set.
        if (item != null) {
            ((ViewHolder) holder).equipnumb_tv.setText(item);
        }
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so additions show only once the owner notifies the
        // adapter.
        return list.size();
    }
    /**
     * 定义viewHolder
     *
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView equipnumb_tv;
        public ViewHolder(View view) {
            super(view);
            equipnumb_tv= view.findViewById(R.id.equipnumb_tv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
