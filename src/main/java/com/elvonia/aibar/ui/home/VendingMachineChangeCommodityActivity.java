/*
 * Lets the user pick one commodity for a given equipment number from a paged list and returns the
 * choice to the calling screen through setResult. initBundleData supplies the equipment number,
 * useType and the caller's position. initViews wires search, tab taps, pull-to-refresh and
 * load-more, and initData builds one adapter per list and fires the first request. Every trigger
 * goes through getCommodityList, which reads the shared pageNum, keyWord and commType and asks the
 * presenter for one list. The show callbacks append the page, roll pageNum back on empty or failed
 * pages and refresh the adapter.
 */
package com.elvonia.aibar.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ChageCommodityListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.VendingMachineChangeCommodityPresenterImpl;
import com.elvonia.aibar.mvp.view.VendingMachineChangeCommodityView;
import com.elvonia.aibar.ui.adapter.VendingMachineChangePlatformCommodityAdapter;
import com.elvonia.aibar.ui.adapter.VendingMachineChangeSelfCommodityAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VendingMachineChangeCommodityActivity extends BaseActivity<VendingMachineChangeCommodityPresenterImpl>
        implements VendingMachineChangeCommodityView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.search_rel)
    RelativeLayout searchRel;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;

    @BindView(R.id.lin_self)
    TextView linSelf;
    @BindView(R.id.rl_self)
    RelativeLayout rlSelf;
    @BindView(R.id.rl_platform)
    RelativeLayout rlPlatform;
    @BindView(R.id.ll_type)
    LinearLayout llType;

    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.wlyc_img)
    ImageView wlycImg;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlycLayout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.lin_platform)
    TextView linPlatform;


    /**
     * Equipment number from the incoming intent, sent with every list request.
     */
    private String equipmentNumber;
    private String keyWord;
    /**
     * When "2", the tab row is hidden and only the self list is ever requested, whatever commType
     * holds.
     */
    private String useType;
    /**
     * Position received from the caller, echoed back unchanged under the "position" extra of the
     * result.
     */
    private int getPositon;

    /**
     * Accumulates every loaded page of the self list; emptied whenever a request for page 1
     * starts.
     */
    List<ChageCommodityListBeans.PmsCommodityList2Bean> selfList;
    List<ChageCommodityListBeans.PmsCommodityListBean> platformList;
    private VendingMachineChangeSelfCommodityAdapter vendingMachineChangeSelfCommodityAdapter;
    private VendingMachineChangePlatformCommodityAdapter vendingMachineChangePlatformCommodityAdapter;

    /**
     * One-based page counter: reset to 1 by search, refresh, tab switches and reloads, incremented
     * by load-more, and rolled back when a later page is empty or fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * "2" requests the self list and "1" the platform list; it starts at "2" to match the self
     * adapter attached in initData.
     */
    private String commType = "2";


    @Override
    protected VendingMachineChangeCommodityPresenterImpl initPresener() {
        return new VendingMachineChangeCommodityPresenterImpl(this, this, this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vending_machine_change_commodity);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("选择商品");
    }

    @Override
    public void initViews() {
        // Relies on useType already having been read by initBundleData; with "2" only one list
        // source is used, so the tab row is hidden.
        if ("2".equals(useType)) {
            llType.setVisibility(View.GONE);
        }
        rlSelf.setOnClickListener(this);
        rlPlatform.setOnClickListener(this);
        // A new search restarts from page 1, so getCommodityList clears old results before the
        // filtered ones are appended.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                getCommodityList();
            }
        });

        // Returning true consumes the search action; any other action returns false and is left to
        // the default handling.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    getCommodityList();
                    return true;
                }
                return false;
            }
        });
        // finishRefresh is called right after the request is issued, so the pull indicator closes
        // without waiting for the response; the waiting dialog covers the load instead.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getCommodityList();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Advances before requesting; if that page comes back empty or fails, the show
                // callbacks step pageNum back so the next pull asks for the same page again.
                pageNum++;
                getCommodityList();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initData() {
        searchEt.setHint("请输入商品名称");
        // The lists and adapters must exist before getCommodityList runs, since it clears these
        // lists and the callbacks fill them.
        selfList = new ArrayList<>();
        platformList = new ArrayList<>();
        vendingMachineChangeSelfCommodityAdapter = new VendingMachineChangeSelfCommodityAdapter(mContext, selfList, this);
        vendingMachineChangePlatformCommodityAdapter = new VendingMachineChangePlatformCommodityAdapter(mContext, platformList, this);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        // The self adapter is attached first, matching the initial commType "2".
        recyclerViewGoods.setAdapter(vendingMachineChangeSelfCommodityAdapter);
        vendingMachineChangeSelfCommodityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only an item whose stock string is non-empty and parses above zero is returned;
                // otherwise a toast is shown and the screen stays open. Example: stock "3"
                // finishes with RESULT_OK, while stock "0" or "" only shows the toast.
                if (!StringUtils.isEmpty(selfList.get(position).getStock()) && Integer.parseInt(selfList.get(position).getStock()) > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("commodityId", selfList.get(position).getId());
                    intent.putExtra("commodityName", selfList.get(position).getCommodityName());
                    intent.putExtra("commoditySpceName", selfList.get(position).getSpecName());
                    intent.putExtra("commodityStock", selfList.get(position).getStock());
                    intent.putExtra("commodityThumbnail", selfList.get(position).getThumbnail());
                    intent.putExtra("position", getPositon);
                    intent.putExtra("caseCommType", selfList.get(position).getCaseCommType());
                    // Self results carry spec name and spec id; the platform branch below leaves
                    // both extras out, so the caller must cope with their absence.
                    intent.putExtra("specId", selfList.get(position).getSpecid());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showToast(mContext, "该商品无库存，不可进行补换货操作");
                }
            }
        });
        vendingMachineChangePlatformCommodityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same stock rule as the self list, but read from the platform item's
                // personal-stock string.
                if (!StringUtils.isEmpty(platformList.get(position).getPersonCommStockStr()) && Integer.parseInt(platformList.get(position).getPersonCommStockStr()) > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("commodityId", platformList.get(position).getId());
                    intent.putExtra("commodityName", platformList.get(position).getCommodityName());
                    intent.putExtra("commodityStock", platformList.get(position).getPersonCommStockStr());
                    intent.putExtra("commodityThumbnail", platformList.get(position).getThumbnail());
                    intent.putExtra("position", getPositon);
                    intent.putExtra("caseCommType", platformList.get(position).getCaseCommType());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showToast(mContext, "该商品无库存，不可进行补换货操作");
                }
            }
        });
        // First load runs with pageNum 1 and commType "2", so the self list is requested while
        // keyWord is still null.
        getCommodityList();
    }

    @Override
    protected void initBundleData() {
        equipmentNumber = getIntent().getStringExtra("equipmentNumber");
        useType = getIntent().getStringExtra("useType");
        // Defaults to 0 when the caller sends no position.
        getPositon = getIntent().getIntExtra("position", 0);
    }


    /**
     * Builds the request map and makes exactly one presenter call; results arrive later through
     * the show callbacks, which close the waiting dialog opened here.
     */
    private void getCommodityList() {
        // Page 1 means a fresh list: both lists are emptied and the empty-state layout is hidden,
        // so new results replace rather than append.
        if (pageNum == 1) {
            kkryLayout.setVisibility(View.GONE);
            selfList.clear();
            platformList.clear();
        }
        WaitingDialog.createLoadingDialog(this);

        HashMap<String, Object> map = new HashMap<>();
        // userId comes from stored preferences, falling back to an empty string; keyWord may be
        // null before any search, which HashMap accepts as a value.
        map.put("userId", SPUtils.getData("userId", ""));
        map.put("equipmentNumber", equipmentNumber);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("commType", commType);
        map.put("commodityName", keyWord);
        // useType "2" always asks for the self list; otherwise commType "2" picks the self list
        // and any other value the platform list.
        if ("2".equals(useType)) {
            mPresener.getSelfCommodityList(map);
        } else {
            if ("2".equals(commType)) {
                mPresener.getSelfCommodityList(map);
            } else {
                mPresener.getPlatformCommodityList(map);
            }
        }
    }

    @Override
    public void showSelfCommodityList(ChageCommodityListBeans list) {
        // Appends rather than replaces because page 1 was already cleared in getCommodityList.
        // Example: if page 3 returns no items, pageNum drops to 2 and the next load-more asks for
        // 3 again.
        selfList.addAll(list.getPmsCommodityList2());
        if (list.getPmsCommodityList2().isEmpty() && pageNum > 1) {
            pageNum--;
        }
        vendingMachineChangeSelfCommodityAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showNoSelfCommodityList(String erro) {
        // A failed page also gives back its increment, but pageNum never drops below 1.
        if (pageNum > 1) {
            pageNum--;
        }
        // The empty-state layout appears only when nothing at all has been loaded; a failure on a
        // later page keeps the rows already shown.
        if (selfList.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            vendingMachineChangeSelfCommodityAdapter.notifyDataSetChanged();
        }
        ToastUtil.showToast(mContext, erro);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showPlatformCommodityList(ChageCommodityListBeans list) {
        // Same append-and-roll-back rule as the self list, applied to the platform items.
        platformList.addAll(list.getPmsCommodityList());
        if (list.getPmsCommodityList().isEmpty() && pageNum > 1) {
            pageNum--;
        }
        vendingMachineChangePlatformCommodityAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showNoPlatformCommodityList(String erro) {
        if (pageNum > 1) {
            pageNum--;
        }
        if (platformList.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            vendingMachineChangePlatformCommodityAdapter.notifyDataSetChanged();
        }
        ToastUtil.showToast(mContext, erro);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Also closes the waiting dialog opened by getCommodityList.
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Switching tab resets both tab styles, marks the chosen one, sets commType, restarts at
        // page 1 and swaps the adapter before reloading, so the RecyclerView shows the list the
        // next request fills.
        switch (v.getId()) {
            case R.id.rl_self:
                initTab();
                selfList.clear();
                commType = "2";
                tvSelf.setTextColor(getResources().getColor(R.color.blue11));
                linSelf.setVisibility(View.VISIBLE);
                pageNum = 1;
                recyclerViewGoods.setAdapter(vendingMachineChangeSelfCommodityAdapter);
                getCommodityList();
                break;
            case R.id.rl_platform:
                initTab();
                platformList.clear();
                commType = "1";
                tvPlatform.setTextColor(getResources().getColor(R.color.blue11));
                linPlatform.setVisibility(View.VISIBLE);
                pageNum = 1;
                recyclerViewGoods.setAdapter(vendingMachineChangePlatformCommodityAdapter);
                getCommodityList();
                break;
            default:
                break;
        }
    }

    /**
     * Puts both tab labels back to the unselected colour and hides linSelf and linPlatform before
     * one tab is marked selected.
     */
    private void initTab() {
        tvSelf.setTextColor(getResources().getColor(R.color.textColor2));
        tvPlatform.setTextColor(getResources().getColor(R.color.textColor2));
        linSelf.setVisibility(View.GONE);
        linPlatform.setVisibility(View.GONE);
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeAPP(String erro) {
    }

    @Override
    public void onDismiss() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 200 and RESULT_OK reloads the current list from page 1.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            pageNum = 1;
            getCommodityList();
        }
    }
}
