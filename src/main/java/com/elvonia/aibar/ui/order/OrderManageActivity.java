/*
 * Shows a list of outbound order items handed over in the launching Intent and lets the user
 * confirm shipment by typing a logistics number. initViews reads the "list" and "type" extras,
 * sets the first item's status to "1", and builds the RecyclerView adapter on that same list with
 * this activity as its row callback. initData then wires the ship button, which sends the first
 * item's id, the typed number and the type to the confirm presenter. Adapter callbacks index the
 * same shared list by position to build requests for the yjfh and confirm presenters, and each
 * request opens a WaitingDialog whose dismissal cancels that presenter's load. The refresh
 * listeners and showInfo share the paging state: showInfo appends results and advances pageNum.
 */
package com.elvonia.aibar.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.OrderOutStoreBeans;
import com.elvonia.aibar.entity.OutOrderItemBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.OrderOutManageListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OrderYjfhConfirmPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OrderYjfhPresenterImpl;
import com.elvonia.aibar.mvp.view.IOutOrderListView;
import com.elvonia.aibar.ui.adapter.EquiRecyclerViewAdapter;
import com.elvonia.aibar.ui.adapter.OutOrderManageItemAdapter;
import com.elvonia.aibar.ui.goodinout.ZFMessageCodeActivity;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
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

/**
 * The base class type argument is the list presenter, used here as mPresener; the three interfaces
 * make this activity the list view, a loading-dialog dismiss listener and the adapter's row
 * callback.
 */
