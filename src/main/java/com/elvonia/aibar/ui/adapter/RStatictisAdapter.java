/*
 * Lists RWcommodityDetailsBean rows, each with a commodity name ("未配置" when empty), a quantity, a
 * category name and a thumbnail loaded through Glide with rounded corners. A click-listener
 * interface can be registered with the adapter.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.RWcommodityDetailsBean;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class RStatictisAdapter extends RecyclerView.Adapter<RStatictisAdapter.ViewHolder>{

    private Context mContext;
    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;
    private List<RWcommodityDetailsBean> list;

    public RStatictisAdapter(Context context, List<RWcommodityDetailsBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext=context;
        this.list =list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row's layout_ attributes and
        // leaves attaching to RecyclerView.
        View v=mInflater.inflate(R.layout.item_rstatictis_list,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RWcommodityDetailsBean data = list.get(position);
        // A null entry skips all binding for that row.
        if (data!=null){
            if (StringUtils.isEmpty(data.getCommodityName())){
                holder.commname_tv.setText("未配置");
            }else{
                holder.commname_tv.setText(data.getCommodityName());
            }
            holder.count_tv.setText(data.getCommodityQantity());
            holder.type_tv.setText(data.getCategoryName());

            //商品图片
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
            // The logo shows while loading and again if loading fails. RoundedCorners(10) rounds
            // with a 10-pixel radius, and Glide.with(mContext) ties the request to that context's
            // lifecycle.
            Glide.with(mContext).load(list.get(position).getThumbNail()).apply(options).into(holder.commimg_img);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks each view up once so that binds reuse the references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView commimg_img;
        TextView commname_tv,type_tv,count_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            commimg_img = itemView.findViewById(R.id.commimg_img);
            commname_tv = itemView.findViewById(R.id.commname_tv);

            count_tv = itemView.findViewById(R.id.count_tv);
            type_tv = itemView.findViewById(R.id.type_tv);




        }
    }
    /**
     * Click callback that receives the tapped view and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    // 声明接口变量
    private OnItemClickListener mOnItemClickListener;
    // 通过set方法给接口类赋值
    public void setOnItemClickListener (OnItemClickListener listener ) {
        // Replaces any listener set before.
        mOnItemClickListener = listener ;
    }
}
