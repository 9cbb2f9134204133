/*
 * Shows picked pictures followed by an add tile and routes taps to an AddRemoveClickListener.
 * getItemCount adds one slot while fewer than three pictures exist. getItemViewType marks the slot
 * whose index equals the list size as the add tile, so onCreateViewHolder inflates
 * item_footer_view there and item_replylist_image everywhere else. Picture rows report delete and
 * enlarge taps by position, and the add tile reports its own view. The listener is the one that
 * changes the list, which getUri exposes.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PictureBeans;
import com.elvonia.aibar.utils.OnMultiClickListener;

import java.util.List;

public class ImageRecycleViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PictureBeans> uri;
    /**
     * View type for a picture row; ADD_VIEW marks the trailing add tile.
     */
    private static final int VIEW = 1;
    private static final int ADD_VIEW = 2;
    View view;
    AddRemoveClickListener addRemoveClickListener;

    /**
     * Returns the same list object the adapter reads, so changes made through it show once the
     * adapter is notified.
     */
    public List<PictureBeans> getUri() {
        return uri;
    }

    public ImageRecycleViewAdapter(Context context, List<PictureBeans> uri) {
        this.context = context;
        this.uri = uri;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than VIEW gets the footer layout and a ViewHolderTwo; onBindViewHolder
        // tells the two apart with instanceof.
        if (viewType == VIEW) {
            view = LayoutInflater.from(context).inflate(R.layout.item_replylist_image, parent, false);
            return new ViewHolderOne(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_footer_view, parent, false);
            return new ViewHolderTwo(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderOne) {
            ViewHolderOne viewHolderOne = (ViewHolderOne) holder;
            Glide.with(context).load(uri.get(position).getPicturePath())
                    .transform(new CenterCrop(), new RoundedCorners(10))
                    .into(viewHolderOne.iv_image);
            // The position captured at bind time is what remove receives; the adapter itself never
            // changes the list.
            viewHolderOne.img_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addRemoveClickListener != null) {
                        addRemoveClickListener.remove(position);
                    }
                }
            });

            // The enlarge request passes the same bound position, so the listener indexes getUri
            // with it.
            viewHolderOne.iv_image.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (addRemoveClickListener != null) {
                        addRemoveClickListener.showBigImg(position);
                    }
                }
            });
        } else if (holder instanceof ViewHolderTwo) {
            ViewHolderTwo viewHolderTwo = (ViewHolderTwo) holder;
            // The add tile hands over its own view rather than a position.
            viewHolderTwo.iv_image.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (addRemoveClickListener != null) {
                        addRemoveClickListener.add(v);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // With 0, 1 or 2 pictures the count is size plus one, leaving room for the add tile. At 3
        // or more only the pictures are counted, so no add tile appears. For example, 2 pictures
        // give 3 slots: indexes 0 and 1 are pictures and index 2 is the add tile.
        if (uri.size() < 3) {
            return uri.size() + 1;
        } else {
            return uri.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAdd(position)) {
            return ADD_VIEW;
        }
        return VIEW;
    }

    /**
     * True only for the slot just past the last picture. With 3 pictures that index is 3, which
     * lies beyond getItemCount, so it never occurs.
     */
    private boolean isShowAdd(int position) {
        int size = uri.size() == 0 ? 0 : uri.size();
        return position == size;
    }

    class ViewHolderOne extends RecyclerView.ViewHolder {
        ImageView iv_image;
        ImageView img_del;

        public ViewHolderOne(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            img_del = itemView.findViewById(R.id.img_del);
        }
    }

    class ViewHolderTwo extends RecyclerView.ViewHolder {
        ImageView iv_image;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }

    public void setAddRemoveClickListener(AddRemoveClickListener addRemoveClickListener) {
        this.addRemoveClickListener = addRemoveClickListener;
    }

    /**
     * Callbacks the host implements to grow, shrink or preview the picture list; the adapter only
     * reports the taps.
     */
    public interface AddRemoveClickListener {
        void add(View v);

        void remove(int position);

        void showBigImg(int position);
    }
}
