/*
 * Shows the goods already linked to one category in one store, as a paged list with keyword
 * search, pull-to-refresh and load-more. The category and store ids come from the launching
 * Intent, and each list request also carries the stored user id. Every request builds a parameter
 * map in getAllGoodsList and hands it to the presenter. showGoodsList appends the page it
 * receives, while showErrorMsg shows the empty placeholder or rolls the page counter back. Search,
 * refresh and a successful return from request code 200 or 211 all clear the list and restart at
 * page 1.
 */
package com.elvonia.aibar.ui.commodityclassification;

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
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.RelationCommoditySendBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.RelationCommodityListPresenterImpl;
import com.elvonia.aibar.mvp.view.RelationCommoditySendView;
import com.elvonia.aibar.ui.adapter.RelationCommoditySendListAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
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
 * Acts as the presenter's view; the WaitingDialog dismiss callback it registers for does nothing.
 */
public class RelationCommodityActivity extends BaseActivity<RelationCommodityListPresenterImpl>
        implements  RelationCommoditySendView,
        WaitingDialog.onMyDismissListener {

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
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;    //商品
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;

    /**
     * Paging state for the next request; every restart sets pageNum to 1 and pageSize to 10.
     */
    private int pageSize = 10;
    private int pageNum = 1;

    private int currentPosition =0;

    private RelationCommoditySendListAdapter chooseCommodityListAdapter;      //商品
    //商品
    private List<RelationCommoditySendBeans.BccrListBean> goodsList;
    private int goodsCurrentPosition = 0;

    private int checkNum=0;
    private int totalNum=0;
    /**
     * Stays null until the first search and is sent as commodityName.
     */
    private String keyWord;
    private String classificationId;
    private String storeId;
    /**
     * Request code that, like code 200, triggers a full reload in onActivityResult.
     */
    private final int CHOOSECOMMODITY = 211;


    @Override
    protected RelationCommodityListPresenterImpl initPresener() {
        return new RelationCommodityListPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_relation_commodity_send);
    }

    @Override
    protected void initToolBar(TextView tv_title) {
        tv_title.setText("关联商品");
    }

    @Override
    public void initViews() {
        // These extras may be null if absent; they are forwarded unchanged as categoryId and
        // storeId.
        classificationId = getIntent().getStringExtra("classificationId");
        storeId = getIntent().getStringExtra("storeId");
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> {finish();});
        toolbarCicle.setVisibility(View.GONE);
        toolbarEnd.setVisibility(View.INVISIBLE);

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                pageSize = 10;
                // Cleared before fetching because showGoodsList only appends, so otherwise page 1
                // would be added after the old rows.
                goodsList.clear();
                checkNum = 0;
                getAllGoodsList();
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    pageSize = 10;
                    goodsList.clear();
                    checkNum = 0;
                    getAllGoodsList();
                    return true;
                }
                return false;
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                getAllGoodsList();
                checkNum = 0;
                // Ends the refresh animation right away rather than when the data arrives.
                refreshlayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before the request; if it fails, showErrorMsg steps it back, so a
                // failed page 3 returns it to 2 and the next load-more asks for 3 again.
                pageNum = pageNum+1;
                getAllGoodsList();

//上拉加载完成，必须调用
                refreshlayout.finishLoadMore();
            }
        });

        // Created after the listeners are registered, which is fine because they only read
        // goodsList when they fire.
        goodsList = new ArrayList<>();
        chooseCommodityListAdapter = new RelationCommoditySendListAdapter(mContext, goodsList);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewGoods.setAdapter(chooseCommodityListAdapter);
        recyclerViewGoods.addItemDecoration(new LinearLayoutItemDecoration(5));
        chooseCommodityListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

            }
        });

        chooseCommodityListAdapter.setCallBack(new RelationCommoditySendListAdapter.CallBack() {
            @Override
            public <T> void convert(RelationCommoditySendListAdapter.StockGoodsViewHolder holder, T item, final int position) {
            }
        });
    }



    /**
     * Sends one page request with the current keyword, page and size; the loading dialog it opens
     * is closed by showGoodsList or showErrorMsg.
     */
    private void getAllGoodsList(){
        WaitingDialog.createLoadingDialog(this);
        // A fresh first page hides the empty-state placeholder, which showErrorMsg may show again.
        if (pageNum==1){
            kkryLayout.setVisibility(View.GONE);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", classificationId);
        map.put("commodityName", keyWord);
        map.put("pageNum", pageNum);
        map.put("storeId", storeId);
        map.put("pageSize", pageSize);
        // The user id saved in SPUtils goes out as agentId, defaulting to an empty string.
        map.put("agentId", SPUtils.getData("userId",""));
        mPresener.getAlreadyRelationCommodityList(map);
    }

    @Override
    public void initData() {
        searchEt.setHint("请输入商品名称");
        // Initial load of page 1 with no keyword.
        getAllGoodsList();
    }

    @Override
    public void showGoodsList(RelationCommoditySendBeans beans) {
        // Each incoming item's show flag is set from whether the toolbarEnd label reads "完成", so
        // new rows follow the label's current state.
        for (RelationCommoditySendBeans.BccrListBean listBean: beans.getBccrList()){
            if ("完成".equals(toolbarEnd.getText().toString())){
                listBean.setShow(true);
            }else {
                listBean.setShow(false);
            }
        }
        // Appends, so on a load-more the page follows the rows already shown.
        goodsList.addAll(beans.getBccrList());
        chooseCommodityListAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String message) {
        // The placeholder appears only when no rows are held; a failed load-more over existing
        // rows leaves them visible.
        if (goodsList.size()==0){
            kkryLayout.setVisibility(View.VISIBLE);
        }
        // Undoes the increment made by load-more; page 1 is never reduced.
        if (pageNum > 1){
            pageNum = pageNum - 1;
        }
        WaitingDialog.closeDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the list from page 1, but only on RESULT_OK; any other result
        // leaves the list as is.
        if ( requestCode == 200){
            if (resultCode == RESULT_OK){
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                getAllGoodsList();
                checkNum = 0;
            }
        }else if (requestCode == CHOOSECOMMODITY){
            if ( resultCode == RESULT_OK){
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                getAllGoodsList();
                checkNum = 0;
            }
        }
    }

    @Override
    public void onDismiss() {

    }

    /**
     * These view callbacks are empty; loading is shown and hidden through WaitingDialog in
     * getAllGoodsList and the result callbacks instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void closeAPP(String message) {

    }

    @Override
    public void deleteCommoditySuccess(EmptyBean beans) {

    }
}
