/*
 * Lists vending-machine tracks as rows showing each track's row number, and reports taps on a row
 * to an item-click listener. An optional CallBack runs at the start of every bind, before the
 * click handler and text are set, so it can adjust the holder first. Anything it writes to tv_name
 * is then overwritten by the row number.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.VendingMachineInfoBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VendingMachineTrackAdapter extends RecyclerView.Adapter<VendingMachineTrackAdapter.VendingMachineTrackViewHolder> {

    private Context context;
    private List<VendingMachineInfoBean.PmsReplacementList2Bean> trackList;
    private OnItemClickListener onItemClickListener;
    /**
     * Optional; while it is null, binding skips the callback.
     */
    CallBack mCallBack;


    public VendingMachineTrackAdapter(Context context, List<VendingMachineInfoBean.PmsReplacementList2Bean> trackList) {
        this.context = context;
        this.trackList = trackList;
    }

    @NonNull
    @NotNull
    @Override
    public VendingMachineTrackViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vending_machine_track, parent, false);
        return new VendingMachineTrackViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VendingMachineTrackViewHolder holder, int position) {
        if (mCallBack != null) {
            mCallBack.convert(holder, position, position);
        }
        holder.ll_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports holder.itemView rather than the tapped ll_track, along with the position
                // from bind time. The listener must be set before any tap, because it is called
                // without a null check.
                onItemClickListener.onItemClick(holder.itemView, position);

            }
        });
        // Only the row number is shown, read from trackList at bind time.
        holder.tv_name.setText(trackList.get(position).getRowNum());
    }

    @Override
    public int getItemCount() {
        return trackList.size();
    }

    public class VendingMachineTrackViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_track;

        TextView tv_name;

        public VendingMachineTrackViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up by id directly rather than through ButterKnife; a missing id
            // leaves the field null and binding then fails.
            ll_track = itemView.findViewById(R.id.ll_track);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * The convert method is generic, so the implementation decides how to treat the entity
     * argument.
     */
    public interface CallBack {
        <T> void convert(VendingMachineTrackAdapter.VendingMachineTrackViewHolder holder, T entity, int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

}
