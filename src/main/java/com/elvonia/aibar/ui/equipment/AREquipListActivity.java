/*
 * Shows a paged, searchable and filterable list of equipment for the current user, with a manage
 * mode for deleting several items at once. Every list request goes through initRefreshData, which
 * builds the query from the stored role code, the intent id, the keyword and the three filter
 * strings, and hands it to the list presenter. Results come back through showList, showlayout and
 * closeLoading. pageNum is shared state: callers set it to 1 to start over, and showList advances
 * it after each page so that load-more asks for the next one. The first list response also
 * triggers a one-time request for filter options, which showInfo stores for the filter dialog;
 * deletion goes through a second presenter and ends in showSuccess, which reloads page 1.
 */
package com.elvonia.aibar.ui.equipment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.QryConditionBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EquiDelectPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.EquiListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.QryConditionPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipListView;
import com.elvonia.aibar.mvp.view.IEquipdelectView;
import com.elvonia.aibar.ui.adapter.EquiRecyclerViewAdapter;
import com.elvonia.aibar.ui.adapter.REquipmentListAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.LogUtils;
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
import java.util.Map;

/**
 * Acts as the view for both the list presenter and the delete presenter, and is itself handed to
 * the waiting dialog as its dismiss listener during list loads.
 */
public class AREquipListActivity extends BaseActivity<EquiListPresenterImpl> implements IEquipListView,IEquipdelectView, Toolbar.OnMenuItemClickListener , WaitingDialog.onMyDismissListener {

