/*
 * Lists the equipment numbers of one delivery detail in a two-column paged grid, lets the user
 * tick items or select all, and submits a deletion. initBundleData reads type. initData reads the
 * other intent extras, wires refresh, load-more and select-all, then loads page 1. initViews
 * builds the toolbar, grid and search. List pages go through mPresener and come back in showInfo,
 * which appends them and advances pageNum. Deletion goes through delectPresenter after the confirm
 * dialog and ends in showSuccess, which returns a count to the caller and finishes.
 * equipItemBeanList is shared by the adapter and every selection step.
 */
package com.elvonia.aibar.ui.order.outequip;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipItemBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.OutEquipDelectPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OutEquipListPresenterImpl;
import com.elvonia.aibar.mvp.view.IOutEquipListView;
import com.elvonia.aibar.ui.adapter.EquipitemDelectAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.ItemGridDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 删除出库设备
 */
public class DelectOutEuipActivity extends BaseActivity<OutEquipListPresenterImpl> implements IOutEquipListView {


    @BindView(R.id.recycle_menu)
    RecyclerView recycleService;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.search_lin)
    LinearLayout search_lin;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.allchecked_img)
    ImageView allchecked_img;
    @BindView(R.id.sbh_tv)
    TextView sbh_tv;
    @BindView(R.id.delect_btn)
    TextView delect_btn;

    private EquipitemDelectAdapter equipitemAdapter;//设备列表适配器
    private int pageSize = 10;
    /**
     * pageNum is the next page to request. It starts at 1, showInfo increments it after each page
     * arrives, and setting it back to 1 makes initRefreshData clear the list first.
     */
    private int pageNum = 1;
    private List<EquipItemBean> equipItemBeanList = new ArrayList<>();
    private Dialog delectdialog;
    private View inflate;

    /**
     * When true, todelect sends the unticked items with isRevoke "1" instead of an explicit list
     * of ticked items.
     */
    private boolean isAllChecked = false;//当前是否全选
    /**
     * In select-all mode this holds totalSize, the server's total, not the number of items loaded
     * so far.
     */
    public int checkNum = 0;//已选中的个数
    private OutEquipDelectPresenterImpl delectPresenter;
    /**
     * Rebuilt on each delete attempt and kept so showSuccess can report its size.
     */
    private List<String> equipList;
    /**
     * Null until the first search, then the search box text; it is sent both in the list query and
     * in the delete request.
     */
    private String keyword;
    private String detailId;
    private String selectedNum;
    private String isRevoke = "";
    private String commName;
    private String commId;
    private String commNum;
    /**
     * Taken only from the response to page 1.
     */
    private int totalSize;
    private String type;//3--机器人

    @Override
    protected OutEquipListPresenterImpl initPresener() {
        return new OutEquipListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_outeuip_delect);
    }

    @Override
    public void initViews() {
        // type comes from initBundleData; if it is still null here, "3".equals is false and the
        // device title is used.
        if ("3".equals(type)) {
            toolbar_title.setText("删除机器人");
            search_et.setHint("请输入机器人编号");
        } else {
            toolbar_title.setText("删除设备");
        }

        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbar_end.setText("完成");
        toolbar_end.setVisibility(View.VISIBLE);
        toolbar_end.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showDelectPop();
            }
        });

        recycleService.setLayoutManager(new GridLayoutManager(this, 2));
        recycleService.setItemAnimator(new DefaultItemAnimator());
        recycleService.setHasFixedSize(true);
        // The adapter shares equipItemBeanList, so every clear or addAll elsewhere is followed by
        // notifyDataSetChanged to keep the grid in step.
        equipitemAdapter = new EquipitemDelectAdapter(mContext, equipItemBeanList, delect_btn);
        equipitemAdapter.initChecknum(0);
        recycleService.addItemDecoration(new ItemGridDecoration(this, ScreenUtil.dip2px(mContext, 1), R.color.white));
        recycleService.setAdapter(equipitemAdapter);
        delectPresenter = new OutEquipDelectPresenterImpl(this, this, mContext);
        // The toolbar "完成" text and this button both open the same confirm dialog.
        delect_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showDelectPop();
            }
        });


        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = search_et.getText().toString();
                // A search restarts at page 1, so initRefreshData drops the loaded items and any
                // ticks before querying.
                pageNum = 1;
                initRefreshData();
            }
        });


    }

    /**
     * 确认删除出库设备
     */
    private void todelect() {
        equipList = new ArrayList<>();
        // Example: 25 in total, 10 loaded, all selected, then 2 unticked; those 2 numbers go into
        // equipList as exclusions.
        if (isAllChecked) {

            isRevoke = "1";
            for (int i = 0; i < equipItemBeanList.size(); i++) {
                if (!equipItemBeanList.get(i).isChecked()) {
                    equipList.add(equipItemBeanList.get(i).getEquipNumb());
                }
            }

        } else {

            isRevoke = "0";
            for (int i = 0; i < equipItemBeanList.size(); i++) {
                if (equipItemBeanList.get(i).isChecked()) {
                    equipList.add(equipItemBeanList.get(i).getEquipNumb());
                }
            }

        }

        // In select-all mode an empty exclusion list is still submitted, so this check only
        // applies to the explicit mode.
        if (!isAllChecked && equipList.size() <= 0) {
            ToastUtil.showToast(mContext, "请选择删除设备");
            return;
        }

        // Dismissing the wait dialog cancels the delete request on delectPresenter.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {


            @Override
            public void onDismiss() {
                delectPresenter.cancleLoad();
            }
        });

        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("deliverDetailId", detailId);
        map.put("modelId", commId);
        map.put("equipmentNumbers", equipList);
        map.put("isRevoke", isRevoke);
        map.put("equipmentNumbe", "");
        // The current search keyword, possibly null, is sent alongside the list.
        map.put("fequipmentNumber", keyword);
        map.put("modelCount", "");
        if ("3".equals(type)) {
            map.put("type", "3");
        }
        delectPresenter.load(map);
    }

    @Override
    public void initData() {

        // detailId is needed by both the list query and the delete request; commId is sent as
        // modelId on delete.
        detailId = getIntent().getStringExtra("detailId");
        selectedNum = getIntent().getStringExtra("selectedNum");
        commName = getIntent().getStringExtra("commName");
        commId = getIntent().getStringExtra("commId");
        commNum = getIntent().getStringExtra("commNum");
        sbh_tv.setText(commName);
        //列表下拉刷新、上拉加载监听
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {


            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // Refresh resets paging to page 1 with size 10, which makes initRefreshData clear
                // the list and the selection.
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                // The indicator is closed right after the request starts, so it closes before
                // showInfo appends the data.
                refreshlayout.finishRefresh();
            }
        });


        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNum was already advanced by the last showInfo, so this requests the
                // following page without resetting the list.
                initRefreshData();
                refreshlayout.finishLoadMore();

            }
        });


        allchecked_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unticking all clears every loaded item and sets the count back to 0.
                if (isAllChecked) {
                    allchecked_img.setImageResource(R.drawable.weixuanzhong);
                    isAllChecked = false;
                    for (int i = 0; i < equipItemBeanList.size(); i++) {
                        equipItemBeanList.get(i).setChecked(false);
                    }
                    equipitemAdapter.notifyDataSetChanged();
                    checkNum = 0;
                    equipitemAdapter.initChecknum(checkNum);
                    delect_btn.setText("删除(" + checkNum + ")");
                } else {
                    allchecked_img.setImageResource(R.drawable.xuanzhong);
                    isAllChecked = true;
                    for (int i = 0; i < equipItemBeanList.size(); i++) {
                        equipItemBeanList.get(i).setChecked(true);
                    }

                    equipitemAdapter.notifyDataSetChanged();
                    // Only loaded items are ticked, but the count is the server total. For
                    // example, 10 loaded of 25 shows 删除(25).
                    checkNum = totalSize;
                    equipitemAdapter.initChecknum(checkNum);
                    delect_btn.setText("删除(" + checkNum + ")");
                }

            }
        });


        //初始化;
        initRefreshData();
    }

    /**
     * 刷新数据
     */
    private void initRefreshData() {

        // On page 1 the select-all state and loaded items are dropped, so a new search or refresh
        // never keeps ticks from an earlier list.
        if (pageNum == 1) {
            isAllChecked = false;
            allchecked_img.setImageResource(R.drawable.weixuanzhong);
            checkNum = 0;
            delect_btn.setText("删除(" + checkNum + ")");
            equipItemBeanList.clear();
            equipitemAdapter.notifyDataSetChanged();
        }

        // Dismissing the wait dialog cancels the list request on mPresener.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {


            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });

        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("deliverDetailId", detailId);
        map.put("cztype", "select");
        map.put("equipmentNumber", keyword);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        if ("3".equals(type)) {
            map.put("type", "3");
        }
        mPresener.load(map);


    }

    @Override
    protected void initBundleData() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {

    }

    @Override
    public void showInfo(List<String> list, int totalNum) {

        // Later pages cannot change totalSize, so the select-all count stays the first response's
        // total.
        if (pageNum == 1) {
            totalSize = totalNum;
        }

        List<EquipItemBean> listData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            EquipItemBean equipItemBean = new EquipItemBean();
            // New items inherit the select-all state, so loading more while all are selected shows
            // them ticked too.
            if (isAllChecked) {
                equipItemBean.setChecked(true);
            } else {
                equipItemBean.setChecked(false);
            }
            equipItemBean.setShow(true);
            equipItemBean.setEquipNumb(list.get(i));
            listData.add(equipItemBean);
        }

        equipItemBeanList.addAll(listData);
        equipitemAdapter.notifyDataSetChanged();

        // Incremented only after the page is appended; a failed load leaves pageNum unchanged for
        // the next attempt.
        pageNum++;
    }

    @Override
    public void showInfoErro(Object obj) {

    }

    @Override
    public void showSuccess(SubmitCallBean obj) {
        ToastUtil.showToast(mContext, obj.getRetMessage());
        Intent intent = new Intent();
        // Example: totalSize 25 with 2 exclusions reports 23; the explicit mode with 3 ticked
        // items reports 3.
        if (isAllChecked) {
            // After select-all the reported count is totalSize from the first page minus the
            // unchecked items sent. Otherwise it is the number of equipment numbers sent.
            intent.putExtra("deleteNum", totalSize - equipList.size());
        } else {
            intent.putExtra("deleteNum", equipList.size());
        }

        // The caller receives RESULT_OK and deleteNum, then this screen closes.
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void showlayout(int flag) {


    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
        // Both wait dialogs are closed through this one call, whichever request was running.
        WaitingDialog.closeDialog();
    }

    /**
     * 显示删除确认弹框
     */
    public void showDelectPop() {
        // The dialog and its listeners are built once on first use; later calls only show it
        // again.
        if (delectdialog == null) {
            delectdialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_delect_pop, null);

            TextView search_cancel = inflate.findViewById(R.id.search_cancel);
            TextView search_sure = inflate.findViewById(R.id.search_sure);

            search_cancel.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    delectdialog.dismiss();

                }
            });
            search_sure.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The confirm dialog closes before todelect, so only the wait dialog stays on
                    // screen during the request.
                    delectdialog.dismiss();

                    //删除操作提交后台
                    todelect();
                }
            });

            delectdialog.setContentView(inflate);

            Window dialogWindow = delectdialog.getWindow();

            dialogWindow.setGravity(Gravity.CENTER);
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            p.y = 0; // 新位置Y坐标
            // Width is 90% of the display width. For example, a 1080 px screen gives 972 px.
            p.width = (int) (d.getWidth() * 0.90); // 宽度设置为屏幕的0.9
            dialogWindow.setAttributes(p);

            delectdialog.show();

        } else {
            delectdialog.show();
        }

    }


    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.e("requestCode====================" + requestCode + "=====resultCode=====" + resultCode);
        // Only request 100 with RESULT_OK and non-null data closes this screen; other results are
        // only logged.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            switch (requestCode) {
                case 100:
                    finish();
                    break;

            }
        }

    }

    @Override
    public void closeAPP(String msg) {
        // Passes the message to setToLogin.
        setToLogin(msg);
    }
}
