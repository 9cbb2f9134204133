/*
 * Shows a modal confirmation dialog with an optional title, a message, an image chosen from the
 * title, a vertical list of PersonageCheckedBean rows and two buttons whose clicks go to an
 * OnClickBottomListener. Callers set it up through chained setters and then call show(). On
 * creation, onCreate finds the views, builds the list adapter, fills the views and wires the
 * buttons. Every later show() fills the views again from the current fields. Values set while the
 * dialog is already visible reach the views only on the next show().
 */
package com.elvonia.aibar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PersonageCheckedBean;
import com.elvonia.aibar.ui.adapter.CommodityRemovedListAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CommodityDialog2 extends Dialog {
    private Button negtiveBn;
    private Button positiveBn;
    private TextView titleTv;
    private TextView messageTv;
    private String message;
    private String title;
    private String positive, negtive;
    public OnClickBottomListener onClickBottomListener;
    private ImageView imageIv;
    private String imageRessrc = "";
    private String id;
    private RecyclerView recycle;
    /**
     * Handed to the adapter when initView runs. A list passed to setRecycleList after the dialog
     * has been created is therefore not the list that adapter was constructed with.
     */
    private List<PersonageCheckedBean> recycleList = new ArrayList<>();
    private CommodityRemovedListAdapter adapter;
    private boolean isSingle = false;
    private Context context;

    public CommodityDialog2(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_dialog2);
        // Touches outside the window do not cancel the dialog. Nothing here dismisses it on a
        // button click either, so the listener or the caller has to close it.
        setCanceledOnTouchOutside(false);
        // initView must run before refreshView and initEvent, because both dereference the views
        // it looks up.
        initView();
        refreshView();
        initEvent();
    }

    private void initEvent() {
        // The positive button goes through OnMultiClickListener, while the negative one uses a
        // plain View.OnClickListener. Each only forwards to onClickBottomListener when one is set.
        positiveBn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                if (null != onClickBottomListener) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != onClickBottomListener) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Copies the stored strings into the views. An empty title hides the title view, an empty
     * message leaves whatever text messageTv already shows, and empty button labels fall back to
     * fixed default labels.
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("提交申请");
        }
        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            negtiveBn.setText("取消");
        }
        // Picks one of two images. A title containing this fixed substring gets R.mipmap.zglpt. A
        // title StringUtils.isEmpty reports as empty, or any other title, gets R.mipmap.sjdl.
        if (!StringUtils.isEmpty(title) && title.contains("公司总代")) {
            imageIv.setImageResource(R.mipmap.zglpt);
        } else {
            imageIv.setImageResource(R.mipmap.sjdl);
        }
        // The adapter is notified only for a non-empty list; an empty or null list leaves it
        // untouched.
        if (recycleList != null && recycleList.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * super.show() comes first because on the first call it runs onCreate, which finds the views;
     * calling refreshView earlier would dereference null fields. On that first call the views are
     * filled twice, once in onCreate and once here.
     */
    public void show() {
        super.show();
        refreshView();
    }

    private void initView() {
        negtiveBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.positive);
        titleTv = findViewById(R.id.tv_title);
        messageTv = findViewById(R.id.tv_content);
        imageIv = findViewById(R.id.iv_tag_1);
        recycle = findViewById(R.id.recycle);
        // Rows are laid out vertically, and the adapter is given the recycleList reference held at
        // this moment.
        recycle.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommodityRemovedListAdapter(context, recycleList);
        recycle.setAdapter(adapter);
    }

    public CommodityDialog2 setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public CommodityDialog2 setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CommodityDialog2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public CommodityDialog2 setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public CommodityDialog2 setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public String getImageResId() {
        return imageRessrc;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public CommodityDialog2 setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommodityDialog2 setImageResId(String imageRessrc) {
        this.imageRessrc = imageRessrc;
        return this;
    }

    public CommodityDialog2 setId(String id) {
        this.id = id;
        return this;
    }

    public List<PersonageCheckedBean> getRecycleList() {
        return recycleList;
    }

    public CommodityDialog2 setRecycleList(List<PersonageCheckedBean> recycleList) {
        this.recycleList = recycleList;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
