/*
 * Lists subordinate agents by name, in rows inflated from item_lower_level. For each bound row, an
 * optional CallBack first receives the holder, the agent and the position. The adapter then wires
 * the click and sets the name, which overwrites any name text the callback wrote. Taps on
 * ll_lower_level go to the shared OnItemClickListener from the callback package.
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
import com.elvonia.aibar.entity.LowerLevelListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class LowerLevelAdapter extends RecyclerView.Adapter<LowerLevelAdapter.LowerLevelViewHolder>{
    private Context context;
    /**
     * This field is optional and package-visible, and it is set through setCallBack; when it is
     * null, binding just skips the callback.
     */
    CallBack mCallBack;
    private List<LowerLevelListBeans.PmsAgentListBean> data;
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public LowerLevelAdapter(Context context, List<LowerLevelListBeans.PmsAgentListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public LowerLevelAdapter.LowerLevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lower_level, parent, false);
        return new LowerLevelAdapter.LowerLevelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LowerLevelAdapter.LowerLevelViewHolder holder, int position) {
        if (null != mCallBack) {
            mCallBack.convert(holder, data.get(position), position);
        }
        holder.ll_lower_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reports the position captured at this bind, and it needs
                // setOnItemClickListener to have been called before the first tap.
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });


        holder.tv_lower_name.setText(data.get(position).getAgentName()) ;


    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    /**
     * A non-static inner holder whose two views are found once, when each row is inflated.
     */
    public class  LowerLevelViewHolder extends RecyclerView.ViewHolder  {

        LinearLayout ll_lower_level;
        TextView tv_lower_name;

        public LowerLevelViewHolder(View view) {
            super(view);
            this.ll_lower_level = view.findViewById(R.id.ll_lower_level);
            this.tv_lower_name = view.findViewById(R.id.tv_lower_name);

        }
    }

    /**
     * Because T is chosen per implementation, the implementation sees the item only as T and has
     * to cast it to PmsAgentListBean before it can read any fields.
     */
    public interface CallBack {
        <T> void convert(LowerLevelAdapter.LowerLevelViewHolder polisherHolder, T item, int position);
    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }
}