    @BindView(R.id.delect_tv)
    TextView delect_tv;
    /**
     * Delete bar, made visible only when manage mode is entered.
     */
    @BindView(R.id.delect_rel)
    RelativeLayout delect_rel;
    /**
     * Backing list shared with the adapter; it is never reassigned, only mutated in place and
     * followed by notifyDataSetChanged, so the adapter keeps seeing the same instance.
     */
    private List<EquipmentBean> equipmentBeanList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    private REquipmentListAdapter equipmentListAdapter;
    private int cPage = 1;
    public int checkedNum = 0;
    /**
     * Read from the launching intent's "id" extra; it is sent as replenisherNumber in list
     * requests for role codes "dailishang" and "shanghu", and as replenisherId in delete requests
     * for every role code other than "buhuoyuan".
     */
    private String id;
    @BindView(R.id.search_img)
    ImageView search_img;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.shaixuan_tv)
    TextView shaixuan_tv;
    @BindView(R.id.sousuo_tv)
    TextView sousuo_tv;
    private Dialog dialog;
    private View inflate;
    /**
     * Filter options for the dialog; after showInfo each list starts with a checked "全部" entry at
     * index 0, followed by the server's options.
     */
    private List<SelectBean> lxArray = new ArrayList<>();
    private List<SelectBean> tdArray = new ArrayList<>();
    private List<SelectBean> ggArray = new ArrayList<>();

    private QryConditionPresenterImpl qryConditionPresenter;
    private int getDataType = 0;
    @BindView(R.id.checkall_img)
    ImageView checkall_img;
    @BindView(R.id.checkall_tv)
    TextView checkall_tv;
    /**
     * Sent as configStatus on every list request; nothing in this class changes it.
     */
    private String distributeStatus = "";

    /**
     * State of the select-all toggle, flipped by setOnclickCheck and reset to false after a
     * successful delete.
     */
    private boolean isallchecked = false;
    private boolean isFirst = true;// 首次加载列表后请求筛选条件
    private int pageSize = 10;// 分页每页条数
    /**
     * Page to request next: 1 means start over and clear the list, and showList adds one after
     * each response, so after two pages have arrived it is 3.
     */
    private int pageNum = 1;  // 页号

    /**
     * Stays null until the first search, so equipmentNumber is sent as null before then.
     */
    private String keyWord;  // 搜索框的关键字 - 根据设备号搜索。
    // 以下多个id用 ，合并为一个字符串
    // 通过弹框选择的 条件过滤
    private String lx = ""; // 类型
    private String td = ""; // 通道
    private String gg = ""; // 规格
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    private EquiDelectPresenterImpl mEquiDelectPresenterImpl; // 批量删除设备
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Toolbar action whose text doubles as the mode flag: "管理" means normal mode and "完成" means
     * manage mode, and showList and the click handler both test that text.
     */
    private TextView toolbar_end;

    @Override
    protected EquiListPresenterImpl initPresener() {
        return new EquiListPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_arequip_list);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("我的设备");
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
        id=getIntent().getStringExtra("id");
        shaixuan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Errors while building the filter dialog are logged rather than allowed to crash
                // the screen.
                try{
                    showPop();//显示筛选相关的pop
                } catch (Exception e){
                    LogUtils.e(e.getMessage());
                }

            }
        });
        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("管理");
        // Role code "buhuoyuan" gets no manage button, so that role cannot reach the manage toggle
        // or the delete bar it reveals.
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            toolbar_end.setVisibility(View.GONE);
        }else {
            toolbar_end.setVisibility(View.VISIBLE);
        }
        linearLayoutManager = new LinearLayoutManager(mContext);
            equipmentListAdapter=new REquipmentListAdapter(mContext,R.layout.item_requipment,equipmentBeanList);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(equipmentListAdapter);
            // Loads page 1 as soon as the views are ready, using the initial keyword and filter
            // values.
            initRefreshData();
            mEquiDelectPresenterImpl = new EquiDelectPresenterImpl(this,this,mContext); // 批量删除设备

    }

    @Override
    public void initData() {
        /*管理完成*/
        toolbar_end.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The button's current text decides the direction: from "管理" it enters manage
                // mode, unless no items are loaded, in which case a toast is shown and the text
                // stays "管理"; from any other text it leaves manage mode.
                if ("管理".equals(toolbar_end.getText().toString())) {
                    // 管理
                    if (equipmentBeanList.size()>0){
                        toolbar_end.setText("完成");
                        delect_rel.setVisibility(View.VISIBLE);
                        // Sets the show flag on each loaded item; showList sets the same flag on
                        // later pages while the text is "完成".
                        for (int i = 0; i < equipmentBeanList.size(); i++) {
                            equipmentBeanList.get(i).setShow(true);
                        }
                        equipmentListAdapter.notifyDataSetChanged();
                    }else {
                        ToastUtil.showToast(mContext,"暂无可管理设备!");
                    }


                } else {
                    // 完成
                    toolbar_end.setText("管理");
                    delect_rel.setVisibility(View.GONE);
                    // Leaving manage mode clears only the show flag; each item's checked state and
                    // the select-all flag stay as they were.
                    for (int i = 0; i < equipmentBeanList.size(); i++) {
                        equipmentBeanList.get(i).setShow(false);
                    }
                    equipmentListAdapter.notifyDataSetChanged();
                }
            }
        });

        delect_tv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Collects the checked items from the loaded list only; an empty selection shows a
                // toast instead of sending a request, so delectList never receives an empty list.
                List <EquipmentBean> list = new ArrayList <>();
                for (int i = 0; i < equipmentBeanList.size(); i++) {
                    if (equipmentBeanList.get(i).isChecked()) {
                        list.add(equipmentBeanList.get(i));
                    }
                }
                if (list.size() == 0) {
                    ToastUtil.showToast(mContext, "还没有选择设备");
                } else {
                    delectList(list);
                }
            }
        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新
                pageNum = 1;
                pageSize = 10;
                // pageSize is put back to 10 along with the page; the refresh header is closed
                // right after the request is sent, while the waiting dialog covers the request
                // itself.
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Load-more sends the current pageNum without resetting it, so it asks for the page
            // after the last one showList received and the result is appended.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上拉加载更多
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });
        sousuo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button resets to page 1 and clears the type, channel and spec
                // filters, so only the keyword and configStatus narrow the result.
                keyWord = search_et.getText().toString();
                pageNum = 1;
                lx = "";
                td = "";
                gg = "";
                initRefreshData();
            }
        });

        checkall_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclickCheck();//全选按钮
            }
        });
        checkall_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnclickCheck();//全选按钮
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard search action also resets to page 1 but, unlike the search button,
                // keeps lx, td and gg, so the keyword is combined with the current dialog filters;
                // returning true consumes the action, other actions return false.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    hideKeyboard(search_et);
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    initRefreshData();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Flips the select-all state, applies it to every loaded item and swaps the icon to match;
     * items appended later by showList are not touched.
     */
    private void setOnclickCheck() {
        if (isallchecked) {
            isallchecked = false;
            for (int i = 0; i < equipmentBeanList.size(); i++) {
                equipmentBeanList.get(i).setChecked(false);
            }
            checkall_img.setImageResource(R.drawable.bunengxuan);
        } else {
            isallchecked = true;
            for (int i = 0; i < equipmentBeanList.size(); i++) {
                equipmentBeanList.get(i).setChecked(true);
            }
            checkall_img.setImageResource(R.drawable.xuanzhong);
        }

        equipmentListAdapter.notifyDataSetChanged();
    }

    /**
     * Single entry point for list requests, so callers set pageNum before calling it; both the
     * empty and the error layout are hidden first so showlayout can show the right one for this
     * response.
     */
    private void initRefreshData() {
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        // On page 1 the old items are dropped at once, so the list is empty while the request
        // runs; showList clears again on page 1 before adding.
        if (equipmentBeanList.size() > 0 && pageNum == 1) {
            equipmentBeanList.clear();
            equipmentListAdapter.notifyDataSetChanged();
        }
        LogUtils.d("我被加载了");
        HashMap<String, Object> map1 = new HashMap <>();
        // The owner field depends on the stored role code: "dailishang" sends userId as
        // agentNumber and "shanghu" sends it as merchantNumber, both with the intent id as
        // replenisherNumber; any other code sends userId itself as replenisherNumber.
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            map1.put("agentNumber", SPUtils.getData("userId", ""));
            map1.put("replenisherNumber", id);
        } else if ("shanghu".equals(SPUtils.getData("code", ""))) {
            map1.put("merchantNumber", SPUtils.getData("userId", ""));
            map1.put("replenisherNumber", id);
        } else {
            map1.put("replenisherNumber", SPUtils.getData("userId", ""));
        }
        map1.put("equipmentNumber", keyWord);
        map1.put("remark", "");
        map1.put("configStatus", distributeStatus);
        // Each filter is a comma-joined string of keys chosen in the dialog, or empty after a
        // reset.
        map1.put("equipmentCategorys", lx);
        map1.put("equipmentModels", td);
        map1.put("equipmentSpecifications", gg);
        map1.put("pageNum", pageNum);
        map1.put("pageSize", pageSize);
        // Passing this registers the activity's own onDismiss, which does nothing, so dismissing
        // this dialog does not cancel the list request; closeLoading is the callback that closes
        // it.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(map1);
    }

    /**
     * Builds one comma-joined id string from each item's getEquipReplenisherId, so items with ids
     * 7 and 9 give "7,9"; callers pass a non-empty list.
     */
    private void delectList(List <EquipmentBean> equipNumlist) {
        String equipIds = ""; //拼成设备ids
        for (int i = 0; i < equipNumlist.size(); i++) {
            if (i == 0) {
                equipIds = equipNumlist.get(i).getEquipReplenisherId();
            } else {
                equipIds = equipIds + "," + equipNumlist.get(i).getEquipReplenisherId();
            }
        }
        HashMap <String, Object> map = new HashMap <>();
        map.put("equipReplenisherIds", equipIds);
        // 补货员传自己的id，其他角色传入口带来的id
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            map.put("replenisherId", SPUtils.getData("userId", ""));
        } else {
            map.put("replenisherId", id);
        }

        //设置中途取消的时候，取消网络请求
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mEquiDelectPresenterImpl.cancleLoad();
            }
        });
        mEquiDelectPresenterImpl.load(map);
    }

    /**
     * On page 1 the list is cleared before adding, so a new search replaces the items instead of
     * appending; pageNum then advances by one on every call, whatever the size of equipList.
     */
    @Override
    public void showList(List<EquipmentBean> equipList, String msg) {
        if (pageNum == 1 && equipmentBeanList.size() > 0) {
            equipmentBeanList.clear();
        }
        pageNum++;
        for (EquipmentBean equipmentBean : equipList) {
            // While manage mode is on, new items get the show flag so later pages match the ones
            // already shown.
            if ("完成".equals(toolbar_end.getText().toString())) {
                equipmentBean.setShow(true);
            }
            equipmentBeanList.add(equipmentBean);
        }
        equipmentListAdapter.notifyDataSetChanged();

        // Filter options are requested only once, on the first call here, through a presenter that
        // is given this activity.
        if (isFirst){
            isFirst = false;
            qryConditionPresenter = new QryConditionPresenterImpl(this, this, mContext);
            qryConditionPresenter.load(new HashMap <String, Object>()); // 网络请求筛选数据
        }
    }

    /**
     * Left empty; showList handles both the first page and later pages.
     */
    @Override
    public void showMoreList(List<EquipmentBean> equipList) {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Builds the three option lists: a checked "全部" entry first, then the server's "规格", "通道" and
     * "类型" groups appended to the matching list.
     */
    @Override
    public void showInfo(QryConditionBean qryCondition) {
        Map <String, List<SelectBean>> qryConditionMap = qryCondition.getQryConditionMap();
        // 筛选数据上会有一个 "全部"选择
        lxArray.add(new SelectBean("", "全部", true));
        tdArray.add(new SelectBean("", "全部", true));
        ggArray.add(new SelectBean("", "全部", true));

        ggArray.addAll(qryConditionMap.get("规格"));
        tdArray.addAll(qryConditionMap.get("通道"));
        lxArray.addAll(qryConditionMap.get("类型"));
    }

    @Override
    public void showlayout(int type) {
        // 仅在第1页时显示空数据或网络异常布局
        if (pageNum == 1) {
            // Type 1 shows kkry_layout and type 2 shows wlyc_layout; any other value shows
            // neither, and on later pages the loaded items stay visible instead.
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
    public void showErro(Object object) {
    }

    @Override
    public void showListErro(Object object) {
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void closeAPP(String msg) {
        // 重新登录
        setToLogin(msg);
    }

    @Override
    public void showHB(String msg) {
    }

    /**
     * 显示筛选条件弹框
     */
    private void showPop() {

        // A new dialog and view are built on each call, but the three adapters get the field lists
        // themselves, so the confirm handler reads isChecked from the same SelectBean objects the
        // grids display.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.equip_seach_pop, null);

        RecyclerView lx_recycler = inflate.findViewById(R.id.lx_recycler);
        RecyclerView td_recycler = inflate.findViewById(R.id.td_recycler);
        RecyclerView gg_recycler = inflate.findViewById(R.id.gg_recycler);
        EquiRecyclerViewAdapter adapter = new EquiRecyclerViewAdapter(lxArray, mContext);
        EquiRecyclerViewAdapter adapter2 = new EquiRecyclerViewAdapter(tdArray, mContext);
        EquiRecyclerViewAdapter adapter3 = new EquiRecyclerViewAdapter(ggArray, mContext);
        new GridLayoutManager(this, 3);
        // Each option group is laid out as a three-column grid.
        lx_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        lx_recycler.setAdapter(adapter);

        td_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        td_recycler.setAdapter(adapter2);

        gg_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        gg_recycler.setAdapter(adapter3);

        TextView qxTv = inflate.findViewById(R.id.qx_tv);
        TextView qdTv = inflate.findViewById(R.id.qd_tv);


        // Cancel only closes the dialog; lx, td and gg keep their last confirmed values.
        qxTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });
        qdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The type loop starts at 1 and skips the "全部" entry. The channel and spec loops
                // start at 0. Each value is cleared first, then checked keys are joined with commas,
                // e.g. "a" then "b" gives "a,b".
                lx = "";
                td = "";
                gg = "";
                for (int i = 1; i < lxArray.size(); i++) {
                    if (lxArray.get(i).isChecked()) {
                        if (StringUtils.isEmpty(lx))
                            lx = lxArray.get(i).getKey();
                        else {
                            lx = lx + "," + lxArray.get(i).getKey();
                        }

                    }
                }
                for (int i = 0; i < tdArray.size(); i++) {
                    if (tdArray.get(i).isChecked()) {
                        if (StringUtils.isEmpty(td))
                            td = tdArray.get(i).getKey();
                        else {
                            td = td + "," + tdArray.get(i).getKey();
                        }

                    }
                }
                for (int i = 0; i < ggArray.size(); i++) {
                    if (ggArray.get(i).isChecked()) {
                        if (StringUtils.isEmpty(gg))
                            gg = ggArray.get(i).getKey();
                        else {
                            gg = gg + "," + ggArray.get(i).getKey();
                        }

                    }
                }
                // Confirming a filter clears the keyword and the search box, so this path never
                // combines the dialog filters with a keyword.
                search_et.setText("");
                keyWord = "";
                initRefreshData();
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Top gravity with y = 0 and full width places the dialog as a sheet across the top of the
        // screen.
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from a started activity reloads the list from page 1, whatever the request
        // code.
        if (resultCode == Activity.RESULT_OK){
            pageNum = 1;
            initRefreshData();
        }

    }

    /*进行批量删除-回调方法 */
    @Override
    public void showSuccess(SubmitCallBean submitCall) {
        // Leaves manage mode: the button text returns to "管理", the delete bar is hidden and the
        // list is reloaded from page 1.
        ToastUtil.showToast(mContext, submitCall.getRetMessage());
        // 隐藏删除按钮 并 修改 菜单中的内容
        toolbar_end.setText("管理");
        delect_rel.setVisibility(View.GONE);
        // The select-all flag and its icon are reset together with manage mode.
        isallchecked = false;
        checkall_img.setImageResource(R.drawable.bunengxuan);
        for (int i = 0; i < equipmentBeanList.size(); i++) {
            equipmentBeanList.get(i).setShow(false);
        }
        // Page 1 makes initRefreshData clear the list before reloading it.
        pageNum = 1;
        initRefreshData();
    }


    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View v) {
        // Closes the soft keyboard for the window that holds v.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),
                0); // 强制隐藏键盘
    }

    /**
     * Returns false, so toolbar menu clicks are not consumed here.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    /**
     * Dismiss callback for the list's waiting dialog; left empty.
     */
    @Override
    public void onDismiss() {

    }

}
