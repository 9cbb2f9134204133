/*
 * Shows the commodities of one store and category as a paged list with checkboxes, and sends the
 * checked ids to the presenter to link them to that category. Store and category ids come from the
 * intent extras, and paging state lives in pageNum and pageSize. goodsList is the same list object
 * the adapter draws, so every reload clears it or appends to it and then notifies the adapter.
 * Search, pull-to-refresh and a result with code 200 all restart at page 1, while load-more
 * appends the next page. The presenter answers through showGoodsList, showErrorMsg or
 * relationCommoditySuccess, and each closes the waiting dialog opened before the request.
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
import com.elvonia.aibar.entity.ChooseCommodityBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.ChooseCommodityListPresenterImpl;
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

public class ChooseCommodityActivity extends BaseActivity<ChooseCommodityListPresenterImpl> implements ChooseCommodityView, WaitingDialog.onMyDismissListener {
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
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;

    private String keyWord;
    private int pageSize = 10;
    /**
     * Page requested next, counted from 1; every reset sets it back to 1 and pageSize back to 10.
     */
    private int pageNum = 1;
    private int currentPosition=0;
    private int goodsCurrentPosition=0;
    private ChooseClassificationCommodityListAdapter chooseCommodityListAdapter;

    private List<ChooseCommodityBeans.BcListBean> goodsList;
    private String classificationId;
    private String storeId;
    private int checkNum=0;
    private int totalNum=0;
    /**
     * Becomes true only when the select-all row is pressed to select; it is sent as isAllIds and
     * cleared by any unchecking or reload.
     */
    private boolean isAllChecked=false;
    /**
     * Ids of checked rows, rebuilt from goodsList on every submit before relationCommodity reads
     * it.
     */
    private List<String> checkList=new ArrayList<>();

    @Override
    protected ChooseCommodityListPresenterImpl initPresener() {
        return new ChooseCommodityListPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_commodity);

    }

    @Override
    protected void initToolBar(TextView textView) {
        textView.setText("选择商品");
    }


    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> finish());
       // getStringExtra returns null when the caller passed no such extra, and that null then goes
       // into both request maps.
       classificationId = getIntent().getStringExtra("classificationId");
        storeId=getIntent().getStringExtra("storeId");

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchEt.getText().toString();

                // A new keyword starts over at page 1 with an empty list and no selection, so old
                // rows and checks cannot mix with the new results.
                pageNum=1;
                pageSize=10;
                goodsList.clear();
                checkNum=0;//重置选择的商品数量
                isAllChecked=false;
                allcheckedImg.setImageResource(R.drawable.weixuanzhong);

                getAllGoodsList();
            }
        });
        // Does the same reset as the search button, but only for the keyboard search action; any
        // other action returns false so the default handling still runs.
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchEt.getText().toString();

                    pageNum=1;
                    pageSize=10;
                    goodsList.clear();
                    checkNum=0;
                    isAllChecked=false;
                    allcheckedImg.setImageResource(R.drawable.weixuanzhong);

                    getAllGoodsList();
                    return true;
                }
                return false;
            }

        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum=1;
                pageSize=10;
                goodsList.clear();
                // This only starts the request; finishRefresh below stops the indicator at once,
                // while the rows arrive later in showGoodsList.
                getAllGoodsList();
                checkNum=0;
                isAllChecked=false;
                allcheckedImg.setImageResource(R.drawable.weixuanzhong);
                refreshLayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after the first page pageNum goes from 1 to 2, and the reply is
                // appended behind the ten rows already shown.
                pageNum++;
                getAllGoodsList();
                refreshLayout.finishLoadMore();
            }
        });

        // Created here, and the same instance is handed to the adapter; the listeners above and
        // the load in initData rely on this having run.
        goodsList=new ArrayList<>();
        chooseCommodityListAdapter = new ChooseClassificationCommodityListAdapter(mContext, goodsList);

        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewGoods.setAdapter(chooseCommodityListAdapter);
        recyclerViewGoods.addItemDecoration(new LinearLayoutItemDecoration(5));

        chooseCommodityListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unchecking any row drops the all-selected state, so the submit sends isAllIds as
                // 0; checking a row never sets it back, even if every row ends up checked.
                if (goodsList.get(position).isChecked()) {
                    //取消选中
                    goodsList.get(position).setChecked(false);
                    isAllChecked=false;
                    allcheckedImg.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                }else {
                    goodsList.get(position).setChecked(true);
                }
                chooseCommodityListAdapter.notifyDataSetChanged();

            }
        });

        chooseCommodityListAdapter.setCallBack(new ChooseClassificationCommodityListAdapter.CallBack() {
            @Override
            public <T> void convert(ChooseClassificationCommodityListAdapter.StockGoodsViewHolder holder, T data, int position) {
                // The row icon is set from the model's checked flag each time a row is bound, so
                // recycled views show the right state after notifyDataSetChanged.
                ImageView ivCheckImageView=holder.itemView.findViewById(R.id.iv_check);
                if (goodsList.get(position).isChecked()){
                    ivCheckImageView.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                }else {
                    ivCheckImageView.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                }

            }
        });

