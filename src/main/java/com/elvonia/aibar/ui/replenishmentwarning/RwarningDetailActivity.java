/*
 * Shows stock-out details for one agent or store: a header with name, address, avatar and four
 * stock-out counts, and a paged list of out-of-stock items below it. Intent extras fix the agent
 * and store ids. getData packs them with pageNum, pageSize and three filter strings into a map for
 * the detail presenter, and showListInfo appends each returned page and advances pageNum.
 * Pull-to-refresh, the search box and the top filter dialog each change the filters, set pageNum
 * to 1 and call getData, which then clears the list. A second presenter supplies stock-out
 * duration options for the dialog's grid through showInfo.
 */
package com.elvonia.aibar.ui.replenishmentwarning;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.RWConditionBean;
import com.elvonia.aibar.entity.RWoutStockDetailsBean;
import com.elvonia.aibar.entity.RwaringListInfoBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.RWConditionPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.RwaningDetailPresenterImpl;
import com.elvonia.aibar.mvp.view.ICommodityPriceView;
import com.elvonia.aibar.mvp.view.IRwarningDetailView;
import com.elvonia.aibar.ui.adapter.RWChooseRecyclerViewAdapter;
import com.elvonia.aibar.ui.adapter.RWDetailItemAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for both presenters and as the dismiss listener for the loading dialog that
 * submit opens; its onDismiss cancels the detail presenter's load.
 */
