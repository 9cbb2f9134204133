/*
 * Shows a paged, filterable list of equipment in a RecyclerView and drives its loading through the
 * presenter. Every load goes through initRefreshData, which builds a parameter map from the filter
 * fields, the stored user role and the pageNum/pageSize pair, and empties the list first when
 * pageNum is 1. showList appends results and advances pageNum, so pull-to-load-more fetches the
 * next page. The search box, pull-to-refresh, the filter dialog and a successful activity result
 * all set pageNum back to 1 before reloading. A second presenter loads the equipment types for the
 * filter dialog's category spinner, and the title-popup handler and the bottom dialog open related
 * equipment screens.
 */
package com.elvonia.aibar.ui.equipnew;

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
import android.view.ViewGroup;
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
import com.elvonia.aibar.ui.adapter.equip.BhyEquipManageListAdapter;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.TitlePopup.ActionItem;
import com.elvonia.aibar.view.TitlePopup.TitlePopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备列表界面
 */
public class BhyEquipManageListActivity extends BaseActivity<EquiListPresenterImpl>
        implements IEquipListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {


    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.puse_tv)
    TextView puse_tv;
    @BindView(R.id.wdsb_tv)
    TextView wdsb_tv;
    @BindView(R.id.wdxb_layout)
    LinearLayout wdxb_layout;
    @BindView(R.id.setting_layout)
    RelativeLayout setting_layout;
    @BindView(R.id.allchecked_img)
    ImageView allchecked_img;
    private ImageView iv_cancle;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    /**
     * Rows behind the list, handed to the adapter at construction. showList appends to it and
     * initRefreshData clears it on page 1, and each change is followed by notifyDataSetChanged.
     */
    private List<EquipmentBean> equipmentBeanList = new ArrayList<>();
    private BhyEquipManageListAdapter equipmentListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Dialog dialog;
    private View inflate;
    private String keyWord;
    public int checkedNum = 0;
    private Dialog bottomDialog;
    private ToolTime toolTime;
    /**
     * Use-state options. The first two entries both carry an empty key, so choosing the prompt or
     * the all entry sends an empty status.
     */
    private ArrayList<SelectBean> stateArray = new ArrayList<>();
    /**
     * Category options. The list stays empty until showInfo adds the condition query's types.
     */
    private ArrayList<SelectBean> typeArray = new ArrayList<>();
    private QryConditionPresenterImpl qryConditionPresenter;
    private String distributeStatus = "";
    private String equipmentCategorys;
    /**
     * Makes initData create and run the condition query once per activity instance.
     */
    private boolean isFirst = true;
    private TitlePopup titlePopup;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    private int pageSize = 10;
    /**
     * The next page to request, starting at 1. For example, page 1 returns ten rows, showList
     * raises this to 2, and the next load-more asks for page 2.
     */
    private int pageNum = 1;
    private String starTime = "";
    private String endTime = "";
    private String searchRemark;
    private String searchSssh;
    /**
     * Count text from the last non-empty showList, kept as a string for the filter dialog header.
     * initRefreshData resets it to "0" on page 1.
     */
    private String ActivatedNum = "0";
    private int checkNum = 0;

    @Override
    protected EquiListPresenterImpl initPresener() {
        return new EquiListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipmanage_list);
    }


    @Override
    protected void initToolBar(TextView toolBar) {
        toolBar.setText("设备管理");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        // This view has no @BindView, so it is looked up directly. Tapping it closes the screen.
        iv_cancle = findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_end.setVisibility(View.INVISIBLE);
        initStateArray();
        linearLayoutManager = new LinearLayoutManager(mContext);
        equipmentListAdapter = new BhyEquipManageListAdapter(mContext,
                R.layout.item_equipmanage, equipmentBeanList);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // relaying out its parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(equipmentListAdapter);
        toolTime = new ToolTime();

        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetFilters must run before the keyword is read, because it clears keyWord too.
                // The box therefore searches by equipment number alone and drops any dialog
                // filters.
                resetFilters();
                keyWord = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default handling.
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

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh also empties the search box and restores pageSize to 10, so the
                // list returns to its unfiltered first page.
                search_et.setText("");
                resetFilters();
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                // The refresh indicator stops as soon as the request is sent, not when the
                // response arrives. Rows appear later through showList.
                refreshLayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the filters and pageNum. If the previous page came back empty,
                // pageNum did not move, and the same page is requested again.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });
        // The first load runs with the filters in their initial state.
        initRefreshData();
    }

    @Override
    public void initData() {

        wdxb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });

        // Skipped when initData runs again, so the category options are not requested twice.
        if (isFirst) {
            isFirst = false;
            qryConditionPresenter = new QryConditionPresenterImpl(this, this, mContext);
            HashMap<String, Object> map = new HashMap<>();
            // Sends no parameters. The type list in the reply is added to typeArray by showInfo.
            qryConditionPresenter.load(map);
        }

    }


    /**
     * Sends one list request built from the current filters and page. On page 1 it first empties
     * the list, resets the count label and ActivatedNum, and hides setting_layout, so rows from an
     * earlier search never mix with new ones.
     */
    private void initRefreshData() {
        // Both status panels are hidden before every request. showlayout may show one again for
        // the response.
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        if (pageNum == 1 && equipmentListAdapter != null) {
            wdsb_tv.setText("我的设备(" + 0 + ")");
            ActivatedNum = "0";
            setting_layout.setVisibility(View.GONE);
            equipmentBeanList.clear();
            equipmentListAdapter.notifyDataSetChanged();
        }
        HashMap<String, Object> params = new HashMap<>();
        // The stored role code decides which key carries the user id. Any other or missing code
        // falls back to userNumber.
        if ("dailishang".equals((String) SPUtils.getData("code", ""))) {
            params.put("agentNumber", SPUtils.getData("userId", ""));
        } else if ("buhuoyuan".equals((String) SPUtils.getData("code", ""))) {
            params.put("replenisherNumber", (String) SPUtils.getData("userId", ""));
        } else if ("shanghu".equals((String) SPUtils.getData("code", ""))) {
            params.put("merchantNumber", SPUtils.getData("userId", ""));
        } else {
            params.put("userNumber", SPUtils.getData("userId", ""));
        }
        // keyWord, category, remark and agentName start as null until resetFilters or init has run, so
        // the first request can send null values under these keys.
        params.put("equipmentNumber", keyWord);
        params.put("distributeStatus", distributeStatus);
        params.put("category", equipmentCategorys);
        params.put("startTime", starTime);
        params.put("endTime", endTime);
        params.put("remark", searchRemark);
        params.put("agentName", searchSssh);
        // pageNum and pageSize are boxed Integers in the map, while the filter values are Strings.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        // The waiting dialog opened here is closed again through closeLoading.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(params);
    }


    /**
     * Builds a new filter dialog on each call, so its inputs always start empty. Only the confirm
     * and cancel buttons change the filters and reload from page 1.
     */
    public void showPop() {
        search_et.setText("");
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(
                R.layout.pop_search_wdsb, null);
        final TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        final TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        final TextView cancle_tv = inflate.findViewById(R.id.search_cancel);
        final TextView sure_tv = inflate.findViewById(R.id.search_sure);
        final TextView shebeipophead_tv = inflate.findViewById(R.id.shebeipop_tv);
        // The header repeats the count from the last non-empty load.
        shebeipophead_tv.setText("我的设备(" + ActivatedNum + ")");
        final EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
        final EditText search_remark_et = inflate.findViewById(R.id.search_remark_et);
        final EditText search_sssh_et = inflate.findViewById(R.id.search_sssh_et);
        final Spinner search_state_sp = inflate.findViewById(R.id.search_state_sp);
        final Spinner search_type_sp = inflate.findViewById(R.id.search_type_sp);
        final LinearLayout state_layout = inflate.findViewById(R.id.state_layout);
        // The state row and the search_sssh_et field are hidden. On confirm, searchSssh is read
        // back as empty text and distributeStatus keeps its current value.
        state_layout.setVisibility(View.GONE);
        search_sssh_et.setVisibility(View.GONE);
        intTypeSpiner(search_type_sp);

        // Cancel clears the inputs and every filter, then reloads page 1, so it also removes a
        // filter applied earlier.
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_remark_et.setText("");
                search_sssh_et.setText("");
                // Resets the filters and reloads the list from page 1.
                resetFilters();
                dialog.dismiss();
                pageNum = 1;
                initRefreshData();


            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The inputs are copied into the filter fields before they are cleared below. The
                // category picked in the type spinner is already stored in equipmentCategorys by
                // its listener.
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                keyWord = search_sbh_et.getText().toString();
                searchRemark = search_remark_et.getText().toString();
                searchSssh = search_sssh_et.getText().toString();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_remark_et.setText("");
                search_sssh_et.setText("");
                // The main search box is emptied so it does not show a keyword the dialog has
                // replaced.
                search_et.setText("");
                pageNum = 1;
                initRefreshData();

            }
        });

        // Each time field is passed to ToolTime.ShowTime with the context. Confirm later reads
        // whatever text the field holds.
        search_start_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_start_time));
        search_end_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_end_time));
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With TOP gravity, y is a pixel offset down from the top edge. The width is 90% of the
        // display, so a 1080-pixel-wide screen gives 972.
        lp.y = 200;
        lp.width = (int) (display.getWidth() * 0.9);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Sets every filter field to empty text and leaves pageNum alone. Each caller sets pageNum to
     * 1 itself before reloading.
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        equipmentCategorys = "";
        keyWord = "";
        searchRemark = "";
        searchSssh = "";
        distributeStatus = "";
    }


    @Override
    public void showList(List<EquipmentBean> equipmentBeans, String activatedNum) {
        // A null or empty result changes nothing, so pageNum stays put and the count label keeps
        // the "0" set by initRefreshData on page 1.
        if (equipmentBeans != null && equipmentBeans.size() > 0) {
            ActivatedNum = activatedNum;
            wdsb_tv.setText("我的设备(" + activatedNum + ")");
            // Advanced once per non-empty page, so the next load-more requests the following page.
            pageNum++;
            for (EquipmentBean equipmentBean : equipmentBeans) {
                equipmentBeanList.add(equipmentBean);
            }
            equipmentListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreList(List<EquipmentBean> equipmentBeans) {

    }

    @Override
    public void showListErro(Object erro) {

    }

    @Override
    public void showLoading() {

    }

    // 右上角pop弹出的点击处理
    private TitlePopup.OnItemOnClickListener onitemClick = new TitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item, int position) {
            // Positions follow the addAction order in inintTitlePop, with 0 the first action
            // added. Any other position does nothing.
            switch (position) {
                case 2:
                    Intent it = new Intent(mContext, EquipBJManageListActivity.class);
                    startActivity(it);
                    break;
                case 1:
                    showBottomPop();
                    break;
                case 0:
                    Intent intent = new Intent(mContext, EquipCKManageListActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves every toolbar menu item unhandled here.
        return false;
    }

    /**
     * The order of the three addAction calls fixes the positions that onitemClick switches on.
     */
    private void inintTitlePop() {
        titlePopup = new TitlePopup(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlePopup.setItemOnClickListener(onitemClick);
        // 给标题栏弹窗添加子类
        titlePopup.addAction(new ActionItem(mContext, "撤库设备", R.mipmap.ck, ""));
        titlePopup.addAction(new ActionItem(mContext, "划拨设备", R.mipmap.hb, ""));
        titlePopup.addAction(new ActionItem(mContext, "批量编辑", R.mipmap.bj, ""));
    }

    private void initStateArray() {
        stateArray.add(new SelectBean("", "请选择使用状态", true));
        stateArray.add(new SelectBean("", "全部", false));
        stateArray.add(new SelectBean("1", "未使用", false));
        stateArray.add(new SelectBean("2", "已使用", false));
        stateArray.add(new SelectBean("3", "撤库中", false));
    }

    @Override
    public void showInfo(QryConditionBean qryConditionBean) {

        Map<String, List<SelectBean>> qryConditionMap = qryConditionBean.getQryConditionMap();
        typeArray.add(new SelectBean("", "请选择设备类型", true));
        // This entry also has an empty key, so picking it sends an empty category, the same as the
        // prompt.
        typeArray.add(new SelectBean("", "全部", true));
        // The map must hold a list under this key. A null list makes addAll throw
        // NullPointerException. Each call appends, so a second reply would add the types again.
        typeArray.addAll(qryConditionMap.get("类型"));

    }

    @Override
    public void showlayout(int type) {
        // The panels appear only while pageNum is still 1, meaning no rows have arrived for the
        // current search. Type 1 shows kkry_layout and type 2 shows wlyc_layout. A failing
        // load-more therefore leaves the existing rows visible.
        if (pageNum == 1) {
            if (type == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String str) {
        ToastUtil.showToast(mContext, str);
    }

    /**
     * 底部弹出划拨设备类型
     */
    private void showBottomPop() {
        // The dialog is built on the first call and shown again on later calls, so its listeners
        // are set up once.
        if (bottomDialog != null) {
            bottomDialog.show();
        } else {
            bottomDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(mContext).inflate(
                    R.layout.equiphb_action_layout, null);
            TextView hbdl_tv = inflate.findViewById(R.id.hbdl_tv);// 划拨到代理
            TextView hbsh_tv = inflate.findViewById(R.id.hbsh_tv);// 划拨到商户

            hbdl_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    Intent it = new Intent(mContext, EquipHBManageListActivity.class);
                    // Both choices open the same screen. Only this agentLevel extra, "0" here and
                    // "1" below, tells them apart.
                    it.putExtra("agentLevel", "0");
                    startActivity(it);
                }
            });

            hbsh_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    Intent it = new Intent(mContext, EquipHBManageListActivity.class);
                    it.putExtra("agentLevel", "1");
                    startActivity(it);
                }
            });

            bottomDialog.setContentView(inflate);
            Window dialogWindow = bottomDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 0;
            // Together with BOTTOM gravity and y = 0, the sheet sits flush with the bottom edge at
            // full width.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            bottomDialog.show();
        }
    }

    /**
     * Binds a spinner to stateArray and stores the chosen option's key in distributeStatus.
     */
    private void intStateSpiner(Spinner search_state_sp) {
        SpinnersAdapter adapter = new SpinnersAdapter(mContext, stateArray);
        search_state_sp.setAdapter(adapter);
        search_state_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                distributeStatus = stateArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void intTypeSpiner(Spinner search_type_sp) {
        SpinnersAdapter adapter = new SpinnersAdapter(mContext, typeArray);
        search_type_sp.setAdapter(adapter);
        search_type_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                // The key of the chosen option becomes the category parameter on the next load, so
                // either header entry sends an empty category.
                equipmentCategorys = typeArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showHB(String code) {

    }

    /**
     * Performs the same resets as resetFilters and is called from onActivityResult.
     */
    private void init() {
        starTime = "";
        endTime = "";
        equipmentCategorys = "";
        keyWord = "";
        searchRemark = "";
        searchSssh = "";
        distributeStatus = "";
    }

    @Override
    public void closeAPP(String str) {
        setToLogin(str);
    }

    @Override
    public void onDismiss() {
        // Runs when the waiting dialog is dismissed and asks the presenter to cancel the pending
        // load.
        mPresener.cancleLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode==" + resultCode + "         requestCode==" + requestCode);
        // Any request code that returns RESULT_OK clears the filters and reloads the first page.
        if (resultCode == RESULT_OK) {
            LogUtils.e("requestCode===2====" + requestCode);
            pageNum = 1;
            init();
            initRefreshData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The base-class listener is forwarded only when one has been set.
        if (mListener != null) {
            mListener.onResume();
        }

    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The window token ties the request to the view's window. Flags 0 asks for no special hide
        // behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
