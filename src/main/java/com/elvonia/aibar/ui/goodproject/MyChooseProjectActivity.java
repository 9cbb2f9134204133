/*
 * Shows a paged list of EquipmentBean rows that the user can search and filter, and hands the
 * tapped row back to the caller as the activity result. Every load goes through initRefreshData,
 * which builds a request map from the filter fields and passes it to ProjectListPresenterImpl; the
 * presenter answers through showList, showlayout and closeLoading. pageNum is the shared cursor:
 * callers set it to 1 to start over, initRefreshData clears the list on page 1, and showList moves
 * it on after each non-empty page. The first showList also starts a one-time
 * QryConditionPresenterImpl request, and showInfo turns a QryConditionBean into the choices of the
 * category spinner in the filter dialog.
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
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.elvonia.aibar.mvp.presenter.impl.ProjectListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.QryConditionPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipListView;
import com.elvonia.aibar.mvp.view.IProjectListView;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.ui.adapter.project.ProjectListAdapter;
import com.elvonia.aibar.ui.equipnew.EquipBJManageListActivity;
import com.elvonia.aibar.ui.equipnew.EquipCKManageListActivity;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.TitlePopup.ActionItem;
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
 * Acts as the view for both presenters and as the waiting dialog's dismiss listener; onDismiss
 * asks the list presenter to cancel its load.
 */
