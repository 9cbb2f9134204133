/*
 * Lets the user pick one product for a given piece of equipment and returns the choice to the
 * calling screen. initData builds the list and starts the first request. initRefreshData sends the
 * paging query to the presenter, which answers in showCommodity. A tap on an item with stock above
 * zero packs its details and the caller's position into the result and closes the screen. pageNum
 * is shared by requests and replies: search and refresh reset it to 1, and every showCommodity
 * advances it by one.
 */
package com.elvonia.aibar.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.elvonia.aibar.entity.KeepBean;
import com.elvonia.aibar.mvp.presenter.impl.KeepPersenterImpl;
import com.elvonia.aibar.mvp.view.IKeepView;
import com.elvonia.aibar.ui.adapter.GoodsChoiceAdapter;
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
 * As the waiting dialog's dismiss listener, this screen cancels the pending load in onDismiss when
 * the dialog is closed.
 */
public class GoodsChoiceActivity extends BaseActivity<KeepPersenterImpl> implements IKeepView, WaitingDialog.onMyDismissListener {


    /**
     * Rows shown by keepAdapter; cleared here on page 1 and filled through keepAdapter.add.
     */
    private List<KeepBean.PmsCommodityListBean> list = new ArrayList<>();
    @BindView(R.id.keep_recy)
    RecyclerView keep_recy;
    private GoodsChoiceAdapter keepAdapter;
    private int pageSize = 10;
    private int pageNum = 1;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.search_img)
    ImageView search_img;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    /**
     * Null until the first search; afterwards load-more keeps sending the last searched text.
     */
    private String keyWord;
    /**
     * Slot index taken from the "position" extra (0 if absent) and handed back unchanged in the
     * result.
     */
    private int getposition;

    @Override
    protected KeepPersenterImpl initPresener() {
        return new KeepPersenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_keep);
    }

    @Override
    protected void initToolBar(TextView titleView) {
        titleView.setText("选择商品");
    }

    @Override
    public void initViews() {
        // Set here so the listeners and adapter below use this activity as their context.
        mContext = this;
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });
        //根据搜索栏进行商品查询
        search_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                keyWord = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {  //判断是否是搜索键

                    hideKeyboard(search_et);
                    keyWord = search_et.getText().toString();
                    pageNum = 1;

                    //执行发送数据动作
                    initRefreshData();
                    return true;
                }
                return false;
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for the current pageNum, which showCommodity has already moved past the
                // last page received.
                initRefreshData();
                refreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initData() {
        getposition = getIntent().getIntExtra("position",0);
        keepAdapter = new GoodsChoiceAdapter(mContext, list,this);
        keep_recy.setLayoutManager(new LinearLayoutManager(mContext));
        keep_recy.setAdapter(keepAdapter);
        // A product can be chosen only if its stock string is non-empty and parses to a number
        // above zero: "5" returns it, while "0" or "" shows the no-stock toast and keeps the
        // screen open.
        keepAdapter.setOnItemClickListener((view, position) -> {
            if(!StringUtils.isEmpty(list.get(position).getPersonCommStockStr())&&Integer.parseInt(list.get(position).getPersonCommStockStr())>0){
                Intent intent = new Intent(mContext, HomeCommodity3Activity.class);
                intent.putExtra("keepId", list.get(position).getId());
                intent.putExtra("keepCommodityName", list.get(position).getCommodityName());
                intent.putExtra("keepIntroduce", list.get(position).getIntroduce());
                intent.putExtra("keepPersonCommStock", list.get(position).getPersonCommStockStr());
                intent.putExtra("keepThumbnail", list.get(position).getThumbnail());
                intent.putExtra("position", getposition);
                intent.putExtra("caseCommType", list.get(position).getCaseCommType());
                // The intent becomes the RESULT_OK data that finish() delivers to the screen that
                // started this one for a result.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }else{
                ToastUtil.showToast(mContext, "该商品无库存，不可进行补换货操作");
            }
        });

        initRefreshData();

    }

    /**
     * The equipment number is read from the launching intent on every request. A user whose role
     * code is "buhuoyuan" queries with the stored parentid as userId; any other user queries with
     * their own userId.
     */
    private void initRefreshData() {

        if (list.size() > 0 && pageNum == 1) {
            list.clear();
            keepAdapter.notifyDataSetChanged();
        }
        WaitingDialog.createLoadingDialog(GoodsChoiceActivity.this);
        String equipmentNumber = getIntent().getExtras().getString("equipmentNumber");
        HashMap<String, Object> params = new HashMap<>();
        //补货员按上级用户查询
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            params.put("userId", SPUtils.getData("parentid", ""));
        } else {
            params.put("userId", SPUtils.getData("userId", ""));
        }
        params.put("commodityName", keyWord);
        params.put("equipmentNumber", equipmentNumber);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        mPresener.load(params);

    }


    /**
     * pageNum advances after every reply, even an empty one: page 1 moves it to 2, and an empty
     * page 2 still moves it to 3.
     */
    @Override
    public void showCommodity(KeepBean baseInfo) {
        if (pageNum == 1) {
            list.clear();
        }
        keepAdapter.add(baseInfo.getPmsCommodityList());
        pageNum++;
    }

    @Override
    public void showInfoErro(Object erromsg) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    /**
     * Also closes the waiting dialog, so a reply that only carries a message still ends the wait.
     */
    @Override
    public void showToast(String msg) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * For request code 200 with RESULT_OK, the returned "position" (0 if missing) picks the row,
     * which gets the returned "price" as its custom price and isPrice "1" before the list is
     * redrawn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode====="+requestCode+"   resultCode=="+resultCode);
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            int getposition = data.getIntExtra("position",0);
            list.get(getposition).setCustomPrice(data.getStringExtra("price"));
            list.get(getposition).setIsPrice("1");
            keepAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeAPP(String result) {
        setToLogin(result);

    }


}
