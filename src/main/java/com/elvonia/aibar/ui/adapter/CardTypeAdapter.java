/*
 * Binds a list of card types to RecyclerView rows, each showing the type's value as text and
 * loading its description as an image through Glide. Taps on a row's background go to the one
 * listener set with setOnItemClickListener, together with the position the row had when it was
 * bound.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.CardTypeBean;

import java.util.List;

public class CardTypeAdapter extends RecyclerView.Adapter<CardTypeAdapter.CardTypeViewHolder>{

    private Context context;
    private List<CardTypeBean.ClockTypeBean> list;

    public CardTypeAdapter(Context context, List<CardTypeBean.ClockTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CardTypeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_card_type_item,viewGroup,false);
        return new CardTypeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CardTypeViewHolder cardTypeViewHolder, int i) {
        cardTypeViewHolder.type.setText(list.get(i).getValue());
        // Loading into the ImageView replaces any earlier Glide request on a recycled row.
        Glide.with(context).load(list.get(i).getDescription()).into(cardTypeViewHolder.img);
        // The lambda captures the bind-time position i, so a row moved without a rebind reports
        // its old position. A listener must be set before any tap, because it is called without a
        // null check.
        cardTypeViewHolder.background.setOnClickListener(v -> {
            onItemClickListener.onItemClick(cardTypeViewHolder.itemView,i);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class CardTypeViewHolder extends RecyclerView.ViewHolder{


        TextView type;
        RelativeLayout background;
        ImageView img;

        public CardTypeViewHolder(View view){
            super(view);
            type = view.findViewById(R.id.type);
            background = view.findViewById(R.id.background);
            img = view.findViewById(R.id.img);
        }

    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }

}
