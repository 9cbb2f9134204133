/*
 * Shows a list of SortLocationModel entries as rows with a Glide-loaded image, a name and a phone
 * number, and reports row taps to an optional listener. It also maps between list positions and
 * the first character of each entry's letters string, so that a letter-sorted list can jump to a
 * section. updateList swaps in a new list and rebinds every row.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.SortLocationModel;
import com.elvonia.aibar.utils.OnMultiClickListener;

import java.util.List;

public class BankInfoAdapter extends RecyclerView.Adapter<BankInfoAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<SortLocationModel> mData;
    private OnTfCallBack mOnTfCallBack;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    /**
     * Instantiates a new Recycler adapter.
     *
     * @param context     the context
     * @param mDatas the datas
     */
    public BankInfoAdapter(Context context, List<SortLocationModel> mDatas) {
        mInflater = LayoutInflater.from(context);
        mData = mDatas;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        // The row views are looked up once per holder here, so binding only has to set their
        // contents.
        View view = mInflater.inflate(R.layout.item_bankinfo, parent, false);
        holder = new ViewHolder(view);
        holder.tvName = view.findViewById(R.id.tv_title);
        holder.tvPhone = view.findViewById(R.id.tv_content);
        holder.tvSet = view.findViewById(R.id.set_tv);
        holder.heagimg = view.findViewById(R.id.bank_img);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A listener is attached only if one is already set when the row binds, and it reports the
        // position captured at that bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        // Shows icon2 while the image loads and icon1 if loading fails; DiskCacheStrategy.ALL
        // keeps both the source and the transformed image on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon2)
                .error(R.mipmap.icon1)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide.with(mContext) ties the request to the lifecycle of that context, and the
        // crossfade applies when the image replaces the placeholder.
        Glide.with(mContext)
                .load(mData.get(position).getHeadimg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(holder.heagimg);


        holder.tvName.setText(mData.get(position).getName());
        holder.tvPhone.setText(mData.get(position).getPhone());
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The interface On item click listener.
     */
    public interface OnItemClickListener {
        /**
         * On item click.
         *
         * @param view     the view
         * @param position the position
         */
        void onItemClick(View view, int position);
    }

    /**
     * Sets on item click listener.
     *
     * @param onItemClickListener the on item click listener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    /**
     * 视图复用
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Tv name.
         */
        TextView tvName;
        /**
         * The Tv phone.
         */
        TextView tvPhone;
        TextView tvSet;

        ImageView heagimg;

        /**
         * Instantiates a new View holder.
         *
         * @param itemView the item view
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Update list.
     *
     * @param list the list
     */
    public void updateList(List<SortLocationModel> list) {
        // The adapter keeps the list it is given, and notifyDataSetChanged makes every visible row
        // bind again.
        mData = list;
        notifyDataSetChanged();
    }


    public Object getItem(int position) {
        return mData.get(position);
    }

    //手动拼音导航排序
    public int getSectionForPosition(int position) {

        // Returns the code of the first character as it is, with no upper-casing, so letters "b"
        // give 98; an empty letters string makes charAt(0) throw.
        return mData.get(position).getLetters().charAt(0);

    }

    //手动拼音导航排序定位
    public int getPositionForSection(int section) {
        // Linear scan that returns the first matching position, or -1 when no entry starts with
        // that letter.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            // Upper-cases both sides before comparing, so "b…" and "B…" match section 66 or 98.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }


    public interface OnTfCallBack {
        void onValueCB(int pos, String text);
    }


}
