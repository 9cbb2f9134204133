/*
 * Shows a paged list of replenishment records, loaded through the presenter and filtered by
 * criteria kept in this activity's fields. Every load goes through initRefreshData. It builds the
 * request from the stored user role, the filter fields, pageNum and pageSize. The presenter
 * replies through showInfo, which appends rows and advances pageNum, or through showView, which
 * handles a response with no data. The search button, pull-to-refresh and the filter dialog each
 * set pageNum to 1 before loading, so the old rows are cleared. Load-more keeps the current
 * filters and pageNum, so it fetches the next page.
 */
package com.elvonia.aibar.ui.replenishment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PmsReplacementInfoBean;
import com.elvonia.aibar.entity.ReplenishmentBean;
import com.elvonia.aibar.mvp.presenter.impl.BHRemindPresenterImpl;
import com.elvonia.aibar.mvp.view.IReplenishmentView;
import com.elvonia.aibar.ui.adapter.ReplenishmentList2Adapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *补货提醒2
 */

public class Replenishment2Activity extends BaseActivity<BHRemindPresenterImpl> implements IReplenishmentView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.replenishment_list)
    RecyclerView replenishment_recy;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.bhtx_layout)
    LinearLayout bhtx_layout;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.bhtx_tv)
    TextView bhtx_tv;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    private ReplenishmentList2Adapter mAdapter;
    private View inflate;
    private Dialog dialog;
    /**
     * The adapter is built over this same list, so rows are cleared and added here in place, each
     * followed by notifyDataSetChanged.
     */
    private List<PmsReplacementInfoBean> list = new ArrayList<>();
    private ToolTime toolTime;
    /**
     * pageSize is sent with every request; pull-to-refresh puts it back to 10.
     */
    private  int  pageSize=10;
    /**
     * pageNum is the next page to request. It is advanced only when showInfo receives a non-empty
     * page, so after a first page of rows it is 2 and load-more asks for page 2.
     */
    private int  pageNum=1;//页数
    /**
     * These five filter values are sent with every request, as empty strings unless a search or
     * the dialog has set them.
     */
    private  String  starTime="";
    private   String  endTime="";
    private  String  remark="";
    private  String  equipNumb="";
    private  String sssh="";

    @Override
    protected void initBundleData() {

    }

    //初始化管理类
    @Override
    protected BHRemindPresenterImpl initPresener() {
        return new BHRemindPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_replenishment2);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("补货提醒");
    }
    @Override
    public void initViews() {
        iv_cancle.setOnClickListener(v->{
            this.finish();
        });

        search_et.setHint("请输入设备号");
        // The search button drops every other filter and keeps only the equipment number typed in
        // the box. pageNum=1 makes initRefreshData clear the current rows first.
        search_btn.setOnClickListener(V->{
            starTime="";
            endTime="";
            equipNumb="";
            sssh="";
             remark="";
            equipNumb=search_et.getText().toString();
            pageNum=1;
            initRefreshData();
        });

        toolbar_end.setText("补货记录");
        //获取当前用户级别
        String agentLevel = SPUtils.getData("agentLevel", "").toString();
        //判断补货员才有补货记录查看
        if (agentLevel.equals("补货员")){
            // Only the 补货员 role is given the record entry here; other roles keep the layout's own
            // visibility for it.
            toolbar_end.setVisibility(View.VISIBLE);
        }
        toolbar_end.setOnClickListener(V->{
            // torecord runs only when Utils.isFastClick returns true.
            if (Utils.isFastClick()){
                torecord();
            }
        });
        toolTime = new ToolTime();

    }

    private void torecord() {
        Intent intent = new Intent(mContext, ReplacementRecord2Activity.class);
        intent.putExtra("detail",4);
        startActivity(intent);

    }

    @Override
    public void initData() {
        /*初始化列表*/
        replenishment_recy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ReplenishmentList2Adapter(mContext, R.layout.item_replenish_remind, list);
        replenishment_recy.setItemAnimator(new DefaultItemAnimator());
        replenishment_recy.setAdapter(mAdapter);


        //绑定点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        refresh_Layout.setEnableLoadMore(true);
        refresh_Layout.setEnableRefresh(true);
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Unlike load-more, pull-to-refresh also drops all filters and the page size, so
                // the list returns to the default query.
                pageNum=1;
                pageSize=10;
                  resetFilters();//还原筛选条件
                  initRefreshData();
                  // The refresh indicator is finished right after the request is sent, so while
                  // the response is pending only the waiting dialog shows.
                  refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Keeps the current filters and pageNum, so this loads the page after the last one
                // received.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });

        bhtx_layout.setOnClickListener(v -> {
            showPop();

        });

        // First load when the screen opens, with empty filters and page 1.
        initRefreshData();

    }

    /**
     * 从服务器获取数据填充到列表
     */
    private void initRefreshData() {
        // Both state layouts are hidden before each request; showView may show kkry_layout again
        // if nothing comes back.
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);

        // A new query starts at page 1, so the old rows are removed and the response replaces them
        // rather than being appended.
        if (pageNum==1) {
            //点击搜索默认进入第一页->移除集合所有数据,刷新Adapter
            if (list != null && list.size() > 0) {
                list.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        // The dialog stays up until closeLoading or showToast closes it; dismissing it calls
        // onDismiss, which cancels the request.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params =  new HashMap<>();
        //获取当前用户级别
        String agentLevel = SPUtils.getData("agentLevel", "").toString();
        //根据不同用户级别，传入指定参数进行请求
        if (agentLevel.equals("代理")){
            params.put("agentNumber",(String) SPUtils.getData("userId",""));
        }else if (agentLevel.equals("商户")){
            params.put("merchantNumber",(String) SPUtils.getData("userId",""));
        }else if (agentLevel.equals("补货员")){
            params.put("replenisherId",(String) SPUtils.getData("userId",""));
        }else{
            params.put("userNumber",(String) SPUtils.getData("userId",""));
        }

        params.put("equipmentNumber",equipNumb);
        params.put("remark",remark);
        params.put("endTime", endTime);
        params.put("starTime", starTime);
        params.put("merchantName", sssh);

        // pageNum and pageSize go into the map as integers, while the other values are strings.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        mPresener.load(params);

    }

    //**************复写回调方法************************
    @Override
    public void showInfo(ReplenishmentBean replenishmentBean) {
        // 请求成功处理

        if (!ToolUtil.isEmpty(replenishmentBean.getPmsReplacementList())) {
            // A null or empty page leaves pageNum unchanged, so the next load-more asks for the
            // same page again.
            list.addAll(replenishmentBean.getPmsReplacementList());
            mAdapter.notifyDataSetChanged();
            pageNum++;

        }


    }

    @Override
    public void showInfoErro(Object msg) {
        //请求失败处理
    }
    @Override
    public void showView() {
        //请求成功，但其他异常情况

        if (pageNum==1) {
            kkry_layout.setVisibility(View.VISIBLE);
        }else{
            ToastUtil.showToast(mContext,"暂无更多数据");
        }
    }
    @Override
    public void showLoading() {
        //显示加载条
    }

    @Override
    public void closeLoading() {
        //关闭加载条
        WaitingDialog.closeDialog();

    }

    @Override
    public void showToast(String msg) {
        WaitingDialog.closeDialog();/*关闭加载条*/
        ToastUtil.showToast(mContext, msg);
        //提示错误信息

    }

    @Override
    public void onDismiss() {
        // Closing the waiting dialog also cancels the pending load in the presenter.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {

        setToLogin(msg);
    }

    public void showPop() {


        //设置显示的popLayout
        if (dialog == null) {
            // The dialog and its views are built once and reused, so the input views captured by
            // the listeners below stay the same across openings.
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            //填充对话框的布局
            inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_bhtx, null);
            //初始化控件

            final TextView search_start_time = inflate.findViewById(R.id.search_start_time);
            final TextView search_end_time = inflate.findViewById(R.id.search_end_time);
            TextView cancel = inflate.findViewById(R.id.search_cancel);
            TextView sure = inflate.findViewById(R.id.search_sure);
            TextView popTittle = inflate.findViewById(R.id.bhtxpop_tv);
            EditText remark_et = inflate.findViewById(R.id.remark_et);
            EditText equipnumb_et = inflate.findViewById(R.id.equipnumb_et);
            final EditText sssh_et = inflate.findViewById(R.id.sssh_et);


            popTittle.setText("补货提醒");
            //补货员不显示商户名称输入框
            //获取当前用户级别
            String agentLevel = SPUtils.getData("agentLevel", "").toString();
            if (agentLevel.equals("补货员")){
                // The merchant-name field is hidden for this role, so sssh stays empty when the
                // dialog is confirmed.
                sssh_et.setVisibility(View.GONE);
            }

            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                remark_et.setText("");
                equipnumb_et.setText("");
                sssh_et.setText("");
                // Cancel both empties the inputs and resets the stored filters, then reloads the
                // list from the first page.
                resetFilters();//还原默认筛选条件
                // Page 1 makes initRefreshData clear the list before loading.
                pageNum=1;
                initRefreshData();
                dialog.dismiss();
            });

            sure.setOnClickListener(v -> {
                dialog.dismiss();
                //读取筛选条件
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                equipNumb = equipnumb_et.getText().toString();
                sssh = sssh_et.getText().toString();
                remark = remark_et.getText().toString();
                search_start_time.setText("");
                search_end_time.setText("");
                sssh_et.setText("");
                equipnumb_et.setText("");
                remark_et.setText("");
                search_et.setText("");
                pageNum=1;
                initRefreshData();
            });

            // Both date fields open the same ToolTime picker, which writes into the TextView it is
            // given.
            search_start_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_start_time));

            search_end_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_end_time));

            //将布局设置给Dialog
            dialog.setContentView(inflate);
            //获取对话框所在的窗体
            Window dialogWindow = dialog.getWindow();
            // The dialog sits at the top, pushed down by y=200 pixels, and is 90% of the display
            // width; on a 1080-pixel-wide display that is 972 pixels.
            dialogWindow.setGravity(Gravity.TOP);
            //获取屏幕宽、高用
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            Display d = getWindowManager().getDefaultDisplay();

            layoutParams.y=200;
            layoutParams.width = (int) (d.getWidth() * 0.9);
            dialogWindow.setAttributes(layoutParams);
            dialog.show();
        }else{
            dialog.show();
        }

    }

    /**
     * 恢复默认筛选条件值
     */
    private void resetFilters() {
        // Also clears the search box, so the visible text matches the now-empty equipment filter.
        this.starTime="";
        this.endTime="";
        this.equipNumb="";
        this.sssh="";
        this.remark="";
        this.search_et.setText("");
    }




}