public class OrderManageActivity extends BaseActivity<OrderOutManageListPresenterImpl> implements IOutOrderListView, WaitingDialog.onMyDismissListener, OutOrderManageItemAdapter.OnTfCallBack {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.fh_btn)
    Button fh_btn;
    @BindView(R.id.wl_et)
    EditText wl_et;
    /**
     * Sent as the "status" filter by initRefreshData; it starts as an empty string.
     */
    private String currentPosition = "";

    private LinearLayoutManager linearLayoutManager;
    /**
     * Replaced in initViews by the Intent's list, so the adapter, showInfo, initRefreshData and
     * every position-based callback work on that one instance.
     */
    private List<OutOrderItemBean> orderItemBeanList = new ArrayList<>();
    private OutOrderManageItemAdapter orderItemAdapter;
    /**
     * dialog holds the filter sheet from showPop and dialog1 the shipping-choice sheet from
     * showChoosePop; both of them reuse the single inflate field for their content view.
     */
    private Dialog dialog, dialog1;
    private View inflate;
    private String keyword = "";
    private int pageSize = 10;
    /**
     * Starts at 1, is reset to 1 on refresh and goes up by one after each page reaches showInfo,
     * so after two loaded pages the next load-more asks for page 3.
     */
    private int pageNum = 1;
    private String starTime = "";
    private String endTime = "";
    private int choosefh = 0;//0自主发货1集团发货

    private OrderYjfhPresenterImpl yjfhPresenter;
    private OrderYjfhConfirmPresenterImpl confirmPresenter;

    /**
     * Backing lists for the two grid adapters in showPop; both start empty.
     */
    private List<SelectBean> lxArray = new ArrayList<>();
    private List<SelectBean> tdArray = new ArrayList<>();
    private ToolTime toolTime;
    /**
     * Read from the "type" extra with a default of 0 and forwarded unchanged in the ship request.
     */
    private int type;


    @Override
    protected OrderOutManageListPresenterImpl initPresener() {
        return new OrderOutManageListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_outorder_manage);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("出货订单");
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
        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("筛选");
        toolbar_end.setVisibility(View.VISIBLE);
        toolTime = new ToolTime();
        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The "list" extra must be a Serializable List<OutOrderItemBean> with at least one
        // element, because the next line reads index 0; a missing extra or an empty list throws
        // here.
        orderItemBeanList = (List<OutOrderItemBean>) getIntent().getSerializableExtra("list");
        // The status is set before the adapter is created, so the adapter already receives the
        // first item with "1".
        orderItemBeanList.get(0).setStatus("1");
        LogUtils.e("=====" + new Gson().toJson(orderItemBeanList));
        type = getIntent().getIntExtra("type", 0);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        orderItemAdapter = new OutOrderManageItemAdapter(mContext, orderItemBeanList, this);
        recyclerView.setAdapter(orderItemAdapter);

        yjfhPresenter = new OrderYjfhPresenterImpl(this, this, mContext);
        confirmPresenter = new OrderYjfhConfirmPresenterImpl(this, this, mContext);

        // Both gestures stay off while these flags are false, so the screen starts with exactly
        // the Intent's items and swiping does not call initRefreshData.
        refresh_Layout.setEnableRefresh(false);
        refresh_Layout.setEnableLoadMore(false);

    }

    @Override
    public void initData() {

        fh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()){

                    String s = wl_et.getText().toString();
                    // A blank logistics number stops with a toast before any dialog opens or any
                    // request is sent.
                    if (StringUtils.isEmpty(s)){
                        ToastUtil.showToast(mContext,"请输入物流单号");
                        return;
                    }
                    // Dismissing this dialog cancels the confirm presenter's load; closeLoading
                    // closes the same dialog when the work ends.
                    WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                        @Override
                        public void onDismiss() {
                            confirmPresenter.cancleLoad();
                        }
                    });
                    // The request combines the stored "userId" (default ""), the first item's id,
                    // the typed number under the key "logisticiId" and the Intent's type.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("agentId", SPUtils.getData("userId", ""));
                    map.put("deliverId", orderItemBeanList.get(0).getId());
                    map.put("logisticiId", s);
                    map.put("type", type);
                    confirmPresenter.load(map);
                }
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Returning to page 1 makes initRefreshData clear the current rows before asking
                // for the first page again.
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                // The indicator is finished right after the request is issued, not from showInfo.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * Builds the list query from the stored user id, the keyword, the fixed cztype "manage", an
     * empty delivery value, currentPosition as status and the current page and size. On page 1 it
     * clears the list first so that showInfo's appends start from an empty list.
     */
    private void initRefreshData() {
        // The null check lets this run before initViews has created the adapter.
        if (pageNum == 1 && orderItemAdapter != null) {
            orderItemBeanList.clear();
            orderItemAdapter.notifyDataSetChanged();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("parentAgentId", SPUtils.getData("userId", ""));
        map.put("orderNumber", keyword);
        map.put("cztype", "manage");
        map.put("delivery", "");
        map.put("status", currentPosition);
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);

        mPresener.load(map);
    }

    @Override
    public void showInfo(List<OutOrderItemBean> list) {
        orderItemBeanList.addAll(list);
        orderItemAdapter.notifyDataSetChanged();
        pageNum++;
    }

    @Override
    public void showAllMes(OrderOutStoreBeans bean) {
    }

    @Override
    public void showInfoErro(Object obj) {

    }

    @Override
    public void closeLoading() {
        // Closes the shared WaitingDialog opened by the ship button or by the row callbacks.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showlayout(int position) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String str) {
        ToastUtil.showToast(mContext, str);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds a full-width filter sheet anchored to the top, with two three-column grids over
     * lxArray and tdArray and two time fields. The confirm button dismisses the sheet and copies
     * both fields' text into starTime and endTime.
     */
    private void showPop() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.order_seach_pop, null);
        RecyclerView lx_recycler = inflate.findViewById(R.id.lx_recycler);
        RecyclerView td_recycler = inflate.findViewById(R.id.td_recycler);
        EquiRecyclerViewAdapter lxAdapter = new EquiRecyclerViewAdapter(lxArray, mContext);
        EquiRecyclerViewAdapter tdAdapter = new EquiRecyclerViewAdapter(tdArray, mContext);
        GridLayoutManager lxLayoutManager = new GridLayoutManager(this, 3);
        lx_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        lx_recycler.setAdapter(lxAdapter);
        td_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        td_recycler.setAdapter(tdAdapter);
        final TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        final TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        TextView qx_tv = inflate.findViewById(R.id.qx_tv);
        TextView qd_tv = inflate.findViewById(R.id.qd_tv);
        // Each time field passes itself to toolTime.ShowTime, and the confirm handler later reads
        // the text of that same TextView.
        search_start_time.setOnClickListener(
                v -> toolTime.ShowTime(
                        mContext, 0, search_start_time));
        search_end_time.setOnClickListener(
                v -> toolTime.ShowTime(
                        mContext, 0, search_end_time));
        qx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        qd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // TOP gravity with y = 0 puts the sheet against the top edge, and MATCH_PARENT stretches
        // it across the width.
        dialogWindow.setGravity(Gravity.TOP);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;// 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度

        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Shows a centred two-option picker whose result is kept in choosefh; confirming dismisses it
     * and starts ZFMessageCodeActivity with request code 100.
     */
    public void showChoosePop(int type) {
        dialog1 = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_order_choose, null);
        final ImageView zzfhchoice_img = inflate.findViewById(R.id.zzfhchoice_img);//自主发货
        TextView zzfh_tv = inflate.findViewById(R.id.zzfh_tv);
        final ImageView jtfhchoice_img = inflate.findViewById(R.id.jtfhchoice_img);//集团发货
        TextView jtfh_tv = inflate.findViewById(R.id.jtfh_tv);
        ImageView search_cancel = inflate.findViewById(R.id.search_cancel);
        TextView search_sure = inflate.findViewById(R.id.search_sure);

        // Only 0 is tested, so any other value, such as 2, preselects option 1 and locks option 0.
        if (type == 0) {
            choosefh = 0;
            zzfhchoice_img.setImageResource(R.mipmap.xuanzhong);
            zzfh_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
            jtfhchoice_img.setImageResource(R.mipmap.kexuanze);
            jtfh_tv.setTextColor(mContext.getResources().getColor(R.color.textColor3));
        } else {
            choosefh = 1;
            zzfhchoice_img.setImageResource(R.drawable.bunengxuan);
            zzfh_tv.setTextColor(mContext.getResources().getColor(R.color.textColor2));
            // A disabled view does not run its click listener, so when the picker opens with a
            // non-zero type, choosefh cannot be switched back to 0.
            zzfhchoice_img.setEnabled(false);
            jtfhchoice_img.setImageResource(R.mipmap.xuanzhong);
            jtfh_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
        }

        zzfhchoice_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler acts only when the selection changes, so tapping the option that is
                // already chosen does nothing.
                if (choosefh == 1) {
                    choosefh = 0;
                    zzfhchoice_img.setImageResource(R.mipmap.xuanzhong);
                    zzfh_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
                    jtfhchoice_img.setImageResource(R.mipmap.kexuanze);
                    jtfh_tv.setTextColor(mContext.getResources().getColor(R.color.textColor3));
                }
            }
        });

        jtfhchoice_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (choosefh == 0) {
                    choosefh = 1;
                    jtfhchoice_img.setImageResource(R.mipmap.xuanzhong);
                    jtfh_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
                    zzfhchoice_img.setImageResource(R.mipmap.kexuanze);
                    zzfh_tv.setTextColor(mContext.getResources().getColor(R.color.textColor3));
                }
            }
        });


        search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        search_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                Intent intent = new Intent(mContext, ZFMessageCodeActivity.class);
                // onActivityResult below passes every result straight to the superclass.
                startActivityForResult(intent, 100);
            }
        });
        dialog1.setContentView(inflate);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The y offset of 200 moves the sheet down from the centred position, and the width is 80%
        // of the display, e.g. 864 px on a 1080 px wide screen.
        layoutParams.y = 200;// 新位置Y坐标
        layoutParams.width = (int) (display.getWidth() * 0.8); // 宽度
        dialogWindow.setAttributes(layoutParams);
        dialog1.show();
    }

    @Override
    public void showSuccess(SubmitCallBean bean) {
        // Shows the returned message; the list and paging state are not changed.
        ToastUtil.showToast(mContext, bean.getRetMessage());
    }

    @Override
    public void onDismiss() {
        // As the activity-level listener, this cancels the list presenter; the inline listeners
        // cancel yjfhPresenter or confirmPresenter.
        mPresener.cancleLoad();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The view must be attached to a window so that its window token can be used to hide the
     * keyboard.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //返点处理同意
    @Override
    public void onValueAgree(int pos, String price) {
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                yjfhPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentAgentId", SPUtils.getData("userId", ""));
        map.put("orderNumber", orderItemBeanList.get(pos).getOrderNumber());
        map.put("discountAmount", price);
        yjfhPresenter.load(map);
    }

    @Override
    public void onValueReapply(int pos, String s) {
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                confirmPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("deliverId", orderItemBeanList.get(pos).getId());
        confirmPresenter.load(map);
    }

    @Override
    public void onValueRefuse(int pos, String s) {

    }


    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

}
