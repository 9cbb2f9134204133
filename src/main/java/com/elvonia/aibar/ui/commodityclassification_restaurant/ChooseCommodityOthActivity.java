/*
 * Shows a searchable, paged list of commodities for one store and category, lets the user check
 * rows one at a time or all at once, and sends the checked ids to the presenter to link them to
 * the category. The store and category ids come from the launching intent. `initViews` wires the
 * listeners and creates `goodsList` and the adapter, and `initData` then requests page 1.
 * `getAllGoodsList` sends a query map to the presenter, whose callbacks append results in
 * `showGoodsList` or report failure in `showErrorMsg`. Checked state lives on the beans inside
 * `goodsList`, and every search, refresh or reload clears the list together with that state before
 * asking for page 1 again.
 */
package com.elvonia.aibar.ui.commodityclassification_restaurant;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ChooseCommodityBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.ChooseCommodityListOthPresenterImpl;
import com.elvonia.aibar.mvp.view.ChooseCommodityView;
import com.elvonia.aibar.ui.adapter.ChooseClassificationCommodityListAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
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

/**
 * 选择商品
 */


public class ChooseCommodityOthActivity extends BaseActivity<ChooseCommodityListOthPresenterImpl> implements ChooseCommodityView
        , WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.allchecked_img)
    ImageView allcheckedImg;
    @BindView(R.id.puse_tv)
    TextView puseTv;
    @BindView(R.id.setting_layout)
    RelativeLayout settingLayout;
    @BindView(R.id.rl_allcheck)
    RelativeLayout rlAllcheck;

    /**
     * Made visible only when a load fails while no rows are loaded, and hidden again whenever page
     * 1 is requested.
     */
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;

    /**
     * Renders `goodsList` itself, so the code edits that list in place and calls notify instead of
     * replacing it.
     */
    private ChooseClassificationCommodityListAdapter chooseCommodityListAdapter;

    /**
     * Sent with every request: `pageNum` starts at 1, load-more raises it by one, and every reset
     * path sets both values back to 1 and 10.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private int currentPosition = 0;
    private int goodsCurrentPosition = 0;
    /**
     * Set to 0 on resets and to the loaded row count on select-all.
     */
    private int checkNum = 0;
    private int totalNum = 0;
    /**
     * Controls the header icon and is sent as `isAllIds` when linking.
     */
    private boolean isAllChecked = false;

    private List<ChooseCommodityBeans.BcListBean> goodsList;
    /**
     * Rebuilt from the checked flags each time submit is tapped.
     */
    private List<String> checkList = new ArrayList<>();
    private String classificationId;
    /**
     * Null until the first search, so the first load sends a null `commodityName`.
     */
    private String keyWord;
    private String storeId;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected ChooseCommodityListOthPresenterImpl initPresener() {
        return new ChooseCommodityListOthPresenterImpl(this, this, mContext);
    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_commodity);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("选择商品");
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> finish());
        // Read once here; a missing extra leaves a null value in every request map.
        classificationId = getIntent().getStringExtra("classificationId");
        storeId = getIntent().getStringExtra("storeId");
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared before the request because `showGoodsList` appends, so
                // matches replace the old rows instead of following them.
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                checkNum = 0;
                isAllChecked = false;
                allcheckedImg.setImageResource(R.drawable.weixuanzhong);
                getAllGoodsList();
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; returning false leaves other actions
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    pageSize = 10;
                    goodsList.clear();
                    checkNum = 0;
                    isAllChecked = false;
                    allcheckedImg.setImageResource(R.drawable.weixuanzhong);
                    getAllGoodsList();
                    return true;
                }
                return false;
            }
        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // `finishRefresh` runs right after the request is sent, so the refresh header
                // closes without waiting for the response.
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                getAllGoodsList();
                checkNum = 0;
                isAllChecked = false;
                allcheckedImg.setImageResource(R.drawable.weixuanzhong);
                refreshlayout.finishRefresh();

            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Each pull asks for the next page, which is appended; after two load-mores it
                // requests page 3 with size 10.
                pageNum++;
                getAllGoodsList();
                refreshlayout.finishLoadMore();
            }
        });
        // Created before any listener can fire, because each of them reads this list.
        goodsList = new ArrayList<>();
        chooseCommodityListAdapter = new ChooseClassificationCommodityListAdapter(mContext, goodsList);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewGoods.setAdapter(chooseCommodityListAdapter);
        recyclerViewGoods.addItemDecoration(new LinearLayoutItemDecoration(5));
        chooseCommodityListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Unchecking a row clears `isAllChecked` and sets the header icon to bunengxuan,
                // while checking a row leaves the header state as it is even if every row ends up
                // checked.
                if (goodsList.get(postion).isChecked()) {
                    goodsList.get(postion).setChecked(false);
                    isAllChecked = false;
                    allcheckedImg.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                } else {
                    goodsList.get(postion).setChecked(true);
                }
                // A full rebind makes the adapter's convert callback redraw the check icon of each
                // visible row.
                chooseCommodityListAdapter.notifyDataSetChanged();
            }
        });
        chooseCommodityListAdapter.setCallBack(new ChooseClassificationCommodityListAdapter.CallBack() {
            @Override
            public <T> void convert(ChooseClassificationCommodityListAdapter.StockGoodsViewHolder holder, T item, int position) {
                // Runs for each bound row and reads the checked flag from `goodsList` by position
                // rather than from `item`.
                ImageView checkImg = holder.itemView.findViewById(R.id.iv_check);
                // Draws the selected icon for checked rows; every other row gets the other icon.
                if (goodsList.get(position).isChecked()) {
                    checkImg.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                } else {
                    checkImg.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                }
            }
        });


        rlAllcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows loaded so far are changed; rows appended later by load-more are not
                // touched by these loops.
                if (isAllChecked) {
                    allcheckedImg.setImageResource(R.drawable.weixuanzhong);
                    isAllChecked = false;
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setChecked(false);
                    }
                    chooseCommodityListAdapter.notifyDataSetChanged();
                    checkNum = 0;
                } else {
                    allcheckedImg.setImageResource(R.drawable.xuanzhong);
                    isAllChecked = true;
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setChecked(true);
                    }
                    // With 25 rows loaded, `checkNum` becomes 25.
                    checkNum = goodsList.size();
                    chooseCommodityListAdapter.notifyDataSetChanged();
                }

            }
        });
        puseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no row checked, only a toast is shown and no request is sent.
                checkList.clear();
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).isChecked()) {
                        checkList.add(goodsList.get(i).getId());
                    }
                }
                if (checkList.size() == 0) {
                    ToastUtil.showToast(mContext, "请选择商品");
                } else {
                    relationCommodity();
                }
            }
        });
    }

    //商品与类别关联
    private void relationCommodity() {
        // Closed again in `relationCommoditySuccess` or `showErrorMsg`.
        WaitingDialog.createLoadingDialog(this);
        HashMap map = new HashMap();
        map.put("categoryId", classificationId);
        map.put("storeId", storeId);
        map.put("commodityIds", checkList);
        // "1" when the header select-all state is on, otherwise "0"; `commodityIds` carries the
        // explicit id list in both cases.
        map.put("isAllIds", isAllChecked == true ? "1" : "0");
        // Both user values are read from `SPUtils` with an empty-string default.
        map.put("createUser", SPUtils.getData("login_phone", ""));
        map.put("agentId", SPUtils.getData("userId", ""));

        mPresener.relationCommodityOth(map);
    }


    private void getAllGoodsList() {
        WaitingDialog.createLoadingDialog(ChooseCommodityOthActivity.this);
        // Hiding the empty view when page 1 is requested keeps an old empty state from covering
        // new results; later pages leave it as is.
        if (pageNum == 1) {
            kkryLayout.setVisibility(View.GONE);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("commodityName", keyWord);
        // Sent under the key `storeIds`, but it carries the single `storeId` from the intent.
        hashMap.put("storeIds", storeId);
        hashMap.put("categoryId", classificationId);
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        hashMap.put("agentId", SPUtils.getData("userId", ""));
        mPresener.getClassificationCommodityNoListOth(hashMap);
    }

    @Override
    public void initData() {
        searchEt.setHint("请输入商品名称");
        // The first load runs with `pageNum` 1 and a null keyword.
        getAllGoodsList();
    }

    /**
     * Left empty; loading feedback and errors go through `WaitingDialog` and `showErrorMsg`.
     */
    @Override
    public void showToast(String msg) {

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

    @Override
    public void relationCommoditySuccess(EmptyBean emptyBean) {
        // The result is RESULT_OK with an empty intent, so the caller learns only that linking
        // succeeded.
        WaitingDialog.closeDialog();
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showGoodsList(ChooseCommodityBeans commodityBeans) {
        // Pages are appended in order with no duplicate check.
        goodsList.addAll(commodityBeans.getBcList());
        chooseCommodityListAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        // A failed later page keeps the rows already shown; the empty view appears only when
        // nothing is loaded.
        if (goodsList.size() == 0){
            kkryLayout.setVisibility(View.VISIBLE);
            chooseCommodityListAdapter.notifyDataSetChanged();
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {
        // Passes the message to `setToLogin` from `BaseActivity`.
        setToLogin(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only for request code 200 with RESULT_OK; the clear drops the
        // per-row checked flags along with the rows.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            pageNum = 1;
            pageSize = 10;
            goodsList.clear();
            getAllGoodsList();
            checkNum = 0;
        }
    }
}
