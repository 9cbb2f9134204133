/*
 * Shows a paged, searchable list of replenishment records that it loads through the presenter.
 * initViews wires the buttons, search box, refresh layout and adapter. initData then reads the
 * intent extras and asks for page 1. getData builds the query map from the stored role in SPUtils
 * and the search keyword, and the presenter answers through showInfo or showView. pageNum is
 * shared state: each search or pull-to-refresh resets it to 1, and showInfo clears the list on
 * page 1 and advances pageNum only when rows arrive. Dismissing the waiting dialog cancels the
 * pending load through onDismiss.
 */
package com.elvonia.aibar.ui.personage;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PmsReplacementRecordBean;
import com.elvonia.aibar.mvp.presenter.impl.ReplacementRecordPresenterImpl;
import com.elvonia.aibar.mvp.view.IReplacementRecordView;
import com.elvonia.aibar.ui.adapter.ReplacementRecordAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 补货记录
 *
 */
public class ReplacementRecordActivity extends BaseActivity<ReplacementRecordPresenterImpl> implements
        IReplacementRecordView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.record_refresh)
    SmartRefreshLayout record_refresh;
    @BindView(R.id.record_recy)
    RecyclerView record_recy;
    @BindView(R.id.replenishment_img)
    ImageView replenishment_img;//无数据显示
    @BindView(R.id.replenishment_txt)
    TextView replenishment_txt;//无数据显示
    @BindView(R.id.search_img)
    ImageView search_img;//查询按钮
    @BindView(R.id.search_et)
    EditText search_et;//查询输入
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;//取消

    /**
     * This is the backing list for recordAdapter; initViews replaces it before building the
     * adapter, so the adapter and showInfo share that same instance.
     */
    private List<PmsReplacementRecordBean.ReplacementRecordBean> list = new ArrayList<>();
    private ReplacementRecordAdapter recordAdapter;
    /**
     * The next page to request; only showInfo moves it past 1, after a non-empty page.
     */
    private int pageNum = 1;//~	是	页
    private int pageSize = 10;//~	是	页数
    private String keyWord;
    /**
     * Read from the intent in initData; when detail is 1, getData queries by this id instead of by
     * the stored role.
     */
    private String id;//列表传过来
    private int detail;//列表传过来

    @Override
    protected ReplacementRecordPresenterImpl initPresener() {
        return new ReplacementRecordPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_replacement_record);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView mTitle) {
        mTitle.setText("补货记录");
    }

    @Override
    public void initViews() {

        iv_cancle.setVisibility(View.VISIBLE);
        // The cancel icon closes the screen outright.
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search starts again from page 1, so showInfo discards the old rows before
                // adding the matches.
                keyWord = search_et.getText().toString();
                pageNum = 1;
                pageSize = 10;
                getData(pageNum,pageSize);
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (returns true); other editor
                // actions pass through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(search_et);
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    pageSize = 10;
                    getData(pageNum,pageSize);
                    return true;
                }
                return false;
            }
        });

        record_refresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            pageSize = 10;
            getData(pageNum,pageSize);
            // The refresh indicator stops as soon as the request is issued; showInfo replaces the
            // rows later because pageNum is 1.
            record_refresh.finishRefresh();
        });

        record_refresh.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the current pageNum, which already points one past the last page shown; the
            // rows themselves are appended in showInfo.
            getData(pageNum,pageSize);
            recordAdapter.notifyDataSetChanged();
            record_refresh.finishLoadMore();
        });

        list = new ArrayList<>();
        record_recy.setLayoutManager(new LinearLayoutManager(mContext));
        recordAdapter = new ReplacementRecordAdapter(mContext,list);
        record_recy.setItemAnimator(new DefaultItemAnimator());
        record_recy.setAdapter(recordAdapter);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        // A missing "detail" extra gives 0, so getData falls back to the role-based query.
        detail = getIntent().getIntExtra("detail",0);

        pageNum = 1;
        pageSize = 10;
        getData(pageNum,pageSize);
    }

    //展示列表
    @Override
    public void showInfo(PmsReplacementRecordBean beanList) {

        List<PmsReplacementRecordBean.ReplacementRecordBean> listData= beanList.getPmsReplacementRecordList();

        // Page 1 means a new search or refresh, so earlier rows are dropped even if this reply
        // turns out empty.
        if (pageNum == 1)
        {
            list.clear();
            recordAdapter.notifyDataSetChanged();
        }

        // A null or empty page leaves pageNum unchanged, so the next load-more asks for the same
        // page again; for example, after pages 1 and 2 pageNum is 3 and stays 3.
        if(listData != null && listData.size() > 0)
        {
            replenishment_img.setVisibility(View.GONE);
            replenishment_txt.setVisibility(View.GONE);
            record_recy.setVisibility(View.VISIBLE);
            pageNum ++ ;
            for (PmsReplacementRecordBean.ReplacementRecordBean bean : listData)
            {
                list.add(bean);
            }
            recordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showInfoErro(Object object) {

    }

    @Override
    public void showView() {

        // The empty placeholder replaces the list only while nothing has been loaded; after page 1
        // arrives pageNum is 2, so later calls leave the list visible.
        if (pageNum == 1)
        {
            //无数据显示
            replenishment_img.setVisibility(View.VISIBLE);
            replenishment_txt.setVisibility(View.VISIBLE);
            record_recy.setVisibility(View.GONE);
        }
    }

    /**
     * The parameters shadow the fields of the same name; callers pass the fields in.
     */
    private void getData(int pageNum,int pageSize)
    {
        // A loading dialog is opened for every request and closed by closeLoading or showToast.
        WaitingDialog.createLoadingDialog(this);

        HashMap<String,Object> map = new HashMap<>();
        // The default "" matches no role, so in that case no identity key is added to the map.
        String agentLevel = SPUtils.getData("agentLevel","").toString();

        // The detail mode takes priority over the logged-in role.
        if(detail == 1)
        {
            map.put("userId",id);
            map.put("replenisherRecord","1");
        }else if(agentLevel.equals("代理"))
        {
            map.put("agentNumber",(String) SPUtils.getData("userId",""));
        }else if(agentLevel.equals("补货员"))
        {
            map.put("userId",(String) SPUtils.getData("userId",""));
            map.put("parentid",(String) SPUtils.getData("parentid",""));
        }else if(agentLevel.equals("商户"))
        {
            map.put("merchantNumber",(String) SPUtils.getData("userId",""));
        }
        // Before any search keyWord is still null, so the map then carries a null equipmentNumber.
        map.put("equipmentNumber",keyWord);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);

        mPresener.load(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // An error message also closes the loading dialog, unlike a plain closeLoading without a
        // toast.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext,msg);
    }
    /**
     * @说明 隐藏键盘
     */
    public void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onDismiss() {
        // Closing the loading dialog cancels the request in progress.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String toastString) {
        // setToLogin comes from BaseActivity and is given the message to show.
        setToLogin(toastString);
    }
}
