/*
 * Shows a paged, pull-to-refresh list of out-of-stock equipment, with a top dialog that filters by
 * equipment number, merchant, root name and organization. initRefreshData builds each query from
 * the filter fields plus pageNum and pageSize and passes it to the out-of-stock presenter.
 * querySuccess then either replaces the accumulated list (getDataType 0) or appends to it
 * (getDataType 1). The organization presenter fills typeArray, which the dialog's spinner reads,
 * and the failure callbacks move pageNum back after a failed load-more.
 */
package com.elvonia.aibar.ui.boss;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.GetOrganizationBean;
import com.elvonia.aibar.entity.OutOfStockBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.GetOrganizationPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OutOfStockPresenterImpl;
import com.elvonia.aibar.mvp.view.GetOrganizationView;
import com.elvonia.aibar.mvp.view.OutOfStockView;
import com.elvonia.aibar.ui.adapter.OutOfStockAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * querySuccess and erroAddPlatform are overloaded by bean type, so the equipment presenter and the
 * organization presenter each reach their own handler here.
 */
public class StockoutEquipListActivity extends BaseActivity<OutOfStockPresenterImpl> implements OutOfStockView, GetOrganizationView, WaitingDialog.onMyDismissListener {

    /**
     * Header label for the total count, rewritten on every equipment response or refresh failure.
     */
    @BindView(R.id.wdsb_tv)
    TextView wdsb_tv;
    @BindView(R.id.wdxb_layout)
    LinearLayout wdxb_layout;
    @BindView(R.id.recyclerView)
    ListView recyclerView;

    /**
     * Empty-state layout, shown when a refresh returns no rows or fails.
     */
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    private Dialog dialog;

