/*
 * Reloads the current shop owner of a store each time the screen comes to the front, sending the
 * agent id from stored preferences and the store id to the presenter. The presenter answers
 * through showShopowner or showErrorMsg, and both of these close the waiting dialog that the
 * request opened. The list is shared with the adapter, so it is cleared and refilled in place.
 * When nothing comes back, kkryLayout is shown instead of rows, and tapping a row opens the owner
 * list to replace that owner.
 */
package com.elvonia.aibar.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.RelationShopownerListBeans;
import com.elvonia.aibar.mvp.presenter.impl.ShopownerPresenterImpl;
import com.elvonia.aibar.mvp.view.ShopownerView;
import com.elvonia.aibar.ui.adapter.RelationShopownerListNoCheckedAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 店长: the shop owner of an existing store ("storeId"). Tapping the owner opens the owner list to
 * replace them on the server; the list reloads on return. The owner shown goes back to the caller
 * with result code 100 under "relationShopownerId" and "relationShopownerName".
 */
public class ShopownerActivity extends BaseActivity<ShopownerPresenterImpl>
        implements ShopownerView, WaitingDialog.onMyDismissListener {

    /**
     * kkryLayout is hidden while a request runs. It becomes visible when the answer leaves the
     * list empty, or when an error arrives and nothing is shown yet.
     */
    private RelativeLayout kkryLayout;
    private String storeId;
    /**
     * This same instance is handed to the adapter in initViews, so it must be changed in place and
     * followed by notifyDataSetChanged; a new list assigned here would leave the adapter showing
     * the old rows.
     */
    private List<RelationShopownerListBeans.ListBean> list;
    private RelationShopownerListNoCheckedAdapter adapter;

    @Override
    protected ShopownerPresenterImpl initPresener() {
        return new ShopownerPresenterImpl(this, this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shopowner);
    }

    @Override
    protected void initToolBar(TextView toolbar) {
        toolbar.setText("店长");
    }

    @Override
    public void initViews() {
        kkryLayout = findViewById(R.id.kkry_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        list = new ArrayList<>();
        adapter = new RelationShopownerListNoCheckedAdapter(mContext, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // position indexes list directly, which matches the adapter only because list is changed
        // together with notifyDataSetChanged.
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mContext, RelationShopownerListActivity.class);
            intent.putExtra("storeId", storeId);
            intent.putExtra("oldShopownerId", list.get(position).getId());
            // isNew false together with oldShopownerId tells the list screen which owner of
            // storeId is being replaced.
            intent.putExtra("isNew", false);
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
        // storeId is reused by every reload and by every row tap; a missing extra leaves it null,
        // and null is then sent as it is.
        storeId = getIntent().getStringExtra("storeId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in initData runs on first show and again after returning
        // from RelationShopownerListActivity, so a replaced owner is shown.
        getShopowner();
    }

    private void getShopowner() {
        WaitingDialog.createLoadingDialog(this);
        // kkryLayout stays hidden until the answer decides whether the list is empty.
        kkryLayout.setVisibility(View.GONE);
        HashMap<String, Object> map = new HashMap<>();
        // The agent id is stored under "userId", with "" when nothing is stored.
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("storeId", storeId);
        mPresener.load(map);
    }

    @Override
    public void showShopowner(RelationShopownerListBeans bean) {
        list.clear();
        // A null list in the answer counts as no owner: list stays empty, kkryLayout shows, and no
        // new result is set.
        if (bean.getList() != null) {
            list.addAll(bean.getList());
        }
        adapter.notifyDataSetChanged();
        kkryLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // Only the first row goes back to the caller. setResult without finish means the caller
        // gets it only when the user leaves, and an empty answer leaves any result from an earlier
        // load in place.
        if (!list.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("relationShopownerId", list.get(0).getId());
            intent.putExtra("relationShopownerName", list.get(0).getLeaderName());
            setResult(100, intent);
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        // On failure, rows from an earlier load are kept, and kkryLayout appears only when there
        // was nothing to show.
        if (list.isEmpty()) {
            kkryLayout.setVisibility(View.VISIBLE);
        }
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onDismiss() {

    }
}
