/*
 * Shows one store's invitations as a paged list with two tabs: tab "1" loads through
 * getInvitationFromInfoOth and tab "2" through getInvitationToInfoOth. The tab key is held in
 * currentPosition and is also sent as the queryType parameter. Both fetch methods share the fields
 * list, pageNum, pageSize and currentPosition. Each presenter callback appends a page to the same
 * list and closes the waiting dialog, and showErrorMsg undoes the page step. Received rows are
 * copied into the sent-row bean type, so one adapter and one click handler serve both tabs.
 * Tapping a row opens a detail screen for result, and RESULT_OK reloads page one of the current
 * tab.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.InvitationFromInfoBeans;
import com.elvonia.aibar.entity.InvitationToInfoBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.InvitationInfoOthPresenterImpl;
import com.elvonia.aibar.mvp.view.InvitationInfoView;
import com.elvonia.aibar.ui.adapter.InvitationInfoListAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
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

public class InvitationInfoListOthActivity extends BaseActivity<InvitationInfoOthPresenterImpl> implements InvitationInfoView, WaitingDialog.onMyDismissListener {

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
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.lin_send)
    TextView linSend;
    @BindView(R.id.send_rel)
    RelativeLayout sendRel;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.lin_receive)
    TextView linReceive;
    @BindView(R.id.receive_rel)
    RelativeLayout receiveRel;
    @BindView(R.id.recyclerView_invitation_info)
    RecyclerView recyclerViewInvitationInfo;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.wlyc_img)
    ImageView wlycImg;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlycLayout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    /**
     * The list given to the adapter; it is only changed in place (clear, addAll) and each change
     * is followed by notifyDataSetChanged.
     */
    private InvitationInfoListAdapter adapter;
    private List<InvitationFromInfoBeans.PscFromListBean> list;
    /**
     * One-based page index sent as pageNum: load-more adds one, refresh, tab switch and a
     * RESULT_OK return reset it to 1, and showErrorMsg takes one back.
     */
    private int pageNum=1;
    private int pageSize=10;
    private String storeId;
    /**
     * Taken from the inviteTime field of the latest response of either tab and passed to whichever
     * detail screen is opened.
     */
    private int inviteTime=0;

    /**
     * Either "1" or "2"; it picks the fetch method, is sent as queryType and decides which detail
     * activity a row tap opens.
     */
    private String currentPosition="1";

    @Override
    protected InvitationInfoOthPresenterImpl initPresener() {
       return new InvitationInfoOthPresenterImpl(this,this,this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invitation_list);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("邀约信息");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, and that null would then be sent
        // as storeId and forwarded as fromStoreId.
        storeId=getIntent().getStringExtra("storeId");
        list=new ArrayList<>();
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both paging values are reset so the request asks for the first 10 rows again;
                // because pageNum is 1, the fetch method also clears the list and hides
                // kkryLayout.
                pageNum=1;
                pageSize=10;
                list.clear();
                if("1".equals(currentPosition)){
                    getInvitationFromInfo();
                }else{
                    getInvitationToInfo();
                }
                refreshLayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. If it fails, showErrorMsg steps it
                // back, so a failed page 3 leaves pageNum at 2 and the next load-more asks for
                // page 3 again.
                pageNum++;
                if("1".equals(currentPosition)){
                    getInvitationFromInfo();
                }else{
                    getInvitationToInfo();
                }
                refreshLayout.finishLoadMore();
            }
        });
        // The adapter has to exist before the first fetch below, because the fetch methods call
        // notifyDataSetChanged on it when pageNum is 1.
        adapter=new InvitationInfoListAdapter(mContext,list);
        recyclerViewInvitationInfo.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewInvitationInfo.addItemDecoration(new LinearLayoutItemDecoration(5));
        recyclerViewInvitationInfo.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               if("1".equals(currentPosition)){
                   Intent intent=new Intent(mContext,SendInvitationInfoOthActivity.class);
                   // The position indexes list directly; both tabs store PscFromListBean rows, so
                   // the same cast serves either detail screen.
                   intent.putExtra("infoBean", (Serializable) list.get(position));
                   intent.putExtra("fromStoreId",storeId);
                   intent.putExtra("inviteTime",inviteTime);
                   // Request code 100 is the only code onActivityResult acts on.
                   startActivityForResult(intent,100);
               }else {
                   Intent intent = new Intent(mContext,ReceiveInvitationInfoOthActivity.class);
                   intent.putExtra("infoBean", (Serializable) list.get(position));
                   intent.putExtra("fromStoreId", storeId);
                   intent.putExtra("inviteTime",inviteTime);
                   startActivityForResult(intent,100);
               }
            }
        });

        // Both tab headers share one listener, which tells them apart by view id.
        sendRel.setOnClickListener(listener);
        receiveRel.setOnClickListener(listener);


        //请求数据
        getInvitationFromInfo();
    }
    /**
     * Each branch sets currentPosition before fetching, because the fetch reads it as queryType.
     * Setting pageNum to 1 makes the fetch clear rows from the other tab. initTab greys out both
     * headers and hides both underlines, and then only the chosen one is highlighted.
     */
    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.send_rel:
                    currentPosition="1";
                    pageNum=1;
                    getInvitationFromInfo();
                    initTab();
                    tvSend.setTextColor(getResources().getColor(R.color.blue11));
                    linSend.setVisibility(View.VISIBLE);
                    break;
                case R.id.receive_rel:
                    currentPosition="2";
                    pageNum=1;
                    getInvitationToInfo();
                    initTab();
                    tvReceive.setTextColor(getResources().getColor(R.color.blue11));
                    linReceive.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * On the first page it empties the list and hides the kkryLayout view that showErrorMsg shows
     * when nothing is loaded. It then opens the waiting dialog, which a presenter callback closes,
     * and sends the paging and role parameters.
     */
    private void getInvitationFromInfo() {
        if(pageNum==1){
            list.clear();
            adapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.GONE);
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        // The role code is read from the stored "code" value and defaults to an empty string.
        params.put("roleCode", SPUtils.getData("code",""));
        params.put("queryType",currentPosition);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        mPresener.getInvitationFromInfoOth(params);
    }

    /**
     * Same steps and parameters as getInvitationFromInfo; only the presenter call differs.
     */
    private void getInvitationToInfo(){
        if(pageNum==1){
            list.clear();
            adapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.GONE);
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        params.put("roleCode", SPUtils.getData("code",""));
        params.put("queryType",currentPosition);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        mPresener.getInvitationToInfoOth(params);
    }

    /**
     * Puts both tab headers in the unselected state so the caller can highlight exactly one.
     */
    private void initTab(){
        tvSend.setTextColor(getResources().getColor(R.color.textColor2));
        tvReceive.setTextColor(getResources().getColor(R.color.textColor2));
        linSend.setVisibility(View.GONE);
        linReceive.setVisibility(View.GONE);
    }
    @Override
    public void showToast(String msg) {

    }

    /**
     * Called when a request fails; it also ends the waiting dialog opened by the fetch.
     */
    @Override
    public void showErrorMsg(String msg) {
        // Page 1 is never decremented, so the index cannot drop below 1.
        if(pageNum>1){
            pageNum--;
        }
        // An empty list after a failure shows kkryLayout instead of a blank list.
        if(list.size()==0){
            kkryLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        ToastUtil.showToast(mContext,msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showInvitationFromInfo(InvitationFromInfoBeans bean) {
        // Appends after any rows already loaded; a refresh or page-1 fetch has already cleared the
        // list, so page one replaces the old rows.
        list.addAll(bean.getPscFromList());
        // Integer.parseInt throws NumberFormatException if inviteTime is null or not a whole
        // number.
        inviteTime=Integer.parseInt(bean.getInviteTime());//获取约谈次数
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showInvitationToInfo(InvitationToInfoBeans bean) {
        // Each received row is copied field by field into a PscFromListBean so the shared list and
        // adapter keep one element type. Any field without a setter call here keeps the bean's
        // default value.
        inviteTime=Integer.parseInt(bean.getInviteTime());
        List<InvitationToInfoBeans.PscToListBean> toList=bean.getPscToList();
        List<InvitationFromInfoBeans.PscFromListBean> newList=new ArrayList<>();
        for(int i=0;i<toList.size();i++){
            InvitationToInfoBeans.PscToListBean toBean=toList.get(i);
            InvitationFromInfoBeans.PscFromListBean fromBean=new InvitationFromInfoBeans.PscFromListBean();
            fromBean.setId(toBean.getId());
            fromBean.setContractStatus(toBean.getContractStatus());
            fromBean.setApplyTime(toBean.getApplyTime());
            fromBean.setStoreId(toBean.getStoreId());
            fromBean.setPhoto(toBean.getPhoto());
            fromBean.setStoreName(toBean.getStoreName());
            fromBean.setAddress(toBean.getAddress());
            fromBean.setStoreType(toBean.getStoreType());
            fromBean.setStoreTypeName(toBean.getStoreTypeName());
            fromBean.setRemarks(toBean.getRemarks());
            fromBean.setLeaderName(toBean.getLeaderName());
            fromBean.setMobilePhone(toBean.getMobilePhone());
            fromBean.setFristParty(toBean.getFristParty());
            fromBean.setSecondParty(toBean.getSecondParty());
            fromBean.setRescindUser(toBean.getRescindUser());
            newList.add(fromBean);
        }
        list.addAll(newList);
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from a detail screen opened with code 100 that reports RESULT_OK reloads;
        // a cancelled return leaves the list as it is.
        if(requestCode==100){
            if(resultCode==RESULT_OK){
                // Paging is reset and the current tab's first page is fetched again.
                pageNum=1;
                pageSize=10;
                list.clear();
                if("1".equals(currentPosition)){
                    getInvitationFromInfo();
                }else{
                    getInvitationToInfo();
                }
            }
        }
    }

    /**
     * Loading feedback is handled by WaitingDialog in the fetch methods and callbacks, so these
     * view and dismiss hooks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String code) {

    }

    @Override
    public void onDismiss() {

    }
}
