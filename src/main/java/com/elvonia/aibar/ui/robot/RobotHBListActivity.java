/*
 * Shows a paged list of robots for the signed-in agent and lets the user pick some or all of them,
 * then opens RobotChooseAgentActivity with that choice. getRobotList builds the query from the
 * page and filter fields and hands it to the presenter. The presenter answers through
 * showRobotList or showErrorMsg. The search box, the filter dialog, pull-to-refresh and load-more
 * all change the page number and filters before calling getRobotList again. The list, the
 * all-checked flag, the checked count and the server total are shared by these handlers and the
 * adapter, and a page-1 load resets them together.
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
import com.elvonia.aibar.mvp.model.callback.OnImageClick;
import com.elvonia.aibar.mvp.presenter.impl.RobotListImpl;
import com.elvonia.aibar.mvp.view.RobotListView;
import com.elvonia.aibar.ui.adapter.RobotHBListAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class RobotHBListActivity extends BaseActivity<RobotListImpl> implements RobotListView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.wlyc_img)
    ImageView wlycImg;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlycLayout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.allchecked_img)
    ImageView allcheckedImg;
    @BindView(R.id.puse_tv)
    TextView puseTv;
    @BindView(R.id.setting_layout)
    RelativeLayout settingLayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    private RobotHBListAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it is changed in place and then the
     * adapter is notified; it is never replaced.
     */
    private List<RobotListBean.PrListDTO> list;

    private Dialog dialog;
    private View inflate;


    /**
     * Page numbers start at 1. Load-more raises the page number before the request, and a failed
     * later page lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Request code used when opening the agent chooser for a result.
     */
    private final int CHOOSE_AGENT=200;

    /**
     * Filters sent with each request. They start as null, so the first load from initData sends
     * nulls, and after resetFilters they are empty strings.
     */
    private String keyWord;
    private String nickname;
    private String storeName;
    private String transferType;
    /**
     * The server's total count for the current query, kept as text. It is set to "0" on each
     * page-1 load and parsed when everything is selected.
     */
    private String robotCount;

    /**
     * True means every robot matching the query is selected, not only the rows loaded so far.
     */
    private boolean isAllChecked=false;
    /**
     * The number shown on the transfer button and passed to the next screen.
     */
    private int checkNum=0;

    @Override
    protected RobotListImpl initPresener() {
        return new RobotListImpl(RobotHBListActivity.this, RobotHBListActivity.this, RobotHBListActivity.this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_robot_hb_list);
    }

    @Override
    protected void initToolBar(TextView title) {
        title.setText("机器人划拨");
    }

    @Override
    public void initViews() {
        toolbarEnd.setVisibility(View.GONE);
        searchEt.setHint("请输入机器人编号");
        // A typed search replaces any filters set in the dialog: the number box becomes the only
        // filter, and loading starts again from page 1.
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFilters();
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                getRobotList();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a search. Returning true consumes it, and
                // other actions fall through to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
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
            public void onMultiClick(View view) {
                showRobotPop();
            }
        });
        // Pull-to-refresh drops every filter and reloads page 1. It does not clear the text in the
        // search box.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                                               @Override
                                               public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                                                   pageNum = 1;
                                                   resetFilters();
                                                   getRobotList();
                                                   // The spinner stops as soon as the request is sent.
                                                   // The waiting dialog covers the time until the
                                                   // reply.
                                                   refreshLayout.finishRefresh();

                                               }
                                           }
        );
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The next page is appended by showRobotList because pageNum is above 1, so
                // getRobotList does not clear the list.
                pageNum++;
                getRobotList();
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        adapter = new RobotHBListAdapter(mContext, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Prevents a second spacing decoration from stacking up if initData runs again on the same
        // RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearLayoutItemDecoration(10));
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClick(new OnImageClick() {
            @Override
            public void changeNum(int num) {
                // The adapter reports the new checked count. In select-all mode the count is the
                // server total, so any lower number means a row was unchecked. For example, with a
                // total of 35 and 20 rows loaded, unchecking one row reports 34, which is less
                // than 35. Select-all is then dropped and the count becomes 19 checked loaded
                // rows.
                if (isAllChecked && num < checkNum) {
                    isAllChecked=false;
                    allcheckedImg.setImageResource(R.drawable.weixuanzhong);
                    // Only the checked rows already loaded are sent from now on, so they are the count.
                    num=0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChecked()){
                            num++;
                        }
                    }
                    adapter.initChecknum(num);
                }
                checkNum=num;
                puseTv.setText("划拨("+checkNum+")");
            }
        });

        allcheckedImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between none and all. Both branches mark every loaded row, redraw the
                // list and tell the adapter the new count, so its own count agrees with checkNum.
                if (isAllChecked){
                    allcheckedImg.setImageResource(R.drawable.weixuanzhong);
                    isAllChecked=false;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    adapter.notifyDataSetChanged();
                    checkNum=0;
                    adapter.initChecknum(checkNum);
                    puseTv.setText("划拨("+checkNum+")");
                }else {
                    allcheckedImg.setImageResource(R.drawable.xuanzhong);
                    isAllChecked=true;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                    // Select-all counts the server total, not the loaded rows. With 10 rows loaded
                    // and a total of 35, the button shows 35.
                    checkNum=Integer.parseInt(robotCount);
                    adapter.initChecknum(checkNum);
                    puseTv.setText("划拨("+checkNum+")");
                }

            }

        });

        puseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text always carries checkNum in brackets. "(0)" therefore stands for
                // nothing selected, and a count like 10 or 100 does not match.
                if (puseTv.getText().toString().contains("(0)")){
                    ToastUtil.showToast(mContext,"还没有选择设备");
                }else {
                    toIntent();
                }

            }
        });

        getRobotList();

    }


    /**
     * 跳转代理商列表
     */
    private void toIntent() {
        String s="";
        List<String> idList=new ArrayList<>();
        // In select-all mode the flag "1" is sent with an empty id list. Otherwise the flag is
        // "0", and the list holds the ids of the checked rows loaded so far.
        if (isAllChecked){
            int sum=0;
            if (!StringUtils.isEmpty(robotCount)){
                sum=Integer.parseInt(robotCount);
            }
            s="1";

        }else {
            s="0";
            //取已选中id
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked()){
                    idList.add(list.get(i).getId());
                }
            }
        }

        Intent intent=new Intent(mContext, RobotChooseAgentActivity.class);
        intent.putExtra("transferType",transferType);//划拨类型
        intent.putExtra("checkNum",checkNum);//已选择数量
        intent.putExtra("isAllIds",s);//是否全选0不是，1是
        intent.putExtra("robotIdList",(Serializable) idList);//机器人id列表
        // onActivityResult handles the reply from this screen.
        startActivityForResult(intent,CHOOSE_AGENT);
    }

    private void getRobotList() {
        // A first-page load clears the rows and every selection state before the request. This way
        // the reply is appended to an empty list and no stale count or all-checked mark remains.
        if (pageNum == 1) {
            kkryLayout.setVisibility(View.GONE);
            list.clear();
            isAllChecked=false;
            allcheckedImg.setImageResource(R.drawable.weixuanzhong);
            topTv.setText("机器人总数(" + 0 + ")");
            robotCount = "0";
            checkNum=0;
            adapter.initChecknum(checkNum);
            adapter.notifyDataSetChanged();

            puseTv.setText("划拨(0)");
        }
        // Closed again in showRobotList or showErrorMsg, whichever the presenter calls.
        WaitingDialog.createLoadingDialog(RobotHBListActivity.this);
        HashMap<String, Object> map = new HashMap<>();
        // Agent id and role code come from saved preferences, with empty strings when nothing is
        // stored.
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("roleCode", SPUtils.getData("code", ""));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("robotNumber", keyWord);
        map.put("nikename", nickname);
        map.put("storeName", storeName);
        // The same distribute status is sent on every request.
        map.put("distributeStatus", "1");
        mPresener.getRobotList(map);
    }

    @Override
    protected void initBundleData() {
        transferType=getIntent().getStringExtra("transferType");
    }

    @Override
    public void showRobotList(RobotListBean robotListBean) {
        // The total is stored so that select-all and the filter dialog's count use the server's
        // figure.
        robotCount = robotListBean.getPrListCount();
        topTv.setText("机器人总数(" + robotListBean.getPrListCount() + ")");
        // Rows are appended. Clearing for a new query happens earlier, in getRobotList.
        list.addAll(robotListBean.getPrList());
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String error) {
        // The empty view shows only when nothing has loaded. If a later page fails, the rows
        // already shown stay and the next load-more asks for the same page again.
        if (pageNum > 1) {
            pageNum--;
        }
        if (list.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            topTv.setText("机器人总数(" + 0 + ")");
        }
        ToastUtil.showToast(mContext, error);
        WaitingDialog.closeDialog();
    }

    /**
     * This and the callbacks below are required by the view and dismiss interfaces. Here they do
     * nothing.
     */
    @Override
    public void showHB(String error) {

    }

    @Override
    public void closeAPP(String error) {

    }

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
    public void onDismiss() {

    }

    /**
     * 筛选
     */
    public void showRobotPop() {
        // Each call builds a new dialog and view. The field-level dialog is only the one shown
        // most recently, and the click handlers use it.
        dialog = new android.app.Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_robot_ckyk, null);
        TextView search_cancel = inflate.findViewById(R.id.search_cancel);
        TextView search_sure = inflate.findViewById(R.id.search_sure);
        TextView shebeipop_tv = inflate.findViewById(R.id.shebeipop_tv);
        // Shows the total from the most recent load, or "0" after a page-1 reset before a reply
        // arrives.
        shebeipop_tv.setText("设备数量(" + robotCount + ")");
        EditText et_robot_number = inflate.findViewById(R.id.et_robot_number);
        EditText et_nick_name = inflate.findViewById(R.id.et_nick_name);
        EditText et_store_name = inflate.findViewById(R.id.et_store_name);
        // Cancel clears the fields and the filters and reloads the list from page 1.
        search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Applies all three fields as filters together and empties the main search box, which
        // otherwise would still show an older keyword. The dialog fields are cleared after their
        // values are read.
        search_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // The dialog is placed at the top, pushed down by 200 pixels, at 90% of the display width.
        // For example, a 1080-pixel-wide display gives 972.
        dialogWindow.setGravity(Gravity.TOP);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        layoutParams.y = 200;
        layoutParams.width = (int) (display.getWidth() * 0.9);
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Sets empty strings rather than null, so the next request sends empty values for these keys.
     */
    private void resetFilters() {
        keyWord = "";
        nickname = "";
        storeName = "";
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK reply closes this list and passes OK back to the screen that opened it. The
        // request code is not checked.
        if (resultCode==RESULT_OK){
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }
}
