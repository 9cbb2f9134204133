/*
 * Inflates a list layout as the popup's content and backs its ListView with an adapter over
 * mActionItems, the list that addAction appends to. addAction notifies the adapter, so entries
 * added while the popup is open appear at once. Row taps are looked up in the same list by
 * position, so the adapter and the click handler always agree on which entry is meant.
 */
package com.elvonia.aibar.view.TitlePopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvonia.aibar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup menu of actions shown under a view. Tapping an entry dismisses the popup and reports the
 * entry with its position, which is the order of addAction().
 */
public class TitlePopup extends PopupWindow {
    private final Context mContext;
    /**
     * Order of addition is the position reported to the listener.
     */
    private final List<ActionItem> mActionItems = new ArrayList<>();
    private final BaseAdapter mAdapter;
    /**
     * Read at tap time, so it may be set after the popup is shown.
     */
    private OnItemOnClickListener mItemOnClickListener;

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }

    public TitlePopup(Context context, int width, int height) {
        // The true flag makes the popup focusable, so it takes key input such as the back key
        // while shown.
        super(LayoutInflater.from(context).inflate(R.layout.popup_title, null), width, height, true);
        this.mContext = context;
        setOutsideTouchable(true);
        // A background lets touches outside and the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        ListView listView = getContentView().findViewById(R.id.title_list);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mActionItems.size();
            }

            @Override
            public Object getItem(int position) {
                return mActionItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the list offers one and inflates only otherwise; the
                // icon and title are set every time, so a reused row never shows an old entry.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_title_popup, parent, false);
                }
                ActionItem item = mActionItems.get(position);
                ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.mDrawable);
                ((TextView) convertView.findViewById(R.id.tv_title)).setText(item.mTitle);
                return convertView;
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses first, then reports, so a listener that opens something else does so
                // after this popup has closed.
                dismiss();
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(mActionItems.get(position), position);
                }
            }
        });
    }

    public void addAction(ActionItem action) {
        // Null entries are skipped, so positions count only the added entries.
        if (action != null) {
            mActionItems.add(action);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.mItemOnClickListener = onItemOnClickListener;
    }

    /**
     * Shows the popup under the given view.
     */
    public void show(View anchor) {
        // showAsDropDown with no offset places the popup's top-left corner at the anchor's
        // bottom-left corner.
        showAsDropDown(anchor);
    }
}
