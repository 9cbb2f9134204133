/*
 * Shows a RecyclerView list of agent addresses, each row with name, phone, city plus street, and a
 * letter badge. Rows whose status is "1" get a blue badge and a visible default marker, and other
 * rows get a grey badge. The edit label in a row starts EditAddressActivity for a result through
 * the host Activity, and a whole-row click goes to an optional OnItemClickListener. The list
 * reference is stored as given, so callers that change it must notify the adapter themselves.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsAgentAddress;
import com.elvonia.aibar.ui.address.EditAddressActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.List;

public class AddressItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Needed apart from mContext because startActivityForResult sends the result to this
     * activity's onActivityResult.
     */
    private Activity activity;
    private List<PmsAgentAddress> list;
    private OnItemClickListener mOnItemClickListener;


    public AddressItemAdapter(Context mContext, List<PmsAgentAddress> list,Activity activity) {
        this.mContext = mContext;
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent, the layout_ attributes of the item's root are not applied, and
        // RecyclerView gives the row default layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address, null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        final PmsAgentAddress item = this.list.get(i);
        // A null entry skips binding altogether, so a recycled holder keeps whatever it showed
        // before.
        if (item != null) {

            final ViewHolder holder = (ViewHolder) viewHolder;

            holder.address_name.setText(item.getName());
            holder.address_phone_tv.setText(item.getMobile());
            // City and address are joined with no separator, e.g. "Shanghai" + "Road 5" gives
            // "ShanghaiRoad 5".
            holder.address_introduce.setText(item.getCity()+item.getAddress());
            // Putting the literal first makes a null status fall into the grey branch instead of
            // throwing.
            if("1".equals(item.getStatus())){
                holder.address_img.setBackgroundResource(R.mipmap.lan);
                holder.moren_img.setVisibility(View.VISIBLE);

            }else{
                holder.address_img.setBackgroundResource(R.mipmap.hui);
                holder.moren_img.setVisibility(View.GONE);

            }
            // The badge shows the first character of the name, e.g. "Li Wei" gives "L". When
            // StringUtils.isEmpty reports the name empty, the text is not set.
            if(!StringUtils.isEmpty(item.getName())){
                holder.address_img.setText(item.getName().substring(0,1));
            }

            holder.address_edit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, EditAddressActivity.class);
                    intent.putExtra("id",item.getId());
                    // Request code 100 is what the host activity receives in onActivityResult when
                    // the edit screen returns.
                    activity.startActivityForResult(intent,100);
                }
            });
            // The row listener is attached only if a listener was set before this row was bound.
            // The captured i is the position at bind time.
            if (this.mOnItemClickListener != null) {
                // OnMultiClickListener supplies onMultiClick in place of onClick.
                holder.itemView.setOnClickListener(new OnMultiClickListener() {
                    public void onMultiClick(View view) {
                        AddressItemAdapter.this.mOnItemClickListener.onItemClick(holder.itemView, i);
                    }
                });
            }
        }


    }


    @Override
    public int getItemCount() {
        // A null list would throw here, so the constructor must be given a non-null list.
        return list.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView address_img;
        TextView address_name;
        TextView address_phone_tv;
        ImageView moren_img;
        TextView address_introduce;
        TextView address_edit_tv;

        public ViewHolder(View itemView) {
            super(itemView);

            address_img = itemView.findViewById(R.id.address_img);
            address_name = itemView.findViewById(R.id.address_name);
            address_phone_tv = itemView.findViewById(R.id.address_phone_tv);
            moren_img = itemView.findViewById(R.id.moren_img);

            address_introduce = itemView.findViewById(R.id.address_introduce);

            address_edit_tv = itemView.findViewById(R.id.address_edit_tv);
        }
    }
    /**
     * Puts the text on the clipboard as a plain-text clip labelled "Label" and shows a success
     * toast.
     */
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
        ToastUtil.showToast(mContext, "复制成功");
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static interface OnTfCallBack {

        void onValueAgree(int position,String value);

        void onValueRefuse(int position,String value);
        void onValueReapply(int position, String value);


    }
    /**
     * Gets the row's root view and its adapter position at bind time.
     */
    public static interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
