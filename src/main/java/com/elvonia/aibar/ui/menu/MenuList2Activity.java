/*
 * Shows one level of a server-defined menu and routes taps on its items. Views are set up first,
 * then initData asks the presenter for the items under the current assemblyId and menuId, and the
 * presenter reports back through showInfo, closeLoading, showlayout and showToast. menuList is
 * shared by the adapter and the click handler, which reads the tapped row by position. A leaf item
 * (isChild "0") opens a screen chosen by its code, while any other item opens a fresh
 * MenuList2Activity one level deeper. The level reloads on start and after an OK result for
 * request 100.
 */
package com.elvonia.aibar.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PmsAgentMenu;
import com.elvonia.aibar.mvp.presenter.impl.MenuListPresenterImpl;
import com.elvonia.aibar.mvp.view.IMenuListView;
import com.elvonia.aibar.ui.VisitRecord.VisitRecordActivity;
import com.elvonia.aibar.ui.adapter.MenuListAdapter;
import com.elvonia.aibar.ui.boss.PerformanceOverviewActivity;
import com.elvonia.aibar.ui.commoditysotck.CheckOutActivity;
import com.elvonia.aibar.ui.commoditysotck.MyStockActivity;
import com.elvonia.aibar.ui.data.HotNumActivity;
import com.elvonia.aibar.ui.data.SaleDetailActivity;
import com.elvonia.aibar.ui.data.SaleNumActivity;
import com.elvonia.aibar.ui.equipnew.BhyEquipManageListActivity;
import com.elvonia.aibar.ui.equipnew.EquipBJManageListActivity;
import com.elvonia.aibar.ui.equipnew.EquipCKManageListActivity;
import com.elvonia.aibar.ui.equipnew.EquipCrklsListActivity;
import com.elvonia.aibar.ui.equipnew.EquipHBManageListActivity;
import com.elvonia.aibar.ui.equipnew.EquipManageListActivity;
import com.elvonia.aibar.ui.equipnew.EquipPriceListActivity;
import com.elvonia.aibar.ui.equipnew.EquipPriceRecordListActivity;
import com.elvonia.aibar.ui.equipnew.EquipReturnSpListActivity;
import com.elvonia.aibar.ui.equipnew.EquipReturnSqActivity;
import com.elvonia.aibar.ui.equipnew.EquipYKManageListActivity;
import com.elvonia.aibar.ui.goodinout.GoodInListActivity;
import com.elvonia.aibar.ui.order.OutOrderListActivity;
import com.elvonia.aibar.ui.order.OutOrderManageListActivity;
import com.elvonia.aibar.ui.personage.DropWarehouseActivity;
import com.elvonia.aibar.ui.personage.MyDropWarehouseActivity;
import com.elvonia.aibar.ui.price.CrklsListActivity;
import com.elvonia.aibar.ui.price.PriceRecordListActivity;
import com.elvonia.aibar.ui.price.SHGoodsListActivity;
import com.elvonia.aibar.ui.price.ZYGoodsListActivity;
import com.elvonia.aibar.ui.redpacket.RedPacketListActivity;
import com.elvonia.aibar.ui.replenishment.ReplacementRecord2Activity;
import com.elvonia.aibar.ui.replenishmentwarning.RwarningListActivity;
import com.elvonia.aibar.ui.robot.RobotListActivity;
import com.elvonia.aibar.ui.spreadingGoods.GoodsProgrammeActivity;
import com.elvonia.aibar.ui.spreadingGoods.SpreadingScanActivity;
import com.elvonia.aibar.ui.teamnew.BHYActivity;
import com.elvonia.aibar.ui.teamnew.DJHActivity;
import com.elvonia.aibar.ui.teamnew.ZTDLActivity;
import com.elvonia.aibar.ui.teamnew.ZTSHActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements IMenuListView so the presenter can drive the screen, and
 * WaitingDialog.onMyDismissListener, whose onDismiss cancels the pending load.
 */
