/*
 * Shows a paged list of direct merchants fetched through the presenter, with a search box, a
 * filter dialog, pull-to-refresh and load-more. getData builds one request from the paging fields
 * and the filter strings. showInfo appends each returned page, and showToast turns failures into
 * an empty panel or a network panel on page 1, or a toast on later pages. The search button, the
 * dialog, refresh and onActivityResult all share the five filter strings. Each of them sets
 * pageNum to 1 before calling getData, so the list is cleared before new rows arrive.
 */
package com.elvonia.aibar.ui.teamnew;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.elvonia.aibar.ui.replenisher.ReplenisherInfoActivity;
import com.elvonia.aibar.ui.team.AgentInfoActivity;
import com.elvonia.aibar.ui.team.ShareDoorActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已激活
 */
public class ZTSHActivity extends BaseActivity<NoActivitedPresenterImpl> implements INoActivitedView, WaitingDialog.onMyDismissListener {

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
    @BindView(R.id.toolbar_cicle)
    ImageView toolbar_cicle;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    @BindView(R.id.sh_tv)
    TextView sh_tv;

    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    private LinearLayoutManager linearLayoutManager;
    private TeamNewAdapter teamListAdapter;
    private String keyword = "";

    private String agentLevel;//网点等级
    private PinyinComparator mComparator;//排序器
    /**
     * Sent as the agentLevel request value and as the currentPosition extra for detail screens;
     * item clicks pick the detail screen by its value.
     */
    private int currentPosition = 1;
    /**
     * Rows requested per page; refresh puts it back to 10.
     */
    private int pageSize = 10;   //每页数据量
    /**
     * Next page to request. At 1, getData clears the list first, and showInfo moves it forward
     * only after a page that has rows.
     */
    private int pageNum = 1;   //页码

    private ToolTime toolTime;
    /**
     * Filter values are empty strings when unset and are sent unchanged in every request.
     */
    private String starTime = "";
    private String endTime = "";

    private String dlname = "";                //代理名称
    private String leadername = "";                //负责人
    private String phonenum = "";                //手机

    /**
     * Handed to TeamNewAdapter at creation and afterwards only changed in place (clear, addAll),
     * each time followed by notifyDataSetChanged.
     */
    private List<TeamBean> mDateList = new ArrayList<>();

    /**
     * Filter dialog and its inflated content, created on the first showPop and kept for reuse.
     */
    private Dialog dialog;
    private View inflate;

    /**
     * Total count text from the first page's response, shown in the header and the dialog title;
     * getData sets it to "0" when page 1 starts loading.
     */
    private String ActivatedNum;

