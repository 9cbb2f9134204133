/*
 * Lists the current user's red-packet rewards with paging, a keyword search, a filter dialog, and
 * a dialog for opening an unclaimed packet. Every list load goes through initRefreshData, which
 * builds the query map from shared fields and hands it to RedPacketPresenter. The result comes
 * back through showRedPacket, erroRedPacket or showlayout. The flags refresh (0 replaces the list,
 * 1 appends) and showView (1 full reload, 2 load-more) tell those callbacks how to treat the
 * response, so each trigger sets them before loading. Opening a packet goes through a second
 * presenter. Its success callback starts PacketDetailsActivity with the price that was remembered
 * when the item was tapped.
 */
package com.elvonia.aibar.ui.redpacket;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipListBean;
import com.elvonia.aibar.entity.RedPacketBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.RedPacketOpenPresenter;
import com.elvonia.aibar.mvp.presenter.impl.RedPacketPresenter;
import com.elvonia.aibar.mvp.view.RedPacketPoenView;
import com.elvonia.aibar.mvp.view.RedPacketView;
import com.elvonia.aibar.ui.adapter.RedPacketAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RedPacketListActivity extends BaseActivity<RedPacketPresenter> implements RedPacketView, RedPacketPoenView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {

    @BindView(R.id.senior_layout)
    LinearLayout senior_layout;

    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.search_btn)
    Button search_btn;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;

    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;

    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    private LinearLayoutManager linearLayoutManager;

    private Dialog redPacketLayout;

    /**
     * Holds only the most recent page. allBeanList gathers all loaded pages and is the list the
     * adapter shows, so item positions index into allBeanList.
     */
    private List<RedPacketBean.RewardlistBean> rewardlistBeanList = new ArrayList<>();

    private List<RedPacketBean.RewardlistBean> allBeanList = new ArrayList<>();

    private RedPacketAdapter redPacketAdapter;

    private ToolTime toolTime;

    private ImageView iv_cancle;

    private EditText search_sbh_et, search_remark_et;

    private View inflate;

    /**
     * Backs the status spinner and is refilled each time the filter dialog is opened. Spinner
     * position i maps to stateArray.get(i).
     */
    private ArrayList<SelectBean> stateArray = new ArrayList<>();

    //查询参数
    private String starTime, endTime, starTime2 = "", endTime2 = "", keyWord, distributeStatus = "";
    /**
     * pageNum starts at 1 and grows by one per load-more. pageSize 20 is sent with every request.
     */
    private int pageSize = 20, pageNum = 1, refresh = 0, showView = 0;

    private Dialog dialog;

    /**
     * Price of the last tapped item, passed on to the details screen after a successful open.
     */
    private String receivePrice = "";

    private RedPacketOpenPresenter packetPresenter;

    /**
     * Starts false so that the first onResume does not repeat the load that initData already made.
     */
    private boolean resumedOnce = false;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected RedPacketPresenter initPresener() {
        return new RedPacketPresenter(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_redpacket_list);
    }

    @Override
    protected void initToolBar(TextView centreTx) {
        centreTx.setText("领取记录");
    }

    @Override
    public void initViews() {

        iv_cancle = findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(view -> {
            finish();
        });

        linearLayoutManager = new LinearLayoutManager(mContext);
        // A separate presenter is used for claiming a packet, so the list presenter's requests and
        // the claim request are kept apart.
        packetPresenter = new RedPacketOpenPresenter(this, this, mContext);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);

        //time选择器
        toolTime = new ToolTime();

        //搜索点击事件
        search_btn.setOnClickListener(view -> {
            // The date and remark filters are cleared before the keyword is read. A plain search
            // therefore uses only the keyword and any status already chosen.
            resetFilters();
            refresh = 0;
            keyWord = search_et.getText().toString();
            pageNum = 1;
            showView = 1;
            initRefreshData();
        });

        //回车监听
        search_et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(search_et);
                resetFilters();
                refresh = 0;
                keyWord = search_et.getText().toString();
                pageNum = 1;
                showView = 1;
                initRefreshData();
                return true;
            }
            return false;
        });

        //下拉刷新数据
        refresh_Layout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh clears the keyword and all text filters and reloads page 1, but the
            // search box keeps its text.
            refresh = 0;
            pageNum = 1;
            showView = 1;
            resetFilters();
            initRefreshData();
            refresh_Layout.finishRefresh();
        });

        //加载加载更多
        refresh_Layout.setOnLoadMoreListener(refreshLayout -> {
            // pageNum is raised before the request. If the request fails, erroRedPacket or
            // showlayout lowers it again. For example, when page 3 fails, pageNum returns to 2, so
            // the next pull asks for 3 again.
            refresh = 1;
            pageNum++;
            showView = 2;
            initRefreshData();
            refreshLayout.finishLoadMore();
        });

        //高级查询
        senior_layout.setOnClickListener(view -> {
            // Options are rebuilt on every open. The first entry has an empty key, so choosing it
            // sends an empty receive_status.
            stateArray.clear();
            stateArray.add(new SelectBean("", "请选择领取状态", true));
            stateArray.add(new SelectBean("3", "全部", true));
            stateArray.add(new SelectBean("0", "未领取", false));
            stateArray.add(new SelectBean("1", "已领取", false));
            stateArray.add(new SelectBean("2", "已失效", false));
            showPop();
        });

    }

    @Override
    public void initData() {
        // First load when the screen is created. onResume reloads on later returns.
        initRefreshData();
    }

    private void initRefreshData() {
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);

        // Only starTime2, endTime2, distributeStatus and searchRemark start as empty strings. On
        // the very first load starTime, endTime and keyWord are still null, and those entries go
        // into the map as null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("replacer_id", SPUtils.getData("userId", ""));
        if ("".equals(search_et.getText())) {
            map.put("equipment_id", keyWord);
        } else {
            map.put("equipment_id", keyWord);
        }

        // resetFilters never resets distributeStatus, so a chosen status stays in effect across searches
        // and refreshes.
        map.put("receive_status", distributeStatus);
        map.put("remark", searchRemark);
        map.put("replace_starttime", starTime);
        map.put("replace_endtime", endTime);
        map.put("receive_starttime", starTime2);
        map.put("receive_endtime", endTime2);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The response comes back through showRedPacket, erroRedPacket or showlayout, which read
        // refresh, showView and pageNum as they stand when it arrives.
        mPresener.load(map);
    }

    private String searchRemark = "";

    /**
     * Builds the filter dialog only while none exists and otherwise shows the existing one again.
     * Cancel and confirm both set dialog to null, so the next open inflates fresh, empty views.
     */
    public void showPop() {

        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_senior, null);

            search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
            Spinner search_state_sp = inflate.findViewById(R.id.search_state_sp);

            search_remark_et = inflate.findViewById(R.id.search_remark_et);

            TextView search_start_time = inflate.findViewById(R.id.search_start_time);
            TextView search_end_time = inflate.findViewById(R.id.search_end_time);

            TextView search_start_time2 = inflate.findViewById(R.id.search_start_time2);
            TextView search_end_time2 = inflate.findViewById(R.id.search_end_time2);

            TextView search_cancel = inflate.findViewById(R.id.search_cancel);
            TextView search_sure = inflate.findViewById(R.id.search_sure);

            SpinnersAdapter stateAdapter = new SpinnersAdapter(mContext, stateArray);

            search_state_sp.setAdapter(stateAdapter);
            // Picking an item stores its key in distributeStatus at once, before confirm or cancel
            // is pressed.
            intStateSpiner(search_state_sp);

            //取消
            search_cancel.setOnClickListener(view -> {
                dialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                search_start_time2.setText("");
                search_end_time2.setText("");
                search_sbh_et.setText("");
                search_remark_et.setText("");
                stateArray.clear();
                resetFilters();
                search_et.setText("");
                dialog.dismiss();
                dialog = null;
                refresh = 0;
                pageNum = 1;
                showView = 1;
                initRefreshData();
            });

            //确定
            search_sure.setOnClickListener(view -> {
                // The dialog fields are copied into the query fields before the inputs are
                // cleared. If the inputs were cleared first, empty filters would be sent.
                dialog.dismiss();//点击确定后，进行查询所需的字段赋值，
                dialog = null;
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                starTime2 = search_start_time2.getText().toString();
                endTime2 = search_end_time2.getText().toString();
                keyWord = search_sbh_et.getText().toString();
                searchRemark = search_remark_et.getText().toString();

                search_start_time.setText("");
                search_end_time.setText("");
                search_start_time2.setText("");
                search_end_time2.setText("");
                search_sbh_et.setText("");
                search_remark_et.setText("");

                // The main search box is emptied because the dialog's device-number field has just
                // replaced keyWord.
                search_et.setText("");

                stateArray.clear();

                //刷新数据
                refresh = 0;
                showView = 1;
                pageNum = 1;
                initRefreshData();

            });

            // Each time field opens the ToolTime picker, which writes the chosen value into that
            // same TextView. Confirm later reads it from there.
            search_start_time.setOnClickListener(view -> toolTime.ShowTime(mContext, 0, search_start_time));
            search_end_time.setOnClickListener(view -> toolTime.ShowTime(mContext, 0, search_end_time));
            search_start_time2.setOnClickListener(view -> toolTime.ShowTime(mContext, 0, search_start_time2));
            search_end_time2.setOnClickListener(view -> toolTime.ShowTime(mContext, 0, search_end_time2));

            dialog.setContentView(inflate);

            //设置弹出框的参数
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.TOP);

            //设置弹出框的宽度
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // The dialog is anchored to the top, moved 200 px down, and sized to 90% of the
            // display width. On a 1080 px wide display that is 972 px.
            p.y = 200;
            p.width = (int) (d.getWidth() * 0.90); //宽度设置为屏幕的0.90
            dialogWindow.setAttributes(p);
            dialog.show();
        } else {
            dialog.show();
        }

    }

    private void intStateSpiner(Spinner spinner) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                hideKeyboard(search_sbh_et);
                hideKeyboard(search_remark_et);

                // Position i indexes stateArray, which must still hold the list the spinner shows.
                distributeStatus = stateArray.get(i).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void erroRedPacket(RedPacketBean redPacketBean) {
        // A failed full reload hides the list. A failed load-more leaves the list as it is and
        // gives back the page number it had taken.
        if (showView == 1) {
            recyclerView.setVisibility(View.GONE);
        } else if (showView == 2) {
            pageNum--;
        }
    }

    @Override
    public void showRedPacket(RedPacketBean redPacketBean) {
        // When refresh is 0, or no adapter exists yet, allBeanList is rebuilt from this page and a
        // new adapter is attached. Otherwise the page is appended. With pages of 20, a second page
        // takes allBeanList from 20 to 40 items.
        rewardlistBeanList = redPacketBean.getRewardlist();
        recyclerView.setVisibility(View.VISIBLE);

        if (refresh == 0 || redPacketAdapter == null) {
            allBeanList.clear();
            allBeanList.addAll(rewardlistBeanList);
            redPacketAdapter = new RedPacketAdapter(mContext, allBeanList);
            recyclerView.setAdapter(redPacketAdapter);
        } else {
            allBeanList.addAll(rewardlistBeanList);
            redPacketAdapter.notifyDataSetChanged();
        }

        // The click listener is set again after every load. The price is remembered for any tapped
        // item, but the open dialog appears only when the item's receive status is "0".
        redPacketAdapter.setOnItemClickListener(i -> {
            receivePrice = allBeanList.get(i).getReceive_price();
            if ("0".equals(allBeanList.get(i).getReceive_status())) {
                showRedPacketPop(i);
            }
        });
    }

    /**
     * Builds and shows the dialog only when none exists. Both buttons dismiss it and set it to
     * null, so the next tap builds a new dialog for the new position.
     */
    public void showRedPacketPop(final int i) {
        if (redPacketLayout == null) {
            redPacketLayout = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_receive_redpacket, null);

            ImageView pop_logo = inflate.findViewById(R.id.pop_logo);

            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
            RequestOptions apply = RequestOptions.bitmapTransform(roundedCorners);
            Glide.with(mContext).load(SPUtils.getData("logo", "").toString()).apply(apply).apply(options).into(pop_logo);

            TextView tv_title = inflate.findViewById(R.id.tv_title);
            tv_title.setText(SPUtils.getData("orgName", "").toString() + "红包");

            ImageView pop_open = inflate.findViewById(R.id.pop_open);
            ImageView pop_close = inflate.findViewById(R.id.pop_close);

            // The cast needs pop_open's background to be an AnimationDrawable, otherwise it throws
            // ClassCastException.
            AnimationDrawable drawable = (AnimationDrawable) pop_open.getBackground();
            drawable.start();

            pop_open.setOnClickListener(view -> {
                //领取红包
                HashMap<String, Object> map = new HashMap<>();

                // The id is taken from allBeanList at the position captured when the dialog was
                // built.
                map.put("id", allBeanList.get(i).getId());
                packetPresenter.load(map);

                redPacketLayout.dismiss();
                redPacketLayout = null;
            });

            pop_close.setOnClickListener(view -> {
                redPacketLayout.dismiss();
                redPacketLayout = null;
            });

            redPacketLayout.setContentView(inflate);

            //设置弹出框的参数
            Window dialogWindow = redPacketLayout.getWindow();

            dialogWindow.setGravity(Gravity.CENTER);

            //设置弹出框的宽度
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            p.y = 0;
            // Full width and centred on screen.
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(p);

            // Because the dialog cannot be cancelled, back and outside touches do nothing; only
            // the open and close buttons dismiss it.
            redPacketLayout.setCancelable(false);
            redPacketLayout.show();
        }
    }

    @Override
    public void showlayout(int type) {
        // The empty and error layouts are shown only for page 1. On a later page the existing list
        // stays visible, and a failed load-more gives its page number back.
        if (pageNum == 1) {
            if (type == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else if (type == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else if (showView == 2) {
            pageNum--;
        }
    }

    /**
     * Fields are set to empty strings rather than null, so after any reset these map entries are
     * sent as "".
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        starTime2 = "";
        endTime2 = "";
        keyWord = "";
        searchRemark = "";
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onDismiss() {
        // Dismissing the waiting dialog cancels the list presenter's pending request.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String message) {
        setToLogin(message);
    }

    @Override
    public void erroRedPacket(EquipListBean equipListBean) {

        // Return codes 1, 2 and 3 each show the server message and reload page 1 with text filters
        // cleared. Any other code does nothing.
        if (1 == equipListBean.getRetCode()) {
            ToastUtil.showToast(mContext, equipListBean.getRetMessage());
            refresh = 0;
            pageNum = 1;
            showView = 1;
            resetFilters();
            initRefreshData();
        } else if (2 == equipListBean.getRetCode()) {
            ToastUtil.showToast(mContext, equipListBean.getRetMessage());
            refresh = 0;
            pageNum = 1;
            showView = 1;
            resetFilters();
            initRefreshData();

        } else if (3 == equipListBean.getRetCode()) {
            ToastUtil.showToast(mContext, equipListBean.getRetMessage());
            refresh = 0;
            pageNum = 1;
            showView = 1;
            resetFilters();
            initRefreshData();
        }
    }

    @Override
    public void showRedPacket(EquipListBean equipListBean) {
        //跳转打开成功界面
        Intent intent = new Intent(mContext, PacketDetailsActivity.class);
        // receivePrice was set when the item was tapped, before the dialog opened.
        intent.putExtra("price", receivePrice);
        startActivity(intent);
        // Finishing means back from the details screen skips this list.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 with whatever filters are current each time the screen comes back to
        // the foreground.
        if (resumedOnce) {
            refresh = 0;
            pageNum = 1;
            showView = 1;
            initRefreshData();
        }
        // The flag is set after the check, so only the first resume is skipped.
        resumedOnce = true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    @Override
    public void showLoading() {

    }

    public void hideKeyboard(View view) {
        InputMethodManager soft = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's own window token, so it also works for the EditTexts inside the filter
        // dialog.
        soft.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
