/*
 * Runs the main screen as an ActivityGroup whose TabHost embeds two child activities, a home page
 * and a user page, picked through a RadioGroup. onCreate binds the views, links the tabs to the
 * LocalActivityManager, reads serialized lists from the launching Intent and registers a receiver
 * that toggles the soft keyboard; onDestroy undoes the binding, the stack entry and the receiver.
 * A scan icon, shown or hidden by a stored flag, asks for camera permission before opening the
 * scan screen. Each tab change recolors the status bar to suit the page.
 */
package com.elvonia.aibar.ui;

import android.Manifest;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.core.Constance;
import com.elvonia.aibar.core.api.MallRequest;
import com.elvonia.aibar.entity.ActiveListInfoBean;
import com.elvonia.aibar.entity.PmsAppBusinessBean;
import com.elvonia.aibar.entity.PmsAppNoticeBean;
import com.elvonia.aibar.ui.home.Home0PageActivity;
import com.elvonia.aibar.ui.mine.MineActivity;
import com.elvonia.aibar.utils.ActivityStackManager;
import com.elvonia.aibar.utils.StatusBarUtil;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.view.AdPopUpDialog;
import com.elvonia.aibar.view.CommentTipDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 *  首页
 */
public class HomeActivity extends ActivityGroup {

    /**
     * Public and static so code outside this activity can reach the root layout; onCreate sets it
     * from all_rl on every creation.
     */
    public static RelativeLayout relativeLayout;

    /**
     * The bound fields below are filled when ButterKnife.bind runs in onCreate and set to null by
     * unbind in onDestroy, so they hold views only between those two calls.
     */
    @BindView(R.id.tabhost)
    TabHost mTabHost;
    @BindView(R.id.radiogroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio_home)
    RadioButton rg_home;
    /**
     * Bound to radio_platform, which the checked-change listener maps to no tab.
     */
    @BindView(R.id.radio_platform)
    RadioButton radioButton;
    @BindView(R.id.miv_platform)
    ImageView imageView;
    @BindView(R.id.radio_user_info)
    RadioButton radioUser;
    protected ImmersionBar mImmersionBar;

  /**
   * Read in onCreate from the "pageNotice" extra; null when the launching Intent has none.
   */
  private   List<PmsAppNoticeBean> homePageImg;
    private ActionClickReceiver mActionClickReceiver;
    private InputMethodManager mInputManager;
    /**
     * The receiver reacts only to broadcasts carrying exactly this action string.
     */
    public static final String CLICK_RECEIVED_ACTION = "click_action";
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    /**
     * Read in onCreate from the "list" extra.
     */
    private List<PmsAppBusinessBean> list;
    protected Context mContext;
    protected Unbinder unBinder;
    /**	网络请求 */
    private MallRequest mClient;
    private long mExitTime = 0;
    private String popurl;
    /**
     * Time of the last back press that exit() recorded; a second call within 2000 ms of it ends
     * the app.
     */
    private long exitTime;
    private ArrayList<ActiveListInfoBean> listactive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this activity to ActivityStackManager; onDestroy removes it again, so the stack
        // follows the lifecycle.
        ActivityStackManager.getManager().push(this);
        setContentView(R.layout.activity_home);
        mContext = this;
        // Must follow setContentView so the ids can be found; the returned Unbinder is released in
        // onDestroy.
        unBinder = ButterKnife.bind(this);
        // Stored in Constance so other code can reach this activity as a context.
        Constance.HOME_CONTEXT = this;
        LocalActivityManager localActivityManager = getLocalActivityManager();
        relativeLayout = findViewById(R.id.all_rl);

