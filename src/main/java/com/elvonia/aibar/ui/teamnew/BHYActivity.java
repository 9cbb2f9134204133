/*
 * Shows a paged, filterable list of team members and lets the user add a new member after
 * re-entering their login password. getData builds a request from the paging and filter fields and
 * passes it to the presenter, which calls back showInfo on success or showToast on failure.
 * showInfo appends rows to mDateList, the list the adapter draws from, and advances pageNum.
 * Pull-to-refresh, the search button, both popup buttons and a RESULT_OK return from a child
 * screen each set pageNum back to 1 before calling getData, which makes getData clear the list
 * first. Adding a member runs through showBottomDialog, the password presenter and callSuccess.
 */
package com.elvonia.aibar.ui.teamnew;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.entity.TeamBean;
import com.elvonia.aibar.mvp.presenter.impl.NoActivitedPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.PasswordPresenterImpl;
import com.elvonia.aibar.mvp.view.INoActivitedView;
import com.elvonia.aibar.mvp.view.IVerPasswordView;
import com.elvonia.aibar.ui.adapter.TeamNewAdapter;
import com.elvonia.aibar.ui.replenisher.ReplenisherAddActivity;
import com.elvonia.aibar.ui.replenisher.ReplenisherInfoActivity;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.PinyinUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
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

/**
 * Serves as the view for two presenters, the list presenter (INoActivitedView) and the password
 * check (IVerPasswordView), and as the dismiss listener of the loading dialog that getData opens.
 */
