/*
 * Shows a paged, pull-to-refresh list of commodities for one equipment number and returns the
 * picked item to the calling activity. initData sets up the adapter and makes the first request.
 * Refresh resets pageNum to 1, and load-more reuses the current pageNum. Both go through
 * initRefreshData, which builds the query map and hands it to the presenter. Results arrive in
 * showCommodity, which replaces the list on page 1, appends otherwise, and advances pageNum. A
 * waiting dialog opens for each request and is closed by closeLoading or showToast; dismissing it
 * cancels the pending load.
 */
package com.elvonia.aibar.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.KeepBean;
import com.elvonia.aibar.mvp.presenter.impl.KeepPersenterImpl;
import com.elvonia.aibar.mvp.view.IKeepView;
import com.elvonia.aibar.ui.adapter.KeepAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KeepActivity extends BaseActivity<KeepPersenterImpl> implements IKeepView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.keep_recy)
    RecyclerView keep_recy;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    private KeepAdapter keepAdapter;
    /**
     * The same list instance is given to the adapter and indexed by the item click handler, so
     * positions there refer to this list.
     */
    private List<KeepBean.PmsCommodityListBean> list = new ArrayList<>();
    private int pageSize = 10;
    /**
     * The page number sent with the next request; it starts at 1 and only showCommodity increments
     * it.
     */
    private int pageNum = 1;
    /**
     * The position extra received on launch, passed back unchanged with the result so the caller
     * knows which slot the choice is for.
     */
    private int getposition;

    @Override
    protected KeepPersenterImpl initPresener() {
        return new KeepPersenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_keep);
    }
    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("选择商品");
    }
    @Override
    public void initViews() {
        mContext = this;
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh goes back to page 1, so initRefreshData and showCommodity clear the
                // old rows instead of appending.
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                // The refresh header is closed as soon as the request is issued; the data comes
                // later through showCommodity.
                refreshlayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNum was already advanced by the previous response, so this requests the next
                // page; e.g. after the first load it sends 2.
                initRefreshData();
                refreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initData() {
        getposition = getIntent().getIntExtra("position", 0);
        keepAdapter = new KeepAdapter(mContext, list);
        keep_recy.setLayoutManager(new LinearLayoutManager(mContext));
        keep_recy.setAdapter(keepAdapter);
        keepAdapter.setOnItemClickListener((view, position) -> {
            // Only items whose customPrice is neither "0" nor empty are sent back; any other item
            // only shows a toast, and the screen stays open.
            if (!"0".equals(list.get(position).getCustomPrice())&&!"".equals(list.get(position).getCustomPrice())){
                Intent intent = new Intent(mContext, HomeCommodity3Activity.class);
                intent.putExtra("keepId", list.get(position).getId());
                intent.putExtra("keepCommodityName", list.get(position).getCommodityName());
                intent.putExtra("keepIntroduce", list.get(position).getIntroduce());
                intent.putExtra("keepPersonCommStock", list.get(position).getPersonCommStockStr()); // 商品库存
                intent.putExtra("keepThumbnail", list.get(position).getThumbnail());
                intent.putExtra("position", getposition);
                // The result carries the item's id, name, introduction, stock string and
                // thumbnail, plus the caller's original position.
                setResult(RESULT_OK, intent);
                finish();
            }else {
                ToastUtil.showToast(mContext,"该商品未定价，不可进行补换货操作");
            }
        });
        initRefreshData();
    }

    private void initRefreshData() {
        // On a refresh the old rows are cleared and the adapter is notified right away, so stale
        // items are not shown while the request runs.
        if (list.size() > 0 && pageNum == 1) {
            list.clear();
            keepAdapter.notifyDataSetChanged();
        }
        WaitingDialog.createLoadingDialog(this);
        String equipmentNumber = getIntent().getExtras().getString("equipmentNumber");
        HashMap<String, Object> map = new HashMap<>();
        // When the stored code is "buhuoyuan" the query uses the stored parentid as userId;
        // otherwise it uses the stored userId.
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))){
            map.put("userId",SPUtils.getData("parentid",""));
        }else {
            map.put("userId",SPUtils.getData("userId",""));
        }
        map.put("equipmentNumber", equipmentNumber);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.load(map);
    }

    @Override
    public void showCommodity(KeepBean commodityBean) {
        // Example: the first response arrives with pageNum 1, so the list is cleared, the items
        // are added and pageNum becomes 2; a later load-more then asks for page 2 and moves
        // pageNum to 3.
        if (pageNum == 1) {
            list.clear();
        }
        keepAdapter.add(commodityBean.getPmsCommodityList());
        pageNum++;
    }

    @Override
    public void showInfoErro(Object msg) {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Errors reported through a toast also end the request, so the waiting dialog is closed
        // here too.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDismiss() {
        // Closing the waiting dialog cancels the presenter's load in progress, so a late response
        // is not delivered for it.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }
}
