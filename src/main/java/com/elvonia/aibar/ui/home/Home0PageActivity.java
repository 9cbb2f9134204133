/*
 * Loads the home page for the site id in SPUtils and shows it. getHomeInfo sends the token, phone,
 * site id and merchant type through HomeInfoPresenterImpl. getHomePageInfo stores the agent fields
 * in SPUtils and refills the site list and the assembly list that HomeRecyclerAdapter holds. It
 * then asks HomeNoReadPresenterImpl for the unread count, so the two requests always run in that
 * order. Pull-to-refresh and a site change both repeat getHomeInfo, and closeLoading ends the
 * refresh spinner.
 */
package com.elvonia.aibar.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.HomeInfoBean;
import com.elvonia.aibar.entity.HomeNoReadNumberBean;
import com.elvonia.aibar.entity.HomePageBean;
import com.elvonia.aibar.entity.HomePayBean;
import com.elvonia.aibar.entity.PmsAssembly;
import com.elvonia.aibar.entity.PmsOrganize;
import com.elvonia.aibar.mvp.presenter.impl.HomeInfoPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.HomeNoReadPresenterImpl;
import com.elvonia.aibar.mvp.view.HomeNoReadView;
import com.elvonia.aibar.mvp.view.IHomePageView;
import com.elvonia.aibar.ui.adapter.HomeRecyclerAdapter;
import com.elvonia.aibar.ui.message.MessageListActivity;
import com.elvonia.aibar.utils.ActivityStackManager;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.view.BottomPopupOption;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页: the first tab of HomeActivity. It loads the home page of the chosen site (swithHomePage):
 * the user's details, saved for the other screens, the sites to choose from, and the assemblies
 * HomeRecyclerAdapter shows (banners, menus by code, notices, device figures); then the count of
 * unread messages. Back twice within two seconds leaves the app.
 */
