/*
 * Shows a paged list of warehouse transfer application records for the stored user, with optional
 * date and audit-status filters. initRefreshData builds the query from the shared paging and
 * filter fields and shows a waiting dialog; showList appends each returned page and advances
 * pageNum. Pull-to-refresh, the filter dialog's buttons and callSuccess reset pageNum to 1 before
 * re-querying, while load-more reuses the already advanced pageNum. A second presenter sends a
 * row's data when the adapter reports a reapply. Dismissing a waiting dialog cancels the request
 * it was shown for.
 */
package com.elvonia.aibar.ui.personage;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PmsCommodityReturn;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.MyDropWarehListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ReturnAgainPresenterImpl;
import com.elvonia.aibar.mvp.view.IDropWarehListView;
import com.elvonia.aibar.ui.adapter.MyWarehouseGoodsAdapter;
import com.elvonia.aibar.ui.adapter.ReturnRecyclerViewAdapter;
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

/**
 * 仓库调货申请记录
 */
public class MyDropWarehouseActivity extends BaseActivity<MyDropWarehListPresenterImpl> implements IDropWarehListView,
WaitingDialog.onMyDismissListener, MyWarehouseGoodsAdapter.OnTfCallBack {

    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;  // 主页面商品列表
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout; // 刷新布局

    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;

    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    private LinearLayoutManager linearLayoutManager;
    private MyWarehouseGoodsAdapter marchandisListAdapter;

    /**
     * Page size sent with every request; refresh and filter confirmation put it back to 10.
     */
    private int pageSize = 10;
    /**
     * 1-based number of the next page to request; showList increments it, so after the first page
     * arrives it is 2 and load-more asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Date filter texts copied from the filter dialog on confirm; refresh, cancel and callSuccess
     * reset them to empty strings.
     */
    private String starTime = "";
    private String endTime = "";

    /**
     * Audit-status options for the filter grid; the key of the chosen entry is sent as
     * aduitstatus, and the 全部 entry has the empty key.
     */
    private List<SelectBean> lxArray = new ArrayList<>();

    private Dialog dialog;
    private View inflate;
    private ToolTime toolTime;
    /**
     * The same list instance is handed to the adapter, so changes here plus notifyDataSetChanged
     * redraw the rows, and adapter positions index into it.
     */
    private List<PmsCommodityReturn> marchandisList = new ArrayList<>();

    @Override
    protected MyDropWarehListPresenterImpl initPresener() {
        return new MyDropWarehListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_drop_warehouse);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("我的申请");
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              finish();
            }
        });
        toolbar_end.setVisibility(View.VISIBLE);
        toolbar_end.setText("筛选");
    }

    @Override
    public void initData() {
        toolTime = new ToolTime();
        // The filter dialog opens only when Utils.isFastClick returns true for this click.
        toolbar_end.setOnClickListener((view -> {
            // 日期筛选
            if (Utils.isFastClick()){
                showPop();
            }
        }));
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        marchandisListAdapter = new MyWarehouseGoodsAdapter(mContext,marchandisList,this);
        recyclerView.setAdapter(marchandisListAdapter);

        // 刷新
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                starTime = "";
                endTime = "";
                lx = "";
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });
        //加载更多
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });

        // Order here is the order of cells in the four-column filter grid.
        lxArray.add(new SelectBean("","全部",false));
        lxArray.add(new SelectBean("0","未审核",false));
        lxArray.add(new SelectBean("1","已同意",false));
        lxArray.add(new SelectBean("2","已拒绝",false));

        // Separate presenter used only for reapply requests from the adapter.
        returnAgainPresenter = new ReturnAgainPresenterImpl(this,this,mContext);

        initRefreshData();
    }

    /**
     * When pageNum is 1 and rows exist, the list is cleared first so a new query replaces the rows
     * instead of appending to them; later pages append.
     */
    private void initRefreshData(){
        if (marchandisList.size() > 0){
            if (pageNum == 1){
                marchandisList.clear();
                marchandisListAdapter.notifyDataSetChanged();
            }
        }

        // The activity is the dismiss listener, so closing this dialog calls onDismiss and cancels
        // the list load.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String,Object> map = new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("startTime",starTime);
        map.put("endTime",endTime);
        map.put("aduitstatus",lx);
        map.put("pageSize",pageSize);
        // 接收者ID
        map.put("toagentid", SPUtils.getData("userId",""));
        mPresener.load(map);
    }

    /**
     * 商品数据列表显示
     * @param commodityReturns
     */
    @Override
    public void showList(List<PmsCommodityReturn> commodityReturns) {
        // Pages are appended in arrival order; pageNum moves on only once a page has been
        // delivered here.
        marchandisList.addAll(commodityReturns);
        marchandisListAdapter.notifyDataSetChanged();
        pageNum++;
    }

    @Override
    public void showListErro(Object o) {

    }

    @Override
    public void showLoading() {
    }

    /**
     * Audit-status key currently sent as aduitstatus; empty after refresh, cancel or callSuccess.
     */
    private String lx = "";
    /**
     * Builds a new dialog on each call, but the adapter wraps the shared lxArray, so checked flags
     * survive between openings until confirm clears them.
     */
    public void showPop(){
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_precord_seach, null);
        RecyclerView lx_recycler = inflate.findViewById(R.id.lx_recycler);
        ReturnRecyclerViewAdapter yyAdapter = new ReturnRecyclerViewAdapter(lxArray, mContext);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        lx_recycler.setLayoutManager(new GridLayoutManager(this, 4));//设置为一个4列的纵向网格布局
        lx_recycler.setAdapter(yyAdapter);
        TextView search_start_time = inflate.findViewById(R.id.search_start_time);//选择开始时间
        TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        TextView cancelView = inflate.findViewById(R.id.search_cancel);
        TextView sureView = inflate.findViewById(R.id.search_sure);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                // Cancel clears the stored filters and reloads the list from the first page.
                // Checked status entries stay checked.
                starTime = "";
                endTime = "";
                lx = "";
                pageNum = 1;
                dialog.dismiss();
                initRefreshData();
            }
        });
        // Confirm copies both date texts, resets paging, and takes the key of the checked entries;
        // with several checked the last one wins, and with none checked lx keeps its previous
        // value.
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                pageNum = 1;
                pageSize = 10;
                for (int i = 0; i < lxArray.size(); i++) {
                    if (lxArray.get(i).isChecked()){
                        lx = lxArray.get(i).getKey();
                        lxArray.get(i).setChecked(false);
                    }
                }
                initRefreshData();
            }
        });
        //选择开始时间
        search_start_time.setOnClickListener((v-> {
            // ToolTime gets the same TextView whose text the confirm handler later reads as the
            // start time.
            toolTime.ShowTime(mContext, 0, search_start_time);
        }));
        //选择结束时间
        search_end_time.setOnClickListener((v-> {
            toolTime.ShowTime(mContext, 0, search_end_time);
        }));

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体顶部弹出
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;//设置Dialog距离顶部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();//显示dialog
    }

    @Override
    public void showToast(String message) {
        // The "无记录" message is replaced with "暂无更多数据", so an empty page reads as the end of the
        // data.
        if ("无记录".equals(message)){
            message = "暂无更多数据";
        }
        ToastUtil.showToast(mContext,message);
    }

    @Override
    public void onDismiss() {
        // Cancels the list request when the waiting dialog opened in initRefreshData is dismissed.
        mPresener.cancleLoad();
    }

    private Dialog editDialog;
    private EditText etPassword;
    private TextView tvError;

    /**
     * Builds the password dialog once and keeps it in editDialog; later calls only clear the input
     * and error text and show it again. The width is 80% of the screen, so 1080 px gives 864 px.
     * Confirm rejects empty input with a toast, otherwise sends the stored phone, orgId and user
     * id with the entered text through the list presenter.
     */
    private void showBottomDialog() {
        if (editDialog == null) {
            editDialog = new Dialog(this, R.style.DialogTheme);
            View inflate = View.inflate(this, R.layout.dialog_password_edit, null);
            editDialog.setContentView(inflate);

            Window dialogWindow = editDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            editDialog.show();

            etPassword = editDialog.findViewById(R.id.et_search);
            tvError = editDialog.findViewById(R.id.tv_error);

            editDialog.findViewById(R.id.tv_rest).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editDialog.dismiss();
                }
            });

            // 确定
            editDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String etValue = etPassword.getText().toString();
                    if (StringUtils.isEmpty(etValue)) {
                        ToastUtil.showToast(mContext, "请输入拒绝理由！");
                        return;
                    }

                    // Dismissing this waiting dialog cancels the request made through the list
                    // presenter.
                    WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                        @Override
                        public void onDismiss() {
                            mPresener.cancleLoad();
                        }
                    });
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobilePhone", SPUtils.getData("mobilePhone", ""));
                    map.put("orgId", SPUtils.getData("orgId", ""));
                    map.put("id", SPUtils.getData("userId", ""));
                    map.put("loginPassword", etValue);

                    mPresener.load(map);

                }
            });

            // 取消
            editDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etPassword.setText("");
                    tvError.setVisibility(View.GONE);
                    editDialog.dismiss();
                }
            });

        } else {
            etPassword.setText("");
            tvError.setVisibility(View.GONE);
            editDialog.show();

        }

    }

    @Override
    public void onValueAgree(int position, String skuName) {

    }

    @Override
    public void onValueRefuse(int position, String skuName) {

    }

    private ReturnAgainPresenterImpl returnAgainPresenter;
    @Override
    public void onValueReapply(int position, String skuName) {
        // Dismissing this waiting dialog cancels the reapply request instead of the list request.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                returnAgainPresenter.cancleLoad();
            }
        });
        HashMap<String,Object> map = new HashMap<>();
        // All four values come from the row at position in marchandisList, so position must index
        // an existing row.
        map.put("num",marchandisList.get(position).getNum());
        map.put("skuno",marchandisList.get(position).getSkuno());
        map.put("toagentid",marchandisList.get(position).getToagentid());
        map.put("returnagentid",marchandisList.get(position).getReturnagentid());
        returnAgainPresenter.load(map);
    }

    @Override
    public void callSuccess(SubmitCallBean submitCallBean) {
        // Shows the server's message, then clears filters and reloads from page 1 so the list
        // reflects the change.
        ToastUtil.showToast(mContext,submitCallBean.getRetMessage());
        pageNum = 1;
        starTime = "";
        endTime = "";
        lx = "";
        initRefreshData();
    }

    @Override
    public void closeLoading() {
        // Closes the waiting dialog opened before a request.
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String message) {
        // Passes the message to setToLogin from BaseActivity.
        setToLogin(message);
    }
}