public class MyChooseProjectActivity extends BaseActivity<ProjectListPresenterImpl> implements IProjectListView, IEquipListView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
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
    RelativeLayout wlyc_layout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Changed in place rather than replaced, because this same list object is handed to
     * ProjectListAdapter and is also indexed by position in the item click handler.
     */
    private List<EquipmentBean> projectBeanList = new ArrayList<>();
    /**
     * Category choices for the dialog spinner. Only showInfo fills it, so it stays empty until
     * that reply comes in.
     */
    private ArrayList<SelectBean> stateArray = new ArrayList<>();
    /**
     * Creator choices. initData fills it once with a hint row, "全部" and two keyed rows.
     */
    private ArrayList<SelectBean> typeArray = new ArrayList<>();
    private ProjectListAdapter projectListAdapter;
    private ProjectTitlePopup titlePopup;
    /**
     * Filter values sent with every request; resetFilters sets each of them back to an empty
     * string.
     */
    private String distributeStatus = "";
    /**
     * Guards the one-time category request in showList.
     */
    private boolean isFirst = true;
    /**
     * pageNum is the next page to ask for. Callers reset it to 1, and showList adds one only when
     * a page brings rows, so after an empty page load-more asks for the same page again.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private String starTime = "";
    private String endTime = "";
    /**
     * Starts as null, so the first request from initViews puts null under equipmentNumber; every
     * later path sets it to a string first.
     */
    private String keyWord;
    private String equipmentCategorys = "";
    /**
     * Count text from the last non-empty page, shown in wdsb_tv and in the dialog header. It goes
     * back to "0" when page 1 clears the list.
     */
    private String ActivatedNum = "0";
    private QryConditionPresenterImpl qryConditionPresenter;
    private ToolTime toolTime;
    /**
     * Both are built again on each showPop call.
     */
    private Dialog dialog;
    private View inflate;
    private String agentLevel;

    @Override
    protected ProjectListPresenterImpl initPresener() {
        return new ProjectListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myproject_list);
    }

    @Override
    protected void initToolBar(TextView tv_title) {
        tv_title.setText("商品方案");
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_end.setText("添加");
        toolbar_end.setVisibility(View.GONE);
        search_et.setHint("请输入方案名称");
        linearLayoutManager = new LinearLayoutManager(mContext);
        projectListAdapter = new ProjectListAdapter(mContext, projectBeanList,this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(projectListAdapter);
        toolTime = new ToolTime();

        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageNum goes back to 1 so initRefreshData drops the old rows instead of
                // appending. resetFilters clears every filter before the typed keyword is read, so only
                // the keyword applies.
                pageNum = 1;
                resetFilters();
                keyWord = search_et.getText().toString();
                initRefreshData();
            }
        });
        // Does the same reset as the search button, but only for the keyboard's search action, and
        // hides the keyboard before reloading. Other actions return false so their default
        // handling still runs.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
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

        // Pull-to-refresh drops every filter and the typed text, then reloads page 1.
        // finishRefresh runs straight after the request starts, not on its reply; the waiting
        // dialog from initRefreshData stays up until closeLoading.
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                resetFilters();
                search_et.setText("");
                initRefreshData();
                refreshLayout.finishRefresh();
            }

        });
        // Load-more keeps pageNum and the current filters, so it asks for whatever page showList
        // last moved to. After two non-empty pages of 10 rows, that is page 3.
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });
        wdxb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        // First load, with empty filters and the null keyword.
        initRefreshData();

    }

    @Override
    public void initData() {
        agentLevel = getIntent().getStringExtra("agentLevel");

        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (Utils.isFastClick()) {
                    titlePopup.show(v);
                }
            }
        });

        // Returns the tapped row's id, replenisher name and equipment number under the keep*
        // extras with RESULT_OK, then closes. position is used directly as an index into
        // projectBeanList.
        projectListAdapter.setOnItemClickListener(new ProjectListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ConfirmProjectActivity.class);
                intent.putExtra("keepId", projectBeanList.get(position).getId());
                intent.putExtra("keepCommodityName", projectBeanList.get(position).getReplenisherName());
                intent.putExtra("keepIntroduce", projectBeanList.get(position).getEquipmentNumber());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The hint row and "全部" both carry an empty key, which is the same value resetFilters leaves in
        // distributeStatus.
        typeArray.add(new SelectBean("", "请选择创建方", true));
        typeArray.add(new SelectBean("", "全部", true));
        typeArray.add(new SelectBean("1", "平台", false));
        typeArray.add(new SelectBean("2", "代理商", false));
    }

    /**
     * Hides both status layouts, clears the list when pageNum is 1, builds the request from the
     * current filter fields and paging values, shows the waiting dialog and hands the map to the
     * presenter. Callers must set pageNum and the filters before calling, because this method only
     * reads them.
     */
    private void initRefreshData() {
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        if (pageNum == 1) {
            // When the list is already empty the clear is skipped, so the count text and
            // ActivatedNum keep their old values.
            if (projectBeanList != null && projectBeanList.size() > 0) {
                wdsb_tv.setText("我的方案(0)");
                ActivatedNum = "0";
                projectBeanList.clear();
                projectListAdapter.notifyDataSetChanged();
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        // Which id key is sent depends on the stored "code". For "dailishang" the stored userId
        // goes out as agentNumber; for any other value it goes out as merchantNumber.
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            params.put("agentNumber", SPUtils.getData("userId", ""));
        } else {
            params.put("merchantNumber", SPUtils.getData("userId", ""));
        }
        // The keyword is sent as equipmentNumber; the creator spinner's key is sent as
        // distributeStatus and the category key as category.
        params.put("equipmentNumber", keyWord);
        params.put("distributeStatus", distributeStatus);
        params.put("category", equipmentCategorys);
        params.put("startTime", starTime);
        params.put("endTime", endTime);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // closeLoading closes this dialog when the presenter reports back.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(params);

    }

    /**
     * 显示弹窗
     */
    public void showPop() {
        // Each call builds a new dialog and view, so its inputs start empty. The spinners are
        // bound to stateArray and typeArray, and their selection listeners write
        // equipmentCategorys and distributeStatus as soon as an item is selected, before Sure is
        // pressed.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_project, null);
        final TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        final TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        TextView search_cancel = inflate.findViewById(R.id.search_cancel);
        TextView search_sure = inflate.findViewById(R.id.search_sure);
        TextView shebeipop_tv = inflate.findViewById(R.id.shebeipop_tv);
        shebeipop_tv.setText("我的方案(" + ActivatedNum + ")");
        final EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
        final Spinner spinner = inflate.findViewById(R.id.search_state_sp);
        final Spinner spinner1 = inflate.findViewById(R.id.search_type_sp);
        LinearLayout state_layout = inflate.findViewById(R.id.state_layout);
        state_layout.setVisibility(View.GONE);
        intStateSpiner(spinner);
        intTypeSpiner(spinner1);
        search_cancel.setOnClickListener(new View.OnClickListener() {
            // Cancel clears the fields and filters, then reloads from page one so the list runs
            // without filters.
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                resetFilters();
                search_et.setText("");
                dialog.dismiss();
                pageNum = 1;
                initRefreshData();
            }
        });
        // Sure copies the start time, end time and keyword into the filter fields and keeps
        // whatever the spinners already wrote. It then clears the dialog inputs and the main
        // search box and reloads from page 1.
        search_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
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

        // Each picker writes its result into the TextView it is given, which Sure reads later.
        search_start_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_start_time));
        search_end_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_end_time));

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // The dialog sits at the top, 200 px down and 90% of the screen width; on a display 1080
        // px wide that is 972 px.
        dialogWindow.setGravity(Gravity.TOP);
        Display d = MyChooseProjectActivity.this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.y = 200;
        lp.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的90%
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Empties every filter field, keyWord included, but leaves pageNum and the search box text for
     * the caller to handle.
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        equipmentCategorys = "";
        distributeStatus = "";
        keyWord = "";
    }

    @Override
    public void showInfo(QryConditionBean qryConditionBean) {
        // Appends a hint row and "全部", both with an empty key, then the list the reply holds under
        // "类型". Picking either of the first two rows therefore sends an empty category.
        Map<String, List<SelectBean>> qryConditionMap = qryConditionBean.getQryConditionMap();
        stateArray.add(new SelectBean("", "请选择适用设备", true));
        stateArray.add(new SelectBean("", "全部", true));
        stateArray.addAll(qryConditionMap.get("类型"));
    }


    @Override
    public void showHB(String hbye) {

    }

    /**
     * A non-empty page is appended, its count is stored and pageNum goes up by one. A null or
     * empty page changes nothing here, so the list, the count and pageNum stay as they were.
     */
    @Override
    public void showList(List<EquipmentBean> list, String ActivatedNum1) {
        if (list != null && list.size() > 0) {
            ActivatedNum = ActivatedNum1;
            pageNum += 1;
            wdsb_tv.setText("我的方案(" + ActivatedNum1 + ")");
            for (EquipmentBean product : list) {
                projectBeanList.add(product);
            }
            projectListAdapter.notifyDataSetChanged();
        }
        // Runs on the first reply whether or not it brought rows.
        if (isFirst) {//分类数据只请求一次就好了
            isFirst = false;
            qryConditionPresenter = new QryConditionPresenterImpl(this, this, mContext);
            qryConditionPresenter.load(new HashMap<>());//获取设备分类数据
        }

    }

    @Override
    public void showMoreList(List<EquipmentBean> list) {

    }

    @Override
    public void showListErro(Object erro) {

    }

    /**
     * Shows kkry_layout for type 1 or wlyc_layout for type 2, but only while pageNum is still 1,
     * which means no page has brought rows since the last reset. On later pages the rows already
     * shown stay visible.
     */
    @Override
    public void showlayout(int type) {
        if (pageNum == 1) {
            if (type == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Position 0 opens EquipCKManageListActivity and position 1 opens EquipBJManageListActivity,
     * both with request code 100. A RESULT_OK from either reloads page 1 in onActivityResult.
     */
    private ProjectTitlePopup.OnItemOnClickListener onitemClick2 = new ProjectTitlePopup.OnItemOnClickListener() {

        @Override
        public void onItemClick(ActionItem item, int position) {
            switch (position) {
                case 0:
                    Intent intent = new Intent(mContext, EquipCKManageListActivity.class);
                    startActivityForResult(intent, 100);
                    break;
                case 1:
                    Intent intent1 = new Intent(mContext, EquipBJManageListActivity.class);
                    startActivityForResult(intent1, 100);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 下拉框
     */

    private void inintTitlePop2() {
        // The two actions are added in this order, which gives them positions 0 and 1 in
        // onitemClick2.
        titlePopup = new ProjectTitlePopup(mContext, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titlePopup.setItemOnClickListener(onitemClick2);
        titlePopup.addAction(new ActionItem(mContext, "平台方案", R.mipmap.xj_ptfa, ""));
        titlePopup.addAction(new ActionItem(mContext, "自主创建", R.mipmap.xj_zcj, ""));

    }

    private void intStateSpiner(Spinner spinner) {
        SpinnersAdapter spinnersAdapter = new SpinnersAdapter(mContext, stateArray);
        spinner.setAdapter(spinnersAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The position indexes stateArray directly, so the spinner rows must keep the same
                // order as the list.
                equipmentCategorys = stateArray.get(arg2).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    private void intTypeSpiner(Spinner spinner) {
        SpinnersAdapter spinnersAdapter = new SpinnersAdapter(mContext, typeArray);
        spinner.setAdapter(spinnersAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // For example, "代理商" at position 3 sets distributeStatus to "2", while the hint
                // row and "全部" both set it to empty.
                distributeStatus = typeArray.get(arg2).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }


    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String toastInfo) {
        setToLogin(toastInfo);
    }

    @Override
    public void showToast(String toastInfo) {
        ToastUtil.showToast(mContext, toastInfo);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void onDismiss() {
        // Called as the WaitingDialog dismiss callback; it asks the presenter to cancel its load.
        mPresener.cancleLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode==" + resultCode + "         requestCode==" + requestCode);
        // The request code is not checked, so any RESULT_OK reloads from page 1 with the current
        // filters.
        if (resultCode == RESULT_OK) {
            LogUtils.e("requestCode===2====" + requestCode);
            pageNum = 1;
            initRefreshData();
        }
    }

    /**
     * 生命周期回调
     **/
    @Override
    protected void onResume() {
        super.onResume();
        // mListener comes from BaseActivity; it is only told about onResume when one is set.
        if (mListener != null)
            mListener.onResume();
    }

    /**
     * 隐藏键盘
     *
     * @param v
     */
    public void hideKeyboard(View v) {
        // The keyboard is hidden using the window token of the given view, so the view must be
        // attached to a window.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
