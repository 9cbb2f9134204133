/*
 * Shows a paged list of rooms for one store, loaded through the presenter with a map of filter
 * values; results come back through showRoomManageList and failures through showErrorMsg. pageNum,
 * list and the filter fields are shared by every path: a request with pageNum 1 clears the rows,
 * load-more raises pageNum, and a failed list request steps it back. Search, pull-to-refresh, the
 * filter dialog, an EventBus message and a RESULT_OK return from the add or detail screen all
 * reload from page 1. The bind-type spinner options are requested by getLayType only after a
 * successful list load, so the filter dialog's type list is empty until one load has succeeded.
 */
package com.elvonia.aibar.ui.roomManage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.entity.LayTypeBean;
import com.elvonia.aibar.entity.RoomNumberListBeans;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.RoomManageListImpl;
import com.elvonia.aibar.mvp.view.RoomManageListView;
import com.elvonia.aibar.ui.adapter.RoomManageListAdapter;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间管理
 */

public class RoomManageListActivity extends BaseActivity<RoomManageListImpl> implements RoomManageListView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.top_tv)
    TextView topTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.search_rel)
    RelativeLayout searchRel;
    /**
     * Together with kkryLayout, shown by showErrorMsg when there are no rows and hidden at the
     * start of every page-1 request.
     */
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.wlyc_img)
    ImageView wlycImg;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlycLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page index; any request sent with 1 replaces the rows, and higher values append.
     */
    private int pageNum = 1;
    /**
     * Reset to 10 by the search handlers and never changed elsewhere.
     */
    private int pageSize = 10;
    /**
     * True from the moment a list request is sent until showRoomManageList or showErrorMsg runs;
     * it lets showErrorMsg tell a failed list request from other errors.
     */
    private boolean listLoading;
    private RoomManageListAdapter adapter;
    /**
     * The same instance is given to the adapter in initData; rows are changed here and then
     * notifyDataSetChanged is called.
     */
    private List<RoomNumberListBeans.PasrListBean> list;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    //筛选控件
    private ToolTime toolTime;
    /**
     * Filter values put into every request; they stay null until search, the filter dialog,
     * resetFilters or the spinner assigns them (storeId comes from the intent).
     */
    private String storeId, starTime, endTime, keyWord,stationNumber,deviceNumber,equipmentCategorys;
    /**
     * Request codes for the add and detail screens; onActivityResult reloads from page 1 for
     * either.
     */
    private final int ADD = 100;
    private final int DETAIL = 200;

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;

    @Override
    protected RoomManageListImpl initPresener() {
        return new RoomManageListImpl(this, this, this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_roommanage_list);
    }

    @Override
    protected void initToolBar(TextView titleTv) {
        titleTv.setText("房间管理");
    }

    @Override
    public void initViews() {
        searchEt.setHint("请输入房间号");
        toolbarEnd.setVisibility(View.VISIBLE);
        toolbarEnd.setText("新增");
        // 点击搜索
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the room number comes from this box; station, device, type and time filters
                // keep whatever the filter dialog last set.
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                pageSize = 10;
                list.clear();
                getRoomNumberList();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView mSearchView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a reload; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    pageSize = 10;
                    list.clear();
                    getRoomNumberList();
                    return true;
                }
                return false;
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps all current filters and pageSize and only restarts from page 1.
                pageNum = 1;
                getRoomNumberList();
                // The pull indicator is finished right after the request is sent, so during the
                // load only the waiting dialog shows that a request is pending.
                refreshLayout.finishRefresh();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances here and is stepped back in showErrorMsg if this
                // request fails. Rows are appended in showRoomManageList.
                pageNum += 1;
                getRoomNumberList();
                refreshLayout.finishLoadMore();
            }
        });
        toolbarEnd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The store id is passed on so the add screen works on the same store; the result
                // comes back under ADD.
                Intent i = new Intent(mContext, RoomManageAddActivity.class);
                i.putExtra("storeId",storeId);
                startActivityForResult(i, ADD);
            }
        });
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        toolTime = new ToolTime();
        adapter = new RoomManageListAdapter(mContext, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The guard stops a second spacing decoration from being stacked if initData runs again on
        // the same RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearLayoutItemDecoration(10));
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent(mContext, RoomManageInfoActivity.class);
                // position indexes the shared list, so the id is taken from the row the adapter
                // showed at that position.
                i.putExtra("roomId",list.get(position).getId());
                i.putExtra("storeId",storeId);
                startActivityForResult(i, DETAIL);
            }
        });
        llTop.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPop();
            }
        });
        // First load: page 1 with the filter fields still null.
        getRoomNumberList();
    }

    /**
     * Sends the current filter fields as they are. Before any search or resetFilters they are still null
     * and go into the map as null values.
     */
    private void getRoomNumberList() {
        // On page 1 the empty view is hidden and old rows are dropped, so the response replaces
        // the list instead of being appended to it.
        if (pageNum == 1) {
            kkryLayout.setVisibility(View.GONE);
            list.clear();
            adapter.notifyDataSetChanged();
        }
        listLoading = true;
        // Closed again in both showRoomManageList and showErrorMsg.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // Stored user id and role code, with an empty string as the default when nothing is
        // stored.
        map.put("agentId", SPUtils.getData("userId", ""));//用户id
        map.put("roleCode", SPUtils.getData("code", ""));//角色code
        map.put("storeId", storeId);//门店Id
        // For example, after two load-mores from a fresh list the request carries pageNum 3 with
        // pageSize 10.
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        map.put("roomName",keyWord);//房间号
        map.put("bindType",equipmentCategorys);//设备类型
        map.put("equitmentId",deviceNumber);//设备编号
        map.put("qrId",stationNumber);//工位编号
        map.put("createTimeStart",starTime);//开始时间
        map.put("createTimeEnd",endTime);//结束时间
        mPresener.getRoomManageList(map);
    }
    /**
     * Sends an empty map; the bind types arrive in showLayType.
     */
    private void getLayType(){
        HashMap<String,Object> map =new HashMap<>();
        mPresener.getLayType(map);
    }
    @Override
    protected void initBundleData() {
        // getStringExtra returns null when the extra is absent, and that null then goes into every
        // list request and to the add and detail screens.
        storeId = getIntent().getStringExtra("storeId");
    }

    @Override
    public void showRoomManageList(RoomNumberListBeans data) {
        listLoading = false;
        // The total comes from the response count, not from the number of rows loaded so far.
        topTv.setText("房间总数(" + data.getPasrListCount() + ")");
        // Appends: a page-1 request already emptied the list, so the rows only accumulate over
        // load-more pages.
        list.addAll(data.getPasrList());
        adapter.notifyDataSetChanged();
        // The bind types are fetched again after every successful page, which refreshes the
        // spinner options the next dialog will use.
        getLayType();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Only a failed list request beyond page 1 is undone. For example, a load-more from page 2
        // sends 3, and a failure sets it back to 2, so the next load-more asks for 3 again. An
        // error that arrives while no list request is pending leaves pageNum alone.
        if (listLoading && pageNum > 1) {
            pageNum -= 1;
        }
        listLoading = false;
        // The empty view and a zero total appear only when no rows are loaded; a failed load-more
        // keeps the rows already shown.
        if (list.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            topTv.setText("房间总数(" + 0 + ")");
        }
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showLayType(LayTypeBean data) {
        // The option list is rebuilt on every call, with the all entry (empty key) always at
        // position 0, followed by the server's key and value pairs in order.
        typeEquipmentCategorys.clear();
        listBeans=data.getBindType();
        // 添加全部
        typeEquipmentCategorys.add(new SelectBean("","全部",false));
        // A null or empty bind-type list leaves only the all entry.
        if (listBeans != null && listBeans.size() > 0) {
            for (int i = 0; i < listBeans.size(); i++) {
                typeEquipmentCategorys.add(new SelectBean(listBeans.get(i).getKey(),listBeans.get(i).getValue(),false));
            }
        }
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Loading feedback here comes from WaitingDialog, opened in getRoomNumberList and closed in
     * the list callbacks, so this and closeLoading do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeAPP(String msg) {
        // Delegates to the base activity's setToLogin with the message.
        setToLogin(msg);
    }

    @Override
    public void closeLoading() {

    }
    /**
     * Delivered on the main thread; only the message refreshRoomNumber reloads, starting from page
     * 1 with the current filters.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage event) {
        if ("refreshRoomNumber".equals(event.getMessage())) {
            pageNum = 1;
            getRoomNumberList();
        }
    }
    /**
     * 筛选控件
     */

    private ArrayList<SelectBean> typeEquipmentCategorys=new ArrayList<>();
    private Dialog dialog;
    private View inflate;
    private List<LayTypeBean.BindTypeBean> listBeans=new ArrayList<>();
    public void showPop() {
        /**
         * 筛选弹出框
         */
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_room_number, null);
            final TextView et_room_number = inflate.findViewById(R.id.et_room_number);
            final TextView et_station_number = inflate.findViewById(R.id.et_station_number);
            final TextView et_device_number = inflate.findViewById(R.id.et_device_number);
            final TextView tv_starttime = inflate.findViewById(R.id.tv_starttime);
            final TextView tv_endtime = inflate.findViewById(R.id.tv_endtime);
            Spinner sp_type = inflate.findViewById(R.id.sp_type);
            TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
            TextView tvSearch = inflate.findViewById(R.id.tv_search);
            // The spinner writes its selection straight into equipmentCategorys, not into a local
            // value applied on search.
            intTypeSpiner(sp_type);
            //取消
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Cancel clears all filters through resetFilters and also the main search box,
                        // then reloads the list from page 1.
                        dialog.dismiss();
                        // 界面数据置空
                        et_room_number.setText("");
                        et_station_number.setText("");
                        et_device_number.setText("");
                        tv_starttime.setText("");
                        tv_endtime.setText("");
                        // Sets the filter fields to empty strings, so later requests send empty
                        // values instead of null.
                        resetFilters();
                        searchEt.setText("");
                    dialog.dismiss();
                    pageNum = 1;
                    getRoomNumberList();
                }
            });
            tvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // The dialog's fields become the active filters, replacing any keyword
                        // typed in the main search box; the type was already set by the spinner.
                        dialog.dismiss();
                        starTime=tv_starttime.getText().toString();
                        endTime=tv_endtime.getText().toString();
                        keyWord=et_room_number.getText().toString();
                        stationNumber = et_station_number.getText().toString();
                        deviceNumber = et_device_number.getText().toString();
                        et_room_number.setText("");
                        et_station_number.setText("");
                        et_device_number.setText("");
                        tv_starttime.setText("");
                        tv_endtime.setText("");
                        pageNum = 1;
                        getRoomNumberList();
                }
            });
            tv_starttime.setOnClickListener(v -> {
                // tvSearch later reads the start time back from this view's text.
                toolTime.ShowTime(mContext,0,tv_starttime);
            });
            tv_endtime.setOnClickListener(v -> {
                toolTime.ShowTime(mContext,0,tv_endtime);
            });
            dialog.setContentView(inflate);
            Window window = dialog.getWindow();
            // Pinned to the top, shifted down by 200 px and sized to 90% of the display width; a
            // 1080 px wide display gives 972 px.
            window.setGravity(Gravity.TOP);
            Display display = this.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = 200;
            lp.width = (int) (display.getWidth() * 0.9); //设置dialog的宽度为屏幕宽度的90%
            window.setAttributes(lp);
            dialog.show();
    }

    /**
     * Used by the dialog's cancel button to clear every filter, including the spinner's type.
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        keyWord="";
        stationNumber = "";
        deviceNumber = "";
        equipmentCategorys="";
    }

    private void intTypeSpiner(Spinner typeSpiner) {
        // Built on each showPop from the current options, so types fetched since the last dialog
        // appear.
        SpinnersAdapter adapter = new SpinnersAdapter(mContext,typeEquipmentCategorys);
        typeSpiner.setAdapter(adapter);
        typeSpiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected entry's key becomes the type filter; position 0 gives the all
                // entry's key.
                equipmentCategorys = typeEquipmentCategorys.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from either screen reloads from page 1; any other result leaves the list
        // as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADD:
                    pageNum = 1;
                    getRoomNumberList();
                    break;
                case DETAIL:
                    pageNum = 1;
                    getRoomNumberList();
                    break;
            }
        }
    }
}
