/*
 * Shows a paged, filterable list of stock in and out records. getInOutWarehouseList builds the
 * request map from the shared filter fields and pageNum and asks the presenter for a page. Results
 * come back through showInOutWarehouse, which appends them and then requests the type list used by
 * the filter popup's spinner. The search box, the toolbar filter popup, pull-to-refresh and
 * load-more all change the filter fields or pageNum and then call the same loader, and
 * showErrorMsg steps pageNum back when a load fails. A waiting dialog opens for each request and
 * is closed either by the error path or shortly after a successful page.
 */
package com.elvonia.aibar.ui.commodityWarehousing;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.InOutWarehouseListBeans;
import com.elvonia.aibar.entity.InOutWarehouseTypeBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.InOutWarehousePresenterImpl;
import com.elvonia.aibar.mvp.view.InOutWarehouseView;
import com.elvonia.aibar.ui.adapter.InOutWarehouseAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.datepicker.ToolTime;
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
 * 出入库流水
 */
public class InOutWarehouseActivity extends BaseActivity<InOutWarehousePresenterImpl> implements InOutWarehouseView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.search_rel)
    RelativeLayout searchRel;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlycLayout;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.wlyc_img)
    ImageView wlycImg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Backing list shared with the adapter, so it is changed in place and never replaced. It is
     * created in initData.
     */
    private List<InOutWarehouseListBeans.SelectCommRecordListBean> inOutWarehouseList;
    /**
     * Page to request next. A value of 1 means a fresh query and makes the loader clear the list
     * first.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private ToolTime toolTime;
    /**
     * Filter values sent with every request. They are null until first set and are reset to empty
     * strings by the popup's cancel.
     */
    private String keyWord;
    private String storeName;
    private String starTime;
    private String endTime;
    private String equipmentCategorys;
    private Dialog dialog; //dialog弹框
    private View inflate;
    private InOutWarehouseAdapter adapter;
    /**
     * Spinner entries rebuilt from each type response. The popup's spinner adapter is built from
     * this same list when the popup opens.
     */
    private ArrayList<SelectBean> typeArray = new ArrayList<>();

    @Override
    protected InOutWarehousePresenterImpl initPresener() {
        return new InOutWarehousePresenterImpl(this, this, this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_in_out_warehouse);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("出入库流水");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        searchEt.setHint("请输入商品名");
        toolbarEnd.setVisibility(View.VISIBLE);
        toolbarEnd.setText("筛选");
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the keyword is replaced; store, date and type filters from the popup stay
                // in force.
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                inOutWarehouseList.clear();
                getInOutWarehouseList();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Other actions return false so the
                // default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    inOutWarehouseList.clear();
                    getInOutWarehouseList();
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // pageSize is reset as well. The indicator is finished straight away, not when the
                // response arrives, and the waiting dialog covers the request.
                pageNum = 1;
                pageSize = 10;
                getInOutWarehouseList();
                refreshLayout.finishRefresh();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If this page fails, showErrorMsg steps pageNum back so the next load-more asks
                // for it again. For example, pageNum goes from 2 to 3, the load fails, and it
                // returns to 2.
                pageNum++;
                getInOutWarehouseList();
                refreshLayout.finishLoadMore();
            }
        });
        toolbarEnd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showInOutWarehousePop();
            }
        });
    }

    @Override
    public void initData() {
        // The list, adapter and ToolTime are created here, and the search, refresh and popup
        // handlers set up in initViews rely on them. The first page is requested at the end.
        inOutWarehouseList = new ArrayList<>();
        toolTime = new ToolTime();
        adapter = new InOutWarehouseAdapter(mContext, inOutWarehouseList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LinearLayoutItemDecoration(10));
        recyclerView.setAdapter(adapter);
        getInOutWarehouseList();
    }

    /**
     * 获取出入库类型
     */

    private void getInOutWarehouseType() {
        // Sent with no parameters. The result arrives in showInOutWarehouseType or
        // showInOutWarehouseTypeFail.
        HashMap<String, Object> map = new HashMap<>();
        mPresener.getInOutWarehouseType(map);
    }

    /**
     * 获取出入库流水
     */

    private void getInOutWarehouseList() {
        // Page 1 means a new query, so the empty-state layout is hidden and old rows are dropped
        // before the request.
        if (pageNum == 1) {
            kkryLayout.setVisibility(View.GONE);
            inOutWarehouseList.clear();
        }
        WaitingDialog.createLoadingDialog(InOutWarehouseActivity.this);
        HashMap<String, Object> map = new HashMap<>();
        // The stored user id goes as agentId. Filters never set are sent as null values, which
        // HashMap allows.
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("commodityName", keyWord);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("storeName", storeName);
        map.put("startdate", starTime);
        map.put("enddate", endTime);
        map.put("skuType", equipmentCategorys);
        mPresener.getInOutWarehouseList(map);
    }

    /**
     * Builds a new dialog each time it opens, so the popup's fields start blank and the spinner
     * gets the current typeArray. The chosen type is kept in equipmentCategorys, outside the
     * dialog.
     */
    public void showInOutWarehousePop() {
        /**
         * 筛选弹框
         */
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_inout_warehouse, null);
        TextView et_shop_name = inflate.findViewById(R.id.et_shop_name);
        TextView et_store_name = inflate.findViewById(R.id.et_store_name);
        TextView tv_starttime = inflate.findViewById(R.id.tv_starttime);
        TextView tv_endtime = inflate.findViewById(R.id.tv_endtime);
        Spinner sp_type = inflate.findViewById(R.id.sp_type);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_search = inflate.findViewById(R.id.tv_search);
        intTypeSpiner(sp_type);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                et_shop_name.setText("");
                et_store_name.setText("");
                tv_starttime.setText("");
                tv_endtime.setText("");
                // Cancel clears every filter, including the spinner type, and reloads from page 1.
                resetFilters();
                searchEt.setText("");
                dialog.dismiss();
                // Page 1 makes the loader drop the current rows before fetching without filters.
                pageNum = 1;
                getInOutWarehouseList();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Filters are copied from the popup before its fields are blanked. The type filter
                // is whatever the spinner last selected, and the main search box is not updated
                // with the keyword.
                starTime = tv_starttime.getText().toString();
                endTime = tv_endtime.getText().toString();
                keyWord = et_shop_name.getText().toString();
                storeName = et_store_name.getText().toString();

                et_shop_name.setText("");
                et_store_name.setText("");
                tv_starttime.setText("");
                tv_endtime.setText("");
                // Restarting at page 1 makes the loader clear the old rows.
                pageNum = 1;
                getInOutWarehouseList();
            }
        });
        /*选择时间*/
        tv_starttime.setOnClickListener(view -> {
            // The picker writes the chosen time into the given TextView, and the search handler
            // later reads it from there as the start date.
            toolTime.ShowTime(mContext, 0, tv_starttime);
        });
        tv_endtime.setOnClickListener(view -> {
            toolTime.ShowTime(mContext, 0, tv_endtime);
        });
        //将xml文件中定义的布局设置到dialog中
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);//此处可以设置dialog显示的位置
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // With top gravity, y is an offset down from the top edge. The width is 90% of the
        // display, so a 1080 px wide display gives 972.
        p.y = 200;
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Sets the filters to empty strings rather than null, so the next request carries empty values
     * for these keys.
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        equipmentCategorys = "";
        keyWord = "";
        storeName = "";
    }

    private void intTypeSpiner(Spinner sp_type) {
        sp_type.setAdapter(new SpinnersAdapter(mContext, typeArray));
        sp_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the key of the selected entry. A Spinner also reports its initial
                // selection, so opening the popup with types loaded sets the type to the first
                // entry.
                equipmentCategorys = typeArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Type entries from the last response. showInOutWarehouseType replaces this list rather than
     * filling it.
     */
    private List<InOutWarehouseTypeBean.SkuTypeListBean> listBeans = new ArrayList<>();

    @Override
    public void showInOutWarehouse(InOutWarehouseListBeans inOutWarehouseListBeans) {
        // Rows are appended, so after load-more the list holds every page fetched so far. Page 1
        // starts empty because the loader cleared it.
        inOutWarehouseList.addAll(inOutWarehouseListBeans.getSelectCommRecordList());
        adapter.notifyDataSetChanged();
        listBeans.clear();
        // Types are fetched again after each page, which refreshes typeArray for the next popup.
        getInOutWarehouseType();
        // The waiting dialog is closed 800 ms later through handler1 on the main thread, not here.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(800);
                            handler1.sendEmptyMessage(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
        ).start();
    }

    @Override
    public void showInOutWarehouseType(InOutWarehouseTypeBean inOutWarehouseTypeBean) {
        // typeArray is cleared first so repeated responses do not add duplicates. A null or empty
        // list leaves it empty.
        typeArray.clear();
        listBeans = inOutWarehouseTypeBean.getSkuTypeList();
        if (listBeans != null && listBeans.size() > 0) {
            for (int i = 0; i < listBeans.size(); i++) {
                typeArray.add(new SelectBean(listBeans.get(i).getKey(), listBeans.get(i).getValue(), false));
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // An empty list after a failure shows the empty-state layout.
        if (inOutWarehouseList.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        // Undoes the increment from load-more so the failed page is retried; page 1 stays 1.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showInOutWarehouseTypeFail(String msg) {
        ToastUtil.showToast(mContext, msg);
    }


    /**
     * Created while the activity is constructed, so it handles messages on the main thread's
     * looper. Message 1, sent from the delayed thread, closes the waiting dialog.
     */
    Handler handler1 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                WaitingDialog.closeDialog();
            }
        }
    };

    @Override
    public void onDismiss() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }
}
