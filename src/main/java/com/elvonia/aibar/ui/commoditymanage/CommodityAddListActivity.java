/*
 * Lets the user pick library commodities to add to the stores named in the launching intent, using
 * a category list on the left and that category's commodities on the right, each paged through its
 * own refresh layout. Searching or refreshing categories resets the category page, clears both
 * lists and asks the presenter for categories. Each category page that comes back is appended and
 * then triggers a reload of page 1 of commodities for the current category. Tapping commodities
 * toggles them in checkList and selectMap, which persist across category switches so checks are
 * restored when a category is reloaded. The add button sends checkList with the store, category
 * and user ids to the presenter, and a successful save posts a refresh event and closes the
 * screen.
 */
package com.elvonia.aibar.ui.commoditymanage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.elvonia.aibar.entity.ClassificationCommodityListBean;
import com.elvonia.aibar.entity.ClassificationListBeans;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.CommodityAddListPresenterImpl;
import com.elvonia.aibar.mvp.view.CommodityAddListView;
import com.elvonia.aibar.ui.adapter.ClassificationCommondityAdapter;
import com.elvonia.aibar.ui.adapter.ClassificationListAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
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

public class CommodityAddListActivity extends BaseActivity<CommodityAddListPresenterImpl> implements
        CommodityAddListView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.recyclerView_store)
    RecyclerView recyclerViewStore;
    @BindView(R.id.refresh_Layout_classification)
    SmartRefreshLayout refreshLayoutClassification;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.setting_layout)
    RelativeLayout settingLayout;
    @BindView(R.id.toolbar_title)
    TextView  toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;

    /**
     * Backing list of classificationListAdapter; it is only cleared and appended in place after
     * initViews, so the adapter always sees the same instance.
     */
    private List<ClassificationListBeans.CategoryListBean> classificationList;
    /**
     * Every checked commodity object across all categories; this is what is sent as commList when
     * saving.
     */
    private List<ClassificationCommodityListBean.LibCommdityListBean> checkList;
    /**
     * Backing list of the commodity adapter; pages are appended and it is cleared when page 1 is
     * requested.
     */
    private List<ClassificationCommodityListBean.LibCommdityListBean> goodsList;
    /**
     * Maps a category id to the commodity ids checked there, so showCommondityList can re-check
     * items after a reload.
     */
    private Map<String, List<String>> selectMap;
    private List<String> selectIds;
    /**
     * Current category; filled with the first category when still empty after categories load.
     */
    private String categoryName;
    private String categoryId;
    /**
     * Store ids from the intent, sent with every request.
     */
    private String storeIds;
    /**
     * Search text, null until the first search, sent as the commodityName filter for both
     * categories and commodities.
     */
    private String keyWord;
    /**
     * Commodity page size; the category request always uses a fixed size of 15.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private int pageNumClassification = 1;

    private ClassificationListAdapter classificationListAdapter;
    private ClassificationCommondityAdapter classificationCommondityAdapter;
    /**
     * Index of the highlighted category row, read by the adapter callback when binding rows.
     */
    private int currentPosition = 0;
    private int goodsCurrentPosition = 0;
    /**
     * Number shown in the add button label, moved up or down by one on each commodity tap.
     */
    private int checkNum = 0;


    /**
     * Closes the waiting dialog on the main thread when message 1 arrives, which the delay thread
     * in showCommondityList sends.
     */
    Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    WaitingDialog.closeDialog();
                    break;
            }
        }

    };

    @Override
    protected CommodityAddListPresenterImpl initPresener() {
        return new CommodityAddListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_add);
    }

    @Override
    protected void initToolBar(TextView view) {
        view.setText("新增商品");
    }

    @Override
    public void initViews() {
        // Created before any listener can run, because the commodity tap handler reads and writes
        // both.
        selectMap = new HashMap<>();
        selectIds = new ArrayList<>();
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> finish());

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search keeps categoryId, so the previously chosen category stays selected if it
                // is still present after the new category list loads.
                keyWord = searchEt.getText().toString();
                pageNumClassification = 1;
                classificationList.clear();
                goodsList.clear();
                getClassificationList();
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // The keyboard search action does the same as the button; returning true consumes
                // it, and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchEt.getText().toString();
                    pageNumClassification = 1;
                    classificationList.clear();
                    goodsList.clear();
                    getClassificationList();
                    return true;
                }
                return false;
            }
        });

        refreshLayoutClassification.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumClassification = 1;
                classificationList.clear();
                goodsList.clear();
                getClassificationList();
                // The refresh indicator is finished right after the request is sent, without
                // waiting for the response.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayoutClassification.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is appended to classificationList in
                // showCommondityClassificationList, not replacing it.
                pageNumClassification += 1;
                getClassificationList();
                refreshLayout.finishLoadMore();
            }
        });


        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page size is reset to 10 along with page 1, so a refresh always restarts from
                // the first 10 commodities.
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                getCommondityList();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum += 1;
                getCommondityList();
                refreshLayout.finishLoadMore();
            }
        });

        // The lists are created here, before the adapters, which are handed these same instances.
        checkList= new ArrayList<>();
        goodsList = new ArrayList<>();
        classificationList = new ArrayList<>();

        classificationCommondityAdapter = new ClassificationCommondityAdapter(mContext, goodsList);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewGoods.setAdapter(classificationCommondityAdapter);
        recyclerViewGoods.addItemDecoration(new LinearLayoutItemDecoration(5));
        // Toggles a commodity: tapping an unchecked item moves checkNum from 0 to 1, records its
        // id under the current category, adds it to checkList and shows 新增(1); tapping it again
        // reverses each step and the label returns to 新增(0).
        classificationCommondityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(goodsList.get(position).isChecked()){
                    checkNum--;
                    goodsList.get(position).setChecked(false);
                    List<String> selectList = selectMap.get(categoryId);
                    //删除selectList中选中的值
                    if(selectList.size()!=0){
                        String tappedId = goodsList.get(position).getCommodityId();
                        // Stepping i back after a removal re-checks the element that shifted into
                        // that slot, so duplicates are all removed: removing a from [a, a, b]
                        // leaves [b].
                        for (int i =0;i<selectList.size();i++){
                            //有相同字段，从列表中清除
                            if (selectList.get(i).equals(tappedId)) {
                                selectList.remove(i);
                                i--;
                            }
                        }
                        // checkList is matched by commodity id rather than object identity, so an
                        // entry from an earlier load of the same page is removed as well.
                        for (int j =0;j<checkList.size();j++){
                            if (tappedId != null && tappedId.equals(checkList.get(j).getCommodityId())) {
                                checkList.remove(j);
                                j--;
                            }
                        }
                    }
                }
                else{
                    checkNum++;
                    goodsList.get(position).setChecked(true);
                    selectIds.add(goodsList.get(position).getCommodityId());
                    selectMap.put(categoryId,selectIds);
                    checkList.add(goodsList.get(position));
                }
                tvAdd.setText("新增(" + checkNum +")");
                classificationCommondityAdapter.notifyDataSetChanged();
            }
        });

        classificationListAdapter = new ClassificationListAdapter(mContext, classificationList);
        recyclerViewStore.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewStore.setAdapter(classificationListAdapter);
        classificationListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Switching category records the position for highlighting, redraws all rows so
                // the old highlight clears, and reloads page 1 of the new category.
                currentPosition = position;
                classificationListAdapter.notifyDataSetChanged();
                categoryId = classificationList.get(position).getId();
                categoryName = classificationList.get(position).getName();
                pageNum = 1;
                goodsList.clear();
                getCommondityList();
            }
        });

        classificationListAdapter.setCallBack(new ClassificationListAdapter.CallBack() {
            @Override
            public <T> void convert(ClassificationListAdapter.StockStoreViewHolder holder, T obj, int position) {
                // Highlights only the row at currentPosition and resets every other row, because
                // rows are recycled and may carry an earlier highlight.
                LinearLayout layout = holder.itemView.findViewById(R.id.ll_stock_store);
                TextView tv_store = holder.itemView.findViewById(R.id.tv_store);
                if (position == currentPosition) {
                    layout.setBackground(getResources().getDrawable(R.color.lineColor));
                    tv_store.setTextColor(getResources().getColor(R.color.blue11));
                    tv_store.getPaint().setFakeBoldText(true);
                } else {
                    layout.setBackground(getResources().getDrawable(R.color.white));
                    tv_store.setTextColor(getResources().getColor(R.color.black));
                    tv_store.getPaint().setFakeBoldText(false);
                }

            }
        });

        tvAdd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Saving with nothing checked only shows a toast; otherwise the request is sent.
                if(checkList.size()==0) {
                    ToastUtil.showToast(mContext, "请选择商品");
                }
                else {
                    saveCommodity();
                }
            }
        });
    }

    /**
     * Sends the checked commodities together with the current category id and name, the store ids
     * and the saved userId as agentId; saveSuccess or showErrorMsg handles the outcome.
     */
    private void saveCommodity(){
        WaitingDialog.createLoadingDialog(CommodityAddListActivity.this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("commList", checkList);
        map.put("storeId", storeIds);
        map.put("categoryId", categoryId);
        map.put("name", categoryName);
        map.put("agentId", SPUtils.getData("userId",""));
        mPresener.saveCommondity(map);
    }

    private void getCommondityList() {
        WaitingDialog.createLoadingDialog(CommodityAddListActivity.this);
        // Page 1 starts a fresh list and hides the empty view until a response shows otherwise.
        if (pageNum == 1) {
            goodsList.clear();
            kkryLayout.setVisibility(View.GONE);
        }
        HashMap<String, Object> map = new HashMap<>();
        // If no category is chosen yet but categories exist, the first one is queried; otherwise
        // categoryId is sent as is, even if empty.
        if (StringUtils.isEmpty(categoryId) && classificationList.size() != 0) {
            map.put("categoryId", classificationList.get(0).getId());
        } else {
            map.put("categoryId", categoryId);
        }
        map.put("storeId", storeIds);
        map.put("commodityName", keyWord);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getCommondityList(map);

    }

    /**
     * Requests one page of categories filtered by the search text and stores, with the saved
     * userId and code as agentId and roleCode.
     */
    private void getClassificationList() {
        kkryLayout.setVisibility(View.GONE);
        WaitingDialog.createLoadingDialog(CommodityAddListActivity.this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId",""));
        map.put("roleCode",  SPUtils.getData("code",""));
        map.put("pageNum", pageNumClassification);
        map.put("pageSize",15);
        map.put("commodityName", keyWord);
        map.put("storeId", storeIds);
        mPresener.getCommondityClassificationList(map);
    }

    @Override
    public void initData() {
        searchEt.setHint("请输入商品名称");
        // The initial category request; its response goes on to load the first commodity page.
        getClassificationList();

    }

    @Override
    protected void initBundleData() {
        storeIds = getIntent().getStringExtra("storeIds");
    }


    /**
     * Empty: this screen opens and closes WaitingDialog directly instead of through these
     * callbacks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }


    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showCommondityClassificationList(ClassificationListBeans data) {
        // Pages are appended. The first category is taken only while categoryId is still empty
        // and the list is non-empty.
        classificationList.addAll(data.getCategoryList());
        if (StringUtils.isEmpty(categoryId) && classificationList.size() != 0) {
            categoryId = classificationList.get(0).getId();
            categoryName = classificationList.get(0).getName();
        }
        classificationListAdapter.notifyDataSetChanged();
        // Resetting to page 1 makes getCommondityList clear the commodity list, so loading more
        // categories also reloads commodities from the start.
        pageNum = 1;
        getCommondityList();

    }


    @Override
    public void showCommondityList(ClassificationCommodityListBean data) {
        // The page is appended; page 1 was cleared earlier in getCommondityList.
        goodsList.addAll(data.getLibCommdityList());
        // Re-checks every loaded commodity whose id is recorded for the current category,
        // comparing each stored id against each loaded item.
        List<String> selectList= selectMap.get(categoryId);
        if (selectList!= null) {
            for(int i =0;i<selectList.size();i++){
                for(int j =0;j<goodsList.size();j++){
                    //已选中的商品恢复选中状态
                    if(selectList.get(i).equals(goodsList.get(j).getCommodityId())){
                        goodsList.get(j).setChecked(true);
                    }
                }
            }
        }
        classificationCommondityAdapter.notifyDataSetChanged();
        // The dialog is closed 800 ms after the data is shown, by posting to handler1 from a
        // background thread so the close runs on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(800);
                    handler1.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    public void showErrorMsg(String errMsg) {
        ToastUtil.showToast(mContext, errMsg);

        // The empty view appears only when nothing is loaded at all; a failed later page keeps the
        // existing items visible.
        if (goodsList.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            classificationCommondityAdapter.notifyDataSetChanged();
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void saveSuccess() {
        // Posts the refreshCommondityManageList event so subscribers can reload the commodity list
        // before this screen closes.
        EventBus.getDefault().post(new EventBusMessage("refreshCommondityManageList"));
        finish();
    }


    @Override
    public void closeAPP(String msg) {
        // Delegates to setToLogin with the server message.
        setToLogin(msg);
    }
}