public class BHYActivity extends BaseActivity<NoActivitedPresenterImpl> implements INoActivitedView,IVerPasswordView,
        WaitingDialog.onMyDismissListener {
    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter holds this same list, so the screen changes only when the list is cleared or
     * appended to here and notifyDataSetChanged is called.
     */
    private List<TeamBean> mDateList=new ArrayList<>();
    private TeamNewAdapter teamListAdapter;
    /**
     * Sent as the agentLevel request value. Nothing here changes it, so every list request asks
     * for level 2.
     */
    private int currentPosition=2;
    private int pageSize = 10;
    /**
     * Next page to request, starting at 1. Only showInfo raises it, and only after a non-empty
     * page, so a load-more after an empty page asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Active filters sent with every request; an empty string means that field is not filtered.
     * resetFilters sets all four back to empty.
     */
    private String starTime = "",endTime = "",leadername="",phonenum="";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.bhy_layout)
    LinearLayout bhy_layout;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbar_cicle;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.bhy_tv)
    TextView bhy_tv;
    private Dialog dialog;
    private View inflate;
    private ToolTime toolTime;
    private PasswordPresenterImpl passwordPresenter;
    private Dialog editDialog;
    private EditText etPassword;
    private TextView tvError;
    private String agentLevel;
    /**
     * Total count the server reports with page 1, shown in the header and the filter popup;
     * getData sets it to "0" while page 1 is loading.
     */
    private String ActivatedNum;
    @Override
    protected NoActivitedPresenterImpl initPresener() {
        return new NoActivitedPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initToolBar(TextView title) {
        title.setText("员工管理");
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title, the close icon and the back key all finish with RESULT_OK, so the
                // caller sees OK however the screen is left.
                setResult(RESULT_OK);
                finish();
            }
        });

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bhy);
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        toolbar_cicle.setImageResource(R.mipmap.tianjia);
        // The add icon is hidden for accounts whose stored code equals this value. INVISIBLE keeps
        // its space in the toolbar, so the layout does not shift.
        if ("gongsizongdai".equals(SPUtils.getData("code",""))){
            toolbar_cicle.setVisibility(View.INVISIBLE);
        }else {
            toolbar_cicle.setVisibility(View.VISIBLE);
        }
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        agentLevel = getIntent().getStringExtra("agentLevel");
        toolTime = new ToolTime();
        passwordPresenter = new PasswordPresenterImpl(this, this, mContext);
        teamListAdapter = new TeamNewAdapter(mContext, mDateList, 1);
        recyclerView.setAdapter(teamListAdapter);
        teamListAdapter.setOnItemClickListener(new TeamNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String name = mDateList.get(position).getAgentName()+"("+mDateList.get(position).getLeaderName()+")";
                Intent intent = new Intent(mContext,
                        ReplenisherInfoActivity.class);
                intent.putExtra("id", mDateList.get(position).getId());
                intent.putExtra("name", mDateList.get(position).getLeaderName());
                intent.putExtra("phone", mDateList.get(position).getMobilePhone());
                intent.putExtra("headimg", mDateList.get(position).getHeadPortrait());
                intent.putExtra("addtime", mDateList.get(position).getAddtime());
                intent.putExtra("roleName", mDateList.get(position).getRoleName());
                intent.putExtra("isRole", mDateList.get(position).getIsRole());
                intent.putExtra("taskSets", mDateList.get(position).getTaskSets());
                // Request code 100 is shared with the add screen; onActivityResult reloads page 1
                // when either screen returns RESULT_OK.
                startActivityForResult(intent,100);
            }
        });

    }

    @Override
    public void initData() {
        toolbar_cicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A member can only be added after the password check in showBottomDialog
                // succeeds.
                showBottomDialog();
            }
        });
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear the filters before reading the search box. Calling resetFilters afterwards would
                // wipe the name just typed.
                resetFilters();
                leadername = search_et.getText().toString();
                pageNum =1;
                getData();

            }
        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh drops every filter and the search text and reloads from page 1.
                // finishRefresh runs as soon as the request is sent, so the spinner stops before
                // the data arrives.
                pageNum =1;
                pageSize =10;
                resetFilters();
                search_et.setText("");
                getData();
                refreshLayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests pageNum as showInfo last left it. For example, after page 1 returned 10
                // rows pageNum is 2, and this fetches rows 11–20 with the current filters.
                getData();
                refreshLayout.finishLoadMore();
            }
        });
        bhy_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              showPop();
            }
        });
        // First load: page 1 with no filters.
        getData();
    }


    /**
     * Sends one page request built from the current paging and filter fields. For page 1 it first
     * hides the empty, error and list views, zeroes the header count and clears the list, so a new
     * query never mixes with rows from an earlier one. For later pages the existing rows stay and
     * the response is appended to them.
     */
    private void getData(){
        if (pageNum ==1){
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            bhy_tv.setText("员工管理(0)");
            ActivatedNum = "0";
            mDateList.clear();
            teamListAdapter.notifyDataSetChanged();
        }
// Passing this makes onDismiss the dialog's dismiss listener, so closing the loading dialog
// cancels the request.
WaitingDialog.createLoadingDialog(this);
        HashMap<String,Object> map =new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize",pageSize );
        map.put("agentLevel", currentPosition+""); //代理商级别
        // agentName is always sent empty; only leader name and phone come from the filters.
        map.put("agentName","" );
        map.put("leaderName",leadername );
        map.put("mobilePhone",phonenum );
        map.put("startdate",starTime );
        map.put("enddate",endTime );
        // parentid is the user id held in SPUtils.
        map.put("parentid", (String) SPUtils.getData("userId", ""));
        mPresener.load(map);
    }

    @Override
    public void showInfo(NotTeamInfoBean dataBean) {
        if (pageNum == 1) {
            recyclerView.setVisibility(View.VISIBLE);
            ActivatedNum = dataBean.getActivatedNum();
            bhy_tv.setText("员工管理("+ActivatedNum+")");
        }
        List<TeamBean> entities = dataBean.getActivated();
        if (!ToolUtil.isEmpty(entities)){
            // An empty page leaves pageNum unchanged, so no page number is skipped.
            pageNum++;
        }
        mDateList.addAll(entities);
        teamListAdapter.notifyDataSetChanged();

    }

    @Override
    public void showInfoErro(Object info) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the loading dialog opened in getData or in the password dialog.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        WaitingDialog.closeDialog();
        if (pageNum==1){
        // Matching is by substring, checked in order: either of the first two phrases first, then
        // the network phrase. Any other message falls back to a toast.
        if (msg.contains("未返回数据") || msg.contains("暂无数据")) {
            recyclerView.removeAllViews();
            kkry_layout.setVisibility(View.VISIBLE);
        } else if (msg.contains("网络")) {
            recyclerView.removeAllViews();
            wlyc_layout.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.showToast(mContext, msg);
        }
        }else {
            ToastUtil.showToast(mContext, msg);
        }
    }

    @Override
    public void closeAPP(String msg) {
    // Delegates to setToLogin from the base class with the server message.
    setToLogin(msg);
    }
    /**
     * Clears only the four filter fields; the caller must clear the search box and set pageNum.
     */
    private void resetFilters(){
        starTime =  "" ;
        endTime =  "" ;
        leadername = "";
        phonenum = "" ;
    }

    public void showPop() {
        // The popup is built once and reused. The header count it shows is refreshed each time it
        // opens.
        if (dialog == null) {
            dialog = new Dialog(mContext,
                    R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_bhyteam_seach, null);
            TextView search_start_time = inflate.findViewById(R.id.search_start_time);
            TextView search_end_time = inflate.findViewById(R.id.search_end_time);
            TextView cancelView = inflate.findViewById(R.id.search_cancel);
            TextView sureView = inflate.findViewById(R.id.search_sure);
            TextView bhypopTv = inflate.findViewById(R.id.bhypop_tv);

            EditText leadername_et = inflate.findViewById(R.id.leadername_et);
            EditText phonenum_et = inflate.findViewById(R.id.phonenum_et);
            bhypopTv.setText("员工管理("+ActivatedNum+")");
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel blanks the popup fields, every filter and the search box, then
                    // reloads page 1 unfiltered.
                    dialog.dismiss();
                    search_start_time.setText("");
                    search_end_time.setText("");
                    leadername_et.setText("");
                    phonenum_et.setText("");
                    resetFilters();
                    search_et.setText("");
                    pageNum =1;
                    getData();
                    dialog.dismiss();
                }
            });
            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm copies the popup fields into the filters and then blanks the fields.
                    // The next open therefore shows an empty popup while the filters stay in force
                    // until cleared.
                    dialog.dismiss();
                    starTime = search_start_time.getText().toString();
                    endTime = search_end_time.getText().toString();
                    leadername = leadername_et.getText().toString();
                    phonenum = phonenum_et.getText().toString();
                    search_start_time.setText("");
                    search_end_time.setText("");
                    leadername_et.setText("");
                    phonenum_et.setText("");
                    // The search box is cleared because its text is not part of this query;
                    // leadername now comes from the popup.
                    search_et.setText("");
                    pageNum =1;
                    getData();
                }
            });
            // The date picker writes its choice into the tapped text view, and Confirm reads it
            // back from there.
            search_start_time.setOnClickListener((View v) -> {
                toolTime.ShowTime(mContext, 0, search_start_time);
            });
            search_end_time.setOnClickListener((View v) -> {
                toolTime.ShowTime(mContext, 0, search_end_time);
            });
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.TOP);
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // The popup sits at the top of the screen, 200 pixels down, at 90% of the display
            // width. On a 1080-pixel-wide display that is 972 pixels.
            p.y = 200;
            p.width = (int) (d.getWidth() * 0.9);
            dialogWindow.setAttributes(p);

            dialog.show();
        } else {
            ((TextView) inflate.findViewById(R.id.bhypop_tv)).setText("员工管理("+ActivatedNum+")");
            dialog.show();
        }
    }
    /**
     * Maps each TeamBean to a SortTeamModel with name, phone, avatar, id, add time and an index
     * letter. A null or blank name gets "#". Otherwise the first character of
     * PinyinUtils.getPingYin(name) is uppercased and kept if it is A–Z, else "#". For example,
     * pinyin starting with "z" gives "Z", and pinyin starting with a digit gives "#".
     */
    private List<SortTeamModel> filledData(List<TeamBean> resulData) {
        List<SortTeamModel> mSortList = new ArrayList<SortTeamModel>();
        for (int i = 0; i < resulData.size(); i++) {
            SortTeamModel sortModel = new SortTeamModel();
            String user_name = resulData.get(i).getLeaderName();
            sortModel.setName(user_name);

            sortModel.setPhone(resulData.get(i).getMobilePhone());
            sortModel.setHeadimg(resulData.get(i).getHeadPortrait());
            sortModel.setId(resulData.get(i).getId());
            sortModel.setAddtime(resulData.get(i).getAddtime());
            LogUtils.e("filledData: getAccountName===" + user_name);

            if (user_name == null || user_name.trim().length() == 0) {
                sortModel.setLetters("#");
            } else {
                String pinyin = PinyinUtils.getPingYin(user_name);

                String Fristletter = pinyin.substring(0, 1).toUpperCase();


                // 正则表达式，判断首字母是否是英文字母
                if (Fristletter.matches("[A-Z]")) {
                    sortModel.setLetters(Fristletter.toUpperCase());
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
        mPresener.cancleLoad();
    }

    /**
     * Shows the password dialog, built on first use and reused afterwards; reopening it clears the
     * typed password and hides the previous error. Confirm sends the check to passwordPresenter,
     * and the result arrives in callSuccess.
     */
    private void showBottomDialog() {
        if (editDialog == null) {
             editDialog = new Dialog(this, R.style.DialogTheme);
            View view = View.inflate(this, R.layout.dialog_password_edit, null);
            editDialog.setContentView(view);

            Window window = editDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            // 80% of the screen width, e.g. 864 pixels on a 1080-pixel-wide screen; the height
            // follows the content.
            wl.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            editDialog.show();
            // These views are looked up once and kept in fields so the reopen branch and
            // callSuccess can reset them.
            etPassword = editDialog.findViewById(R.id.et_search);
            tvError = editDialog.findViewById(R.id.tv_error);
            editDialog.findViewById(R.id.tv_rest).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editDialog.dismiss();
                }
            });
            //确定
            editDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String content = etPassword.getText().toString();
                    // An empty password is rejected locally with a toast, and no request is sent.
                    if (StringUtils.isEmpty(content)) {
                        ToastUtil.showToast(mContext, "请输入登录密码！");
                        return;
                    }
                    // Dismissing this loading dialog cancels the password request; this is
                    // separate from the list request that onDismiss cancels.
                    WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener()  {
                        @Override
                        public void onDismiss() {
                            passwordPresenter.cancleLoad();
                        }
                    });
                    HashMap<String,Object> map =new HashMap<>();
                    map.put("mobilePhone", SPUtils.getData("mobilePhone",""));
                    map.put("orgId", SPUtils.getData("orgId",""));
                    map.put("id", SPUtils.getData("userId",""));
                    map.put("loginPassword", content);
                    passwordPresenter.load(map);
                }
            });
            //关闭
            editDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    etPassword.setText("");
                    tvError.setVisibility(View.GONE);
                    editDialog.dismiss();
                }
            });

        } else {
            etPassword.setText("");
            tvError.setVisibility(View.GONE);
            editDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK&& requestCode == 100) {
            pageNum =1;
            pageSize =10;
            resetFilters();
            search_et.setText("");
            getData();
        }
    }

    @Override
    public void callSuccess(SubmitCallBean str) {
       if (str.getRetCode()==1){
           editDialog.dismiss();
           tvError.setVisibility(View.GONE);
           Intent intent = new Intent(mContext,
                   ReplenisherAddActivity.class);
           intent.putExtra("agentLevel",2+"");
           startActivityForResult(intent,100);
       }else {
           tvError.setText(str.getRetMessage());
        tvError.setVisibility(View.VISIBLE);
       }
    }

    @Override
    public void callErro(Object info) {
    }
    public void hideKeyboard(View view) {
        // Hides the soft keyboard for the window that holds the given view.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
         if (keyCode == KeyEvent.KEYCODE_BACK) {
             setResult(RESULT_OK);
             finish();
             return true;
         }
        return super.onKeyDown(keyCode, event);
     }
 }
