/*
 * Lists the specifications of one commodity page by page and opens screens to add a specification
 * or edit one. The commodity id comes from the launching Intent. Each page reply is appended to
 * goodsList, and the adapter is then notified. Pull-to-refresh and a RESULT_OK from a child screen
 * reset paging to page 1 and clear the list before requesting again, while load-more raises
 * pageNum and appends. Returning from the detail screen with RESULT_OK also posts EventBus
 * messages so that other screens refresh.
 */
package com.elvonia.aibar.ui.commoditymanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.CommodityClassificationBeans;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.CommoditySpecificationsPresenterImpl;
import com.elvonia.aibar.mvp.view.CommoditySpecificationsView;
import com.elvonia.aibar.ui.adapter.CommoditySpecificationsSendAdapter;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommoditySpecificationsListActivity extends BaseActivity<CommoditySpecificationsPresenterImpl> implements CommoditySpecificationsView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.rl_add_specifications)
    RelativeLayout rlAddSpecifications;
    @BindView(R.id.recyclerView_commodity)
    RecyclerView recyclerViewCommodity;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    /**
     * Request codes that tell onActivityResult whether the add screen or the detail screen
     * returned.
     */
    private final int NEWSPECIFICATIONS = 200;
    private final int DETAILS = 100;

    private int pageSize = 10;      //每页条数 默认十条
    private int pageNum = 1;        //页码

    private CommoditySpecificationsSendAdapter commoditySpecificationsAdapter;
    /**
     * Rows shown in the list. Refreshes clear it, and each page reply adds to it.
     */
    private List<CommodityClassificationBeans.BcsListBean> goodsList;


    private String commodityId;     //商品ID

    @Override
    protected CommoditySpecificationsPresenterImpl initPresener() {
        return new CommoditySpecificationsPresenterImpl(this, this, mContext);
    }


    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_specifications);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("商品规格");
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        // The back icon only closes this screen and sets no result.
        ivCancle.setOnClickListener(v -> finish());

    }

    @Override
    public void initData() {
        goodsList = new ArrayList<>();
        commodityId = getIntent().getStringExtra("commodityId");
        //使用adapter
        commoditySpecificationsAdapter = new CommoditySpecificationsSendAdapter(mContext, goodsList);
        recyclerViewCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewCommodity.setAdapter(commoditySpecificationsAdapter);
        recyclerViewCommodity.addItemDecoration(new LinearLayoutItemDecoration(5));


        commoditySpecificationsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, CommoditySpecificationsInfoActivity.class);
                //携带数据
                intent.putExtra("commodityClassificationId", goodsList.get(position).getId());
                intent.putExtra("commodityId", commodityId);
                startActivityForResult(intent, DETAILS);
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging and clears the rows first, so the page 1 reply is not appended to
                // stale data.
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                commoditySpecificationsAdapter.notifyDataSetChanged();
                getCommoditySpecification();
                // finishRefresh runs right after the request starts, not when the reply arrives.
                // The WaitingDialog stays up until then.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter is raised before the request. After the first load, pageNum goes
                // from 1 to 2 and page 2 is appended below page 1.
                pageNum++;
                getCommoditySpecification();
                refreshlayout.finishLoadMore();
            }
        });


        rlAddSpecifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewCommoditySpecificationsActivity.class);
                //携带数据
                intent.putExtra("commodityId", commodityId);
                startActivityForResult(intent, NEWSPECIFICATIONS);
            }
        });


        getCommoditySpecification();
    }


    /**
     * 商品规格列表
     */
    private void getCommoditySpecification() {
        // showCommoditySpecifications or showErrorMsg closes this dialog.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("commodityId", commodityId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getCommoditySpecifitionsList(map);
    }


    @Override
    public void closeLoading() {
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showCommoditySpecifications(CommodityClassificationBeans bean) {
        // Appends and never replaces. Any caller that wants a fresh list clears goodsList first.
        goodsList.addAll(bean.getBcsList());
        commoditySpecificationsAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }


    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches reload from page 1 when the child screen reports RESULT_OK. Cancelled or
        // back-pressed returns change nothing.
        if (requestCode == NEWSPECIFICATIONS && resultCode == Activity.RESULT_OK) {
            pageNum = 1;
            pageSize = 10;
            goodsList.clear();
            commoditySpecificationsAdapter.notifyDataSetChanged();
            getCommoditySpecification();
        } else if (requestCode == DETAILS && resultCode == Activity.RESULT_OK) {
            pageNum = 1;
            pageSize = 10;
            goodsList.clear();
            commoditySpecificationsAdapter.notifyDataSetChanged();
            getCommoditySpecification();
            // Only an edit or delete from the detail screen notifies the manage list and detail
            // screens through these messages.
            EventBus.getDefault().post(new EventBusMessage("refreshCommondityManageList"));
            EventBus.getDefault().post(new EventBusMessage("refreshCommondityDetail"));
        }
    }
}
