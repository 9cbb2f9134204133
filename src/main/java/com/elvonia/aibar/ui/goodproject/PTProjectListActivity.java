/*
 * Shows a paged list of plan entries loaded through the presenter, with keyword search,
 * pull-to-refresh, load-more, a filter dialog and an add button that submits the checked entries.
 * Every reload path sets or keeps the filter fields and pageNum, then calls initRefreshData, which
 * builds the query and calls mPresener.load. Results come back through showList, which appends to
 * projectBeanList (the adapter's own list) and advances pageNum. The first showList call also
 * starts a one-time condition query, whose showInfo result fills stateArray for the category
 * spinner in the dialog.
 */
package com.elvonia.aibar.ui.goodproject;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.QryConditionBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.EquiListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.QryConditionPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipListView;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.ui.adapter.project.PTProjectListAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.TitlePopup.ProjectTitlePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the list view for the presenter, as the toolbar menu listener, and as the waiting-dialog
 * dismiss listener that cancels a running load.
 */
public class PTProjectListActivity extends BaseActivity<EquiListPresenterImpl> implements IEquipListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {

    @BindView(R.id.wdsb_tv)
    TextView wdsb_tv;
    @BindView(R.id.wdxb_layout)
    LinearLayout wdxb_layout;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout  wlyc_layout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.add_btn)
    Button add_btn;
    /**
     * Read from the launching intent's "agentLevel" extra in initData.
     */
    private String agentLevel;


    /**
     * Passed by reference to the adapter, so it is only cleared or appended in place and followed
     * by notifyDataSetChanged; assigning a new list would detach it from the adapter.
     */
    private List<EquipmentBean> projectBeanList=new ArrayList<>();

    private ProjectTitlePopup titlePopup;
    private LinearLayoutManager linearLayoutManager;
    private PTProjectListAdapter projectListAdapter;

    /**
     * Spinner options: two leading entries with an empty key, then the conditions returned to
     * showInfo.
     */
    private ArrayList<SelectBean> stateArray = new ArrayList<>();
    private QryConditionPresenterImpl qryConditionPresenter;
    /**
     * Makes sure the condition query starts only once, on the first showList callback.
     */
    private boolean isFirst = true;
    private int pageSize = 10;
    /**
     * Next page to request. Reloads set it to 1, and showList adds one only when a non-empty page
     * arrives: after pages 1 and 2 load it is 3, so load-more asks for page 3, while an empty page
     * leaves it unchanged and the next load-more asks again.
     */
    private int pageNum = 1;

    private ToolTime toolTime;
    /**
     * Empty strings mean no filter. keyWord starts null, so the first request sends null for
     * equipmentNumber until a search or resetFilters sets it.
     */
    private String starTime = "";
    private String endTime = "";
    private String equipmentCategorys = "";
    private String keyWord;
    /**
     * Count string from the last non-empty result, shown in the filter dialog header; reset to "0"
     * when page one restarts over existing items.
     */
    private String ActivatedNum="0";

    @Override
    protected EquiListPresenterImpl initPresener() {
        return new EquiListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ptproject_list);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        // Tapping the title closes the screen as well.
        toolbarTitle.setText("添加方案");
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Returning false leaves menu clicks unconsumed.
        return false;
    }

    @Override
    public void initViews() {

        // The cancel icon is made visible and serves as a second way to close the screen.
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        search_et.setHint("请输入方案名称");
        linearLayoutManager = new LinearLayoutManager(mContext);
        projectListAdapter = new PTProjectListAdapter(mContext, projectBeanList);

        recyclerView.setLayoutManager(linearLayoutManager);
        // Item changes are declared not to change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(projectListAdapter);

        toolTime = new ToolTime();
           // 点击 搜索键监听
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                // resetFilters also clears keyWord, so it has to run before the new keyword is read
                // below.
                resetFilters();
                keyWord = search_et.getText().toString();
                initRefreshData();
            }
        });

        // 回车搜索
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other actions return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetFilters();
                    hideKeyboard(search_et);
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    initRefreshData();
                    return true;
                }
                return false;
            }
        });

        // 下拉刷新
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh drops every filter and the search text and restarts at page one.
                // finishRefresh runs right after the request is issued, not from a result
                // callback.
                pageNum = 1;
                pageSize = 10;
                resetFilters();
                search_et.setText("");
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps all filters and uses the pageNum that showList already advanced, so it
                // asks for the following page.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });

        // 我的方案
        wdxb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });

    }

    @Override
    public void initData() {
        this.agentLevel = getIntent().getStringExtra("agentLevel");
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The isFastClick guard keeps a double tap from submitting twice.
                if(Utils.isFastClick()) {
                    toAdd();
                }
            }
        });
        initRefreshData();
    }

    private void toAdd(){

        // Dismissing this loading dialog cancels the presenter's request.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        List<EquipmentBean> numList=new ArrayList<>();
        List<Map<String,String>> mapList=new ArrayList<>();
        // Each checked entry becomes a map with "value" set to its equipmentNumber concatenated to
        // a string and "id" set to its id. If nothing is checked, an empty list is sent.
        for(int i=0;i<projectBeanList.size();i++){
            if(projectBeanList.get(i).isChecked()){
                numList.add(projectBeanList.get(i));
                Map<String,String> map=new HashMap<>();
                map.put("value",projectBeanList.get(i).getEquipmentNumber()+"");
                map.put("id",projectBeanList.get(i).getId());
                mapList.add(map);
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("num",mapList);
        params.put("agentNumber", SPUtils.getData("userId",""));
        params.put("endTime",endTime);

        // Goes through the same presenter load as the list query, so its outcome returns through
        // this activity's view callbacks.
        mPresener.load(params);


    }
    //我的设备
    private void initRefreshData() {
        // Empty and error layouts are hidden before each request; showlayout shows one again when
        // page one fails.
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        // Only a restart at page one over a non-empty list resets the header count, hides the add
        // button, zeroes ActivatedNum and clears the list. With 20 items shown, a new search
        // clears them before page 1 is requested.
        if (pageNum == 1) {
            if(projectBeanList!=null&&projectBeanList.size()>0){
                wdsb_tv.setText("平台方案"+"(0"+")");
                add_btn.setVisibility(View.GONE);
                ActivatedNum="0";
                projectBeanList.clear();
                projectListAdapter.notifyDataSetChanged();
            }
        }

        HashMap<String, Object> params = new HashMap<>();
        // The stored "code" picks the role: a match sends userId as agentNumber, anything else
        // sends it as merchantNumber.
        if("dailishang".equals(SPUtils.getData("code",""))){
            params.put("agentNumber", SPUtils.getData("userId", ""));
        }else{
            params.put("merchantNumber",SPUtils.getData("userId",""));
        }

        params.put("equipmentNumber", keyWord);
        params.put("category", equipmentCategorys);
        params.put("startTime", starTime);
        params.put("endTime", endTime);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        // Passing this as the dismiss listener routes dismissal to onDismiss, which cancels the
        // load.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(params);
    }

    /**
     * Kept as fields so the dialog is built once and reused, with only the count header refreshed
     * on later openings.
     */
    private TextView shebeipop_tv;
    private View inflate;
    private Dialog dialog;

    public void showPop() {
        // Only the first call inflates and wires the dialog; later calls just update the header
        // and show it.
        if (null == dialog) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_ptproject, null);
            TextView search_start_time = inflate.findViewById(R.id.search_start_time);
            TextView search_end_time = inflate.findViewById(R.id.search_end_time);
            final TextView search_cancel = inflate.findViewById(R.id.search_cancel);
            final TextView search_sure = inflate.findViewById(R.id.search_sure);
            shebeipop_tv = inflate.findViewById(R.id.shebeipop_tv);
            shebeipop_tv.setText("平台方案"+"("+ActivatedNum+")");
            EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
            Spinner search_state_sp = inflate.findViewById(R.id.search_state_sp);
            // The spinner adapter is built over stateArray as it stands when the dialog is first
            // created.
            intStateSpiner(search_state_sp);

            search_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Cancel clears the dialog fields and the filters, then reloads from page one
                    // so the list runs without filters.
                    search_start_time.setText("");
                    search_end_time.setText("");
                    search_sbh_et.setText("");
                    resetFilters();
                    search_et.setText("");
                    pageNum = 1;
                    initRefreshData();
                }
            });
            search_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Confirming copies the dialog's times and keyword into the filters, then
                    // blanks the inputs so the next opening starts empty. The spinner's category
                    // stays as selected, and the search box is cleared.
                    starTime = search_start_time.getText().toString();
                    endTime = search_end_time.getText().toString();
                    keyWord = search_sbh_et.getText().toString();
                    search_start_time.setText("");
                    search_end_time.setText("");
                    search_sbh_et.setText("");
                    search_et.setText("");
                    pageNum = 1;
                    initRefreshData();
                }
            });

            // Each time field is handed to toolTime.ShowTime as its target view; the confirm
            // handler later reads the chosen value back from that view's text.
            search_start_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_start_time));
            search_end_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_end_time));
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            // Places the dialog at the top, 200 px down, at 90% of the display width; on a 1080 px
            // wide display that is 972 px.
            dialogWindow.setGravity(Gravity.TOP);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 200; // 新位置Y坐标
            lp.width = (int) (display.getWidth()*0.9); // 宽度
            dialogWindow.setAttributes(lp);
            dialog.show();
        } else {
            shebeipop_tv.setText("平台方案"+"("+ActivatedNum+")");
            dialog.show();
        }
    }

    /**
     * Clears only these fields; the dialog inputs and the spinner selection are untouched.
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        equipmentCategorys = "";
        keyWord = "";
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the waiting dialog opened by initRefreshData or toAdd.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showlayout(int type) {
        // Applies only to page one, so a failed load-more leaves the list in place. Type 1 shows
        // kkry_layout, type 2 shows wlyc_layout, and any other value shows neither.
        if (pageNum == 1) {
            if(type==1){
                kkry_layout.setVisibility(View.VISIBLE);
            }else if(type==2){
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void showList(List<EquipmentBean> equipmentBeans,String sbNum) {
        // An empty or null page adds nothing and leaves pageNum, the count and the add button
        // unchanged.
        if (equipmentBeans != null && equipmentBeans.size() > 0) {
            if (pageNum == 1) {
                add_btn.setVisibility(View.VISIBLE);
            }
            ActivatedNum=sbNum;
            pageNum += 1;
            // The header takes its count from sbNum as returned by the presenter.
            wdsb_tv.setText("我的方案"+"("+sbNum+")");
            for (EquipmentBean  bean:equipmentBeans) {
                projectBeanList.add(bean);
            }
            projectListAdapter.notifyDataSetChanged();
        }
        // Runs on the first callback even when the page is empty.
        if (isFirst) {
            isFirst = false;
            qryConditionPresenter = new QryConditionPresenterImpl(this,this,mContext);
            qryConditionPresenter.load(new HashMap<>());
        }
    }

    @Override
    public void showMoreList(List<EquipmentBean> equipmentBeans) {

    }

    @Override
    public void showHB(String transferPerm) {

    }

    @Override
    public void showInfo(QryConditionBean qryConditionBean) {
        // Each call appends to stateArray. If the map has no "类型" entry, addAll receives null and
        // throws.
        Map<String, List<SelectBean>> qryConditionMap = qryConditionBean.getQryConditionMap();
        stateArray.add(new SelectBean("", "请选择适用设备", true));
        stateArray.add(new SelectBean("", "全部", true));
        stateArray.addAll(qryConditionMap.get("类型"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode==" + resultCode + "         requestCode==" + requestCode);
        // A finished child screen triggers a reload from page one.
        if (resultCode == RESULT_OK) {
            LogUtils.e("requestCode===2====" + requestCode);
            pageNum = 1;
            initRefreshData();
        }
    }

    private void intStateSpiner(Spinner search_state_sp) {
        SpinnersAdapter adapter = new SpinnersAdapter(mContext, stateArray);
        search_state_sp.setAdapter(adapter);

        search_state_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions 0 and 1 carry an empty key, so picking either clears the category
                // filter.
                equipmentCategorys = stateArray.get(i).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes onResume on to mListener when one is set.
        if (mListener != null) {
            mListener.onResume();
        }
    }

    public void hideKeyboard(View v) {
        // Uses the view's window token, so the view must be attached for the keyboard to hide.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    @Override
    public void closeAPP(String msg) {
        // Session end from the presenter is handed to setToLogin with its message.
        setToLogin(msg);
    }

    @Override
    public void onDismiss() {
        // Dismissing the waiting dialog cancels the presenter's current request.
        mPresener.cancleLoad();
    }

    @Override
    public void showListErro(Object msg) {

    }

}
