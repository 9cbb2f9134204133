/*
 * Shows a monthly summary list for one agent, picked by the "agentId" intent extra, with two tabs
 * (kf and yw) that choose the request type and a month picker that chooses the period. Every load
 * goes through getData, which reads the current tab and the month text, opens the waiting dialog
 * and hands a parameter map to the presenter. Results come back through the view callbacks:
 * showInfo with data, or showToast with a message. pageNum, agentTeamList and the two status
 * layouts are shared by these calls, and pageNum 1 marks a fresh load that clears the list and
 * hides everything until an answer arrives. Dismissing the waiting dialog cancels the pending load
 * through onDismiss.
 */
package com.elvonia.aibar.ui.clockin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ClockSummaryInfoBean;
import com.elvonia.aibar.mvp.presenter.impl.ClockSummaryPresenterImpl;
import com.elvonia.aibar.mvp.view.IClockSummaryView;
import com.elvonia.aibar.ui.adapter.ClockSummaryAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.TimeUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述:员工打卡
 */

public class ClockSummaryActivity extends BaseActivity<ClockSummaryPresenterImpl> implements IClockSummaryView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shown by showToast on a first page when the message reports no data; hidden again at the
     * start of each fresh load.
     */
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    /**
     * Shown by showToast on a first page when the message mentions the network; hidden again at
     * the start of each fresh load.
     */
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Built in initViews over agentTeamList itself, so that list must be changed in place and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private ClockSummaryAdapter teamListAdapter;
    /**
     * Sent by getData as the request "type": 2 for the kf tab, which is the default and matches
     * the first load, and 3 for the yw tab.
     */
    private int currentPosition = 2;
    @BindView(R.id.yw_rel)
    RelativeLayout yw_rel;
    @BindView(R.id.kf_rel)
    RelativeLayout kf_rel;
    @BindView(R.id.kf_tv)
    TextView kf_tv;
    @BindView(R.id.kflin_tv)
    TextView kflin_tv;
    @BindView(R.id.yw_tv)
    TextView yw_tv;
    @BindView(R.id.ywlin_tv)
    TextView ywlin_tv;
    @BindView(R.id.month_tv)
    TextView month_tv;
    private ToolTime toolTime;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.month_layout)
    LinearLayout month_layout;
    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    private int pageSize = 10;
    /**
     * Page counter where 1 means a fresh load; showInfo adds one after each result, so a later
     * load that doesn't reset it (such as load-more) starts at 2 and skips the clearing in
     * getData.
     */
    private int pageNum = 1;
    /**
     * Rows shown by teamListAdapter; showInfo replaces the whole content with each result's
     * statistics.
     */
    private List<ClockSummaryInfoBean.InfoBean> agentTeamList = new ArrayList<>();
    /**
     * Lets showInfo fill the header (avatar, name, role) from the first result only, so later
     * results, for example after a tab switch, leave it unchanged.
     */
    private boolean isFirst = true;
    /**
     * Taken from the intent in initViews; it is null when the extra is absent and is sent as it is
     * in every request.
     */
    private String agentId;
    /**
     * Set only by the month picker click, so the text watcher reloads for months the user picks
     * and ignores other changes to month_tv.
     */
    private boolean chengeTime = false;//是否更改时间

    @Override
    protected ClockSummaryPresenterImpl initPresener() {
        // The presenter gets this activity as its view and as its second argument, plus the base
        // context; getData drives its load and onDismiss drives its cancleLoad.
        return new ClockSummaryPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clock_summary);
    }

    @Override
    protected void initToolBar(TextView tv_title) {
        tv_title.setText("统计");
        // Tapping the title closes the screen, the same as iv_cancle.
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClockSummaryActivity.this.finish();
            }
        });
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        //关闭界面
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClockSummaryActivity.this.finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter keeps agentTeamList itself, which is why every later change goes through
        // that same list object.
        teamListAdapter = new ClockSummaryAdapter(mContext, agentTeamList);
        recyclerView.setAdapter(teamListAdapter);
        // Read here, before initData runs the first load, so that request already carries the id.
        agentId = getIntent().getStringExtra("agentId");
        toolTime = new ToolTime();
    }

    @Override
    public void initData() {
        //顾问
        kf_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = 2;
                // initTab greys out both tabs first, and then only the selected one is
                // highlighted; resetting pageNum makes getData clear the old rows and status views
                // before asking for the new type.
                initTab();
                kf_tv.setTextColor(ClockSummaryActivity.this.getResources().getColor(R.color.colorAll));
                kflin_tv.setVisibility(View.VISIBLE);
                pageNum = 1;
                getData();
            }
        });
        //业务
        yw_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the kf tab, with type 3.
                currentPosition = 3;
                initTab();
                yw_tv.setTextColor(ClockSummaryActivity.this.getResources().getColor(R.color.colorAll));
                ywlin_tv.setVisibility(View.VISIBLE);
                pageNum = 1;
                getData();
            }
        });
        // Both pull gestures are switched off, so the two listeners below don't run while these
        // flags stay false.
        refresh_Layout.setEnableRefresh(false);
        refresh_Layout.setEnableLoadMore(false);
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;

                getData();
                // The refresh indicator closes right after the request starts, not when the answer
                // arrives; the waiting dialog covers the load itself.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the pageNum that showInfo advanced, so getData skips its
                // clearing step.
                getData();
                refreshLayout.finishLoadMore();
            }
        });
        month_layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The flag is set before the picker opens; the picker gets month_tv, and the
                // watcher below reloads when that text changes.
                chengeTime = true;
                toolTime.ShowTimeYM(mContext, month_tv);
            }
        });
        // The current month is written before the watcher is attached, so this first setText does
        // not start a second load.
        month_tv.setText(TimeUtils.getNowTimeToMounth());

        // First load: type 2 and the current month.
        getData();

        month_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag is cleared before loading so that one pick starts exactly one load,
                // with the list reset to page 1.
                if (chengeTime) {
                    chengeTime = false;
                    pageNum = 1;
                    getData();
                }
            }
        });
    }


    /**
     * 刷新列表
     */
    private void getData() {
        // On a fresh load the old rows are dropped and the list and both status layouts are
        // hidden; showInfo shows the list again, or showToast shows a status layout.
        if (pageNum == 1) {
            agentTeamList.clear();
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        // The month text is sent as "time" in whatever format TimeUtils or the picker wrote into
        // it.
        String time = month_tv.getText().toString();
        // Closed again by closeLoading or showToast; dismissing it goes through onDismiss, which
        // cancels the load.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // The type is sent as a string, for example currentPosition 3 gives "3".
        hashMap.put("type", currentPosition + "");
        hashMap.put("time", time);
        hashMap.put("agentId", agentId);
        mPresener.load(hashMap);
    }

    @Override
    public void showInfo(ClockSummaryInfoBean infoBean) {
        if (isFirst) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon2)
                    .error(R.mipmap.icon1);
            Glide.with(mContext).load(infoBean.getHeadPortrait()).apply(options).into(headImg);
            tv_title.setText(infoBean.getAgentName());
            tv_content.setText(infoBean.getRoleName());
            isFirst = false;
        }
        // The list is emptied on every result, so after any load it holds only that result's
        // statistics.
        agentTeamList.clear();
        // Only a fresh load hides the no-data layout and shows the list; on later pages the
        // visibility stays as it was.
        if (pageNum == 1) {
            kkry_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        agentTeamList.addAll(infoBean.getStatistics());
        teamListAdapter.notifyDataSetChanged();
        // Advances the page, for example from 1 to 2, so the next getData without a reset keeps
        // the list and its visibility.
        pageNum++;

    }

    @Override
    public void showInfoErro(Object e) {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        WaitingDialog.closeDialog();
        // On a first page the message picks a status layout instead of a toast; a message that
        // matches neither case shows nothing and leaves the list hidden. Later pages show the text
        // as a toast.
        if (pageNum == 1) {
            if (msg.contains("未返回数据") || msg.contains("暂无数据")) {
                recyclerView.removeAllViews();
                kkry_layout.setVisibility(View.VISIBLE);

            } else if (msg.contains("网络")) {

                recyclerView.removeAllViews();
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showToast(mContext, msg);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeAPP(String msg) {
        // Passes the message on to the base activity's setToLogin.
        setToLogin(msg);
    }

    /**
     * Puts both tabs back to the plain text colour and hides both underlines; the tab click
     * handlers call this before highlighting their own tab.
     */
    private void initTab() {
        kf_tv.setTextColor(getResources().getColor(R.color.textColor2));
        kflin_tv.setVisibility(View.GONE);
        yw_tv.setTextColor(getResources().getColor(R.color.textColor2));
        ywlin_tv.setVisibility(View.GONE);
    }

    public void hideKeyboard(View v) {
        // Hides the soft keyboard for the window that holds the given view.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onDismiss() {
        // Runs when the waiting dialog is dismissed and tells the presenter to cancel the pending
        // request.
        mPresener.cancleLoad();
    }
}
