/*
 * Shows a paged, filterable list of agents loaded through NoActivitedPresenterImpl, with a count
 * header, a keyword search box, a pop-up filter dialog, pull-to-refresh and load-more. Every load
 * goes through getData, which builds a request from pageNum, pageSize, currentPosition and five
 * filter strings and hands it to the presenter. The presenter answers through showInfo, showToast
 * or closeLoading. pageNum is the shared paging cursor: getData empties the list when it is 1, and
 * showInfo advances it only when a page comes back with rows. Each action that changes the filters
 * sets pageNum back to 1 before calling getData.
 */
package com.elvonia.aibar.ui.teamnew;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.NotTeamInfoBean;
import com.elvonia.aibar.entity.SortTeamModel;
import com.elvonia.aibar.entity.TeamBean;
import com.elvonia.aibar.mvp.presenter.impl.NoActivitedPresenterImpl;
import com.elvonia.aibar.mvp.view.INoActivitedView;
import com.elvonia.aibar.ui.adapter.TeamNewAdapter;
import com.elvonia.aibar.ui.team.AgentInfoActivity;
import com.elvonia.aibar.ui.team.ShareCenterActivity;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.PinyinComparator;
import com.elvonia.aibar.utils.tools.PinyinUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直推代理
 */

public class ZTDLActivity extends BaseActivity<NoActivitedPresenterImpl> implements INoActivitedView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.dl_layout)
    LinearLayout dl_layout;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbar_cicle;
    @BindView(R.id.dl_tv)
    TextView dl_tv;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    private LinearLayoutManager linearLayoutManager;
    private TeamNewAdapter teamListAdapter;
    private PinyinComparator mComparator;
    private Dialog dialog;
    private View inflate;
    private ToolTime toolTime;
    /**
     * Sent as agentLevel in every request and passed on to AgentInfoActivity; within this class it
     * is only ever 0.
     */
    private int currentPosition = 0;
    /**
     * pageNum is the next page to request, starting at 1; pageSize is the page length, which
     * refresh sets back to 10.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * The five filter values, copied from the filter dialog or the search box; resetFilters sets
     * all of them back to empty strings.
     */
    private String starTime = "";
    private String endTime = "";
    private String dlname = "";
    private String leadername = "";
    private String phonenum = "";
    private String agentLevel;
    /**
     * Count shown in the header. A page-1 load first sets it to "0", and the first page's response
     * then replaces it. The filter dialog copies it into its own label.
     */
    private String ActivatedNum;
    /**
     * Backing list shared with the adapter. It is only cleared or appended to, followed by
     * notifyDataSetChanged, and is never reassigned, so the adapter always draws from this same
     * instance.
     */
    private List<TeamBean> mDateList = new ArrayList<>();

    @Override
    protected NoActivitedPresenterImpl initPresener() {
        return new NoActivitedPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ztdl);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initToolBar(TextView toolbar_tv) {
        toolbar_tv.setText("直推代理");
        toolbar_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
        toolbar_cicle.setImageResource(R.mipmap.tianjia);
        // With one of the three listed stored code values the add icon is hidden but still takes
        // up its space (INVISIBLE); any other value shows it.
        if ("gongsizongdai".equals(SPUtils.getData("code", ""))
                || "tuijianren".equals(SPUtils.getData("code", ""))
                || "yunwei".equals(SPUtils.getData("code", ""))) {
            toolbar_cicle.setVisibility(View.INVISIBLE);
        } else {
            toolbar_cicle.setVisibility(View.VISIBLE);
        }
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        mComparator = new PinyinComparator();
        agentLevel = getIntent().getStringExtra("agentLevel");
        toolTime = new ToolTime();
        // The adapter is given mDateList itself, so later clear and addAll calls on mDateList
        // change what it draws.
        teamListAdapter = new TeamNewAdapter(mContext, mDateList, 0);
        recyclerView.setAdapter(teamListAdapter);
        teamListAdapter.setOnItemClickListener(new TeamNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, AgentInfoActivity.class);
                // position indexes mDateList, the same list the adapter renders.
                intent.putExtra("id", mDateList.get(position).getId());
                intent.putExtra("currentPosition", currentPosition);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        // Request code 100 is what onActivityResult checks for, so a RESULT_OK return from
        // ShareCenterActivity reloads the list.
        toolbar_cicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShareCenterActivity.class);
                intent.putExtra("agentLevel", "0");
                startActivityForResult(intent, 100);
            }
        });
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                // resetFilters clears leadername, so the keyword must be read after it or it would be
                // wiped.
                resetFilters();
                leadername = search_et.getText().toString();
                getData();
            }
        });
        // Pull-to-refresh drops every filter and the keyword, restores pageSize to 10 and reloads
        // page 1. finishRefresh runs right after getData returns, not when the response arrives.
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                resetFilters();
                search_et.setText("");
                getData();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is left unchanged, because showInfo already moved it past the last page
                // that had rows. If that last page was empty, pageNum did not move and the same
                // page is requested again.
                getData();
                refreshLayout.finishLoadMore();
            }
        });
        dl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        // First load at pageNum 1, which also resets the header and hides both empty-state panels.
        getData();
    }

    /**
     * On page 1 the rows, the header count and the no-data and network panels are reset before the
     * request, so new results never mix with old rows. Example: after two pages of 10 rows, a
     * search sets pageNum to 1, mDateList is emptied, and the request asks for pageNum 1 with
     * pageSize 10.
     */
    private void getData() {
        if (pageNum == 1) {
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
            dl_tv.setText("直推代理" + "(" + 0 + ")");
            ActivatedNum = "0";
            mDateList.clear();
            teamListAdapter.notifyDataSetChanged();
        }
        // Closed again by closeLoading or showToast.
        WaitingDialog.createLoadingDialog(ZTDLActivity.this);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNum", pageNum);
        paramMap.put("pageSize", pageSize);
        // currentPosition is sent as text, so 0 goes out as "0".
        paramMap.put("agentLevel", currentPosition+"");
        paramMap.put("agentName", dlname);
        paramMap.put("leaderName", leadername);
        paramMap.put("mobilePhone", phonenum);
        paramMap.put("startdate", starTime);
        paramMap.put("enddate", endTime);
        // parentid is the userId stored through SPUtils.
        paramMap.put("parentid", SPUtils.getData("userId", ""));
        mPresener.load(paramMap);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showInfo(NotTeamInfoBean info) {
        // Only the first page sets the header count, taken from the response; later pages just
        // append rows.
        if (pageNum == 1) {
            recyclerView.setVisibility(View.VISIBLE);
            ActivatedNum = info.getActivatedNum();
            dl_tv.setText("直推代理" + "(" + ActivatedNum + ")");
        }
        // Example: page 1 returns 10 rows, so pageNum becomes 2. If page 2 returns no rows,
        // pageNum stays at 2 and the next load-more asks for page 2 again.
        if (!ToolUtil.isEmpty(info.getActivated())) {
            pageNum++;
        }
        mDateList.addAll(info.getActivated());
        teamListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showInfoErro(Object info) {

    }

    @Override
    public void showToast(String msg) {
        // Closes the loading dialog just as closeLoading does. On page 1 the message text picks a
        // panel: a no-data message shows kkry_layout and a network message shows wlyc_layout,
        // while any other page-1 message shows nothing. On later pages every message becomes a
        // toast.
        WaitingDialog.closeDialog();
        if (pageNum == 1) {
            if (msg.contains("未返回数据") || msg.contains("暂无数据")) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (msg.contains("网络")) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtil.showToast(mContext, msg);
        }
    }

    public void showPop() {
        // The dialog is built once and reused. dlpop_tv shows the current ActivatedNum each time
        // it is opened.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_ztdtteam_seach, null);
            TextView search_start_time = inflate.findViewById(R.id.search_start_time);
            TextView search_end_time = inflate.findViewById(R.id.search_end_time);
            TextView search_cancel = inflate.findViewById(R.id.search_cancel);
            TextView search_sure = inflate.findViewById(R.id.search_sure);
            TextView dlpop_tv = inflate.findViewById(R.id.dlpop_tv);
            dlpop_tv.setText("直推代理" + "(" + ActivatedNum + ")");
            EditText dlname_et = inflate.findViewById(R.id.dlname_et);
            EditText leadername_et = inflate.findViewById(R.id.leadername_et);
            EditText phonenum_et = inflate.findViewById(R.id.phonenum_et);
            // Cancel also empties what was typed into the dialog, so the next time the reused
            // dialog opens its fields are blank.
            search_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    search_start_time.setText("");
                    search_end_time.setText("");
                    dlname_et.setText("");
                    leadername_et.setText("");
                    phonenum_et.setText("");
                    // Clears the saved filters and the keyword box and reloads from page 1.
                    resetFilters();
                    search_et.setText("");
                    pageNum = 1;
                    getData();
                    dialog.dismiss();
                }
            });
            // Confirm copies the five dialog inputs into the filter fields and then blanks the
            // dialog and the keyword box. The copied values stay in effect for load-more until
            // something calls resetFilters. leadername here comes from the dialog, not from the
            // search box.
            search_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    starTime = search_start_time.getText().toString();
                    endTime = search_end_time.getText().toString();
                    dlname = dlname_et.getText().toString();
                    leadername = leadername_et.getText().toString();
                    phonenum = phonenum_et.getText().toString();
                    search_start_time.setText("");
                    search_end_time.setText("");
                    dlname_et.setText("");
                    leadername_et.setText("");
                    phonenum_et.setText("");
                    search_et.setText("");
                    pageNum = 1;
                    getData();
                }
            });
            // ToolTime writes the picked date into the tapped TextView, and confirm reads it from
            // there.
            search_start_time.setOnClickListener(view -> toolTime.ShowTime(mContext, 0, search_start_time));
            search_end_time.setOnClickListener(view -> toolTime.ShowTime(mContext, 0, search_end_time));
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            // The dialog is pinned to the top of the screen, pushed 200 px down, and made 90% of
            // the display width; for example, a 1080 px display gives a dialog 972 px wide.
            dialogWindow.setGravity(Gravity.TOP);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 200; // 新位置Y坐标
            lp.width = (int) (display.getWidth() * 0.9); // 宽度
            dialogWindow.setAttributes(lp);
            dialog.show();
        } else {
            ((TextView) inflate.findViewById(R.id.dlpop_tv)).setText("直推代理" + "(" + ActivatedNum + ")");
            dialog.show();
        }
    }

    /**
     * Clears only the filter strings. pageNum, pageSize and the search box are reset by each
     * caller separately.
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        dlname = "";
        leadername = "";
        phonenum = "";
    }


    /**
     * Builds one SortTeamModel per TeamBean. Its name is agentName(leaderName), and its letter is
     * the upper-cased first character of that name's pinyin when that character is A to Z, or #
     * otherwise. For example, pinyin starting with "z" gives Z, and pinyin starting with a digit
     * gives #.
     */
    private List<SortTeamModel> filledData(List<TeamBean> data) {
        List<SortTeamModel> mSortList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SortTeamModel sortModel = new SortTeamModel();
            String accountName = data.get(i).getAgentName() + "(" + data.get(i).getLeaderName() + ")";
            sortModel.setName(accountName);
            sortModel.setPhone(data.get(i).getMobilePhone());
            sortModel.setHeadimg(data.get(i).getHeadPortrait());
            sortModel.setId(data.get(i).getId());
            sortModel.setAddtime(data.get(i).getAddtime());
            LogUtils.e("filledData: getAccountName===" + accountName);
            //汉字转换成拼音
            if (accountName == null || accountName.trim().length() == 0) {
                sortModel.setLetters("#");
            } else {
                String pinyin = PinyinUtils.getPingYin(accountName);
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
        // Dismissing the waiting dialog calls the presenter's cancleLoad.
        mPresener.cancleLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request 100, sent by the add icon, clears the filters and
        // keyword and reloads page 1.
        if (resultCode == RESULT_OK && requestCode == 100) {
            resetFilters();
            pageNum = 1;
            search_et.setText("");
            getData();
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard for the window holding the given view without extra
        // conditions.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void closeAPP(String text) {
        setToLogin(text);
    }
}
