/*
 * Shows a paged, searchable list of plans loaded through PlatformSchemePresenter, and sends the
 * plans the user checks through AddPlatformPresenter. The search, pull-to-refresh and load-more
 * handlers set the shared paging fields pageNum, refresh and showView, then call initRefreshData
 * to build the request. showPlatformScheme reads refresh to decide whether to replace allBeanList
 * or append to it, and erroPlatformScheme reads showView to decide whether to show the empty
 * layout. The submit button scans allBeanList for checked items and sends their ids with the
 * stored user id. A reply with retCode 0 closes the screen.
 */
package com.elvonia.aibar.ui.spreadingGoods;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PlatformSchemeBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.AddPlatformPresenter;
import com.elvonia.aibar.mvp.presenter.impl.PlatformSchemePresenter;
import com.elvonia.aibar.mvp.view.AddPlatformView;
import com.elvonia.aibar.mvp.view.PlatformSchemeView;
import com.elvonia.aibar.ui.adapter.PlatformSchemeAdapter;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 平台方案
 *
 */
public class PlatformSchemeActivity extends BaseActivity<PlatformSchemePresenter> implements PlatformSchemeView, AddPlatformView {

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.senior_layout)
    RelativeLayout senior_layout;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /** 空空如也 */
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    /**
     * Hidden together with the list when the first page fails, and shown again whenever a page
     * arrives.
     */
    @BindView(R.id.btn_scheme)
    TextView btn_scheme;

    private LinearLayoutManager linearLayoutManager;
    private PlatformSchemeAdapter schemeAdapter;
    /**
     * Holds only the page from the latest response. allBeanList below builds up across pages, is
     * handed to the adapter, and is the list the submit button scans for checked items.
     */
    private List<PlatformSchemeBean.PlanlistBean> rewardlistBeanList = new ArrayList<>();
    private List<PlatformSchemeBean.PlanlistBean> allBeanList = new ArrayList<>();
    private ArrayList<SelectBean> stateArray = new ArrayList<>();
    private ArrayList<SelectBean> stateSideArray = new ArrayList<>();
    /**
     * Rebuilt from scratch on every submit, so it only ever holds the ids checked at that moment.
     */
    private List<AddScheme> planIdList =new ArrayList<>();
    private AddPlatformPresenter platformPresenter;
    private String stateStatus, starTime;
    private ToolTime toolTime;
    private String sideStatus = "";
    /**
     * pageSize is fixed at 10 and pageNum starts at 1. refresh 0 means the next response replaces
     * the list and 1 means it is appended. showView 1 marks a first-page request, and only that
     * case swaps in the empty layout on error; showView 2 marks load-more.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private int refresh = 0;
    private int showView = 0;
    private Dialog dialog;
    private View inflate;
    private String keyWord;
    private String endTime = "";
    private String searchRemark = "";
    private EditText search_sbh_et;
    /**
     * Nothing in this class changes this flag, so every received item gets setShow(true).
     */
    private boolean isShow = true;


    // 设备型号
    private String equip_model;

    @Override
    protected PlatformSchemePresenter initPresener() {
        return new PlatformSchemePresenter(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_platform_scheme);
    }

    @Override
    protected void initToolBar(TextView tvTitle) {
        tvTitle.setText("添加方案");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {

        iv_cancle.setOnClickListener(view ->
                finish()
        );
        search_et.setHint("请输入方案名称");
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A missing extra gives null, and "".equals(null) is false, so null is assigned. An empty
        // extra leaves the field at its default null. Either way equip_model ends up as a
        // non-empty string or null.
        if (!"".equals(getIntent().getStringExtra("equip_model"))) {
            equip_model = getIntent().getStringExtra("equip_model");
        }
        platformPresenter = new AddPlatformPresenter(this, this, mContext);

        btn_scheme.setOnClickListener(v -> {
            if (com.elvonia.aibar.utils.Utils.isFastClick()) {
                // The adapter's checkedNum only gates the submit. The ids themselves come from
                // each item's isChecked flag in allBeanList.
                if ( schemeAdapter.checkedNum==0) {
                    ToastUtil.showToast(mContext, "还没有选择方案");

                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("agent_id", SPUtils.getData("userId", ""));
                    // Cleared first so that pressing submit twice does not send the earlier ids
                    // again. For example, with items 2 and 5 checked out of 12 loaded, planarr
                    // holds two AddScheme entries carrying their ids.
                    planIdList.clear();
                    for (int j=0;j<allBeanList.size();j++){
                        if (allBeanList.get(j).isChecked()){
                            AddScheme addScheme = new AddScheme();
                            addScheme.setPlan_id(allBeanList.get(j).getId());
                            planIdList.add(addScheme);
                        }
                    }
                    params.put("planarr", planIdList);

                    platformPresenter.load(params);
                }
            }
        });

        toolTime = new ToolTime();
        search_btn.setOnClickListener(view -> {
            // resetFilters runs before the keyword is read because it also blanks keyWord. The
            // other order would always search with an empty name.
            resetFilters();
            keyWord = search_et.getText().toString();
            // A new search goes back to page 1 in replace mode, so the old results are dropped
            // when the response arrives.
            refresh = 0;
            pageNum = 1;
            showView = 1;
            initRefreshData();
        });

        search_et.setOnEditorActionListener((textView, i, keyEvent) -> {
            // The keyboard's search action does the same as the search button. Returning true
            // consumes the event; any other action returns false and keeps its default handling.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(search_et);

                resetFilters();

                keyWord = search_et.getText().toString();
                refresh = 0;
                pageNum = 1;
                showView = 1;
                initRefreshData();
                return true;
            }
            return false;
        });


        // Pull-to-refresh goes back to page 1 with refresh 0, so the response replaces the list.
        // resetFilters also drops the search keyword, so the list reloads unfiltered.
        refresh_Layout.setOnRefreshListener(refreshlayout -> {
            refresh = 0;
            pageNum = 1;
            showView = 1;
            resetFilters();
            initRefreshData();
            // The spinner is stopped right after the request is sent, not in the response
            // callbacks.
            refresh_Layout.finishRefresh();
        });
        // Load-more asks for the next page and switches to append mode. For example, after the
        // first load it sends pageNum 2 with pageSize 10, and the rows that come back are added
        // after the existing ones.
        refresh_Layout.setOnLoadMoreListener(refreshlayout -> {
            refresh = 1;
            pageNum++;
            showView = 2;
            initRefreshData();
            refresh_Layout.finishLoadMore();
        });
    }

    /**
     * Hides the empty and error layouts before every request. The two branches differ only in that
     * startFlag "0" adds equip_model to the parameters.
     */
    private void initRefreshData() {
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        if ("0".equals(getIntent().getStringExtra("startFlag"))) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("agent_id", SPUtils.getData("userId", ""));
            params.put("equip_model", equip_model);
            // keyWord stays null until the first search or refresh, so the first request sends a
            // null name.
            params.put("name", keyWord);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            mPresener.load(params);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("agent_id", SPUtils.getData("userId", ""));
            params.put("name", keyWord);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            mPresener.load(params);
        }
    }

    /**
     * Of these four fields, keyWord is the only one that initRefreshData puts into a request.
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        keyWord = "";
        searchRemark = "";
    }

    @Override
    public void initData() {
        // First load: refresh is still 0 and pageNum is 1, so the response builds a fresh adapter.
        showView = 1;
        initRefreshData();
    }

    @Override
    public void showPlatformScheme(PlatformSchemeBean bean) {
        rewardlistBeanList = bean.getPlanlist();
        recyclerView.setVisibility(View.VISIBLE);
        btn_scheme.setVisibility(View.VISIBLE);
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        for (PlatformSchemeBean.PlanlistBean planlistBean : bean.getPlanlist()) {
            if (isShow) {
                planlistBean.setShow(isShow);
            }
        }
        // In replace mode a new adapter is created over allBeanList and attached. In append mode
        // the page is added to allBeanList and the existing adapter is told its data changed.
        if (refresh == 0) {
            allBeanList.clear();
            allBeanList.addAll(rewardlistBeanList);
            schemeAdapter = new PlatformSchemeAdapter(mContext, allBeanList);
            recyclerView.setAdapter(schemeAdapter);
        } else if (refresh==1) {
            allBeanList.addAll(rewardlistBeanList);
            schemeAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void erroPlatformScheme(PlatformSchemeBean bean) {
        // A failed load-more (showView 2) leaves the list as it is. Only a failed first page
        // replaces it with the empty layout.
        if (showView == 1) {
            recyclerView.setVisibility(View.GONE);
            btn_scheme.setVisibility(View.GONE);
            kkry_layout.setVisibility(View.VISIBLE);
            wlyc_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddPlatform(PlatformSchemeBean bean) {
        // Only retCode 0 shows the message and closes the screen. Any other code in this callback
        // does nothing.
        if (bean.getRetCode() == 0) {
            ToastUtil.showToast(mContext, bean.getRetMessage());
            finish();
        }
    }

    @Override
    public void erroAddPlatform(PlatformSchemeBean bean) {
        ToastUtil.showToast(mContext, bean.getRetMessage());

    }

    /**
     * Closes the soft keyboard for the window that holds the given view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void showInfoErro(Object errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Wraps one plan id. A list of these goes out as the planarr request parameter.
     */
    public class AddScheme {

        /**
         * plan_id # 方案id
         */

        private String plan_id;

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }
    }
}