public class MenuList2Activity extends BaseActivity<MenuListPresenterImpl> implements
        IMenuListView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private MenuListAdapter menuListAdapter;
    /**
     * Status panels revealed by showlayout for codes 1 and 2; nothing in this class hides them
     * again.
     */
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    /**
     * Rows of the current level: initRefreshData clears it, showInfo appends to it, and item
     * clicks index into it by adapter position, so its order must match what the list displays.
     */
    private List<PmsAgentMenu> menuList = new ArrayList<>();
    /**
     * Title view handed over by initToolBar; initViews writes the title into it, so initToolBar
     * must run before initViews.
     */
    private TextView tvTitle;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    /**
     * Passed unchanged to every deeper level and sent with each load request.
     */
    private String assemblyId;
    /**
     * Starts as "" but initViews overwrites it with the menuId extra, which getStringExtra returns
     * as null when the launching intent has none, as on a top-level launch without that extra.
     */
    private String menuId = "";
    private String title;


    @Override
    protected MenuListPresenterImpl initPresener() {
        return new MenuListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_menu_list);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        tvTitle = toolbar_title;
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        // Finishes only this level; the earlier levels stay on the back stack.
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuList2Activity.this.finish();
            }
        });
        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("筛选");
        // The filter label is set but the view is hidden, so it never shows on this screen.
        toolbar_end.setVisibility(View.GONE);
        // The drill-down branch below fills these same three extras when it opens the next level.
        assemblyId = getIntent().getStringExtra("assemblyId");
        menuId = getIntent().getStringExtra("menuId");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The click listener below reads rows from menuList by the position the adapter reports.
        menuListAdapter = new MenuListAdapter(mContext, menuList);
        recyclerView.setAdapter(menuListAdapter);
        menuListAdapter.setOnItemClickListener(new MenuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the exact string "0" counts as a leaf; any other isChild value, including
                // null, drills down. E.g. an item with id "57" and name "Stock" opens a new
                // MenuList2Activity with menuId "57", title "Stock" and the same assemblyId, which
                // then loads that item's children.
                if ("0".equals(menuList.get(position).getIsChild())) {
                    setIntent(position);
                } else {
                    Intent intent = new Intent(mContext, MenuList2Activity.class);
                    intent.putExtra("assemblyId", assemblyId);
                    intent.putExtra("title", menuList.get(position).getName());
                    intent.putExtra("menuId", menuList.get(position).getId());
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void initData() {
        // Needs initViews to have run first, because initRefreshData notifies menuListAdapter,
        // which initViews creates.
        initRefreshData();
    }

    /**
     * Maps a leaf item's code to its destination screen by case-sensitive String.equals. Branches
     * are tested top to bottom and the first match wins; a code that matches no branch leaves the
     * tap without effect.
     */
    private void setIntent(int position) {
        if ("AIA101".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, DJHActivity.class));
        } else if ("AIA201".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, ZTDLActivity.class));
        } else if ("AIA301".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, ZTSHActivity.class));
        } else if ("AIA401".equals(menuList.get(position).getCode())) {
            // Started for result with request code 100, so an OK result from that screen makes
            // onActivityResult reload this menu level.
            startActivityForResult(new Intent(mContext, BHYActivity.class), 100);
        } else if ("AIA102".equals(menuList.get(position).getCode())) {
            // This code opens one of two list screens depending on the "code" value stored in
            // SPUtils; when nothing is stored the default "" applies and EquipManageListActivity
            // opens.
            if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
                startActivity(new Intent(mContext, BhyEquipManageListActivity.class));
            } else {
                startActivity(new Intent(mContext, EquipManageListActivity.class));
            }
        } else if ("AIA202".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, EquipReturnSqActivity.class));
        } else if ("AIA302".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, EquipReturnSpListActivity.class));
        } else if ("AIA402".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, EquipCrklsListActivity.class));
        } else if ("AIA502".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, RwarningListActivity.class));
        } else if ("AIA602".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext, ReplacementRecord2Activity.class);
            // Some destinations take their mode from an extra: here an int detail of 4; below,
            // startFlag "1".
            intent.putExtra("detail", 4);
            startActivity(intent);
        } else if ("AIA702".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext, GoodsProgrammeActivity.class);
            intent.putExtra("startFlag", "1");
            startActivity(intent);
        } else if ("AIA802".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, EquipPriceListActivity.class));
        } else if ("AIA902".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, EquipPriceRecordListActivity.class));
        } else if ("AIA103".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, SaleDetailActivity.class));
        } else if ("AIA203".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, SaleNumActivity.class));
        } else if ("AIA303".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, HotNumActivity.class));
        } else if ("AIA205".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, CrklsListActivity.class));
        } else if ("AIA305".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, MyDropWarehouseActivity.class));
        } else if ("AIA405".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, DropWarehouseActivity.class));
        } else if ("AIA008".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, GoodInListActivity.class));
        } else if ("AIA109".equals(menuList.get(position).getCode())) {
        } else if ("AIA209".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, OutOrderListActivity.class));
        } else if ("AIA309".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, OutOrderManageListActivity.class));
        } else if ("AIA010".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, SpreadingScanActivity.class));
        } else if ("AIA111".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, ZYGoodsListActivity.class));
        } else if ("AIA211".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, SHGoodsListActivity.class));
        } else if ("AIA311".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, PriceRecordListActivity.class));
        } else if ("AIA1002".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, RedPacketListActivity.class));
        } else if ("AIA102".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, EquipManageListActivity.class));
        } else if ("AIA1025".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, RobotListActivity.class));
        } else if ("AIA1021".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, EquipCKManageListActivity.class));
        } else if ("AIA1022".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, EquipBJManageListActivity.class));
        } else if ("AIA1024".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, EquipYKManageListActivity.class));
        } else if ("AIA105".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext, MyStockActivity.class);
            // MyStockActivity and CheckOutActivity receive an int caozuoType: AIA105 and AIA1053
            // both pass 2, AIA1051 passes 1, AIA1052 passes 0.
            intent.putExtra("caozuoType", 2);
            startActivity(intent);
        } else if ("AIA1051".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext, CheckOutActivity.class);
            intent.putExtra("caozuoType", 1);
            startActivity(intent);
        } else if ("AIA1052".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext, CheckOutActivity.class);
            intent.putExtra("caozuoType", 0);
            startActivity(intent);
        } else if ("AIA1053".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext, CheckOutActivity.class);
            intent.putExtra("caozuoType", 2);
            startActivity(intent);
        } else if ("AIA1023".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, EquipHBManageListActivity.class));
        } else if ("AIA013".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext, VisitRecordActivity.class);
            mContext.startActivity(intent);
        } else if ("AIA014".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext, PerformanceOverviewActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Empties the list and refreshes the adapter before the request, so old rows disappear at once
     * and the later showInfo only appends this level's items.
     */
    private void initRefreshData() {
        menuList.clear();
        menuListAdapter.notifyDataSetChanged();
        // Dismissing the loading dialog cancels the presenter's load, so closing it early abandons
        // the request.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        // Phone and organisation id come from SPUtils, defaulting to "" when nothing is stored;
        // merchantType is the literal "1"; assemblyId and menuId may be null if the intent lacked
        // them.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobilePhone", SPUtils.getData("login_phone", ""));
        map.put("assemblyId", assemblyId);
        map.put("menuId", menuId);
        map.put("organizeId", SPUtils.getData("orgId", ""));
        map.put("merchantType", "1");
        mPresener.load(map);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the dialog that initRefreshData opened; showLoading stays empty because that
        // dialog is already up before the load starts.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showlayout(int s) {
        // 1 reveals kkry_layout and 2 reveals wlyc_layout; any other value leaves both unchanged.
        if (s == 1) {
            kkry_layout.setVisibility(View.VISIBLE);
        } else if (s == 2) {
            wlyc_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInfo(List<PmsAgentMenu> pmsAgentMenuList) {
        // Appends rather than replaces; the list holds no stale rows only because initRefreshData
        // cleared it before this load.
        menuList.addAll(pmsAgentMenuList);
        menuListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDismiss() {
        // Same effect as the listener passed in initRefreshData: cancels the presenter's pending
        // load.
        mPresener.cancleLoad();
    }


    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        // Asks the input method service to hide the soft keyboard for the window holding v; flag 0
        // requests no special hide behaviour.
        InputMethodManager imm =
                (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results act. Request 100 (from the AIA401 screen) reloads this level. Request
        // 400 passes OK on to this activity's own caller and closes it. Cancelled results are
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                initRefreshData();
            } else if (requestCode == 400) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void closeAPP(String msg) {
        // Hands the presenter's message to setToLogin from BaseActivity.
        setToLogin(msg);
    }

}
