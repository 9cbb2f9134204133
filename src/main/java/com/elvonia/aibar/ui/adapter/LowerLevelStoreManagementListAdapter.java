/*
 * Shows a subordinate's stores as rows with store name, address, leader name and phone, inflated
 * from item_lower_level_store_management. The constructor keeps the caller's list, and each bind
 * copies the four text fields of the store at that position. A tap anywhere on rl_item reports the
 * row's itemView and position to the listener set through setOnItemClickListener. The adapter has
 * no methods that change its list, so the caller updates that list and notifies the adapter
 * itself.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.LowerLevelStoreListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LowerLevelStoreManagementListAdapter extends RecyclerView.Adapter<LowerLevelStoreManagementListAdapter.LowerLevelStoreManagementViewHolder>{
    private Context context;
    private List<LowerLevelStoreListBeans.ListBean> storeList;
    private OnItemClickListener onItemClickListener;

    public LowerLevelStoreManagementListAdapter(Context context, List<LowerLevelStoreListBeans.ListBean> storeList) {
        this.context = context;
        this.storeList = storeList;
    }

    /**
     * Call this before the first tap, because the row handler calls the listener without a null
     * check.
     */
    public  void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public LowerLevelStoreManagementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定item布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_lower_level_store_management, parent, false);
        return new LowerLevelStoreManagementViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull LowerLevelStoreManagementViewHolder holder, int position) {
        // A new handler is created on every bind, so a recycled row's handler always carries the
        // position the row was last bound to.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        // Each field is read fresh from storeList, and a null from any getter just leaves that
        // TextView empty, since setText accepts null.
        holder.tv_name.setText(storeList.get(position).getStoreName());
        holder.tv_address.setText(storeList.get(position).getAddress());
        holder.tv_shoeowner.setText(storeList.get(position).getLeaderName());
        holder.tv_telphone.setText(storeList.get(position).getMobilePhone());
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }



    /**
     * A non-static inner holder that finds each row view once, when the row is inflated.
     */
    class  LowerLevelStoreManagementViewHolder extends RecyclerView.ViewHolder  {

        RelativeLayout rl_item;
        CircleImageView civ_head;
        TextView tv_name,tv_address,tv_shoeowner,tv_telphone;

        public LowerLevelStoreManagementViewHolder(View view) {
            super(view);
            this.rl_item = view.findViewById(R.id.rl_item);
            this.civ_head = view.findViewById(R.id.civ_head);
            this.tv_name = view.findViewById(R.id.tv_name);
            this.tv_address = view.findViewById(R.id.tv_address);
            this.tv_shoeowner = view.findViewById(R.id.tv_shoeowner);
            this.tv_telphone = view.findViewById(R.id.tv_telphone);
        }
    }
}
