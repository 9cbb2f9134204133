/*
 * Lets the user pick one shop owner from a paged, searchable list. The picked owner is either
 * handed back to the caller or set as the owner of a store through the presenter. initData wires
 * search, refresh and load-more to one request method, getRelationShopownerList. The presenter
 * answers through showRelationShopowners or showErrorMsg. Those callbacks share list, pageNum and
 * loadingMore with the listeners, and the selection is kept in relationShopownerId.
 */
package com.elvonia.aibar.ui.store;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.RelationShopownerListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.RelationShopownerListPresenterImpl;
import com.elvonia.aibar.mvp.view.RelationShopownerListView;
import com.elvonia.aibar.ui.adapter.RelationShopownerListAdapter;
import com.elvonia.aibar.utils.DpOrPx;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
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

public class RelationShopownerListActivity extends BaseActivity<RelationShopownerListPresenterImpl> implements RelationShopownerListView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.recyclerView_shopowner)
    RecyclerView recyclerViewShopowner;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.rl_shopowner)
    RelativeLayout rlShopowner;
    /**
     * Sent as "id" in each list request when present, read from the "oldShopownerId" extra.
     */
    private String oldShopownerId;
    private String storeId;
    /**
     * Null whenever nothing is selected; the submit button checks it, and every search or refresh
     * resets it because the rows it pointed at are cleared.
     */
    private String relationShopownerId;
    private String relationShopownerName;
    private String relationShopownerMobilphone;
    /**
     * 1-based page sent with each request; load-more raises it before the call and showErrorMsg
     * lowers it back if that page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set only while a load-more request is pending, so that only a failed load-more, not a failed
     * search or refresh, rolls pageNum back.
     */
    private boolean loadingMore;
    /**
     * Result code passed to setResult when the activity was opened with isNew.
     */
    private final int SHOPOWNER = 2;
    private List<RelationShopownerListBeans.ListBean> list;
    private RelationShopownerListAdapter relationShopownerListAdapter;
    private String keyWord = "";
    private boolean isNew;

    @Override
    protected void initBundleData() {
    }

    @Override
    protected RelationShopownerListPresenterImpl initPresener() {
        return new RelationShopownerListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_relation_shopowner);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("关联店长");
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        // Watches every layout pass of the window to detect the soft keyboard. While it is up, the
        // bottom submit button collapses to zero height, and it gets its 46dp height back once the
        // keyboard closes.
        View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取当前界面可视部分
                decorView.getWindowVisibleDisplayFrame(rect);
                //获取屏幕的高度
                int screenHeight = decorView.getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - rect.bottom;
                // A gap of more than a quarter of the screen counts as the keyboard; e.g. screen
                // height 2000 and visible bottom 1200 give 800, above 500, so the button
                // collapses, while a gap of 100 from a navigation bar does not.
                if (heightDifference > (screenHeight / 4)) {
                    // 大于界面的1/4当成是软键盘弹出
                    if (tv_submit.getHeight() != 0) {
                        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams4.setMargins(DpOrPx.dip2px(mContext, 70), DpOrPx.dip2px(mContext, 50), DpOrPx.dip2px(mContext, 70), DpOrPx.dip2px(mContext, 20));
                        //底部按钮的动态设置
                        tv_submit.setLayoutParams(layoutParams4);
                    }
                } else {
                    if (tv_submit.getHeight() == 0) {
                        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpOrPx.dip2px(mContext, 46));
                        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams4.setMargins(DpOrPx.dip2px(mContext, 70), DpOrPx.dip2px(mContext, 50), DpOrPx.dip2px(mContext, 70), DpOrPx.dip2px(mContext, 20));
                        //底部按钮的动态设置
                        tv_submit.setLayoutParams(layoutParams4);
                    }
                }
            }
        });

        // With isNew false, storeId names the store whose owner replaceShowner changes.
        oldShopownerId = getIntent().getStringExtra("oldShopownerId");
        storeId = getIntent().getStringExtra("storeId");
        isNew = getIntent().getBooleanExtra("isNew", false);
        searchEt.setHint("请输入姓名");
        list = new ArrayList<>();
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search starts from page 1 with the typed name, drops the old rows and any
                // selection, then requests again; an empty field sends an empty leaderName.
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                pageSize = 10;
                list.clear();
                relationShopownerListAdapter.notifyDataSetChanged();
                relationShopownerId = null;
                getRelationShopownerList();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; other editor actions return false
                // and keep their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    pageSize = 10;
                    list.clear();
                    relationShopownerListAdapter.notifyDataSetChanged();
                    relationShopownerId = null;
                    getRelationShopownerList();
                    return true;
                }
                return false;
            }

        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request is sent, so the pull indicator closes
                // before the response arrives; the waiting dialog covers the gap.
                pageNum = 1;
                pageSize = 10;
                list.clear();
                relationShopownerListAdapter.notifyDataSetChanged();
                relationShopownerId = null;
                getRelationShopownerList();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 2 is shown, load-more asks for page 3; if that fails,
                // showErrorMsg puts pageNum back to 2 so the next load-more asks for page 3 again.
                pageNum++;
                loadingMore = true;
                getRelationShopownerList();
                refreshLayout.finishLoadMore();
            }
        });
        // The adapter shares this list instance, so the clear and addAll calls elsewhere only need
        // notifyDataSetChanged to show up.
        relationShopownerListAdapter = new RelationShopownerListAdapter(mContext, list);
        recyclerViewShopowner.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewShopowner.setAdapter(relationShopownerListAdapter);
        recyclerViewShopowner.addItemDecoration(new LinearLayoutItemDecoration(5));
        relationShopownerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //单选
                if (list.get(position).isCheck()) {
                    list.get(position).setCheck(false);
                    relationShopownerId = null;
                } else {
                    list.get(position).setCheck(true);
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setCheck(false);
                        }
                    }
                    relationShopownerId = list.get(position).getId();
                    relationShopownerName = list.get(position).getLeaderName();
                    relationShopownerMobilphone = list.get(position).getMobilePhone();
                }
                relationShopownerListAdapter.notifyDataSetChanged();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no selection, only a toast is shown and the activity stays open.
                if (StringUtils.isEmpty(relationShopownerId)) {
                    ToastUtil.showToast(mContext, "请选择店长");
                } else {
                    // A new store only needs the choice returned to the caller, with result code
                    // 2, the id and the name; an existing store is updated on the server first,
                    // and replaceShownerSuccess closes the screen.
                    if (isNew) {
                        Intent intent = new Intent();
                        intent.putExtra("relationShopownerId", relationShopownerId);
                        intent.putExtra("relationShopownerName", relationShopownerName);
                        setResult(SHOPOWNER, intent);
                        finish();
                    } else {
                        replaceShowner();
                    }
                }
            }
        });
        getRelationShopownerList();
    }

    private void replaceShowner() {
        WaitingDialog.createLoadingDialog(RelationShopownerListActivity.this);
        HashMap<String, Object> params = new HashMap<>();
        // The current user id comes from SPUtils under "userId", with an empty string when none is
        // stored.
        params.put("agentId", SPUtils.getData("userId", ""));
        params.put("id", storeId);
        params.put("ownerId", relationShopownerId);
        mPresener.replaceShowner(params);
    }

    /**
     * Hides the empty-state view before each request; showErrorMsg shows it again only if no rows
     * are left.
     */
    private void getRelationShopownerList() {
        WaitingDialog.createLoadingDialog(RelationShopownerListActivity.this);
        kkryLayout.setVisibility(View.GONE);
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(oldShopownerId)) {
            params.put("id", oldShopownerId);
        }
        params.put("agentid", SPUtils.getData("userId", ""));
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("leaderName", keyWord);

        // The response arrives through showRelationShopowners or showErrorMsg, and both close the
        // waiting dialog opened above.
        mPresener.getRelationShopownerList(params);
    }

    @Override
    public void showRelationShopowners(RelationShopownerListBeans relationShopownerListBeans) {
        List<RelationShopownerListBeans.ListBean> list1 = relationShopownerListBeans.getList();
        // Rows are appended, not replaced; callers that want a fresh list clear it before
        // requesting page 1.
        list.addAll(list1);
        loadingMore = false;
        relationShopownerListAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        // The empty-state view appears only when nothing is listed, so a failed load-more keeps
        // the rows already shown.
        if (list.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
        }
        if (loadingMore && pageNum > 1) {
            pageNum--;
        }
        loadingMore = false;
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void replaceShownerSuccess() {
        finish();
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
    public void closeAPP(String msg) {

    }

    @Override
    public void onDismiss() {

    }
}