//        全选或者取消全选商品
        rlAllcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (isAllChecked){
                allcheckedImg.setImageResource(R.drawable.weixuanzhong);
                isAllChecked=false;
                // Only rows already loaded are changed; pages fetched later by load-more arrive
                // unchecked while isAllChecked stays true.
                for (int i = 0; i <goodsList.size() ; i++) {

                   goodsList.get(i).setChecked(false);
                }
                chooseCommodityListAdapter.notifyDataSetChanged();
                checkNum=0;
               }else {
                   allcheckedImg.setImageResource(R.drawable.xuanzhong);
                   isAllChecked=true;
                   for (int i = 0; i <goodsList.size() ; i++) {

                       goodsList.get(i).setChecked(true);
                   }
                   checkNum=goodsList.size();
                   chooseCommodityListAdapter.notifyDataSetChanged();

                }


            }
        });

//        确定添加该分类所属商品
        puseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so that ids from an earlier press are not sent twice.
                checkList.clear();//先清空
                for (int i = 0; i <goodsList.size() ; i++) {

                    if (goodsList.get(i).isChecked()){
                        checkList.add(goodsList.get(i).getId());
                    }
                }

                // With nothing checked, no request is sent.
                if (checkList.size()==0){
                    ToastUtil.showToast(mContext,"请选择商品");
                }else {

                    relationCommodity();
                }

            }
        });
    }

//    关联商品分类

    private void relationCommodity() {
        // Closed again in relationCommoditySuccess.
        WaitingDialog.createLoadingDialog(this);

        HashMap<String,Object> map=new HashMap<>();
        map.put("categoryId",classificationId);
        map.put("storeId",storeId);
        // Holds the ids from checkList, and isAllIds tells the server whether select-all was on.
        map.put("commodityIds",checkList);
        map.put("isAllIds",isAllChecked?"1":"0");
        // The creator and agent come from values SPUtils holds under these keys, with an empty
        // string given as the fallback.
        map.put("createUser",SPUtils.getData("login_phone",""));
        map.put("agentId", SPUtils.getData("userId",""));

        mPresener.relationCommodity(map);

    }

    private void getAllGoodsList() {
        WaitingDialog.createLoadingDialog(this);

        // Hides the empty-state layout before a first-page load; showErrorMsg shows it again if
        // the list is still empty.
        if (pageNum==1){
            kkryLayout.setVisibility(View.GONE);
        }
        HashMap<String,Object> map=new HashMap<>();
        map.put("commodityName",keyWord);
        map.put("storeIds",storeId);
        map.put("categoryId",classificationId);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        map.put("agentId", SPUtils.getData("userId",""));


        mPresener.getClassificationCommodityNoList(map);


    }

    @Override
    public void initData() {
        searchEt.setHint("请输入商品名称");
        getAllGoodsList();
    }


    /**
     * Loading and messages go straight through WaitingDialog and ToastUtil in this class, so these
     * view callbacks are left empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String tip) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void relationCommoditySuccess(EmptyBean emptyBean) {

        WaitingDialog.closeDialog();
        // Reports RESULT_OK with an empty intent to the starting screen and closes this one.
        setResult(RESULT_OK,new Intent());
        finish();

    }

    @Override
    public void showGoodsList(ChooseCommodityBeans chooseCommodityBeans) {
        // Appends rather than replaces, because every reset clears goodsList before page 1 is
        // requested.
        goodsList.addAll(chooseCommodityBeans.getBcList());
       chooseCommodityListAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext,msg);
        // The empty-state layout shows only when no rows are loaded, for example after a failing
        // first page; a failing later page keeps the rows already shown.
        if (goodsList.size()==0){
            kkryLayout.setVisibility(View.VISIBLE);
            chooseCommodityListAdapter.notifyDataSetChanged();
        }
        WaitingDialog.closeDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 with RESULT_OK reloads from page 1 and clears the selection, the same
        // way pull-to-refresh does.
        if (requestCode==200&&resultCode==RESULT_OK){

            pageNum=1;
            pageSize=10;
            goodsList.clear();
            getAllGoodsList();
            checkNum=0;
            isAllChecked=false;
            allcheckedImg.setImageResource(R.drawable.weixuanzhong);
        }
    }
}