    private View inflate;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stockoutequip_list);
    }

    @Override
    protected void initBundleData() {

    }

    @OnClick(R.id.back_layout)
    public void finishThis() {
        finish();
    }

    private List<GetOrganizationBean.OrganizeListBean> listBeans;
    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("缺货设备列表");
    }

    /**
     * Holds only the most recent page and is replaced on each response.
     */
    private List<OutOfStockBean.EquipmentListBean> outOfStockBeans = new ArrayList<>();

    /**
     * Backing list of the adapter. The same instance is cleared or appended to, so
     * notifyDataSetChanged picks up load-more rows.
     */
    private List<OutOfStockBean.EquipmentListBean> allOutOfStockBeans = new ArrayList<>();


    public int checkedNum = 0;
    /**
     * Organization id picked in the spinner, sent as orgId. It is an empty string for the leading
     * all-organizations entry.
     */
    private String equipmentCategorys;
    private String keyWord;
    private String searchName;
    private String searchSssh;
    /**
     * Spinner source. Index 0 is the blank-key entry, followed by one entry per organization.
     */
    private ArrayList<SelectBean> typeArray=new ArrayList<SelectBean>();
    private boolean isFirst = true;

    @Override
    public void initViews() {
        // Refresh clears every filter and restarts at page 1 with 10 rows. finishRefresh runs
        // right after the request is sent, not when the reply arrives, and the waiting dialog
        // covers the wait.
        refresh_Layout.setOnRefreshListener(refreshLayout -> {
            resetFilters();
            getDataType = 0;
            pageNum = 1;
            pageSize = 10;
            initRefreshData();
            refreshLayout.finishRefresh();
        });
        refresh_Layout.setOnLoadMoreListener(refreshLayout -> {
            // pageNum is raised before the request so the next page is asked for. For example,
            // after page 1 the request asks for page 2, and a failure moves pageNum back to 1 so
            // the next pull asks for page 2 again.
            pageNum++;
            getDataType = 1;
            initRefreshData();
            refreshLayout.finishLoadMore();
        });

        initRefreshData();
        initOrganization();
    }
    private GetOrganizationPresenterImpl getOrganizationPresenter;
    private void initOrganization() {
        getOrganizationPresenter = new GetOrganizationPresenterImpl(this, this, mContext);
        HashMap<String, Object> queryMap = new HashMap<>();
        getOrganizationPresenter.load(queryMap);
    }


    @Override
    public void initData() {
        // Every tap builds a new dialog through showPop.
        wdxb_layout.setOnClickListener(v -> { showPop();
        });

        if (isFirst) {
            isFirst = false;
        }

    }
    private int pageSize=10;
    private int pageNum=1;
    private int getDataType=0;//0刷新，其他加载更多
    private OutOfStockAdapter outOfStockAdapter;
    @Override
    public void querySuccess(OutOfStockBean outOfStockBean) {
        //得到结果，处理结果显示
        outOfStockBeans = outOfStockBean.getEquipmentList();

        // A null or empty count is shown as 0. number keeps the value so the filter dialog's label
        // matches the header.
        if(outOfStockBean.getEquipmentListCount()!=null&&!"".equals(outOfStockBean.getEquipmentListCount())){
            number = outOfStockBean.getEquipmentListCount();
            wdsb_tv.setText("缺货设备数("+outOfStockBean.getEquipmentListCount()+")");
        }else {
            number = "0";
            wdsb_tv.setText("缺货设备数(0)");

        }

        // A refresh that returns rows builds a new adapter over the refilled list. An empty or
        // null page only swaps the list for the empty state and leaves allOutOfStockBeans as it
        // was.
        if (getDataType == 0) {
            if (outOfStockBeans != null && outOfStockBeans.size() > 0) {
                allOutOfStockBeans.clear();
                allOutOfStockBeans.addAll(outOfStockBeans);
                outOfStockAdapter = new OutOfStockAdapter(mContext,allOutOfStockBeans);
                recyclerView.setAdapter(outOfStockAdapter);
                kkry_layout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                kkry_layout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            // A load-more page with no rows adds nothing, but the adapter is still notified.
            if (outOfStockBeans != null && outOfStockBeans.size() > 0) {
                allOutOfStockBeans.addAll(outOfStockBeans);
            }
            // the adapter is only created once a first page had items
            if (outOfStockAdapter != null) {
                outOfStockAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showInfoErro(Object message) {

    }

    @Override
    public void querySuccess(GetOrganizationBean getOrganizationBean) {

        listBeans = getOrganizationBean.getOrganizeList();
        // The entry with the blank key goes first, so spinner position 0 sends an empty orgId.
        // With two organizations, typeArray ends up with three entries.
        typeArray.add(new SelectBean("", "全部机构", false));
        if(listBeans!=null&&listBeans.size()>0){
            for (int i=0;i<listBeans.size();i++){
                typeArray.add(new SelectBean(listBeans.get(i).getId(), listBeans.get(i).getName(), false));
            }
        }

    }

    @Override
    public void erroAddPlatform(GetOrganizationBean getOrganizationBean) {

    }


    @Override
    public void erroAddPlatform(OutOfStockBean outOfStockBean) {
        // A failed refresh shows the empty state and a zero count. A failed load-more undoes the
        // pageNum increment.
        if(getDataType==0){
            kkry_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            number = "0";
            wdsb_tv.setText("缺货设备数(0)");

        } else {
            pageNum--;
        }
    }

    /**
     * Both status layouts are hidden before each request. On the very first load the filter fields
     * have never been set, so they go into the map as null values.
     */
    private void initRefreshData() {
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);

        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("userNumber", SPUtils.getData("userId", ""));
        queryMap.put("equipmentNumber", keyWord);
        queryMap.put("rootName", searchSssh);
        queryMap.put("merchantNumber", searchName);
        queryMap.put("orgId", equipmentCategorys);
        queryMap.put("pageNum", pageNum);
        queryMap.put("pageSize", pageSize);
        // The loading dialog opened here is closed through closeLoading. Dismissing it cancels the
        // request through onDismiss.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(queryMap);
    }

    private String number = "0";

    public void showPop() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_stockout, null);
        TextView search_cancel = inflate.findViewById(R.id.search_cancel);
        TextView search_sure = inflate.findViewById(R.id.search_sure);
        TextView tv = inflate.findViewById(R.id.shebeipop_tv);//设备数

        EditText search_yjdl_et = inflate.findViewById(R.id.search_yjdl_et);
        EditText search_name_et = inflate.findViewById(R.id.search_name_et);
        EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);

        // The spinner shares typeArray, so it lists only the organizations that have arrived by
        // the time the dialog opens.
        intTypeSpiner(inflate.findViewById(R.id.search_type_sp));

        tv.setText("缺货设备数(" + number + ")");
        // Cancel clears all filters and reloads from page 1 as a refresh.
        search_cancel.setOnClickListener(v1 -> {

            dialog.dismiss();
            search_sbh_et.setText("");
            search_yjdl_et.setText("");
            search_name_et.setText("");
            resetFilters();
            dialog.dismiss();
            getDataType = 0;
            pageNum = 1;
            initRefreshData();

        });
        // Sure copies the three text fields into the filters and keeps the spinner's orgId. It
        // then clears the inputs and reloads page 1 as a refresh.
        search_sure.setOnClickListener(v12 -> {
            dialog.dismiss();
            keyWord = search_sbh_et.getText().toString();
            searchName = search_name_et.getText().toString();
            searchSssh = search_yjdl_et.getText().toString();
            search_sbh_et.setText("");
            search_yjdl_et.setText("");
            search_name_et.setText("");
            getDataType = 0;
            pageNum = 1;
            initRefreshData();
        });


        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // The dialog is pinned to the top, offset 200 px down, and sized to 90% of the display
        // width. On a 1080 px wide display that gives 972 px.
        dialogWindow.setGravity(Gravity.TOP);
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        lp.y = 200; // 新位置Y坐标

        lp.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialog.show();// 显示对话框
    }


    /**
     * Clears all four filters, including the organization id set by the spinner.
     */
    private void resetFilters() {
        equipmentCategorys = "";
        keyWord = "";
        searchName = "";
        searchSssh = "";
    }

    private void intTypeSpiner(Spinner mySpinner) {
        SpinnersAdapter adapter = new SpinnersAdapter(mContext, typeArray);

        mySpinner.setAdapter(adapter);
        mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The pick is written to equipmentCategorys immediately, before Sure is tapped.
                // Cancel's resetFilters clears it again.
                equipmentCategorys = typeArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    private void init() {
        equipmentCategorys = "";
        keyWord = "";
        searchSssh = "";



    }
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // A load-more that fails in transport steps the page back, as erroAddPlatform does.
        if (getDataType == 1) {
            pageNum--;
        }
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDismiss() {
        // Called when the waiting dialog is dismissed, so the pending equipment request is
        // cancelled.
        mPresener.cancleLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode=="+resultCode+"         requestCode=="+requestCode);
        // Any request code with RESULT_OK reloads page 1 with every
        // filter except searchName cleared.
        if (resultCode == RESULT_OK) {
            LogUtils.e("requestCode===2===="+requestCode);
            getDataType = 0;
            pageNum = 1;
            init();
            initRefreshData();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume event only when a listener has been set.
        if (mListener != null) {
            mListener.onResume();
        }
    }
    @Override
    protected OutOfStockPresenterImpl initPresener() {
        return new OutOfStockPresenterImpl(this, this, mContext);
    }

    public void hideKeyboard(View view) {
        // Hides the soft keyboard attached to the given view's window.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void closeAPP(String msg) {
        // Messages that end the session send the user back to login through setToLogin.
        setToLogin(msg);
    }
}
