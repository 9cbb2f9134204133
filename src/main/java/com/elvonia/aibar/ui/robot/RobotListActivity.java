/*
 * Shows a paged, filterable list of robots for the stored agent and opens detail or transfer
 * screens from it. Every reload path (search button, keyboard search, popup confirm or cancel,
 * pull-to-refresh, return with RESULT_OK) sets pageNum to 1 and calls getRobotList, while
 * load-more increments pageNum instead. getRobotList builds the request map and hands it to the
 * presenter. The presenter answers through showRobotList, which appends the page, or showErrorMsg,
 * which rolls the page number back. The fields keyWord, nickname and storeName are the filter
 * state shared by all these paths and sent with each request.
 */
package com.elvonia.aibar.ui.robot;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.RobotListBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.RobotListImpl;
import com.elvonia.aibar.mvp.view.RobotListView;
import com.elvonia.aibar.ui.adapter.RobotListAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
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

import org.jetbrains.annotations.NotNull;

public class RobotListActivity extends BaseActivity<RobotListImpl> implements RobotListView, WaitingDialog.onMyDismissListener {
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
    @BindView(R.id.top_tv)
    TextView topTv;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;

    /**
     * One-based page index; the value 1 tells getRobotList to start a fresh list instead of
     * appending.
     */
    private int pageNum = 1;
    /**
     * Fixed page size sent with every request.
     */
    private int pageSize = 10;
    /**
     * Backing list shared with the adapter; it is created once in initData and only mutated in
     * place, then the adapter is notified.
     */
    private List<RobotListBean.PrListDTO> list;
    private RobotListAdapter adapter;
    /**
     * robotCount keeps the last total as text so the filter popup can show it.
     */
    private String keyWord, storeName, nickname, robotCount;
    /**
     * bottomDialog is built once and reused, while dialog is rebuilt on every showRobotPop call.
     */
    private Dialog bottomDialog, dialog;
    private View inflate;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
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
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Request code for the detail screen; the transfer screens use the literal 100.
     */
    private final int DETAIL = 200;
    @Override
    protected void initBundleData() {

    }

    @Override
    protected RobotListImpl initPresener() {
        return new RobotListImpl(this, this, this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_robot_list);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("机器人列表");
    }

