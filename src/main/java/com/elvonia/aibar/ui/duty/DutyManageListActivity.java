/*
 * Shows a store's duty staff one week day at a time: a week list picks the day key, and a paged
 * list shows the staff for that day. initData reads storeId and asks the presenter for the weeks.
 * showDutyWeek then selects the first key and requests page 1, and showDutyPersonList appends each
 * page that comes back. The fields pageNum, pageSize, week and storeId are shared by
 * pull-to-refresh, load-more, week taps, the event-bus message and the return from the add screen.
 * Each of these resets or advances pageNum before calling getDutyPersonList. Every request opens a
 * waiting dialog, which the success or error callback closes.
 */
package com.elvonia.aibar.ui.duty;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.DutyPersonListBeans;
import com.elvonia.aibar.entity.DutyWeekBeans;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.DutyManagePresenterImpl;
import com.elvonia.aibar.mvp.view.DutyManageView;
import com.elvonia.aibar.ui.adapter.DutyPersonListAdapter;
import com.elvonia.aibar.ui.adapter.DutyTimeAdapter;
import com.elvonia.aibar.ui.adapter.DutyWeekListAdapter;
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
 * 值班管理列表显示
 */
public class DutyManageListActivity extends BaseActivity<DutyManagePresenterImpl>  implements DutyManageView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;

    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    @BindView(R.id.recyclerView_week)
    RecyclerView recyclerViewWeek;
    @BindView(R.id.ll_new_duty)
    LinearLayout llNewDuty;
    @BindView(R.id.recyclerView_duty)
    RecyclerView recyclerViewDuty;

    /**
     * The adapter is built over dutyPersonList itself, so the list is changed in place and then
     * the adapter is notified.
     */
    private DutyPersonListAdapter dutyPersonListAdapter;
    private List<DutyPersonListBeans.WeekStoreDutyListBean> dutyPersonList;
    private String storeId;
    /**
     * pageNum starts at 1; load-more raises it, and showErrorMsg lowers it again after a failed
     * page above 1.
     */
    private int pageSize=10;
    private int pageNum=1;
    DutyTimeAdapter dutyTimeAdapter;

    private DutyWeekListAdapter weekListAdapter;
    private List<DutyWeekBeans.WeekListBean> weekBeans;
    /**
     * Index of the highlighted week row, read by the adapter's convert callback each time a row is
     * drawn.
     */
    private int currentPosition=0;
    /**
     * Week key sent with every staff request and passed to NewDutyActivity; it is set from the
     * first week entry once the weeks arrive.
     */
    private String week;


    /**
     * Request codes for startActivityForResult; onActivityResult only acts on ADD.
     */
    private final int ADD=888;
    private final int DETAILS=999;



    @Override
    protected DutyManagePresenterImpl initPresener() {
        return new DutyManagePresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_duty_manage);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("值班管理");
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage msg) {
        if("refreshDutyPerson".equals(msg.getMessage())){
            pageNum=1;
            getDutyPersonList();
        }
    }

    @Override
    public void initViews() {
        // Refresh resets paging and empties the list; finishRefresh is called right after the
        // request is issued, not when the response arrives.
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum=1;
                pageSize=10;
                dutyPersonList.clear();
                getDutyPersonList();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 2 is requested, the call fails, and showErrorMsg sets pageNum back
                // to 1, so the next load-more asks for page 2 again.
                pageNum++;
                getDutyPersonList();
                refreshLayout.finishLoadMore();
            }
        });
        // Opens the editor with tag "add" under request code ADD, so a RESULT_OK return reloads
        // page 1 in onActivityResult.
        llNewDuty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,NewDutyActivity.class);
                intent.putExtra("storeId",storeId);
                intent.putExtra("week",week);
                intent.putExtra("tag","add");
                startActivityForResult(intent,ADD);
            }
        });

        // The lists must exist before any presenter result arrives, because showDutyWeek and
        // showDutyPersonList add straight into them.
        dutyPersonList=new ArrayList<>();
        weekBeans=new ArrayList<>();
        dutyPersonListAdapter =new DutyPersonListAdapter(mContext,dutyPersonList);
        recyclerViewDuty.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewDuty.setAdapter(dutyPersonListAdapter);
        recyclerViewDuty.addItemDecoration(new LinearLayoutItemDecoration(5));

        // Tapping a staff row opens the same editor for that staffId, without the "add" tag and
        // under request code DETAILS.
        dutyPersonListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(mContext, NewDutyActivity.class);
                intent.putExtra("storeId",storeId);
                intent.putExtra("week",week);
                intent.putExtra("staffId",dutyPersonList.get(position).getStaffId());
                startActivityForResult(intent,DETAILS);
            }
        });

        weekListAdapter=new DutyWeekListAdapter(mContext,weekBeans);
        recyclerViewWeek.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewWeek.setAdapter(weekListAdapter);
        // Stores the tapped index and redraws every row so convert moves the highlight, then
        // switches the week key and reloads from page 1.
        weekListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                currentPosition=position;
                weekListAdapter.notifyDataSetChanged();
                week= weekBeans.get(position).getKey();
                pageNum=1;
                getDutyPersonList();
            }
        });

        // Styles every row, not only the selected one, because a recycled view holder keeps
        // whatever colours and bold state it had before.
        weekListAdapter.setCallBack(new DutyWeekListAdapter.CallBack() {
            @Override
            public <T> void convert(DutyWeekListAdapter.StockStoreViewHolder stockStoreViewHolder, T bean, int position) {
                LinearLayout rootLayout=stockStoreViewHolder.itemView.findViewById(R.id.ll_day);
                TextView tv_name=stockStoreViewHolder.itemView.findViewById(R.id.tv_name);
                if(position==currentPosition){
                    rootLayout.setBackground(getResources().getDrawable(R.color.lineColor));
                    tv_name.setTextColor(getResources().getColor(R.color.blue11));
                    tv_name.getPaint().setFakeBoldText(true);
                }else{
                    rootLayout.setBackground(getResources().getDrawable(R.color.white));
                    tv_name.setTextColor(getResources().getColor(R.color.black));
                    tv_name.getPaint().setFakeBoldText(false);
                }
            }
        });

    }

    /**
     * Page 1 replaces the list and later pages append to it; the request carries storeId, week,
     * pageNum and pageSize to the presenter.
     */
    private void getDutyPersonList(){
        if(pageNum==1){
            dutyPersonList.clear();
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("storeId",storeId);
        paramMap.put("week",week);
        paramMap.put("pageNum",pageNum);
        paramMap.put("pageSize",pageSize);
        mPresener.getDutyPersonList(paramMap);
    }

    @Override
    public void initData() {
        // storeId comes from the launching intent and is sent unchanged with every staff request,
        // even when the extra is missing.
        storeId=getIntent().getStringExtra("storeId");
        getDutyWeek();
    }

    private void getDutyWeek() {
        // The week request is sent with an empty parameter map.
        HashMap<String, Object> paramMap = new HashMap<>();
        mPresener.getDutyWeek(paramMap);
    }

    /**
     * These view callbacks do nothing; the waiting dialog is closed in showDutyPersonList and
     * showErrorMsg instead.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showDutyPersonList(DutyPersonListBeans beans) {
        // Because page 1 clears the list first, the list holds pages 1 to n in the order they
        // arrived.
        dutyPersonList.addAll(beans.getWeekStoreDutyList());
        dutyPersonListAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        // Undoes the load-more increment so a failed page is asked for again; page 1 is never
        // lowered.
        if(pageNum>1){
            pageNum--;
        }
        // Redraws an emptied list so rows cleared before the failed request no longer show.
        if(dutyPersonList.size()==0){
            dutyPersonListAdapter.notifyDataSetChanged();
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void showDutyWeek(DutyWeekBeans beans) {
        // Expects at least one week entry, since get(0) is read without a check; the first key
        // matches currentPosition 0.
        weekBeans.addAll(beans.getWeekList());
        weekListAdapter.notifyDataSetChanged();
        week= weekBeans.get(0).getKey();
        getDutyPersonList();
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View v) {
        // Hides the soft keyboard for the window that holds v, with no extra flags.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen reloads page 1; a cancelled result or a
        // return from the DETAILS request changes nothing here.
        if(requestCode==ADD&& resultCode==RESULT_OK){
            pageNum=1;
            getDutyPersonList();
        }
    }

}