        if (localActivityManager != null) {
            // setup with the manager is required before adding tabs whose content is an Intent;
            // TabHost throws IllegalStateException otherwise.
            mTabHost.setup(localActivityManager);
        }
        // Tabs are added and tab 0 selected before the listener is set, so the first selection
        // does not recolor the status bar.
        addTabIntent();
        mTabHost.setCurrentTab(0);

        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                // Tab tags map to positions; an unknown tag leaves -1 and no case runs. Example:
                // "tab2" gives 1, which sets the colorAccent status bar.
                int position = -1;
                switch (tabId) {
                    case "tab1":
                        position = 0;
                        break;
                    case "tab2":
                        position = 1;
                        break;
                }
                switch (position) {
                    case 0: // 首页
                        StatusBarUtil.setStatusBarMode(HomeActivity.this, true, R.color.white); //代码方式设置
                        break;
                    case 1: // 我
                        StatusBarUtil.setStatusBarMode(HomeActivity.this, true, R.color.colorAccent); //代码方式设置
                        break;
                }
            }
        });

        mTabHost.getTabWidget().setStripEnabled(false);

        // Unchecked casts: an absent extra yields null, and an extra of another type throws
        // ClassCastException.
        list = (List<PmsAppBusinessBean>) getIntent().getSerializableExtra("list");
        listactive = (ArrayList<ActiveListInfoBean>) getIntent().getSerializableExtra("listactive");
        homePageImg = (List<PmsAppNoticeBean>) getIntent().getSerializableExtra("pageNotice");

        mInputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // radio_home shows tab 0 and radio_user_info tab 1, matching the order addTabIntent adds
        // them; any other id changes nothing.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_home:
                        mTabHost.setCurrentTab(0);
                        break;

                    case R.id.radio_user_info:
                        mTabHost.setCurrentTab(1);
                        break;
                }
            }
        });

        // Runs after mInputManager is set, since the receiver uses it.
        registerMessageReceiver();
        // Only the stored value "0" hides the scan icon; any other value, including the "" default
        // when nothing is stored, shows it.
        if ("0".equals(SPUtils.getData("is_show_scan",""))) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A "1" flag blocks scanning with a toast before the click throttle is checked.
                if ("1".equals(SPUtils.getData("isReplace", ""))) {
                    ToastUtil.showToast(mContext, "该账户无扫描权限");
                    return;
                }
                // goScan runs only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    goScan();
                }
            }
        });
    }

    /**
     * 显示公告 或 活动广告
     */
    private void showDialog() {
        // A notice with close equal to zero gets a confirm button that dismisses; any other value
        // gets an exit button that finishes the activity. The dialog is not cancelable, so that
        // button is the only way out.
        Bundle bundle = getIntent().getExtras();
        if(null!=bundle){
        final PmsAppNoticeBean notice = (PmsAppNoticeBean) bundle.getSerializable("notice");
        if(null!=notice) {
            final CommentTipDialog dialog = new CommentTipDialog(mContext, R.style.mydialog);
            dialog.show();
            dialog.setCancelable(false);
            // compareTo rather than equals so that 0 and 0.00 both count as zero, since
            // BigDecimal.equals also compares scale.
            if (notice.getClose().compareTo(new BigDecimal("0")) == 0) {
                dialog.setTipInfo("公告", notice.getContent(), "确定");
                dialog.setClicklistener(new CommentTipDialog.ClickListenerInterface() {
                    @Override
                    public void doClickListener() {
                        dialog.dismiss();
                    }
                });
            } else {
                dialog.setTipInfo("公告", notice.getContent(), "退出");
                dialog.setClicklistener(new CommentTipDialog.ClickListenerInterface() {
                    @Override
                    public void doClickListener() {
                        finish();
                    }
                });
            }
        }
        }
        // The ad popup appears only when both adpicurl and popurl are non-empty; popurl is kept in
        // the field.
        final String adpicurl=getIntent().getExtras().getString("adpicurl");

        popurl = getIntent().getExtras().getString("popurl");

        if (!TextUtils.isEmpty(adpicurl) && !TextUtils.isEmpty(popurl)) {
            final AdPopUpDialog adPopUpDialog = new AdPopUpDialog(mContext, R.style.mydialog,false);
            adPopUpDialog.setUrl(adpicurl);
            adPopUpDialog.setAdOnClickListener(new AdPopUpDialog.AdOnClickListener() {
                @Override
                public void enterClick() {
                }

                @Override
                public void quickClick() {

                }

            });
            adPopUpDialog.show();
        }

    }

    /**
     * The chained settings take effect only when init() is called; later setters in the chain can
     * override earlier ones for the same bar.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .transparentNavigationBar()  //透明导航栏
                .transparentBar()             //透明状态栏和导航栏
                .statusBarColor(R.color.colorAccent)     //状态栏颜色
                .navigationBarColor(R.color.colorAccent) //导航栏颜色
                .barColor(R.color.colorAccent)  //同时自定义状态栏和导航栏颜色
                .statusBarAlpha(0.3f)  //状态栏透明度
                .navigationBarAlpha(0.3f)  //导航栏透明度
                .statusBarDarkFont(true)   //状态栏字体是深色
                .fullScreen(false);      //不隐藏导航栏
        mImmersionBar.init();

        boolean isSupport = ImmersionBar.isSupportStatusBarDarkFont(); //获取状态栏字体颜色是否能更改
    }

    /**
     * 注册点击广播
     */
    public void registerMessageReceiver() {
        mActionClickReceiver = new ActionClickReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority orders this receiver among others for ordered broadcasts of the same action.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(CLICK_RECEIVED_ACTION);
        registerReceiver(mActionClickReceiver, filter);
    }
    /**
     * 收到点击广播时切换软键盘
     */
    public class ActionClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents with any other action are ignored.
            if(CLICK_RECEIVED_ACTION.equals(action)){
                int uid = intent.getIntExtra("uid", 0);
                //切换键盘
                mInputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unBinder != null) { unBinder.unbind(); }
        ActivityStackManager.getManager().remove(this);
        // The null check skips unregistering when registration never happened.
        if(null!=mActionClickReceiver){
            unregisterReceiver(mActionClickReceiver);
        }
    }

    /**
     * The tag is what onTabChanged switches on; the label is only the indicator text.
     */
    private TabHost.TabSpec buildTabSpec(String tabTag, String tabLabel, Intent content) {
        return mTabHost.newTabSpec(tabTag).setIndicator(tabLabel).setContent(content);
    }

    /**
     * The home tab forwards the "menu" and "services" extras it received; adding order fixes
     * indices 0 and 1.
     */
    private void addTabIntent() {
        Intent tab1Intent = new Intent(this, Home0PageActivity.class);
        tab1Intent.putExtra("menu",getIntent().getSerializableExtra("menu"));
        tab1Intent.putExtra("services",getIntent().getSerializableExtra("services"));
        mTabHost.addTab(buildTabSpec("tab1", "0", tab1Intent));

        mTabHost.addTab(buildTabSpec("tab2", "1", new Intent(this, MineActivity.class)));

    }

    public void goScan() {
        checkPermissions();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so the back key does not run the default handling
        // that would finish the activity; other keys go to super.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On grant it opens TestScanActivity; on denial it toasts only when never is true, meaning the
     * permission was permanently refused, and stays silent otherwise.
     */
    private void checkPermissions() {

        XXPermissions.with(mContext)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        Intent intent = new Intent(mContext, TestScanActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtil.showToast(mContext, "未开启相机权限无法扫描");
                        }
                    }
                });
    }

    /**
     * First call, or any call more than 2000 ms after the last, shows a toast and records the
     * time. Example: calls at 10000 and 11500 ms differ by 1500, so the second finishes, exits
     * through the stack manager and ends the process.
     */
    private void exit(){
        if ((System.currentTimeMillis()-exitTime) > 2000){
            ToastUtil.showToast(mContext,"再按一次退出“星河助手”");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            ActivityStackManager.getManager().exitApp(mContext);
            System.exit(0);


        }
    }
}