public class RwarningDetailActivity extends BaseActivity<RwaningDetailPresenterImpl> implements IRwarningDetailView, ICommodityPriceView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    //商品详情
    private List<RWoutStockDetailsBean> teamListBeans = new ArrayList<RWoutStockDetailsBean>();
    @BindView(R.id.team_img)
    CircleImageView team_img;
    @BindView(R.id.team_name)
    TextView team_name;
    @BindView(R.id.team_address)
    TextView team_address;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    private RWDetailItemAdapter rwDetailItemAdapter;

    private boolean isSubmit = false;
    /**
     * pid and id come from intent extras; id is sent as agentid, and when pid is null or empty it
     * is also passed as pid to the statistics screen.
     */
    private String pid;
    private String id;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.equipcount_tv)
    TextView equipcount_tv;//总设备
    @BindView(R.id.qequipcount_tv)
    TextView qequipcount_tv;//缺货设备
    @BindView(R.id.commcount_tv)
    TextView commcount_tv;//缺货商品
    @BindView(R.id.rote_tv)
    TextView rote_tv;//缺货率
    private LinearLayoutManager linearLayoutManager;//线性布局

    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    private String headPortrait;
    private String address;
    private String agentName;
    @BindView(R.id.statctis_lin)
    LinearLayout statctis_lin;
    /**
     * pageNum is the next page to request: it starts at 1, goes back to 1 for every new search,
     * and rises by one only after a page is added, so the first load-more asks for page 2.
     */
    private int pageSize = 10, pageNum = 1;
    /**
     * Makes initData create the condition presenter and request the options only once per activity
     * instance.
     */
    private boolean isFirst = true;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    /**
     * Duration options for the filter grid; the dialog's adapter holds this same list, and
     * isChecked on an entry marks the user's pick until confirm reads and clears it.
     */
    private ArrayList<SelectBean> typeArray = new ArrayList<>();
    private String storeId;
    private RWConditionPresenterImpl qryConditionPresenter;
    /**
     * Built on the first showPop and reused afterwards, so its fields and listeners carry over
     * between openings.
     */
    private Dialog dialog;
    private View inflate;
    /**
     * Filter values sent with every request. An empty string means no filter, and resetFilters puts all
     * three back to empty.
     */
    private String remark = "", equipmentNumber = "", stockOutTime = "";

    @Override
    protected RwaningDetailPresenterImpl initPresener() {
        return new RwaningDetailPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rwaring_detail);
    }


    @Override
    protected void initBundleData() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    protected void initToolBar(TextView mTitle) {
        mTitle.setText("缺货详情");
    }

    @Override
    public void initViews() {
        // ADJUST_PAN pans the window instead of resizing the layout when the keyboard opens for
        // the search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar_end.setText("筛选");
        toolbar_end.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(this);
        //纵向排列
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);

        //设置动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);
        rwDetailItemAdapter = new RWDetailItemAdapter(mContext, teamListBeans);
        rwDetailItemAdapter.setHasStableIds(true);
        recyclerView.setAdapter(rwDetailItemAdapter);

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over with page one, an empty search box and no filters;
                // finishRefresh runs right after the request is sent, not when its data arrives.
                pageNum = 1;
                pageSize = 10;
                pageNum = 1;
                search_et.setText("");
                resetFilters();
                getData();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current filters and requests pageNum, which already points
                // past the last page added.
                getData();
                refreshLayout.finishLoadMore();
            }
        });
        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });
    }

    @Override
    public void initData() {
        // Any of these extras may be null; agentName is shown only when present, and otherwise
        // showListInfo takes the name from the first stats entry.
        pid = getIntent().getStringExtra("pid");
        id = getIntent().getStringExtra("id");
        agentName = getIntent().getStringExtra("agentName");
        address = getIntent().getStringExtra("address");
        headPortrait = getIntent().getStringExtra("headPortrait");
        storeId = getIntent().getStringExtra("storeId");
        if (agentName != null) {
            team_name.setText(agentName);
        }
        team_address.setText(address);
        // The list request is sent before the condition request, so both can be pending together.
        getData();
        if (isFirst) {
            isFirst = false;
            qryConditionPresenter = new RWConditionPresenterImpl(this, this, mContext);
            HashMap<String, Object> stringObjectMap = new HashMap<String, Object>();
            qryConditionPresenter.load(stringObjectMap);
        }
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button drops the remark and duration filters and searches by
                // equipment number alone, from page one.
                resetFilters();
                equipmentNumber = search_et.getText().toString();
                pageNum = 1;
                getData();
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetFilters();
                    hideKeyboard(search_et);
                    equipmentNumber = search_et.getText().toString();
                    pageNum = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
        statctis_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the statistics screen only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(mContext, RStatictisActivity.class);
                    intent.putExtra("agentid", id);
                    // With no pid passed in, the agent id is sent as pid, e.g. id "42" and pid ""
                    // gives pid "42".
                    if (pid == null || "".equals(pid)) {
                        intent.putExtra("pid", id);
                    } else {
                        intent.putExtra("pid", pid);
                    }
                    intent.putExtra("isDicre", "2");
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                }
            }
        });
    }

    private void getData() {
        // A page-one load hides the kkry and wlyc layouts and clears old rows first, so a new
        // search never shows rows from the previous one.
        if (pageNum == 1) {
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
            if (teamListBeans.size() > 0) {
                teamListBeans.clear();
                rwDetailItemAdapter.notifyDataSetChanged();
            }
        }
        // This listener does nothing, so dismissing the list's loading dialog does not cancel the
        // request; submit passes the activity instead and so reaches onDismiss.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        HashMap<String, Object> stringObjectMap = new HashMap<String, Object>();
        // Empty filter strings are still sent, so every request carries all seven keys.
        stringObjectMap.put("remark", remark);
        stringObjectMap.put("equipmentNumber", equipmentNumber);
        stringObjectMap.put("stockOutTime", stockOutTime);
        stringObjectMap.put("pageNum", pageNum);
        stringObjectMap.put("pageSize", pageSize);
        stringObjectMap.put("storeId", storeId);//门店id
        stringObjectMap.put("agentid", id);
        mPresener.load(stringObjectMap);
    }

    /**
     * Leaves pageNum and the text fields alone; callers reset those themselves.
     */
    private void resetFilters() {
        remark = "";
        equipmentNumber = "";
        stockOutTime = "";
    }


    @Override
    public void showInfo(RWConditionBean data) {
        // Each duration option is copied into typeArray unchecked, with its index as id, e.g.
        // three options get ids "0", "1" and "2"; when ToolUtil.isEmpty reports the list empty,
        // typeArray stays as it is.
        List<SelectBean> stockOutTime2 = data.getStockOutTime();//缺货时长
        if (ToolUtil.isEmpty(stockOutTime2)) {
            return;
        }
        for (int m = 0; m < stockOutTime2.size(); m++) {
            typeArray.add(new SelectBean(m + "", stockOutTime2.get(m).getValue(), false));
        }
    }

    @Override
    public void showInfoErro(Object o) {

    }

    /**
     * The dialog and its views are built on the first call only; later calls show the same dialog,
     * so any text typed and not confirmed or cancelled is still there.
     */
    public void showPop() {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(mContext).inflate(
                    R.layout.toppop_rwarning_seach, null);

            TextView tv_type = inflate.findViewById(R.id.tv_type);
            RecyclerView recyclerView = inflate.findViewById(R.id.lx_recycler);
            EditText search_door_et = inflate.findViewById(R.id.search_door_et);
            EditText search_number_et = inflate.findViewById(R.id.search_number_et);
            TextView search_sure = inflate.findViewById(R.id.search_sure);
            TextView search_cancel = inflate.findViewById(R.id.search_cancel);
            RWChooseRecyclerViewAdapter mAdapter = new RWChooseRecyclerViewAdapter(typeArray, mContext);
            // The duration grid shows three options per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(mAdapter);
            // Cancel clears the inputs and filters and reloads the list from the first page.
            search_cancel.setOnClickListener(view -> {
                search_door_et.setText("");
                search_number_et.setText("");
                resetFilters();
                pageNum = 1;
                getData();
                dialog.dismiss();
            });
            // Confirm takes the duration from the checked entry, the last one if several are
            // checked, and unchecks them so the grid opens clear next time; with none checked,
            // stockOutTime keeps its earlier value. Equipment number and remark are read from the
            // two fields, which are then emptied.
            search_sure.setOnClickListener(view -> {
                pageNum = 1;
                for (int i = 0; i < typeArray.size(); i++) {
                    if (typeArray.get(i).isChecked()) {
                        stockOutTime = typeArray.get(i).getValue();
                        typeArray.get(i).setChecked(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
                equipmentNumber = search_number_et.getText().toString();
                remark = search_door_et.getText().toString();
                search_number_et.setText("");
                search_door_et.setText("");
                // pageNum was set to 1 above, so this getData clears the list before loading the
                // filtered first page.
                dialog.dismiss();
                getData();
            });

            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // With TOP gravity, y moves the dialog 160 pixels down from the top of the screen.
            lp.y = 160; // 新位置Y坐标
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            dialogWindow.setAttributes(lp);
            dialog.show();
        } else {
            dialog.show();
        }

    }

    //返回接口
    @Override
    public void callSucceed(SubmitCallBean data) {
        // After a successful submit the server's message is shown, and RESULT_OK goes back to the
        // calling screen before this one closes.
        ToastUtil.showToast(mContext, data.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void callFailed(Exception error) {
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
        // Every toast shown through this method also sets isSubmit back to false.
        isSubmit = false;
    }


    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void onDismiss() {
        // Runs when a loading dialog created with this listener is dismissed; in this class only
        // submit creates one, and the pending presenter load is cancelled.
        mPresener.cancleLoad();
    }


    /**
     * Shows a toast and returns without sending anything when teamListBeans is empty.
     */
    private void submit(String bprice) {
        List<Object> choosedata = new ArrayList<>();

        if (ToolUtil.isEmpty(teamListBeans)) {
            ToastUtil.showToast(mContext, "该商品尚未出库给商户，暂不可定价！");
            return;
        }

        if (ToolUtil.isEmpty(choosedata)) {
            ToastUtil.showToast(mContext, "请先选择商品再进行保存");
            return;
        }

        Date date = new Date();
        Log.i("md", "时间time为： " + date.toLocaleString());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String format = simpleDateFormat.format(date);

        WaitingDialog.createLoadingDialog(this);

        /***************************
         * 集合提交
         ***************************/
        HashMap<String, Object> listSubmit = new HashMap<>();
        // The submit map goes through the same presenter as the list loads, with userId read from
        // SPUtils and id as commodityId.
        listSubmit.put("userId", SPUtils.getData("userId", ""));
        listSubmit.put("commodityId", id);
        listSubmit.put("bulkPrice", bprice);
        listSubmit.put("list", choosedata);
        mPresener.load(listSubmit);
    }

    @Override
    public void showlayout(int index) {
        // Index 1 shows kkry_layout and 2 shows wlyc_layout, but only on page one, where getData
        // hid both; on later pages any index just gives a no-more-data toast.
        if (pageNum == 1) {
            if (index == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (index == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        } else {
            showToast("暂无更多数据");
        }
    }

    @Override
    public void showListInfo(RwaringListInfoBean data) {
        // Header data comes from the first stats entry: the name only when no agentName extra was
        // given, and the avatar with 10-pixel rounded corners and the app logo as placeholder and
        // error image.
        if (data.getOutStockNum() != null && data.getOutStockNum().size() > 0) {
            if (agentName == null || agentName.equals("")) {
                team_name.setText(data.getOutStockNum().get(0).getAgentName());
            }
            Glide.with(mContext).load(data.getOutStockNum().get(0).getHeadPorTrait())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo)).into(team_img);
            // The four counts are set only for page one, so load-more pages leave them as they
            // are.
            if (pageNum == 1) {
                if (!ToolUtil.isEmpty(data.getOutStockNum())) {
                    equipcount_tv.setText(data.getOutStockNum().get(0).getEquipmentCount() + "台");
                    qequipcount_tv.setText(data.getOutStockNum().get(0).getEquipNum() + "台");
                    commcount_tv.setText(data.getOutStockNum().get(0).getCommNum() + "件");
                    rote_tv.setText(data.getOutStockNum().get(0).getOutStockRate() + "%");
                }
            }
        }
        // On retCode 0 the page's rows are appended and pageNum advances, e.g. after page 1 the
        // next load-more asks for 2; any other code leaves pageNum unchanged and calls
        // showlayout(1).
        if (data.getRetCode() == 0) {
            for (RWoutStockDetailsBean outStockDetailsBean : data.getOutStockDetails()) {
                teamListBeans.add(outStockDetailsBean);
            }
            rwDetailItemAdapter.notifyDataSetChanged();
            pageNum++;
        } else {
            showlayout(1);
        }

    }

    /**
     * 关闭软键盘
     */
    public void hideKeyboard(View v) {
        // The view's window token tells the input method which window's keyboard to hide.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /***************************
     * 监听部分⬇
     ***************************/
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.submit_btn:
                    if (Utils.isFastClick()) {
                        showPop();
                    }
                    break;
            }

        }
    };

}
