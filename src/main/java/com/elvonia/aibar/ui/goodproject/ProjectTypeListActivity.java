/*
 * Lists the signed-in user's equipment in pages, with a keyword search and pull-to-refresh or
 * load-more, and shows a four-column grid of type choices above the list. Every request goes
 * through initRefreshData, which builds the query map and hands it to the presenter. The presenter
 * answers through the view callbacks, chiefly showList, showlayout and closeLoading. The pageNum
 * field is shared by both sides: a search or refresh resets it to 1 before asking, and showList
 * moves it forward only after a page that returned rows, so load-more asks for the next page not
 * yet filled.
 */
package com.elvonia.aibar.ui.goodproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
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
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.QryConditionBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.EquiListPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipListView;
import com.elvonia.aibar.ui.adapter.EquipmentListAdapter;
import com.elvonia.aibar.ui.adapter.project.ProjectTypeAdapter;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acting as the waiting dialog's dismiss listener lets a dismissed dialog cancel the presenter's
 * pending request through onDismiss.
 */
public class ProjectTypeListActivity extends BaseActivity<EquiListPresenterImpl> implements IEquipListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {

    private List<EquipmentBean> equipmentBeanList = new ArrayList<>();
    private EquipmentListAdapter equipmentListAdapter;
    private int type = 0;
    /**
     * Backs the type grid; after a tap, exactly the tapped entry is checked.
     */
    private List<SelectBean> lxArray = new ArrayList<>();
    @BindView(R.id.recycle_menu)
    RecyclerView recycleMenu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * kkry_layout and wlyc_layout are hidden at the start of every request; showlayout reveals one
     * of them for codes 1 and 2, on the first page only.
     */
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    public int checkedNum = 0;
    /**
     * Sent unchanged with every request as the distributeStatus filter.
     */
    private String distributeStatus = "";
    private int pageSize = 10;
    /**
     * Next page to request, starting at 1; search and refresh reset it, and only showList advances
     * it.
     */
    private int pageNum = 1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Null until the first search, so the first load sends a null equipmentNumber; afterwards it
     * holds the last searched text, which load-more keeps sending.
     */
    private String keyWord;
    private ProjectTypeAdapter menuAdapter;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.search_et)
    EditText search_et;
    private ImageView iv_cancle;

    @Override
    protected EquiListPresenterImpl initPresener() {
        return new EquiListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {


    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_projecttype_list);
    }

    @Override
    protected void initToolBar(TextView titleView) {
        titleView.setText("我的设备");
    }


    @Override
    public void initViews() {
        // Looked up directly because it has no @BindView field; tapping it closes the screen.
        iv_cancle = findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        menuAdapter = new ProjectTypeAdapter(mContext, lxArray);
        // Four columns, so 9 types lay out as rows of 4, 4 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        //设置布局管理器
        recycleMenu.setLayoutManager(layoutManager);
        recycleMenu.setAdapter(menuAdapter);
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list view's own size does not depend on its contents, so item changes need not
        // relayout the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter shows equipmentBeanList itself, which showList fills in place. This screen
        // has no checked-count label, so none is passed.
        equipmentListAdapter = new EquipmentListAdapter(mContext, R.layout.item_equipment, equipmentBeanList, null, this);
        recyclerView.setAdapter(equipmentListAdapter);

        // Single choice: the tapped position is checked and every other entry unchecked, then the
        // whole grid is redrawn. The choice is only stored on the SelectBean entries and starts no
        // request.
        menuAdapter.setOnItemClickListener(new ProjectTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < lxArray.size(); i++) {
                    if (i == position) {
                        lxArray.get(i).setChecked(true);
                    } else {
                        lxArray.get(i).setChecked(false);
                    }
                }
                menuAdapter.notifyDataSetChanged();
            }
        });
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button and the keyboard's search action both start a fresh search from page
                // 1 with the current text; an empty box gives an empty keyword rather than null.
                keyWord = search_et.getText().toString();
                pageNum = 1;

                initRefreshData();
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {  //判断是否是搜索键

                    // The keyboard is hidden before the request so the list and loading dialog are
                    // not covered.
                    hideKeyboard(search_et);
                    keyWord = search_et.getText().toString();
                    pageNum = 1;

                    //执行发送数据动作
                    initRefreshData();
                    return true;
                }
                // Other editor actions return false so the EditText keeps its default handling.
                return false;
            }
        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets paging to page 1 with 10 rows. The spinner is finished at once
                // rather than when the reply arrives; the waiting dialog covers the wait instead.
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Uses the pageNum left by the last showList, so after two full pages of 10 rows
                // it asks for page 3.
                initRefreshData();
                refreshlayout.finishLoadMore();
            }
        });
        initRefreshData();

    }


    /**
     * Requests page pageNum. On page 1 it first resets the adapter's checked count and empties the
     * list, so old rows are not shown while waiting; on later pages the rows stay and the reply is
     * appended. The owner key depends on the stored role code: "dailishang" sends userId as
     * agentNumber, and any other code sends it as merchantNumber.
     */
    private void initRefreshData() {

        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        if (equipmentListAdapter != null && pageNum == 1) {
            // 重新刷新页面时
            equipmentListAdapter.initChecknum();//将选中的设备，置为空，方便下一步操作，提交。
        }
        if (equipmentBeanList.size() > 0 && pageNum == 1) {
            equipmentBeanList.clear();
            equipmentListAdapter.notifyDataSetChanged();
        }
        HashMap<String, Object> parm = new HashMap<>();
        //是属于代理商
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            parm.put("agentNumber", SPUtils.getData("userId", ""));
        } else {
            parm.put("merchantNumber", SPUtils.getData("userId", ""));
        }
        parm.put("equipmentNumber", keyWord);
        parm.put("remark", "");
        parm.put("distributeStatus", distributeStatus);
        parm.put("pageNum", pageNum);
        parm.put("pageSize", pageSize);
        // The dialog opens before the call and is closed in closeLoading; dismissing it early
        // cancels the load through onDismiss.
        WaitingDialog.createLoadingDialog(ProjectTypeListActivity.this);
        mPresener.load(parm);
    }


    /**
     * The parameter shadows the field, so this.equipmentBeanList is the shown list and
     * equipmentBeanList is the new page. Page 1 replaces the rows and later pages append. pageNum
     * advances only on a non-empty page: page 2 with 10 rows moves it to 3, while an empty or null
     * page leaves it at 3, so the next load-more asks for that page again.
     */
    @Override
    public void showList(List<EquipmentBean> equipmentBeanList, String storeId) {

        if (pageNum == 1) {
            this.equipmentBeanList.clear();
        }

        if (equipmentBeanList != null && equipmentBeanList.size() > 0) {
            pageNum++;
            for (EquipmentBean equipmentBean : equipmentBeanList) {
                this.equipmentBeanList.add(equipmentBean);
            }
            equipmentListAdapter.notifyDataSetChanged();

        }
    }


    @Override
    public void showListErro(Object erromsg) {
    }

    /**
     * Only logs the codes; no result changes the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode==" + resultCode + "         requestCode==" + requestCode);
        switch (resultCode) {

            case RESULT_OK:

                LogUtils.e("requestCode===2====" + requestCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showInfo(QryConditionBean info) {
    }

    @Override
    public void showHB(String info) {
    }

    /**
     * Acts only while pageNum is still 1, so a reply to load-more never covers rows already shown.
     * Code 1 shows kkry_layout, code 2 shows wlyc_layout, and any other code shows neither.
     */
    @Override
    public void showlayout(int layoutMsg) {
        if (pageNum == 1) {
            if (layoutMsg == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (layoutMsg == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }


    /**
     * Forwards the resume to mListener, inherited from the base class, when one is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.onResume();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * Hides the soft keyboard attached to v's window; the flag 0 adds no conditions to the
     * request.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    @Override
    public void closeAPP(String result) {
        setToLogin(result);
    }

    @Override
    public void initData() {
    }

    @Override
    public void showMoreList(List<EquipmentBean> equipmentBeanList) {

    }

    /**
     * Runs when the waiting dialog is dismissed and cancels the presenter's pending request.
     */
    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }
}
