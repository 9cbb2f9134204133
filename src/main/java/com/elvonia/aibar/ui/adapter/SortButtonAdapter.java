package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsAgentMenu;

import java.util.List;

/**
 * Menu buttons of one page of the paged home menu: each PmsAgentMenu shows its picture and name,
 * like the rows of Menu2Adapter. Clicks are wired on the GridView by HomeRecyclerAdapter.
 */
public class SortButtonAdapter extends BaseAdapter {
    private Context mContext;
    private List menuList;

    public SortButtonAdapter(Context context, List menuList) {
        this.mContext = context;
        this.menuList = menuList;
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_newmenu, parent, false);
        }
        PmsAgentMenu menu = (PmsAgentMenu) menuList.get(position);
        ((TextView) convertView.findViewById(R.id.title)).setText(menu.getName());
        Glide.with(mContext).load(menu.getPictureUrl()).into((ImageView) convertView.findViewById(R.id.img));
        return convertView;
    }
}