    @Override
    protected NoActivitedPresenterImpl initPresener() {
        return new NoActivitedPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ztsh);
    }

    @Override
    protected void initToolBar( TextView tvLeft ) {
        tvLeft.setText( "直推商户" );
        tvLeft.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                finish();
            }
        } );
    }

    @Override
    public void initViews() {

        iv_cancle.setVisibility( View.VISIBLE );
        iv_cancle.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                finish();
            }
        } );

        search_et.setHint( "请输入商户名称" );

        toolbar_cicle.setImageResource( R.mipmap.tianjia );
        //判断是否隐藏增加按钮
        if ("yunwei".equals(SPUtils.getData("code", "")) || "gongsizongdai".equals(SPUtils.getData("code", ""))||"tuijianren".equals(SPUtils.getData("code", ""))) {
            // INVISIBLE rather than GONE, so the toolbar keeps the button's space and its layout
            // does not shift.
            toolbar_cicle.setVisibility(View.INVISIBLE);
        } else {
            toolbar_cicle.setVisibility(View.VISIBLE);
        }

        linearLayoutManager = new LinearLayoutManager( this );
        linearLayoutManager.setOrientation( LinearLayoutManager.VERTICAL );
        // Rows change only through the adapter, so the RecyclerView's own size can stay fixed
        // while items are added or cleared.
        recyclerView.setHasFixedSize( true );
        recyclerView.setItemAnimator( new DefaultItemAnimator() );
        recyclerView.setLayoutManager( linearLayoutManager );

        mComparator = new PinyinComparator();
        agentLevel = getIntent().getStringExtra( "agentLevel" );

        toolTime = new ToolTime();

        // Whichever of the two refresh/load-more registrations runs later is the one in effect.
        // The one in initData also clears the dialog filters through resetFilters().
        refresh_Layout.setOnRefreshListener( new OnRefreshListener() {
            @Override
            public void onRefresh( @NonNull RefreshLayout refreshLayout ) {
                pageNum = 1;
                pageSize = 10;

                search_et.setText( "" );
                getData();

                // Finished right after the request starts, not when its response arrives.
                refreshLayout.finishRefresh();
            }
        } );
        refresh_Layout.setOnLoadMoreListener( new OnLoadMoreListener() {
            @Override
            public void onLoadMore( @NonNull RefreshLayout refreshLayout ) {
                getData();
                // getData uses the pageNum that showInfo has already advanced, so this requests
                // the following page.
                refreshLayout.finishLoadMore();
            }
        } );

        // Built over mDateList, which every later load changes in place.
        teamListAdapter = new TeamNewAdapter( mContext, mDateList, 0 );
        recyclerView.setAdapter( teamListAdapter );
        teamListAdapter.setOnItemClickListener( new TeamNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( View view, int position ) {
                // A value of 2 opens ReplenisherInfoActivity with display fields and waits for a
                // result; any other value opens AgentInfoActivity with the id and currentPosition.
                if (currentPosition == 2) {
                    // Combines the agent name and the leader name, e.g. agentName "A" and
                    // leaderName "B" give "A(B)".
                    String name = mDateList.get(position).getAgentName() + "(" + mDateList.get(position).getLeaderName() + ")";
                    Intent intent = new Intent(mContext, ReplenisherInfoActivity.class);
                    intent.putExtra("id", mDateList.get(position).getId());
                    intent.putExtra("name", name);
                    intent.putExtra("phone", mDateList.get(position).getMobilePhone());
                    intent.putExtra("headimg", mDateList.get(position).getHeadPortrait());
                    intent.putExtra("addtime", mDateList.get(position).getAddtime());
                    // Request code 100 returning RESULT_OK makes onActivityResult clear the
                    // filters and reload from page 1.
                    startActivityForResult(intent, 100);
                } else {
                    //点击跳到详情
                    Intent intent = new Intent(mContext, AgentInfoActivity.class);

                    intent.putExtra( "id", mDateList.get( position ).getId() );//代理商id
                    intent.putExtra( "currentPosition", currentPosition );
                    startActivity(intent);
                }
            }
        } );

    }

    @Override
    public void initData() {

        toolbar_cicle.setOnClickListener( new View.OnClickListener()

        {
            @Override
            public void onClick( View v ) {

                Intent intent = new Intent( mContext, ShareDoorActivity.class );
                intent.putExtra( "agentLevel", "1" );
                // Uses the same request code 100, so a RESULT_OK return reloads the list with the
                // filters cleared.
                startActivityForResult(intent, 100);

            }
        } );

        search_btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {

                // Dialog filters are cleared first, so a typed search is sent only as agentName
                // and is not narrowed by earlier dialog values.
                resetFilters();
                dlname = search_et.getText().toString();

                // Page 1 makes getData clear the current rows before the new results arrive.
                pageNum = 1;
                getData();

            }
        } );

        refresh_Layout.setOnRefreshListener( new OnRefreshListener() {
            @Override
            public void onRefresh( @NonNull RefreshLayout refreshLayout ) {
                pageNum = 1;
                pageSize = 10;

                resetFilters();
                search_et.setText( "" );
                getData();
                refreshLayout.finishRefresh();
            }
        } );
        refresh_Layout.setOnLoadMoreListener( new OnLoadMoreListener() {
            @Override
            public void onLoadMore( @NonNull RefreshLayout refreshLayout ) {
                getData();
                refreshLayout.finishLoadMore();
            }
        } );


        dl_layout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // Opens the filter dialog, which builds its own filters and reloads on confirm.
                showPop();
            }
        } );

        // First load: page 1 with all filters empty.
        getData();

    }

    /**
     * Sends one page request to the presenter; the result comes back through showInfo, or through
     * showToast on failure. On page 1 it first hides both status panels, zeroes the header count
     * and empties the list, so old rows never mix with a new query.
     */
    private void getData() {

        if (pageNum == 1) {

            kkry_layout.setVisibility( View.GONE );
            wlyc_layout.setVisibility( View.GONE );
            sh_tv.setText( "直推商户(0)" );
            ActivatedNum = "0";
            mDateList.clear();
            teamListAdapter.notifyDataSetChanged();
        }

        // The activity is passed as the dismiss listener, so dismissing this dialog reaches
        // onDismiss, which cancels the presenter's load.
        WaitingDialog.createLoadingDialog( this );

        HashMap hashMap = new HashMap();
        // Paging values go in as Integers, and agentLevel as a String, e.g. "1".
        hashMap.put( "pageNum", pageNum );
        hashMap.put( "pageSize", pageSize );
        hashMap.put( "agentLevel", currentPosition + "" );
        hashMap.put( "agentName", dlname );//代理名称
        hashMap.put( "leaderName", leadername );//负责人
        hashMap.put( "mobilePhone", phonenum );//手机
        hashMap.put( "startdate", starTime );//起始时间
        hashMap.put( "enddate", endTime );//结束时间
        // The stored userId, with "" when none is saved, scopes the list to the current account.
        hashMap.put( "parentid", (String) SPUtils.getData("userId","") );//当前账号id
        mPresener.load( hashMap );
    }

    @Override
    public void showInfo( NotTeamInfoBean data ) {

        // Handles a successful page. Example: after pages 1 and 2 load with rows, pageNum is 3. An
        // empty page 3 leaves it at 3, so the next load-more asks for page 3 again.
        List<TeamBean> list = data.getActivated();

        if (pageNum == 1) {
            recyclerView.setVisibility(View.VISIBLE);
            // The total comes from the first page only; later pages do not change the header.
            ActivatedNum = data.getActivatedNum();
            sh_tv.setText( "直推商户(" + ActivatedNum + ")" );
        }

        if (!ToolUtil.isEmpty( list )) {
            pageNum++;
        }

        mDateList.addAll( list );
        teamListAdapter.notifyDataSetChanged();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showInfoErro(Object msg) {

    }


    @Override
    public void showToast( String msg ) {

        // Closes the waiting dialog and reads the message as a status. On page 1, text containing
        // "未返回数据" or "暂无数据" shows the empty panel, and text containing "网络" shows the network
        // panel. Any other page-1 message is not shown, while on later pages every message is
        // toasted.
        WaitingDialog.closeDialog();
        if (pageNum == 1) {
            if (msg.contains( "未返回数据" ) || msg.contains( "暂无数据" )) {
                // Drops the row views at once so the status panel is not shown over stale rows.
                recyclerView.removeAllViews();
                kkry_layout.setVisibility( View.VISIBLE );
            } else if (msg.contains( "网络" )) {
                recyclerView.removeAllViews();
                wlyc_layout.setVisibility( View.VISIBLE );
            }
        } else {
            ToastUtil.showToast( mContext, msg );
        }


    }


    public void showPop() {

        // The dialog is built once and reused. shpop_tv is set to the current ActivatedNum on
        // every opening.
        if (dialog == null) {
            dialog = new Dialog( mContext, R.style.ActionSheetDialogStyle );
            inflate = LayoutInflater.from( mContext ).inflate( R.layout.pop_ztshteam_seach, null );

            TextView search_start_time = inflate.findViewById( R.id.search_start_time );
            TextView search_end_time = inflate.findViewById( R.id.search_end_time );
            TextView search_cancel = inflate.findViewById( R.id.search_cancel );
            TextView search_sure = inflate.findViewById( R.id.search_sure );
            TextView shpop_tv = inflate.findViewById( R.id.shpop_tv );
            // Sets the title count at creation; the else branch refreshes it each time the dialog
            // opens again.
            shpop_tv.setText( "直推商户(" + ActivatedNum + ")" );

            EditText dlname_et = inflate.findViewById( R.id.dlname_et );
            EditText leadername_et = inflate.findViewById( R.id.leadername_et );
            EditText phonenum_et = inflate.findViewById( R.id.phonenum_et );

            // Cancel clears the dialog fields, the stored filters and the search box, and reloads
            // from page 1.
            search_cancel.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    dialog.dismiss();
                    search_start_time.setText( "" );
                    search_end_time.setText( "" );
                    dlname_et.setText( "" );
                    leadername_et.setText( "" );
                    phonenum_et.setText( "" );
                    resetFilters();
                    search_et.setText( "" );
                    pageNum = 1;
                    getData();
                    dialog.dismiss();
                }
            } );

            // Copies the five inputs into the filter fields, then blanks the inputs and the search
            // box. Reopening therefore shows empty fields while the filters stay active until
            // cancel, refresh, a search or a result clears them.
            search_sure.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    dialog.dismiss();

                    // Dates are taken as the text that ToolTime wrote into the field, with no
                    // parsing, and are sent as startdate and enddate.
                    starTime = search_start_time.getText().toString();
                    endTime = search_end_time.getText().toString();
                    dlname = dlname_et.getText().toString();
                    leadername = leadername_et.getText().toString();
                    phonenum = phonenum_et.getText().toString();

                    search_start_time.setText( "" );
                    search_end_time.setText( "" );
                    dlname_et.setText( "" );
                    leadername_et.setText( "" );
                    phonenum_et.setText( "" );

                    search_et.setText( "" );

                    pageNum = 1;
                    getData();
                }
            } );

            // Each date field hands itself to ToolTime.ShowTime, which is given the TextView as
            // its target.
            search_start_time.setOnClickListener( v -> toolTime.ShowTime( mContext, 0,

                    search_start_time ) );
            search_end_time.setOnClickListener( v -> toolTime.ShowTime( mContext, 0, search_end_time ) );

            dialog.setContentView( inflate );
            Window dialogWindow = dialog.getWindow();
            // Anchored to the top edge, so p.y below acts as a downward offset from there.
            dialogWindow.setGravity( Gravity.TOP );
            Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            p.y = 200; // 新位置Y坐标
            // 90% of the display width, e.g. a 1080 px wide screen gives 972 px.
            p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
            dialogWindow.setAttributes( p );

            dialog.show();
        } else {
            ((TextView) inflate.findViewById( R.id.shpop_tv )).setText( "直推商户(" + ActivatedNum + ")" );
            dialog.show();
        }

    }

    /**
     * Clears only the five filter strings; callers set pageNum and the search box themselves.
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        dlname = "";
        leadername = "";
        phonenum = "";
    }

    private List<SortTeamModel> filledData( List<TeamBean> data ) {
        List<SortTeamModel> mSortList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            SortTeamModel sortModel = new SortTeamModel();

            String name = data.get( i ).getAgentName() + "(" + data.get( i ).getLeaderName() + ")";

            sortModel.setName( name );
            sortModel.setPhone( data.get( i ).getMobilePhone() );
            sortModel.setHeadimg( data.get( i ).getHeadPortrait() );
            sortModel.setId( data.get( i ).getId() );
            sortModel.setAddtime( data.get( i ).getAddtime() );


            LogUtils.e( "filledData: getAccountName===" + name );

            //汉字转换成拼音
            if (name == null || name.trim().length() == 0) {
                sortModel.setLetters( "#" );
            } else {
                String pinyin = PinyinUtils.getPingYin( name );

                String sortString = pinyin.substring( 0, 1 ).toUpperCase();


                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches( "[A-Z]" )) {
                    sortModel.setLetters( sortString.toUpperCase() );
                } else {
                    sortModel.setLetters( "#" );
                }

            }
            mSortList.add( sortModel );
        }
        return mSortList;

    }

    @Override
    public void onDismiss() {
        // Called when the waiting dialog is dismissed; stops the presenter's current request.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {
        // Passes the server message to setToLogin.
        setToLogin(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reset matches resetFilters() plus clearing the search box, then
        // reloads from page 1.
        if (resultCode == RESULT_OK && requestCode == 100) {
            pageNum = 1;
            starTime = "";
            endTime = "";
            dlname = "";
            leadername = "";
            phonenum = "";
            search_et.setText("");
            getData();
        }
    }

    //关闭键盘事件方法
    public void hideKeyboard(View v) {
        // Uses v's window token, so any view attached to this activity's window can be passed.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
