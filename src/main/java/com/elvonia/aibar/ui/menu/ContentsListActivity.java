/*
 * Shows a two-column grid of promotional content items fetched by the presenter and opens a detail
 * screen for the tapped item. initData reads the intent extras, wires the adapter to the shared
 * itemBeanList and starts initRefreshData, which clears the list, opens a waiting dialog and asks
 * the presenter to load with a code and organization id. The presenter answers through showInfo,
 * showToast, closeLoading or showlayout. Dismissing the waiting dialog cancels the pending load.
 */
package com.elvonia.aibar.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PmsContent;
import com.elvonia.aibar.mvp.presenter.impl.ContentsListPresenterImpl;
import com.elvonia.aibar.mvp.view.IContentsListView;
import com.elvonia.aibar.ui.adapter.XCWLAdapter;
import com.elvonia.aibar.ui.home.XCWLDetailActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:宣传物料
 */
public class ContentsListActivity extends BaseActivity<ContentsListPresenterImpl> implements IContentsListView,WaitingDialog.onMyDismissListener{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    private XCWLAdapter adapter;
    /**
     * The adapter holds this same list instance, so clear or addAll followed by
     * notifyDataSetChanged is what refreshes the grid, and item clicks index into it.
     */
    private List<PmsContent> itemBeanList = new ArrayList<>();
    private String menuId = "";
    private String assemblyId;
    private String title;
    private ArrayList<Integer> imagePath = new ArrayList<>();
    private String code;

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected ContentsListPresenterImpl initPresener() {
        return new ContentsListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_content_list);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("宣传物料");
    }

    @Override
    public void initViews() {
        // mContext is reassigned to this activity and later used for the adapter, layout manager,
        // intents and toasts.
        mContext = this;
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        assemblyId = getIntent().getStringExtra("assemblyId");
        menuId = getIntent().getStringExtra("menuId");
        title = getIntent().getStringExtra("title");
        code = getIntent().getStringExtra("code");
        imagePath.add(R.drawable.picture1);
        imagePath.add(R.drawable.picture2);
        imagePath.add(R.drawable.picture3);
        imagePath.add(R.drawable.picture4);
        imagePath.add(R.drawable.picture5);
        imagePath.add(R.drawable.picture6);


        adapter =new XCWLAdapter(mContext, null, itemBeanList);
        // The grid has two columns, scrolls vertically and is not reversed.
        GridLayoutManager manager1 = new GridLayoutManager(mContext,2, LinearLayoutManager.VERTICAL,false);

        recyclerView.setLayoutManager(manager1);
        recyclerView.setAdapter(adapter);
        // i is the tapped position, which maps straight into itemBeanList because the adapter was
        // built on that list.
        adapter.setOnItemClickListener((view, i) -> {
            Intent intent =new Intent(mContext, XCWLDetailActivity.class);
            intent.putExtra("position",i);
            // The detail screen gets the position, a fixed "show" flag of 1 and the item's picture
            // address under "imgpath".
            intent.putExtra("show",1);
            intent.putExtra("imgpath", itemBeanList.get(i).getPictureAddress());
            startActivity(intent);
        });
        initRefreshData();
    }
    @Override
    public void onDismiss() {
        // Dismissing the dialog cancels the presenter's pending load.
        mPresener.cancleLoad();
    }

    public void closeAPP(String data) {
        setToLogin(data);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // showLoading does nothing because initRefreshData opens the waiting dialog itself; this
        // closes it.
        WaitingDialog.closeDialog();
    }



    private void initRefreshData() {
        // Clearing first keeps a repeated refresh from stacking results: two loads of 3 items
        // would otherwise leave 6 in the grid.
        itemBeanList.clear();
        adapter.notifyDataSetChanged();
        // The listener cancels the presenter's load if the dialog is dismissed before the response
        // arrives.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener(){
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }});
        HashMap<String, Object> map = new HashMap<>();

        // code comes from the intent extra and may be null; organizeId is the stored "orgId", or
        // "" when none is saved.
        map.put("code",code);
        map.put("organizeId", SPUtils.getData("orgId", ""));
        mPresener.load(map);
    }

    @Override
    public void showToast(String error) {
        // On error the dialog is closed before the message is toasted, so a failed load does not
        // leave the spinner open.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext,error);
    }

    @Override
    public void showInfo(List<PmsContent> itemBeans) {
        // Results are appended, so this relies on initRefreshData having emptied the list first.
        itemBeanList.addAll(itemBeans);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showlayout(int type) {
        // Type 1 reveals kkry_layout and type 2 reveals wlyc_layout; any other value changes
        // nothing, and neither layout is hidden again here.
        if(type==1){
            kkry_layout.setVisibility(View.VISIBLE);
        }else if(type==2){
            wlyc_layout.setVisibility(View.VISIBLE);
        }

    }
}
