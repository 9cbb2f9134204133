/*
 * Shows a paged list of specifications for one commodity, whose id arrives as the "commodityId"
 * intent extra. initData builds the list and adapter, wires pull-to-refresh, load-more, row taps
 * and the add row, then requests page 1. Every request goes through getCommoditySpecification,
 * which opens a waiting dialog and hands the current pageNum and pageSize to the presenter. The
 * presenter answers through showCommoditySpecifications, which appends rows and closes the dialog,
 * or showErrorMsg, which shows a toast and closes it. Coming back from the add or detail screen
 * with RESULT_OK resets to page 1 and reloads.
 */
package com.elvonia.aibar.ui.commoditymanage_restaurant;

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
import com.elvonia.aibar.mvp.presenter.impl.CommoditySpecificationsOthPresenterImpl;
import com.elvonia.aibar.mvp.view.CommoditySpecificationsView;
import com.elvonia.aibar.ui.adapter.CommoditySpecificationsAdapter;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
餐厅商品规格列表
 */
public class CommoditySpecificationsListOthActivity extends BaseActivity<CommoditySpecificationsOthPresenterImpl>
        implements CommoditySpecificationsView, WaitingDialog.onMyDismissListener {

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
    private CommoditySpecificationsAdapter commoditySpecificationsAdapter;
    /**
     * Rows behind the adapter; responses only append to it, and it is emptied before every reload
     * from page 1, so rows stay in page order.
     */
    private List<CommodityClassificationBeans.BcsListBean> goodsList;
    private String commodityId;
    /**
     * Request codes that onActivityResult uses to tell which child screen returned.
     */
    private final int NEWSPECIFICATIONS = 200;
    private final int DETAILS = 100;

    /**
     * Paging state sent with every request: pageSize stays 10, and pageNum starts at 1 and grows
     * by one per load-more pull, so two pulls after a fresh load ask for page 3 with 10 rows.
     */
    private int pageSize = 10;
    ;
    private int pageNum = 1;
    ;

    @Override
    protected CommoditySpecificationsOthPresenterImpl initPresener() {
        return new CommoditySpecificationsOthPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // This layout must contain every id the matching _ViewBinding looks up, or binding throws.
        setContentView(R.layout.activity_commodity_specifications);


    }

    @Override
    protected void initToolBar(TextView mTextView) {

        mTextView.setText("商品规格");
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        // finish() sets no result, so the caller sees RESULT_CANCELED rather than RESULT_OK.
        ivCancle.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {


        // The list must exist before the adapter is built around it and before any response can
        // arrive.
        goodsList = new ArrayList();
        // Null if the caller sent no such extra; it is still forwarded as-is to requests and child
        // screens.
        commodityId = getIntent().getStringExtra("commodityId");
        commoditySpecificationsAdapter = new CommoditySpecificationsAdapter(mContext, goodsList);
        recyclerViewCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewCommodity.setAdapter(commoditySpecificationsAdapter);
        recyclerViewCommodity.addItemDecoration(new LinearLayoutItemDecoration(5));
        commoditySpecificationsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes goodsList, so the tapped row's id and the parent commodity id
                // go to the detail screen; a RESULT_OK from it triggers a full reload.
                Intent intent = new Intent(mContext, CommoditySpecificationsInfoOthActivity.class);
                intent.putExtra("commodityClassificationId", goodsList.get(position).getId());
                intent.putExtra("commodityId", commodityId);
                startActivityForResult(intent, DETAILS);
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page and size are reset and old rows dropped first, because
                // showCommoditySpecifications only appends.
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                commoditySpecificationsAdapter.notifyDataSetChanged();
                getCommoditySpecification();
                // The spinner stops right after the request is sent, not when the response
                // arrives; the waiting dialog covers the wait.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //无限下拉时pageNum不断+=1
                pageNum += 1;
                // The next page is appended below the rows already shown.
                getCommoditySpecification();
                refreshLayout.finishLoadMore();
            }
        });
        rlAddSpecifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding a specification returns under NEWSPECIFICATIONS.
                Intent intent = new Intent(mContext, NewCommoditySpecificationsOthActivity.class);
                intent.putExtra("commodityId", commodityId);
                startActivityForResult(intent, NEWSPECIFICATIONS);
            }
        });
        // The first load of page 1 runs only after all listeners are in place.
        getCommoditySpecification();
    }

    private void getCommoditySpecification() {
        // Each request opens a dialog that only showCommoditySpecifications or showErrorMsg close.
        WaitingDialog.createLoadingDialog(this);
        Map<String, Object> map = new HashMap<>();
        map.put("commodityId", commodityId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The map carries the paging values as they are at call time, so later changes to pageNum
        // do not affect a request already sent.
        mPresener.getCommoditySpecifitionsListOth(map);
    }

    @Override
    public void showCommoditySpecifications(CommodityClassificationBeans bean) {
        // Rows are appended, never replaced; any reload from page 1 clears goodsList before
        // asking.
        goodsList.addAll(bean.getBcsList());
        commoditySpecificationsAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showErrorMsg(String message) {
        ToastUtil.showToast(mContext, message);
        // Closing the dialog here too keeps a failed request from leaving it open.
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String message) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new specification only needs this list reloaded.
        if (requestCode == NEWSPECIFICATIONS && resultCode == RESULT_OK) {
            pageNum = 1;
            pageSize = 10;
            goodsList.clear();
            commoditySpecificationsAdapter.notifyDataSetChanged();
            getCommoditySpecification();
        }
        if (requestCode == DETAILS && resultCode == RESULT_OK) {
            pageNum = 1;
            pageSize = 10;
            goodsList.clear();
            commoditySpecificationsAdapter.notifyDataSetChanged();
            getCommoditySpecification();
            // After a detail change the list reloads, and two string-tagged messages go out on the
            // default EventBus for any subscriber to act on.
            EventBus.getDefault().post(new EventBusMessage("refreshCommondityManageListOth"));
            EventBus.getDefault().post(new EventBusMessage("refreshCommondityDetailOth"));
        }
    }

    /**
     * Left empty; loading feedback comes from WaitingDialog instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }
}