    @Override
    public void initViews() {

        searchEt.setHint("请输入机器人编号");
        // The transfer action is shown unless the stored role code is "shanghu"; showHB can change
        // its visibility later.
        if (!"shanghu".equals(SPUtils.getData("code", ""))) {
            toolbarEnd.setVisibility(View.VISIBLE);
            toolbarEnd.setText("划拨");
        }
        toolbarEnd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showBottomPop();
            }
        });
        // This keeps any nickname and store filters set in the popup. The keyboard search action
        // below clears them first through resetFilters.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                getRobotList();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard search drops the nickname and store filters before reading the
                    // keyword, so only the robot number is searched.
                    resetFilters();
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    getRobotList();
                    return true;
                }
                return false;
            }
        });
        llSearch.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showRobotPop();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Pull-to-refresh clears all filters but leaves the search box text, so the box
                // can show a keyword the request no longer uses.
                pageNum = 1;
                resetFilters();
                getRobotList();
                // The spinner is finished as soon as the request is issued, without waiting for
                // showRobotList; the waiting dialog covers the load.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and showErrorMsg steps it back on
                // failure, e.g. page 2 becomes 3, a failed load returns it to 2, and the next pull
                // retries 3.
                pageNum++;
                getRobotList();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void showBottomPop() {
        // Later calls re-show the cached dialog, so its click handlers are only wired the first
        // time.
        if (bottomDialog != null) {
            bottomDialog.show();
        } else {
            bottomDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(mContext).inflate(R.layout.equiphb_action_layout, null);

            TextView hbdl_tv = view.findViewById(R.id.hbdl_tv);
            TextView hbsh_tv = view.findViewById(R.id.hbsh_tv);

            hbdl_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    Intent intent = new Intent(mContext, RobotHBListActivity.class);
                    // Both options open the same transfer list, differing only in transferType "0"
                    // or "1", with request code 100 so a RESULT_OK return reloads page 1.
                    intent.putExtra("transferType", "0");
                    startActivityForResult(intent, 100);
                }
            });
            hbsh_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                    Intent intent = new Intent(mContext, RobotHBListActivity.class);
                    intent.putExtra("transferType", "1");
                    startActivityForResult(intent, 100);
                }
            });

            bottomDialog.setContentView(view);

            Window window = bottomDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Anchors the sheet to the bottom edge at full screen width.
            params.y = 0;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            bottomDialog.show();
        }
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new RobotListAdapter(mContext, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Stops a second spacing decoration from stacking if initData runs again on the same
        // RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearLayoutItemDecoration(10));
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Robots with distribute status "3" or "4" only show a toast; any other status
                // opens the detail screen with the robot id, expecting a result under DETAIL.
                if ("3".equals(list.get(position).getDistributeStatus())) {
                    ToastUtil.showToast(mContext, "该设备状态为撤库中，不能进行编辑");
                } else if ("4".equals(list.get(position).getDistributeStatus())) {
                    ToastUtil.showToast(mContext, "该设备状态为发货中，不能进行编辑");
                } else {
                    Intent intent = new Intent(mContext, RobotInfoActivity.class);
                    intent.putExtra("robotId", list.get(position).getId());
                    startActivityForResult(intent, DETAIL);
                }
            }
        });
        getRobotList();
    }

    private void getRobotList() {
        // On page 1 the old rows, empty view and count are cleared before the request, so stale
        // results never mix with the new first page.
        if (pageNum == 1) {
            kkryLayout.setVisibility(View.GONE);
            list.clear();
            adapter.notifyDataSetChanged();
            topTv.setText("机器人总数(0)");
            robotCount = "0";
        }
        // One loading dialog per request, closed again in showRobotList or showErrorMsg.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> hashMap = new HashMap<>();
        // Agent id and role code come from stored preferences, with "" when missing.
        hashMap.put("agentId", SPUtils.getData("userId", ""));
        hashMap.put("roleCode", SPUtils.getData("code", ""));
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        hashMap.put("robotNumber", keyWord);
        // Filters are null until the user first searches or resetFilters runs, so the request can carry
        // null values.
        hashMap.put("nikename", nickname);
        hashMap.put("storeName", storeName);
        mPresener.getRobotList(hashMap);
    }

    @Override
    public void showRobotList(RobotListBean robotListBean) {
        // The total comes from the server and is independent of how many rows are loaded; rows are
        // appended, so a fresh first page depends on the clear in getRobotList.
        robotCount = robotListBean.getPrListCount();
        topTv.setText("机器人总数(" + robotListBean.getPrListCount() + ")");
        list.addAll(robotListBean.getPrList());
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        // The empty view appears only when nothing is loaded; a failed later page keeps the rows
        // already shown.
        if (list.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            topTv.setText("机器人总数(0)");
        }
        // Undoes the increment made by load-more so the failed page is requested again next time.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    /**
     * These view callbacks are left empty; loading feedback goes through WaitingDialog instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showHB(String s) {
        // Only "1" shows the transfer action; any other value hides it while keeping its layout
        // space.
        if ("1".equals(s)) {
            toolbarEnd.setVisibility(View.VISIBLE);
        } else {
            toolbarEnd.setVisibility(View.INVISIBLE);
        }
    }

    public void showRobotPop() {
        // A new dialog and layout are inflated on each call, so the three inputs always start
        // empty and old dialogs are not reused.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_robot_ckyk,null);
        TextView search_cancel = inflate.findViewById(R.id.search_cancel);
        TextView search_sure = inflate.findViewById(R.id.search_sure);
        TextView shebeipop_tv = inflate.findViewById(R.id.shebeipop_tv);
        shebeipop_tv.setText("设备数量(" + robotCount + ")");
        EditText et_robot_number = inflate.findViewById(R.id.et_robot_number);
        EditText et_nick_name = inflate.findViewById(R.id.et_nick_name);
        EditText et_store_name = inflate.findViewById(R.id.et_store_name);
        // Clears every filter and the search box and reloads the list from page 1.
        search_cancel.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                et_robot_number.setText("");
                et_nick_name.setText("");
                et_store_name.setText("");
                resetFilters();
                searchEt.setText("");
                dialog.dismiss();
                pageNum = 1;
                getRobotList();
            }
        });
        // Confirm copies all three inputs into the filters, empty strings included, then clears
        // the inputs and the search box and reloads page 1.
        search_sure.setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                keyWord = et_robot_number.getText().toString();
                nickname = et_nick_name.getText().toString();
                storeName = et_store_name.getText().toString();
                et_robot_number.setText("");
                et_nick_name.setText("");
                et_store_name.setText("");
                searchEt.setText("");
                pageNum = 1;
                getRobotList();
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Places the popup 200 px below the top at 90% of display width, e.g. 1080 px wide gives
        // 972 px.
        lp.y = 200;   //调节高度
        lp.width = (int) (d.getWidth() * 0.9); // 宽度
        dialogWindow.setAttributes(lp);
        dialog.show(); // 显示对话框
    }

    /**
     * Sets empty strings rather than null, so requests after a reset send "" for each filter.
     */
    private void resetFilters() {
        keyWord = "";
        nickname = "";
        storeName = "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload from page 1 only when the opened screen returned RESULT_OK,
        // keeping the current filters.
        if (RESULT_OK == resultCode) {
            if (requestCode == DETAIL) {
                pageNum = 1;
                getRobotList();
            } else if (requestCode == 100) {
                pageNum = 1;
                getRobotList();
            }
        }
    }
}
