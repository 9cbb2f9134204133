/*
 * Shows a paged, searchable list of hotel or merchant entries fetched through the presenter and
 * hands the tapped entry back to the calling screen as an activity result. initViews attaches the
 * adapter to mDateList and starts the first load. initData wires the search button,
 * pull-to-refresh and load-more, and all three go through initRefreshData, which builds the
 * request map and calls mPresener.load. The presenter answers through showInfo, showlayout,
 * closeLoading and showToast. pageNum is the shared state: when it is 1 the next load replaces the
 * list, and each showInfo call moves it on by one.
 */
package com.elvonia.aibar.ui.clockin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.HotelBean;
import com.elvonia.aibar.entity.SortLocationModel;
import com.elvonia.aibar.mvp.presenter.impl.HotelListPresenterImpl;
import com.elvonia.aibar.mvp.view.IHotelListView;
import com.elvonia.aibar.ui.adapter.HotelNameListAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.PinyinEComparator;
import com.elvonia.aibar.utils.tools.PinyinUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements IHotelListView so the presenter can push results and status back into this screen,
 * and WaitingDialog.onMyDismissListener so that closing the loading dialog cancels the request.
 */
public class HotelNameListActivity extends BaseActivity<HotelListPresenterImpl> implements IHotelListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;


    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;

    private LinearLayoutManager linearLayoutManager;
    private HotelNameListAdapter nameListAdapter;
    private PinyinEComparator mComparator;
    private List<SortLocationModel> mDateList0 = new ArrayList<>();
    /**
     * Backing rows for the adapter. The instance handed to the adapter in initViews is only
     * changed in place (clear, addAll), and item clicks index into it by adapter position.
     */
    private List<HotelBean> mDateList = new ArrayList<>();
    /**
     * Search text sent under both agentName and leaderName. It stays null until the first search
     * or refresh, so the first request carries null for both keys.
     */
    private String keyword;
    private int pageSize = 10;
    /**
     * One-based number of the next page to request. Example: after page 1 arrives, showInfo raises
     * it to 2, so the next load-more asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Taken from the launching intent's "clockType" extra and forwarded unchanged in every
     * request.
     */
    private String clockType;


    @Override
    protected HotelListPresenterImpl initPresener() {
        return new HotelListPresenterImpl(this, this, mContext);
    }


    /**
     * Left empty; the only intent extra this screen uses is read in initViews.
     */
    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equip_location_list);
    }

    @Override
    protected void initToolBar(TextView title) {
        title.setText("选择");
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
        // A missing extra leaves clockType null, and null is then what goes into the request map.
        clockType = getIntent().getStringExtra("clockType");
        search_et.setHint("请输入酒店(商户)名称");
        mComparator = new PinyinEComparator();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is given mDateList itself, so clearing or appending followed by
        // notifyDataSetChanged is enough to update the screen.
        nameListAdapter = new HotelNameListAdapter(mContext, mDateList);
        recyclerView.setAdapter(nameListAdapter);
        nameListAdapter.setOnItemClickListener(new HotelNameListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click is handled only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    String id = mDateList.get(position).getId();
                    String storeId = mDateList.get(position).getStoreId();
                    // The "name" extra is filled from getAgentName.
                    String name = mDateList.get(position).getAgentName();
                    String mobile = mDateList.get(position).getMobilePhone();
                    String storeType = mDateList.get(position).getStoreType();
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    intent.putExtra("id", id);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("storeType", storeType);
                    // The caller gets RESULT_OK along with the selected bean's name, id, storeId,
                    // mobile, storeType and key, and then this screen closes.
                    intent.putExtra("key", mDateList.get(position).getKey());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // With pageNum at 1, initRefreshData empties the list and hides the list and both status
        // layouts before the first request goes out.
        pageNum = 1;
        initRefreshData();
    }

    @Override
    public void initData() {
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1; //点查询按钮时重置pageNum为1
                // The keyword is read from the box only when the button is pressed. An empty box
                // sends an empty string.
                keyword = search_et.getText().toString();
                initRefreshData();
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1; //刷新时重置pageNum为1
                pageSize = 10;
                // Pull-to-refresh also clears the search box and keyword, so it reloads page 1
                // with no filter.
                search_et.setText("");
                keyword = "";
                initRefreshData();
                // The refresh header is closed as soon as the request is issued, not from a
                // presenter callback. The waiting dialog covers the wait instead.
                refreshLayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the current keyword and pageNum, so it asks for the page after
                // the last one showInfo accepted. Example: after pages 1 and 2, it requests page
                // 3.
                initRefreshData();
                refreshLayout.finishLoadMore(); //结束加载更多
            }
        });

    }

    /**
     * Sends one page request built from the current fields. Callers set pageNum and keyword first;
     * when pageNum is 1, the old rows and status views are cleared before the request.
     */
    private void initRefreshData() {
        if (pageNum == 1) { // 切换搜索条件的时候要把列表清空
            mDateList.clear();
            recyclerView.setVisibility(View.GONE);
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
        }
        // The dialog opened here is closed by closeLoading or showToast. Its dismiss callback
        // cancels the request through onDismiss.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> paramsMap = new HashMap<>();
        // agentid comes from SPUtils under "userId" and defaults to an empty string when nothing
        // is stored.
        paramsMap.put("agentid", (String) SPUtils.getData("userId", ""));
        paramsMap.put("agentName", keyword);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("pageNum", pageNum);
        // The same keyword is sent as leaderName as well as agentName.
        paramsMap.put("leaderName", keyword);
        paramsMap.put("clockType", clockType);
        mPresener.load(paramsMap);
    }


    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String s) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, s);
    }

    @Override
    public void showlayout(int type) {
        // The status layouts react only on the first page, so a later page with nothing to show
        // leaves the rows already loaded in place. Type 1 reveals kkry_layout, type 2 reveals
        // wlyc_layout, and any other value does nothing.
        if (pageNum == 1) {
            if (type == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void showInfo(List<HotelBean> list) {
        mDateList.addAll(list);
        nameListAdapter.notifyDataSetChanged();
        // The list is made visible only when the first page holds rows. Later pages land in a list
        // that is already shown.
        if (pageNum == 1 && !ToolUtil.isEmpty(list)) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        // pageNum advances on every call, including one where the list is empty.
        pageNum++;
    }

    @Override
    public void showInfoErro(Object obj) {
    }

    /**
     * Left empty because initRefreshData opens the loading dialog itself.
     */
    @Override
    public void showLoading() {
    }


    @Override
    public void closeAPP(String token) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves the menu click unconsumed.
        return false;
    }


    /**
     * 将酒店列表转换为带首字母的排序数据
     *
     * @param data 酒店列表
     * @return 排序数据列表
     */
    private List<SortLocationModel> filledData(List<HotelBean> data) {
        List<SortLocationModel> mSortList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            SortLocationModel sortModel = new SortLocationModel();
            String accountName = data.get(i).getAgentName();
            sortModel.setName(accountName);
            sortModel.setPhone(data.get(i).getMobilePhone());
            sortModel.setHeadimg(data.get(i).getHeadPortrait());
            sortModel.setId(data.get(i).getId());
            LogUtils.e("filledData: getAccountName===" + accountName);
            String sortString;
            // A null or blank name is grouped under "#".
            if (accountName == null || accountName.trim().length() == 0) {
                sortModel.setLetters("#");
            } else {
                // 汉字转换成拼音
                String pinyin = PinyinUtils.getPingYin(accountName);
                // The first pinyin character is upper-cased. Example: pinyin starting with "z"
                // gives "Z".
                sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setLetters(sortString.toUpperCase());
                } else {
                    sortModel.setLetters("#");
                }
            }
            mSortList.add(sortModel);
        }

        return mSortList;
    }


    @Override
    public void onDismiss() {
        // Called when the waiting dialog is dismissed; it asks the presenter to cancel the pending
        // request.
        mPresener.cancleLoad();
    }
}