public class Home0PageActivity extends BaseActivity<HomeInfoPresenterImpl> implements IHomePageView, HomeNoReadView {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recycle_home)
    RecyclerView recycleHome;
    @BindView(R.id.choose_img)
    ImageView choose_img;
    @BindView(R.id.btn_kefu)
    ImageView btn_kefu;
    @BindView(R.id.btn_msg)
    ImageView btn_msg;
    @BindView(R.id.no_read_number)
    TextView no_read_number;

    /**
     * Shared by reference with HomeRecyclerAdapter, so it is refilled in place and never replaced;
     * a new list would leave the adapter showing the old one.
     */
    private List<PmsAssembly> assemblyList = new ArrayList<>();
    /**
     * Sites from the last response, indexed the same way as the names in the switch popup.
     */
    private List<PmsOrganize> organizeList = new ArrayList<>();
    private HomeRecyclerAdapter homeRecyclerAdapter;
    private HomeNoReadPresenterImpl noReadPresenter;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * press.
     */
    private long exitTime;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home0page);
    }

    @Override
    protected HomeInfoPresenterImpl initPresener() {
        return new HomeInfoPresenterImpl(this, this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView title) {

    }

    @Override
    public void initViews() {
        recycleHome.setLayoutManager(new LinearLayoutManager(mContext));
        homeRecyclerAdapter = new HomeRecyclerAdapter(mContext, assemblyList);
        recycleHome.setAdapter(homeRecyclerAdapter);
        refreshLayout.setOnRefreshListener(layout -> getHomeInfo());
        choose_img.setOnClickListener(v -> chooseOrganize());
        // Second presenter, for the unread count; it is used only after a home response arrives.
        noReadPresenter = new HomeNoReadPresenterImpl(this, this, mContext);
    }

    @Override
    public void initData() {
        getHomeInfo();
    }

    /**
     * 根据站点获取首页
     */
    private void getHomeInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // On a first run orgId is "" and is sent empty; getHomePageInfo then saves the first
        // returned site.
        map.put("token", SPUtils.getData("token", ""));
        map.put("mobilePhone", SPUtils.getData("login_phone", ""));
        map.put("organizeId", SPUtils.getData("orgId", ""));
        map.put("merchantType", "1");
        mPresener.load(map);
    }

    private void getNoReadNumber() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.getData("userId", ""));
        noReadPresenter.load(map);
    }

    @Override
    public void getHomePageInfo(HomeInfoBean bean) {
        HomeInfoBean.UserInfoBean agent = bean.getAgentInfo();
        // A null agent leaves the previously stored values in place.
        if (agent != null) {
            SPUtils.putData("userId", agent.getId());
            SPUtils.putData("agentNumber", agent.getAgentNumber());
            SPUtils.putData("mobilePhone", agent.getMobilePhone());
            SPUtils.putData("agentName", agent.getAgentName());
            SPUtils.putData("agentLevel", agent.getAgentLevel());
            SPUtils.putData("classify", agent.getClassify());
            SPUtils.putData("parentid", agent.getParentid());
            SPUtils.putData("isRestaurant", agent.getIsRestaurant());
            SPUtils.putData("isExpress", agent.getIsExpress());
            SPUtils.putData("transferPerm", agent.getTransferPerm());
            SPUtils.putData("code", agent.getCode());
            SPUtils.putData("isReplace", agent.getIsReplace());
        }
        organizeList.clear();
        if (bean.getPmsOrganizes() != null) {
            organizeList.addAll(bean.getPmsOrganizes());
        }
        // The first site is taken until the user chooses another.
        if ("".equals(SPUtils.getData("orgId", "")) && !organizeList.isEmpty()) {
            // No reload follows: the assemblies below come from this same response, which was
            // fetched with an empty site id.
            saveOrganize(organizeList.get(0));
        }
        // The switch icon shows only when there are at least two sites to choose between.
        choose_img.setVisibility(organizeList.size() > 1 ? View.VISIBLE : View.GONE);

        assemblyList.clear();
        if (bean.getPmsAssemblies() != null) {
            assemblyList.addAll(bean.getPmsAssemblies());
        }
        // The adapter is notified after both lists are refilled, and the unread request waits for
        // this response so it sends the userId just saved.
        homeRecyclerAdapter.notifyDataSetChanged();
        getNoReadNumber();
    }

    private void saveOrganize(PmsOrganize organize) {
        SPUtils.putData("orgId", organize.getId());
        SPUtils.putData("orgName", organize.getOrganizeName());
        SPUtils.putData("logo", organize.getLogo());
    }

    /**
     * 切换站点
     */
    private void chooseOrganize() {
        // Names are built in list order, so the popup position indexes organizeList directly; for
        // example, tapping the second row saves organizeList.get(1) and reloads.
        String[] names = new String[organizeList.size()];
        for (int i = 0; i < organizeList.size(); i++) {
            names[i] = organizeList.get(i).getOrganizeName();
        }
        BottomPopupOption popup = new BottomPopupOption(mContext, "切换站点");
        popup.setItemText(names);
        popup.setItemClickListener(position -> {
            popup.dismiss();
            // The chosen site is saved before getHomeInfo so that the new request reads its orgId.
            saveOrganize(organizeList.get(position));
            getHomeInfo();
        });
        popup.showPopupWindow();
    }

    public void toMessage() {
        Intent intent = new Intent(mContext, MessageListActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void callSuccess(HomeNoReadNumberBean bean) {
        // Counts above 99 show as 99+: 150 shows 99+, 42 shows 42, and zero or less hides the
        // badge.
        if (bean.getAmount() > 0) {
            no_read_number.setText(bean.getAmount() > 99 ? "99+" : String.valueOf(bean.getAmount()));
            no_read_number.setVisibility(View.VISIBLE);
        } else {
            no_read_number.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInfoError(Object msg) {

    }

    @Override
    public void errorAddPlatform(HomeNoReadNumberBean bean) {

    }

    @Override
    public void getFailed(Exception e) {

    }

    @Override
    public void getSucceed(HomePageBean homePageBean) {

    }

    @Override
    public void getHomePaySucceed(HomePayBean homePageBean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Ends the pull-to-refresh animation that a swipe started.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showToast(String tip) {
        ToastUtil.showToast(mContext, tip);
    }

    @Override
    public void closeAPP(String tip) {
        setToLogin(tip);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never closes this tab directly; exit decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // When more than 2000 ms have passed since the recorded press, this only shows the hint
        // and records the time. A second press within 2000 ms finishes this screen, calls
        // ActivityStackManager.exitApp and ends the process with System.exit. The very first press
        // always gives the hint because exitTime starts at 0.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.showToast(mContext, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            ActivityStackManager.getManager().exitApp(mContext);
            System.exit(0);
        }
    }
}
