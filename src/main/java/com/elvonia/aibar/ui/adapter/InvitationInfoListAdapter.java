/*
 * Shows invitation records as rows with a store photo, store name, address, leader name, phone and
 * a coloured status text. onCreateViewHolder inflates item_invitation_info and caches its views in
 * StoreManagementViewHolder, and onBindViewHolder fills those views from the record at the row's
 * position. The caller supplies the list and, before any row is tapped, a listener through
 * setOnItemClickListener. The row count follows the size of the list held here, and the adapter
 * has no method of its own to change it, so whoever changes that list must also notify the
 * adapter.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.InvitationFromInfoBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InvitationInfoListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The empty list made here is replaced in the constructor, so the adapter reads the caller's
     * list object directly and sees any change the caller makes to it.
     */
    private List<InvitationFromInfoBeans.PscFromListBean> list =new ArrayList<>();
    private OnItemClickListener onItemClickListener;



    public InvitationInfoListAdapter(Context context, List<InvitationFromInfoBeans.PscFromListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Must be set before the first tap, because each row's click handler calls this listener
     * without a null check.
     */
    public  void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定item布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_invitation_info, parent, false);
        return new StoreManagementViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates StoreManagementViewHolder
        // instances.
        StoreManagementViewHolder viewHolder = (StoreManagementViewHolder) holder;
        // The click is attached to the row layout rl_item, but the listener gets the holder's
        // whole itemView together with the position captured at this bind.
        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(viewHolder.itemView, position);
            }
        });

        // The status is a code held as a string, and calling equals on the literal means a null
        // status matches no branch instead of throwing. Codes 1, 4, 5 and 6 use colour blue11, and
        // codes 2, 3, 7 and 8 use textColor2. Any other value sets nothing, so tv_status keeps the
        // text and colour the recycled holder last showed.
        String contractStatus = list.get(position).getContractStatus();
        if ("1".equals(contractStatus)){
            viewHolder.tv_status.setText("邀约中");
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.blue11));
        }else if ("2".equals(contractStatus)){
            viewHolder.tv_status.setText("已拒绝");
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor2));
        }else if ("3".equals(contractStatus)){
            viewHolder.tv_status.setText("已过期~");
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor2));
        }else if ("4".equals(contractStatus)){
            viewHolder.tv_status.setText("审核中");
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.blue11));
        }else if ("5".equals(contractStatus)){
            viewHolder.tv_status.setText("已签约");
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.blue11));
        }else if ("6".equals(contractStatus)){
            viewHolder.tv_status.setText("解约中");
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.blue11));
        }else if ("7".equals(contractStatus)){
            viewHolder.tv_status.setText("已解约");
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor2));
        }else if ("8".equals(contractStatus)){
            viewHolder.tv_status.setText("已取消");
            viewHolder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor2));
        }

        viewHolder.tv_address.setText(list.get(position).getAddress());
        viewHolder.tv_name.setText(list.get(position).getStoreName());
        viewHolder.tv_shoeowner.setText(list.get(position).getLeaderName());
        viewHolder.tv_telphone.setText(list.get(position).getMobilePhone());
        // The app logo is shown while the photo loads and also when loading fails, and centerCrop
        // fills the circular view without stretching the image.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .centerCrop()
                .error(R.drawable.lovebarapplogo);
        Glide.with(context).load(list.get(position).getPhoto()).apply(requestOptions).into(viewHolder.civ_head);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This is a non-static inner holder that finds every row view once, when the row is inflated,
     * so binding never searches the view tree again.
     */
    class StoreManagementViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_item;
        CircleImageView civ_head;
        TextView tv_name,tv_address,tv_shoeowner,tv_telphone;
        TextView tv_status;

        public StoreManagementViewHolder(View view) {
            super(view);
            this.rl_item = view.findViewById(R.id.rl_item);
            this.tv_name = view.findViewById(R.id.tv_name);
            this.tv_address = view.findViewById(R.id.tv_address);
            this.tv_shoeowner = view.findViewById(R.id.tv_shoeowner);
            this.tv_telphone = view.findViewById(R.id.tv_telphone);
            this.civ_head = view.findViewById(R.id.civ_head);
            this.tv_status = view.findViewById(R.id.tv_status);
        }
    }



}
