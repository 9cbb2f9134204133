/*
 * Shows one level of a menu as a vertical list and sends each tap either to a deeper menu screen
 * or to a feature screen chosen by the item's code. On initData the list is cleared, a waiting
 * dialog opens, and a request map built from the intent extras and saved preferences goes to the
 * presenter. The presenter answers through the IMenuListView callbacks, and showInfo appends items
 * to menuList, which the adapter renders. Items whose isChild is "0" are leaves dispatched by
 * setIntent; others open MenuList2Activity with the same assemblyId and the item's id and name.
 * Results returned by launched screens can reload this list or close this screen.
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
import com.elvonia.aibar.ui.afterSalesManage.AfterSalesManageListActivity;
import com.elvonia.aibar.ui.boss.PerformanceOverviewActivity;
import com.elvonia.aibar.ui.commodityWarehousing.CommodityWarehousingActivity;
import com.elvonia.aibar.ui.commodityWarehousing.InOutWarehouseActivity;
import com.elvonia.aibar.ui.commodityclassification.CommodityClassificationListActivity;
import com.elvonia.aibar.ui.commodityclassification_restaurant.CommodityClassificationListOthActivity;
import com.elvonia.aibar.ui.commoditymanage.CommodityManageListActivity;
import com.elvonia.aibar.ui.commoditymanage_restaurant.CommodityManageListOthActivity;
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
import com.elvonia.aibar.ui.evaluateManage.EvaluateManageListActivity;
import com.elvonia.aibar.ui.goodinout.GoodInListActivity;
import com.elvonia.aibar.ui.order.NewInOrderListActivity;
import com.elvonia.aibar.ui.order.OutOrderListActivity;
import com.elvonia.aibar.ui.order.OutOrderManageListActivity;
import com.elvonia.aibar.ui.ordermanage.OrderManageListActivity;
import com.elvonia.aibar.ui.personage.DropWarehouseActivity;
import com.elvonia.aibar.ui.personage.MyDropWarehouseActivity;
import com.elvonia.aibar.ui.personage.PersonageCommoditActivity;
import com.elvonia.aibar.ui.price.CrklsListActivity;
import com.elvonia.aibar.ui.price.PriceRecordListActivity;
import com.elvonia.aibar.ui.price.SHGoodsListActivity;
import com.elvonia.aibar.ui.price.ZYGoodsListActivity;
import com.elvonia.aibar.ui.redpacket.RedPacketListActivity;
import com.elvonia.aibar.ui.replenishment.ReplacementRecord2Activity;
import com.elvonia.aibar.ui.replenishmentwarning.RwarningListActivity;
import com.elvonia.aibar.ui.roomManage.RoomManageListActivity;
import com.elvonia.aibar.ui.spreadingGoods.GoodsProgrammeActivity;
import com.elvonia.aibar.ui.spreadingGoods.SpreadingScanActivity;
import com.elvonia.aibar.ui.store.StoreManagementListActivity;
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
 * Acts as the view for the menu presenter and also as a waiting-dialog dismiss listener, so
 * closing the dialog can cancel the pending load.
 */
