/*
 * Lists RwarningStoreListBeans.PmsAgentStoreInfoListBean stores in a RecyclerView using
 * item_rwarning_store_list. Each bind loads the store's avatar with Glide and shows the store
 * name. A tap on view_lin is passed with the bound position to the OnItemClickListener set through
 * setOnItemClickListener. The store list is held by reference, so changes made by the caller show
 * only after the adapter is notified.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.RwarningStoreListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.utils.OnMultiClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RwarningListStoreAdapter  extends RecyclerView.Adapter<RwarningListStoreAdapter.RwarningListStoreViewHolder> {
    private Context context;
    /**
     * Caller-owned list; getItemCount and binding both read it directly.
     */
    private List<RwarningStoreListBeans.PmsAgentStoreInfoListBean> storeList;

    /**
     * Stores the listener that the row click handler reads at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RwarningListStoreAdapter(Context context, List<RwarningStoreListBeans.PmsAgentStoreInfoListBean> storeList) {
        this.context = context;
        this.storeList = storeList;
    }

    @NonNull
    @NotNull
    @Override
    public RwarningListStoreViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_rwarning_store_list, parent, false);
        return new RwarningListStoreViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RwarningListStoreViewHolder holder, int position) {
        RwarningStoreListBeans.PmsAgentStoreInfoListBean storeListBean = storeList.get(position);

        // Stores fall back to lovebarapplogo while loading and on failure.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)  // 占位符
                .error(R.drawable.lovebarapplogo);       // 加载失败的占位符
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context)
                .load(storeListBean.getHeadPortrait())
                .apply(mRequestOptions)
                .into(holder.head_img);

        // Only the store name is shown as text; it is set as returned, with no fallback.
        holder.name_tv.setText(storeListBean.getStoreName());

        // Rebuilt on each bind so the reported position matches the store now in this holder.
        holder.view_lin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }

    /**
     * Caches the avatar, name and clickable container for one row.
     */
    class RwarningListStoreViewHolder extends RecyclerView.ViewHolder {
        CircleImageView head_img;
        TextView name_tv;
        LinearLayout view_lin;

        public RwarningListStoreViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            head_img = itemView.findViewById(R.id.head_img);
            name_tv = itemView.findViewById(R.id.name_tv);
            view_lin = itemView.findViewById(R.id.view_lin);
        }
    }


    /**
     * Assigned only through setOnItemClickListener.
     */
    private OnItemClickListener onItemClickListener;



}
