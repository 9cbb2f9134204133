/*
 * Shows the logged-in agent's stock in and out records as a paged list filtered by commodity name.
 * initViews sets up the close button and the layout manager. initData attaches the adapter and
 * listeners, then issues the first request. initRefreshData builds the query from the stored
 * userId, the keyword and the paging fields and hands it to the presenter, which replies through
 * showList or showNoList. Searches and refreshes reset pageNum to 1, and showList advances it
 * after each reply.
 */
package com.elvonia.aibar.ui.price;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.elvonia.aibar.entity.PmsPersonageCommodityRecord;
import com.elvonia.aibar.mvp.presenter.impl.CrclsListPresenterImpl;
import com.elvonia.aibar.mvp.view.ICrclsListView;
import com.elvonia.aibar.ui.adapter.GoodsCrclsAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CrklsListActivity extends BaseActivity<CrclsListPresenterImpl> implements
        ICrclsListView, WaitingDialog.onMyDismissListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initData, after initViews, so nothing in initViews may use it.
     */
    private GoodsCrclsAdapter goodsCrclsAdapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.search_img)
    ImageView search_img;
    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;


    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    /**
     * Stays at 10; no listener here changes it to another value.
     */
    private int pageSize = 10;//~	是	页数
    private int pageNum = 1;//~	是	页
    /**
     * Starts as an empty string, so the first request sends an empty commodityName.
     */
    private String keyWord="";//~	否	商品名称
    /**
     * Shared by reference with goodsCrclsAdapter; showList appends to it.
     */
    private List<PmsPersonageCommodityRecord> marchandisList = new ArrayList<>();


    @Override
    protected CrclsListPresenterImpl initPresener() {
        return new CrclsListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crkls_list);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView mTitle) {
        mTitle.setText("出入库流水");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {

        goodsCrclsAdapter = new GoodsCrclsAdapter(mContext, marchandisList);
        // The RecyclerView's size is declared independent of how many rows the adapter holds.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(goodsCrclsAdapter);

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh goes back to page 1, so the existing rows are cleared and replaced.
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current pageNum, which showList already moved past the last page shown.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });

        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = search_et.getText().toString();
                // Only pageNum is reset here; pageSize keeps its current value.
                pageNum = 1;
                initRefreshData();
            }

        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(search_et);
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    initRefreshData();
                    return true;
                }
                return false;
            }
        });


        // First request, sent with pageNum 1 and an empty keyword.
        initRefreshData();
    }

    private void initRefreshData()
    {
        // Clearing when the request is sent empties the screen at once; showList checks the same
        // condition again before adding rows.
        if (marchandisList.size() > 0 && pageNum == 1) {
            marchandisList.clear();
            goodsCrclsAdapter.notifyDataSetChanged();
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // The agent is identified by the userId stored in SPUtils, read with an empty-string
        // default.
        map.put("agentId",SPUtils.getData("userId", ""));
        map.put("commodityName",keyWord);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        mPresener.load(map);
    }



    @Override
    public void showList(List<PmsPersonageCommodityRecord> list) {
        // On page 1 the reply replaces the list; otherwise it is appended. For example, after
        // pages 1 and 2 pageNum is 3; a refresh sets it to 1, the reply replaces the rows, and
        // pageNum becomes 2.
        if (marchandisList.size() > 0 && pageNum == 1) {
            marchandisList.clear();
        }
        marchandisList.addAll(list);
        goodsCrclsAdapter.notifyDataSetChanged();
        // Advances on every showList call, even for an empty list, so the next load-more asks for
        // the following page.
        pageNum++;
    }

    @Override
    public void showListErro(Object erro) {

    }

    @Override
    public void showNoList(String msg) {
        // The message is shown only for the first page; replies for later pages show nothing.
        if (pageNum == 1) {
            ToastUtil.showToast(mContext, msg);
        }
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
        // Unlike the replenishment screen, this does not close the loading dialog; closeLoading
        // handles that.
        ToastUtil.showToast(mContext, msg);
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
        mPresener.cancleLoad();//加载框关闭时取消请求
    }

    @Override
    public void closeAPP(String toastString) {
        // setToLogin comes from BaseActivity and is given the message to show.
        setToLogin(toastString);
    }
}