public class MenuList1Activity extends BaseActivity<MenuListPresenterImpl> implements IMenuListView, WaitingDialog.onMyDismissListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;

    private LinearLayoutManager linearLayoutManager;
    private MenuListAdapter menuListAdapter;
    /**
     * Handed to the adapter when it is built and only ever changed in place here, never
     * reassigned; the click handler indexes into it by adapter position.
     */
    private List<PmsAgentMenu> menuList = new ArrayList<>();
    /**
     * Both ids are read from the launching intent in initViews and put into every load request,
     * and assemblyId is also passed unchanged to the submenu screen.
     */
    private String assemblyId;
    private String menuId;
    /**
     * Captured in initToolBar and later filled with the title extra in initViews.
     */
    private TextView tvTitle;
    private String title;

    @Override
    protected MenuListPresenterImpl initPresener() {
        return new MenuListPresenterImpl(this, this, mContext);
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
    protected void initBundleData() {

    }



    @Override
    public void initViews() {
        // The cancel icon works as a back button and finishes the activity without setting a
        // result.
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar_end = findViewById(R.id.toolbar_end);
        // The filter action in the toolbar is given its label but kept hidden on this screen.
        toolbar_end.setText("筛选");
        toolbar_end.setVisibility(View.GONE);
        // A missing extra leaves the field null, and that null is still put into the request map
        // and set as the title.
        assemblyId = getIntent().getStringExtra("assemblyId");
        menuId = getIntent().getStringExtra("menuId");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        //  申请adpter
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Declares that content changes don't alter the RecyclerView's own size, so it can skip
        // relayout of itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        menuListAdapter = new MenuListAdapter(mContext, menuList);
        recyclerView.setAdapter(menuListAdapter);

        // Positions index straight into menuList, so the list and the adapter must stay in step;
        // every change to the list is followed by notifyDataSetChanged for this reason.
        menuListAdapter.setOnItemClickListener(new MenuListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // isChild "0" marks a leaf that opens a feature screen; any other value, including
                // null, opens the next menu level.
                if ("0".equals(menuList.get(position).getIsChild())) {
                    setIntent(position);
                } else {
                    // The submenu screen gets the same assemblyId but this item's id as its
                    // menuId, so its request asks for the children of the tapped entry.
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
    public void onClick(View view) {
    }

    @Override
    public void initData() {
        // Every call reloads the whole list from scratch.
        initRefreshData();
    }

    /**
     * Maps the tapped leaf's code to a target screen through an ordered chain of string
     * comparisons; the first matching branch wins, and a code that matches no branch does nothing.
     * Some targets get an extra that selects a mode, such as caozuoType or orderType.
     */
    private void setIntent(int position) {
        if ("AIA101".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext,DJHActivity.class));
        } else if ("AIA201".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext,ZTDLActivity.class));
        } else if ("AIA301".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext,ZTSHActivity.class));
        } else if ("AIA401".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext,BHYActivity.class));
        } else if ("AIA501".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext,StoreManagementListActivity.class));
        } else if ("AIA102".equals(menuList.get(position).getCode())) {
            // For this code the target depends on the saved role code: "buhuoyuan" gets its own
            // equipment list, while any other stored value, or none, gets the general list.
            if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
                startActivity(new Intent(mContext, BhyEquipManageListActivity.class));
            } else {
                startActivity(new Intent(mContext, EquipManageListActivity.class));
            }
        } else if ("AIA202".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, EquipReturnSqActivity.class));
        } else if ("AIA1102".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, RoomManageListActivity.class));
        } else if ("AIA302".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, EquipReturnSpListActivity.class));
        } else if ("AIA402".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, EquipCrklsListActivity.class));
        } else if ("AIA502".equals(menuList.get(position).getCode())) {
            mContext.startActivity(new Intent(mContext, RwarningListActivity.class));
        } else if ("AIA602".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext, ReplacementRecord2Activity.class);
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
        } else if ("AIA105".equals(menuList.get(position).getCode())) {
            // AIA105, AIA1051 and AIA1052 open the same screen and differ only in caozuoType,
            // which is 2, 1 and 0 respectively.
            Intent intent = new Intent(mContext, PersonageCommoditActivity.class);
            intent.putExtra("caozuoType", 2);
            startActivity(intent);
        } else if ("AIA205".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, CrklsListActivity.class));
        } else if ("AIA305".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, MyDropWarehouseActivity.class));
        } else if ("AIA405".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, DropWarehouseActivity.class));
        } else if ("AIA008".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, GoodInListActivity.class));
        } else if ("AIA109".equals(menuList.get(position).getCode())) {
            // Started for a result with request code 400; onActivityResult answers RESULT_OK from
            // it by finishing this screen with RESULT_OK as well, passing the success on to
            // whatever started this menu.
            startActivityForResult(new Intent(mContext, NewInOrderListActivity.class), 400);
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
        }
        else if ("AIA102".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext, EquipManageListActivity.class));
        }
        else if ("AIA1021".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext,EquipCKManageListActivity.class));
        }
        else if ("AIA1022".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext,EquipBJManageListActivity.class));
        }
        else if ("AIA105".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext, PersonageCommoditActivity.class);
            intent.putExtra("caozuoType", 2);
            startActivity(intent);
        }
        else if ("AIA1051".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext, PersonageCommoditActivity.class);
            intent.putExtra("caozuoType", 1);
            startActivity(intent);
        }
        else if ("AIA1052".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext, PersonageCommoditActivity.class);
            intent.putExtra("caozuoType", 0);
            startActivity(intent);
        }
        else if ("AIA1023".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext,EquipHBManageListActivity.class));
        }
        else if ("AIA2061".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext,CommodityManageListActivity.class));
        }
        else if ("AIA2062".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext,CommodityClassificationListActivity.class));
        }
        else if ("AIA2063".equals(menuList.get(position).getCode())) {
            // The AIA206x and AIA106x groups open the same order, after-sales and evaluation
            // screens and differ only in orderType, "1" or "2"; their commodity and classification
            // entries open different screen classes instead.
            Intent intent = new Intent(mContext,OrderManageListActivity.class);
            intent.putExtra("orderType","1");
            startActivity(intent);
        }
        else if ("AIA2064".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext,AfterSalesManageListActivity.class);
            intent.putExtra("orderType","1");
            startActivity(intent);
        }
        else if ("AIA2065".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext,EvaluateManageListActivity.class);
            intent.putExtra("orderType","1");
            startActivity(intent);
        }

        else if ("AIA2066".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext,CommodityWarehousingActivity.class));
        }
        else if ("AIA2067".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext,InOutWarehouseActivity.class));
        }else if ("AIA1061".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext,CommodityManageListOthActivity.class));
        }
        else if ("AIA1062".equals(menuList.get(position).getCode())) {
            startActivity(new Intent(mContext,CommodityClassificationListOthActivity.class));
        }
        else if ("AIA1063".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext,OrderManageListActivity.class);
            intent.putExtra("orderType","2");
            startActivity(intent);
        }
        else if ("AIA1064".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext,AfterSalesManageListActivity.class);
            intent.putExtra("orderType","2");
            startActivity(intent);
        }
        else if ("AIA1065".equals(menuList.get(position).getCode())) {
            Intent intent = new Intent(mContext,EvaluateManageListActivity.class);
            intent.putExtra("orderType","2");
            startActivity(intent);
        }else if ("AIA013".equals(menuList.get(position).getCode())) {
            //拜访记录
            Intent intent1 = new Intent(mContext, VisitRecordActivity.class);
            mContext.startActivity(intent1);
        }else if ("AIA014".equals(menuList.get(position).getCode())) {
            //业绩总览
           Intent intent = new Intent(mContext, PerformanceOverviewActivity.class);
           mContext.startActivity(intent);
        }
    }

    //获取item 数据
    private void initRefreshData() {
        // Clears the old items and refreshes the adapter before the request so stale entries
        // vanish while loading; showInfo appends, so without this clear a reload would repeat
        // every item.
        menuList.clear();
        menuListAdapter.notifyDataSetChanged();
        // Dismissing the loading dialog cancels the in-flight presenter load; closeLoading is the
        // path that closes it once loading ends.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {

                mPresener.cancleLoad();
            }
        });
        // Phone and organization id come from saved preferences with an empty-string default when
        // absent, and merchantType is always "1".
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobilePhone",SPUtils.getData("login_phone",""));
        map.put("assemblyId",assemblyId);
        map.put("menuId",menuId);
        map.put("organizeId",SPUtils.getData("orgId",""));
        map.put("merchantType", "1");
        // Results come back later through the IMenuListView callbacks below.
        mPresener.load(map);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    /**
     * Does nothing here; initRefreshData opens the waiting dialog itself before each load.
     */
    @Override
    public void showLoading() {

    }
    //关闭加载弹窗
    @Override
    public void closeLoading() {
        // Closes the dialog opened in initRefreshData through the static WaitingDialog, since this
        // activity keeps no reference to it.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showlayout(int roleFlag) {

        // roleFlag 1 shows the kkry layout and 2 shows the wlyc layout; any other value changes
        // nothing, and neither layout is hidden again here.
        if(roleFlag==1){
            kkry_layout.setVisibility(View.VISIBLE);
        }else if(roleFlag==2){
            wlyc_layout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showInfo(List<PmsAgentMenu> lists) {
        // Appends rather than replaces, relying on initRefreshData having cleared the list first.
        menuList.addAll(lists);
        menuListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDismiss() {
        // Cancels the pending load in the same way as the anonymous listener passed to the dialog
        // in initRefreshData.
        mPresener.cancleLoad();
    }

    /**
     * Hides the soft keyboard shown for v's window, reaching the input method service through v's
     * own context; flag 0 asks for no special hide behaviour.
     */
    public void hideKeyboard(View v){
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled: request 100 reloads the menu, while request 400 from the
        // AIA109 screen finishes this screen with RESULT_OK too; any other result is ignored.
        if(resultCode==RESULT_OK){
            if(requestCode==100){
                initRefreshData();
            }
            else  if(requestCode==400){
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 关闭APP接口
     */
    @Override
    public void closeAPP(String msg) {
        // Hands the message to the base class's setToLogin.
        setToLogin(msg);
    }
}
