/*
 * Shows a paged list of purchase orders, filtered by status tab, order-number keyword, order type,
 * delivery type and a date range. Every fetch goes through initRefreshData, which puts the shared
 * filter fields into one request map for OrderListPresenterImpl. When pageNum is 1 it first
 * empties the list. showInfo then appends each page it receives and advances pageNum, so load-more
 * just asks for the next page. Tabs, search, the filter dialog, success callbacks and request code
 * 100 all set pageNum to 1 before loading. Row callbacks from InOrderItemAdapter cancel or confirm
 * an order through two extra presenters, or open ChooseZFActivity.
 */
package com.elvonia.aibar.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.entity.PmsOrderItemBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.OrderCancelPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OrderConfirmPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OrderListPresenterImpl;
import com.elvonia.aibar.mvp.view.IOrderListView;
import com.elvonia.aibar.ui.adapter.ChooseRecyclerViewAdapter;
import com.elvonia.aibar.ui.adapter.InOrderItemAdapter;
import com.elvonia.aibar.ui.goodinout.ChooseZFActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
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

public class InOrderListActivity extends BaseActivity<OrderListPresenterImpl> implements IOrderListView,WaitingDialog.onMyDismissListener,InOrderItemAdapter.OnTfCallBack {
    /**
     * Sent as "status". It is "" until a tab is tapped, then one of "0" to "4" as mapped above the
     * tab listener. Pull-to-refresh and resetFilters leave it unchanged.
     */
    private String currentPosition="";
    private List<PmsOrderItemBean> orderItemBeanList=new ArrayList<>();
    private InOrderItemAdapter inGoodsItemAdapter;
    /**
     * Sent as "orderNumber". It is seeded from the "orderId" extra and stays null if that extra is
     * absent, until resetFilters runs.
     */
    private String keyword="";
    private int pageSize=10;
    /**
     * Next page to request, starting at 1. showInfo adds one after each page arrives, and every
     * fresh search sets it back to 1.
     */
    private int pageNum=1;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_img;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    private ToolTime toolTime;
    @BindView(R.id.dfk_rel)
    RelativeLayout dfk_rel;
    @BindView(R.id.dfh_rel)
    RelativeLayout dfh_rel;
    @BindView(R.id.dsh_rel)
    RelativeLayout dsh_rel;
    @BindView(R.id.all_rel)
    RelativeLayout all_rel;
    @BindView(R.id.ywc_rel)
    RelativeLayout ywc_rel;
    @BindView(R.id.dfk_tv)
    TextView dfk_tv;
    @BindView(R.id.dfh_tv)
    TextView dfh_tv;
    @BindView(R.id.dsh_tv)
    TextView dsh_tv;
    @BindView(R.id.ywc_tv)
    TextView ywc_tv;
    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.lin_dfk)
    TextView lin_dfk;
    @BindView(R.id.lin_dfh)
    TextView lin_dfh;
    @BindView(R.id.lin_dsh)
    TextView lin_dsh;
    @BindView(R.id.lin_ywc)
    TextView lin_ywc;
    @BindView(R.id.lin_all)
    TextView lin_all;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    /**
     * Copied from the filter dialog's time fields on confirm and sent as startDate/endDate. Empty
     * means no bound is set.
     */
    private String starTime="";
    private String endTime="";
    /**
     * Filled once by initArray. Each dialog opening builds its adapters over these same lists, and
     * the confirm handler reads and clears their checked flags.
     */
    private List<SelectBean> lxArray=new ArrayList<>();
    private List<SelectBean> tdArray=new ArrayList<>();
    private String type;
    private String delivery;//投递类型（空:全部，1:自提，2:快递到付）
    /**
     * Rebuilt on every showPop call. The dialog's buttons dismiss whichever instance is current.
     */
    private Dialog dialog;
    private  View inflate;
    private OrderCancelPresenterImpl cancelPresenter;
    private OrderConfirmPresenterImpl confirmPresenter;



    @Override
    protected OrderListPresenterImpl initPresener() {
         return new OrderListPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inorder_list);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("进货订单");
    }



    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        // Read from the intent so a caller can open the list already searched by one order number.
        keyword = getIntent().getStringExtra("orderId");
        if(keyword!=null&&!"".equals(keyword)){
            search_et.setText(keyword);
        }
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("筛选");
        toolbar_end.setVisibility(View.VISIBLE);
        toolTime=new ToolTime();
        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showPop runs only when Utils.isFastClick() returns true.
                if(Utils.isFastClick()){
                    showPop();
                }

            }
        });
       search_img.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // resetFilters also blanks keyword, so the search text must be read after it. Reading it
               // first would lose the search.
               resetFilters();
               keyword = search_et.getText().toString();
               pageNum = 1;
               initRefreshData();
           }
       });
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        inGoodsItemAdapter = new InOrderItemAdapter(mContext,orderItemBeanList,InOrderListActivity.this);
        recyclerView.setAdapter(inGoodsItemAdapter);
        // The first load requests page 1 with the intent's keyword. At this point status is "" and
        // type and delivery are still null.
        initRefreshData();

        // These presenters back the row callbacks onValueReapply and onValueRefuse. The list
        // presenter comes from initPresener instead.
        confirmPresenter = new OrderConfirmPresenterImpl(this,this,mContext);
        cancelPresenter = new OrderCancelPresenterImpl(this,this,mContext);



    }
    @Override
    public void onClick(View v) {

    }
    @Override
    public void initData() {
        // Adds three entries to each list. initData must therefore run once, or the dialog shows
        // duplicates.
        initArray();
        all_rel.setOnClickListener(listener);
        dfk_rel.setOnClickListener(listener);
        dfh_rel.setOnClickListener(listener);
        dsh_rel.setOnClickListener(listener);
        ywc_rel.setOnClickListener(listener);

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears type, delivery, keyword and dates, and empties the search box.
                // currentPosition is kept, so the selected status tab still applies.
                resetFilters();
                search_et.setText("");
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                // The spinner stops at once while the request is still pending. The waiting dialog
                // covers the wait.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is not touched here because showInfo already moved it to the next page.
                // For example, after the first page it is 2, so currentPage 2 is requested.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }


        });
        search_et.setHint("请输入订单号");
    }


    private void initRefreshData() {

        // Dismissing the waiting dialog cancels the list request. closeLoading closes it when the
        // presenter finishes.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        // A first-page load empties the shared list and hides both status layouts, so showlayout
        // can show one again for the new result. The adapter check covers a call before initViews
        // has created it.
        if(pageNum==1&&inGoodsItemAdapter!=null){
            orderItemBeanList.clear();
            inGoodsItemAdapter.notifyDataSetChanged();
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
        }
        // type and delivery are null until resetFilters or the filter dialog sets them, and are sent as
        // they are.
        HashMap<String,Object> map = new HashMap<>();
        // The agent id comes from the stored "userId", with "" as the default when nothing is
        // saved.
        map.put("agentId", SPUtils.getData("userId",""));
        map.put("orderNumber", keyword);
        map.put("type",type);
        map.put("delivery",delivery);
        map.put("endDate",endTime);
        map.put("startDate",starTime);
        map.put("status",currentPosition);
        map.put("currentPage", pageNum);
        map.put("pageSize",pageSize);
        mPresener.load(map);
    }

    // 状态标签：0全部，1待付款，2待发货，3待收货，4已完成
    View.OnClickListener listener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
            switch (view.getId()){
                case R.id.dfk_rel:
                    currentPosition="1";
                    pageNum = 1;
                    initRefreshData();
                    // initTab greys every label and hides every indicator, so it must run before
                    // the chosen tab is highlighted. In the other order the highlight would be
                    // undone.
                    initTab();
                    dfk_tv.setTextColor(InOrderListActivity.this.getResources().getColor(R.color.blue11));
                    lin_dfk.setVisibility(View.VISIBLE);
                    break;
                case R.id.dfh_rel:
                    currentPosition="2";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    dfh_tv.setTextColor(InOrderListActivity.this.getResources().getColor(R.color.blue11));
                    lin_dfh.setVisibility(View.VISIBLE);
                    break;
                case R.id.dsh_rel:
                    currentPosition="3";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    dsh_tv.setTextColor(InOrderListActivity.this.getResources().getColor(R.color.blue11));
                    lin_dsh.setVisibility(View.VISIBLE);
                    break;
                case R.id.ywc_rel:
                    currentPosition="4";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    ywc_tv.setTextColor(InOrderListActivity.this.getResources().getColor(R.color.blue11));
                    lin_ywc.setVisibility(View.VISIBLE);
                    break;
                case R.id.all_rel:
                    currentPosition="0";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    all_tv.setTextColor(InOrderListActivity.this.getResources().getColor(R.color.blue11));
                    lin_all.setVisibility(View.VISIBLE);
                    break;
            }

        }
    } ;
    /**
     * Resets all five tab labels to textColor2 and hides all five underline views.
     */
    private void initTab(){
        all_tv.setTextColor(InOrderListActivity.this.getResources().getColor(R.color.textColor2));
        dfk_tv.setTextColor(InOrderListActivity.this.getResources().getColor(R.color.textColor2));
        dfh_tv.setTextColor(InOrderListActivity.this.getResources().getColor(R.color.textColor2));
        dsh_tv.setTextColor(InOrderListActivity.this.getResources().getColor(R.color.textColor2));
        ywc_tv.setTextColor(InOrderListActivity.this.getResources().getColor(R.color.textColor2));
        lin_all.setVisibility(View.GONE);
        lin_dfk.setVisibility(View.GONE);
        lin_dfh.setVisibility(View.GONE);
        lin_dsh.setVisibility(View.GONE);
        lin_ywc.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 100:
                    // Request code 100 reloads the list from page 1.
                    pageNum = 1;
                    initRefreshData();

                    break;
                case 400:
                    // Request code 400 is the ChooseZFActivity started by onValueAgree. Its
                    // success is passed to this screen's caller, and this screen closes.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String retMessage) {
        ToastUtil.showToast(mContext,retMessage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showlayout(int tag) {
        // Only a first-page result changes these layouts, so a failed load-more leaves the
        // existing rows as they are. Tag 1 shows kkry_layout, tag 2 shows wlyc_layout, and any
        // other tag shows nothing.
        if(pageNum==1){
            if(tag==1){
                kkry_layout.setVisibility(View.VISIBLE);
            }else if(tag==2){
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showPop() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
       inflate = LayoutInflater.from(mContext).inflate(R.layout.order_seach_pop,null);
        RecyclerView lxRecycler= inflate.findViewById(R.id.lx_recycler);
        RecyclerView tdRecycler=inflate.findViewById(R.id.td_recycler);
        // Both adapters wrap the activity's lists, not copies. Checked flags set while the dialog
        // is open are the ones the confirm handler reads.
        ChooseRecyclerViewAdapter lxAdapter=new ChooseRecyclerViewAdapter(lxArray,mContext);
        ChooseRecyclerViewAdapter tdAdapter=new ChooseRecyclerViewAdapter(tdArray,mContext);
        GridLayoutManager lxLayoutManager=new GridLayoutManager(this,3);
        lxRecycler.setLayoutManager(new GridLayoutManager(InOrderListActivity.this,3));
        lxRecycler.setAdapter(lxAdapter);
        tdRecycler.setLayoutManager(new GridLayoutManager(InOrderListActivity.this,3));
        tdRecycler.setAdapter(tdAdapter);

        TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        TextView qxTv = inflate.findViewById(R.id.qx_tv);
        TextView qdTv=inflate.findViewById(R.id.qd_tv);
        // The confirm handler later takes the text of these two fields as the start and end dates.
        search_start_time.setOnClickListener(view-> {
                 toolTime.ShowTime(mContext,0,search_start_time);
        });
        search_end_time.setOnClickListener(view-> {
                  toolTime.ShowTime(mContext,0,search_end_time);
        });
        qxTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Cancel clears type, delivery, keyword and dates, and reloads from page 1 so the
                // list matches them.
                resetFilters();
                pageNum = 1;
                initRefreshData();

            }
        });
        qdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Besides type and delivery, this also blanks keyword. Confirming the dialog
                // therefore drops the search term from the request, while search_et still shows
                // it.
                resetFilters();
                // Starts at 1, so the first entry (key "") is never taken and type keeps the ""
                // set by resetFilters. If several entries are checked, the last one wins. Each checked
                // flag is cleared after it is read.
                for(int i=1;i<lxArray.size();i++){
                    if(lxArray.get(i).isChecked()){
                        type=lxArray.get(i).getKey();
                        lxArray.get(i).setChecked(false);
                    }
                }
                for(int i=0;i<tdArray.size();i++){
                    if(tdArray.get(i).isChecked()){
                        // delivery is empty after resetFilters, so the first checked entry sets it. Its
                        // "全部" entry has key "", which leaves it empty, so a later checked entry
                        // can still set it.
                        if(StringUtils.isEmpty(delivery)){
                            delivery=tdArray.get(i).getKey();
                            tdArray.get(i).setChecked(false);
                        }
                    }
                }
                // Taken as whatever text the fields hold. If no date was picked, the field's
                // current text is sent.
                starTime=search_start_time.getText().toString();
                endTime=search_end_time.getText().toString();
                pageNum=1;
                initRefreshData();

            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Pins the sheet to the top edge at full width with no vertical offset.
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();


    }
    /**
     * Touches only the five request filters. currentPosition, pageNum and the search box text are
     * left as they are.
     */
    private void resetFilters(){
        type="";
        keyword="";
        delivery="";
        starTime="";
        endTime="";
    }
    /**
     * An entry's key is the value sent as type or delivery. Key "" stands for all, and the labels
     * are what the dialog shows.
     */
    private void initArray(){
        lxArray.add(new SelectBean("","全部",false));
        lxArray.add(new SelectBean("1","自营订单",false));
        lxArray.add(new SelectBean("2","渠道订单",false));
        tdArray.add(new SelectBean("","全部",false));
        tdArray.add(new SelectBean("1","自提",false));
        tdArray.add(new SelectBean("2","快递到付",false));
    }

    @Override
    public void showInfo(List<PmsOrderItemBean> list) {
        // Rows are appended, not replaced. Clearing happens only in initRefreshData when pageNum
        // is 1.
        orderItemBeanList.addAll(list);
        inGoodsItemAdapter.notifyDataSetChanged();
        // The page count advances even when the list is empty. A load-more after an empty page
        // asks for the page after it.
        pageNum=pageNum+1;
    }
    @Override
    public void showInfoErro(Object d) {

    }

    @Override
    public void showSuccess(SubmitCallBean result) {
        // After a success message the list reloads from page 1, so rows reflect the changed order.
        ToastUtil.showToast(mContext,result.getRetMessage());
        pageNum = 1;
        initRefreshData();
    }

    @Override
    public void showAllMes(SubmitCallBean data) {
    }


    @Override
    public void onDismiss() {
        // Cancels the list request, like the listener given to the waiting dialog in
        // initRefreshData.
        mPresener.cancleLoad();
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void closeAPP(String mesg) {
        setToLogin(mesg);
    }

    @Override
    public void onValueRefuse(int position, String msg) {
        // Dismissing this dialog cancels the cancel request, not the list load.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                cancelPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        // position indexes orderItemBeanList, the same list given to the adapter. It must refer to
        // a row still present.
        map.put("orderNumber", orderItemBeanList.get(position).getOrderNumber());
        cancelPresenter.load(map);

    }

    @Override
    public void onValueAgree(int position, String value) {
        // The order number and its offer price go to ChooseZFActivity. Its RESULT_OK comes back
        // under request code 400.
        Intent intent = new Intent(mContext, ChooseZFActivity.class);
        intent.putExtra("orderNumber",orderItemBeanList.get(position).getOrderNumber());
        intent.putExtra("fkje",orderItemBeanList.get(position).getOfferprice());
        startActivityForResult(intent, 400);

    }

    @Override
    public void onValueReapply(int position, String msg) {
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                confirmPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("orderNumber", orderItemBeanList.get(position).getOrderNumber());
        // Sends the same agentId and orderNumber map as onValueRefuse, but through the confirm
        // presenter.
        confirmPresenter.load(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tracked by RxApiManager's shared instance when this screen is
        // destroyed.
        RxApiManager.getInstance().cancelall();
    }
}
