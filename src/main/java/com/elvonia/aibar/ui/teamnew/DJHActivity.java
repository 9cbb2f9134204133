/*
 * Shows a paged, searchable list of not-yet-activated team members for the logged-in user, with
 * one tab for agents and one for merchants. Every trigger (search button, keyboard search key, tab
 * click, pull-to-refresh, load-more and the first start) adjusts the paging and tab fields and
 * then calls getData, which builds the request map and hands it to the presenter. The presenter
 * answers through showInfo, which appends the selected tab's items to the shared agentTeamList and
 * lets initAdapter set visibility and advance pageNum. On failure it answers through showToast. A
 * pageNum of 1 is the signal for a fresh load, which clears the list and counters before
 * requesting.
 */
package com.elvonia.aibar.ui.teamnew;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SelectNoActiviteBean;
import com.elvonia.aibar.entity.SortTeamModel;
import com.elvonia.aibar.mvp.presenter.impl.SelectNoActivitPresenterImpl;
import com.elvonia.aibar.mvp.view.ISelectNoActivitedView;
import com.elvonia.aibar.ui.adapter.TeamNewSAdapter;
import com.elvonia.aibar.utils.tools.LogUtils;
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

public class DJHActivity extends BaseActivity<SelectNoActivitPresenterImpl> implements ISelectNoActivitedView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;//空空如也
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;//网络异常
    @BindView(R.id.ztsh_rel)
    RelativeLayout ztsh_layout;
    @BindView(R.id.ztdl_rel)
    RelativeLayout ztdl_layout;
    @BindView(R.id.sh_img)
    ImageView sh_img;
    @BindView(R.id.dl_img)
    ImageView dl_img;
    @BindView(R.id.dl_tv)
    TextView dl_tv;
    @BindView(R.id.sh_tv)
    TextView sh_tv;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    private String keyword = "";
    /**
     * Sent as the request's agentLevel value and read by showInfo to choose which list in the
     * response gets appended.
     */
    private int currentPosition = 0;// 0 代理商列表 1 商户列表
    private LinearLayoutManager linearLayoutManager;
    private int pageSize = 10;
    /**
     * Page to request next; getData treats 1 as a fresh load, and initAdapter raises it only after
     * a non-empty page, so a load-more after an empty page asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * The adapter holds this same list instance, so it is only cleared and appended in place and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<SelectNoActiviteBean.InfoBean> agentTeamList = new ArrayList<>();
    private TeamNewSAdapter teamListAdapter;
    private String agentLevel;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected SelectNoActivitPresenterImpl initPresener() {
        return new SelectNoActivitPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_djh);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("待激活");
        toolbar_title.setOnClickListener(v -> finish());
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(v -> finish());
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        teamListAdapter = new TeamNewSAdapter(mContext, agentTeamList);
        recyclerView.setAdapter(teamListAdapter);
        teamListAdapter.setOnItemClickListener(new TeamNewSAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        agentLevel = getIntent().getStringExtra("agentLevel");
    }

    @Override
    public void initData() {
        search_btn.setOnClickListener(v -> {
            // The keyword is captured at click time and reused by every later page, refresh and
            // tab switch until the next search; resetting pageNum makes getData drop the old
            // results first.
            keyword = search_et.getText().toString();
            pageNum = 1;
            getData();
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(search_et);
                    keyword = search_et.getText().toString();
                    pageNum = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });
        ztsh_layout.setOnClickListener(view -> {
            // initTab first resets both tabs to the grey style, then only the chosen tab is
            // coloured blue; pageNum 1 makes the previous tab's items disappear before the new
            // list loads.
            currentPosition = 1;
            initTab();
            sh_tv.setTextColor(getResources().getColor(R.color.blue11));
            sh_img.setImageResource(R.drawable.lanshanghu);
            pageNum = 1;
            getData();
        });
        ztdl_layout.setOnClickListener(view -> {
            currentPosition = 0;
            initTab();
            dl_tv.setTextColor(getResources().getColor(R.color.blue11));
            dl_img.setImageResource(R.drawable.ztdaili);
            pageNum = 1;
            getData();
        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh runs right after getData, so the pull spinner stops before the
                // presenter answers and the waiting dialog covers the actual load.
                pageNum = 1;
                pageSize = 10;
                getData();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current pageNum, which initAdapter already advanced after the last
                // non-empty page, so the next page is requested.
                getData();
                refreshLayout.finishLoadMore();
            }
        });
        getData();
    }

    private void getData() {
        // A fresh load hides both overlays and the list and shows zero counters until showInfo
        // fills in the real numbers.
        if (pageNum == 1) {
            agentTeamList.clear();
            teamListAdapter.notifyDataSetChanged();
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            sh_tv.setText("直推商户(0)");
            dl_tv.setText("直推代理(0)");
        }
        // The dialog stays until closeLoading or showToast closes it; dismissing it early triggers
        // onDismiss, which cancels the request.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // Example: merchant tab, second page, empty search gives agentLevel "1", parentid the
        // stored userId (or "" if none), leaderName "", pageNum 2, pageSize 10.
        map.put("agentLevel", "" + currentPosition);
        map.put("parentid", (String) SPUtils.getData("userId", ""));
        map.put("leaderName", keyword);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.load(map);
    }

    @Override
    public void showInfo(SelectNoActiviteBean info) {
        // Both counts come with every response whichever tab is active, but they are only written
        // on the first page.
        if (pageNum == 1) {
            dl_tv.setText("直推代理(" + info.getNotActivatedAgentNum() + ")");
            sh_tv.setText("直推商户(" + info.getNotActivatedCommercialNum() + ")");
        }
        // Items are appended before initAdapter runs; for example page 1 with 10 agents leaves the
        // list at 10 items and pageNum at 2.
        if (currentPosition == 0) {
            agentTeamList.addAll(info.getNotActivatedAgent());
            initAdapter(info.getNotActivatedAgent());
        } else {
            agentTeamList.addAll(info.getNotActivatedCommercial());
            initAdapter(info.getNotActivatedCommercial());
        }
    }

    /**
     * The parameter shadows the field: it is only the page just received, used to decide
     * emptiness, not the accumulated list.
     */
    private void initAdapter(List<SelectNoActiviteBean.InfoBean> agentTeamList) {
        if (!ToolUtil.isEmpty(agentTeamList)) {
            if (pageNum == 1) {
                kkry_layout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            // With an empty first page the list stays hidden and the empty layout shows; an empty
            // later page changes nothing visible and leaves pageNum as it was.
            pageNum++;
            teamListAdapter.notifyDataSetChanged();
        } else {
            if (pageNum == 1) {
                recyclerView.setVisibility(View.GONE);
                kkry_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoErro(Object info) {

    }

    @Override
    public void showToast(String msg) {
        // The message text selects the overlay on a first page: text containing "未返回数据" or "暂无数据"
        // shows the empty layout, text containing "网络" shows the network-error layout, and any
        // other text shows neither; on later pages the message is only toasted.
        WaitingDialog.closeDialog();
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

    private void initTab() {
        // Resets both tabs to the unselected colour and icons; the click handlers then highlight
        // the selected tab.
        dl_tv.setTextColor(getResources().getColor(R.color.textColor2));
        dl_img.setImageResource(R.drawable.dailihui);
        sh_tv.setTextColor(getResources().getColor(R.color.textColor2));
        sh_img.setImageResource(R.mipmap.ztshanghu);
    }


    /**
     * 隐藏Keyboard
     *
     * @param v
     */
    public void hideKeyboard(View v) {
        // The keyboard is hidden using the given view's window token, so the view must be attached
        // to a window.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    private List<SortTeamModel> filledData(List<SelectNoActiviteBean.InfoBean> data) {
        // Builds one SortTeamModel per item, named "agentName(leaderName)" and carrying phone,
        // door photo, id and add time, plus an index letter.
        List<SortTeamModel> mSortList = new ArrayList<SortTeamModel>();
        for (int i = 0; i < data.size(); i++) {
            SortTeamModel sortModel = new SortTeamModel();
            String name = data.get(i).getAgentName() + "(" + data.get(i).getLeaderName() + ")";
            sortModel.setName(name);
            sortModel.setPhone(data.get(i).getMobilePhone());
            sortModel.setHeadimg(data.get(i).getDoorPhoto());
            sortModel.setId(data.get(i).getId());
            sortModel.setAddtime(data.get(i).getAddtime());
            LogUtils.e("filledData: getAccountName===" + name);
            if (name == null || name.trim().length() == 0) {
                sortModel.setLetters("#");
            } else {
                String pinyin = PinyinUtils.getPingYin(name);
                // The first character of the pinyin, upper-cased, becomes the index letter; for
                // example pinyin starting with "z" gives "Z", while a digit or symbol fails the
                // A–Z test and gives "#".
                String sortString = pinyin.substring(0, 1).toUpperCase();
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
        // Dismissing the waiting dialog cancels the presenter's current load, so no late result
        // updates the list.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {
        // The message is passed to the base class's setToLogin.
        setToLogin(msg);

    }
}
