/*
 * Shows the devices the agent can add to an outbound delivery detail in a two-column grid, lets
 * the user pick them, and submits the pick. initData reads the intent extras, wires the listeners
 * and asks mPresener for page 1. showInfo appends each page to equipItemBeanList, which the
 * adapter shares. The counters checkNum and tocheck start from commNum and selectedNum and move
 * between the activity and the adapter through initChecknum and onValueChange. tosubmit sends the
 * pick through outEquipListPresenter, and showSuccess hands the added count back with RESULT_OK.
 */
package com.elvonia.aibar.ui.order.outequip;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipItemBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.AddsearchEquipListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OutEquipAddPresenterImpl;
import com.elvonia.aibar.mvp.view.IOutEquipListView;
import com.elvonia.aibar.ui.TestScanActivity;
import com.elvonia.aibar.ui.adapter.EquipitemAddAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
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
 * 出库添加设备
 */

public class AddOutEuipListActivity extends BaseActivity<AddsearchEquipListPresenterImpl> implements IOutEquipListView, EquipitemAddAdapter.OnTfCallBack {

    @BindView(R.id.recycle_menu)
    RecyclerView recycleService;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.search_lin)
    LinearLayout search_lin;
    @BindView(R.id.saoma_lin)
    LinearLayout saoma_lin;
    @BindView(R.id.setting_layout)
    RelativeLayout setting_layout;
    @BindView(R.id.add_btn)
    TextView add_tv;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.allchecked_img)
    ImageView allchecked_img;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.sbh_tv)
    TextView sbh_tv;


    private EquipitemAddAdapter equipitemAdapter;
    private OutEquipAddPresenterImpl outEquipListPresenter;
    /**
     * pageNum is the next page to request. It goes back to 1 on refresh, search or filter, and
     * showInfo advances it after each page arrives.
     */
    private int pageSize = 20;
    private int pageNum = 1;
    /**
     * checkNum counts the devices chosen, including the selectedNum chosen before this screen.
     * tocheck is commNum minus checkNum; a negative value blocks submit. Example: commNum "10" and
     * selectedNum "3" give checkNum 3 and tocheck 7.
     */
    public int checkNum = 0;
    private Dialog dialog;
    private View inflate;

    /**
     * equipmentNumber and modelCount come from the filter dialog's start number and count, and
     * equipmentNumbers comes from the search box. resetFilters empties all three, so only one of
     * the two sources is active at a time.
     */
    private String equipmentNumber;
    private String equipmentNumbers;
    private String modelCount;
    private List<EquipItemBean> equipItemBeanList = new ArrayList<>();
    /**
     * When true, select-all mode is on: submit sends the unchecked items as exclusions with
     * isRevoke "1", and newly loaded pages arrive already checked.
     */
    private boolean isAllChecked = false;
    private EditText search_sbh_et;
    private String detailId;
    private String commId;
    private String selectedNum;
    private int tocheck = 0;
    private String commName;
    private String commNum;
    private List<String> newList;
    private String isRevoke = "";
    /**
     * The total number of matching devices, taken only from the page-1 response. Select-all counts
     * and the count returned by showSuccess rely on it.
     */
    private int totalSize;
    private String type;
    /**
     * Blocks a second submit. tosubmit sets it and only showToast clears it.
     */
    private boolean isSubmit = false;

    /**
     * This presenter loads the list pages and is reached as mPresener; the submit request uses the
     * separate presenter built in initViews.
     */
    @Override
    protected AddsearchEquipListPresenterImpl initPresener() {
        return new AddsearchEquipListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_outeuip_add);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("添加设备");
    }

    @Override
    public void initViews() {
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, so the grid
        // keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        toolbar_end.setText("筛选");

        // The filter button is made visible only when type is not "3"; otherwise it keeps the
        // layout's visibility.
        if(!"3".equals(type)){
            toolbar_end.setVisibility(View.VISIBLE);
        }
        toolbar_end.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPop();
            }
        });

        recycleService.setLayoutManager(new GridLayoutManager(this, 2));
        recycleService.setItemAnimator(new DefaultItemAnimator());
        recycleService.setHasFixedSize(true);
        // The adapter holds the same list object, so any change to equipItemBeanList shows only
        // after notifyDataSetChanged.
        equipitemAdapter = new EquipitemAddAdapter(mContext, equipItemBeanList, this);
        recycleService.addItemDecoration(new ItemGridDecoration(this, ScreenUtil.dip2px(mContext, 1), R.color.white));
        recycleService.setAdapter(equipitemAdapter);
        // A second presenter is used only for the submit request, and tosubmit's loading dialog
        // cancels it.
        outEquipListPresenter = new OutEquipAddPresenterImpl(this, this, mContext);
    }

    @Override
    public void initData() {
        detailId = getIntent().getStringExtra("detailId");

        selectedNum = getIntent().getStringExtra("selectedNum");

        commName = getIntent().getStringExtra("commName");
        commId = getIntent().getStringExtra("commId");
        commNum = getIntent().getStringExtra("commNum");

        // Both extras must be numeric strings, since parseInt throws on anything else. If either
        // is empty, the counters stay at 0.
        if (!StringUtils.isEmpty(commNum) && !StringUtils.isEmpty(selectedNum)) {
            tocheck = Integer.parseInt(commNum) - Integer.parseInt(selectedNum);
            checkNum = Integer.parseInt(selectedNum);
            add_tv.setText("添加(已选" + checkNum + "台，还需" + tocheck + "台)");
            equipitemAdapter.initChecknum(checkNum, tocheck);
        }
        sbh_tv.setText(commName);

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                initRefreshData();
                // finishRefresh is called as soon as the request is sent, so the spinner does not
                // wait for data.
                refreshLayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset happens here, so this requests pageNum as already advanced by showInfo.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });


        add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    // isSubmit stops a repeat while a submit is running. tocheck below 0 means
                    // more devices are chosen than commNum allows.
                    if (isSubmit) return;
                    if (tocheck < 0) {
                        ToastUtil.showToast(mContext, "请调整设备选择数量");
                        return;
                    }
                    newList = new ArrayList<>();
                    // In select-all mode the list names the loaded items to leave out. Example: 5
                    // loaded items with 1 unchecked send that 1 number with isRevoke "1".
                    // Otherwise the list names the checked items, with isRevoke "0".
                    if (isAllChecked) {
                        isRevoke = "1";
                        for (int i = 0; i < equipItemBeanList.size(); i++) {
                            if (!equipItemBeanList.get(i).isChecked()) {
                                newList.add(equipItemBeanList.get(i).getEquipNumb());
                            }
                        }
                    } else {
                        isRevoke = "0";
                        for (int i = 0; i < equipItemBeanList.size(); i++) {
                            if (equipItemBeanList.get(i).isChecked()) {
                                newList.add(equipItemBeanList.get(i).getEquipNumb());
                            }
                        }
                    }
                    tosubmit(newList);
                }
            }
        });
        allchecked_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With nothing loaded, select-all does nothing and leaves the counters unchanged.
                if (ToolUtil.isEmpty(equipItemBeanList)) {
                    return;
                }
                if (isAllChecked) {
                    allchecked_img.setImageResource(R.drawable.weixuanzhong);
                    isAllChecked = false;
                    for (int i = 0; i < equipItemBeanList.size(); i++) {
                        equipItemBeanList.get(i).setChecked(false);
                    }
                    equipitemAdapter.notifyDataSetChanged();

                    // Unchecking everything puts the counters back to the selectedNum baseline
                    // before the adapter and the button label are updated.
                    if (!StringUtils.isEmpty(commNum) && !StringUtils.isEmpty(selectedNum)) {
                        tocheck = Integer.parseInt(commNum) - Integer.parseInt(selectedNum);
                        checkNum = Integer.parseInt(selectedNum);
                    }
                    equipitemAdapter.initChecknum(checkNum, tocheck);
                    add_tv.setText("添加(已选" + checkNum + "台，还需" + tocheck + "台)");

                } else {
                    allchecked_img.setImageResource(R.drawable.xuanzhong);
                    isAllChecked = true;


                    for (int i = 0; i < equipItemBeanList.size(); i++) {
                        equipItemBeanList.get(i).setChecked(true);
                    }
                    equipitemAdapter.notifyDataSetChanged();
                    if (!StringUtils.isEmpty(commNum) && !StringUtils.isEmpty(selectedNum))

                    {
                        // Select-all counts every matching device, not just the loaded ones.
                        // Example: commNum 10, selectedNum 3 and totalSize 5 give checkNum 8 and
                        // tocheck 2. A totalSize of 9 would make tocheck -1, and submit would then
                        // refuse.
                        tocheck = Integer.parseInt(commNum) - Integer.parseInt(selectedNum) - totalSize;
                        checkNum = Integer.parseInt(selectedNum) + totalSize;
                    }
                    equipitemAdapter.initChecknum(checkNum, tocheck);
                    add_tv.setText("添加(已选" + checkNum + "台，还需" + tocheck + "台)");

                }
            }
        });
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetFilters clears the dialog filters, so the search box and the dialog filter never
                // apply together.
                resetFilters();
                // Clearing the dialog filters first means only the typed text filters the list.
                equipmentNumbers = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });

        // Loads the first page as soon as the screen is set up.
        initRefreshData();
    }

    /**
     * 刷新数据
     */
    private void initRefreshData() {
        if (pageNum == 1) {
            // When a new first page is requested, select-all and the counters go back to baseline,
            // and loaded items are dropped so results are not mixed. This happens only if
            // something was loaded before.
            if (equipitemAdapter != null && equipItemBeanList.size() > 0) {
                isAllChecked = false;
                allchecked_img.setImageResource(R.drawable.weixuanzhong);
                if (!StringUtils.isEmpty(commNum) && !StringUtils.isEmpty(selectedNum)) {
                    tocheck = Integer.parseInt(commNum) - Integer.parseInt(selectedNum);
                    checkNum = Integer.parseInt(selectedNum);
                    add_tv.setText("添加(已选" + checkNum + "台，还需" + tocheck + "台)");
                    equipitemAdapter.initChecknum(checkNum, tocheck);
                }
                equipItemBeanList.clear();
                equipitemAdapter.notifyDataSetChanged();
            }
        }
        // Closing the loading dialog cancels the list request in the presenter.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        // The agent number is the userId stored in SPUtils, or "" if none is stored.
        map.put("agentNumber", SPUtils.getData("userId", ""));
        // These filter fields may be null before any search, or empty after resetFilters.
        map.put("equipmentNumber", equipmentNumber);
        map.put("equipmentNumbers", equipmentNumbers);
        map.put("modelId", commId);
        map.put("modelCount", modelCount);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("deliverId", detailId);

        // The response arrives through showInfo, or through showlayout when there is no data.
        mPresener.load(map);

    }

    /**
     * Sets the filters to empty strings rather than null, so later requests carry "" for them.
     */
    private void resetFilters() {
        equipmentNumber = "";
        modelCount = "";
        equipmentNumbers = "";
    }


    @Override
    protected void initBundleData() {
        // type "3" marks a mode where the filter button is not made visible and the submit carries
        // type "3".
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void showInfo(List<String> list, int totalSize) {
        // Only page 1 carries the total used for select-all. Later pages keep the first value.
        if (pageNum == 1) {
            this.totalSize = totalSize;
        }
        List<EquipItemBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            EquipItemBean equipItemBean = new EquipItemBean();
            // New items follow the current select-all state, so a page loaded after select-all
            // arrives already checked.
            if (isAllChecked) {
                equipItemBean.setChecked(true);
            } else {
                equipItemBean.setChecked(false);
            }
            equipItemBean.setShow(true);
            equipItemBean.setEquipNumb(list.get(i));
            list1.add(equipItemBean);
        }

        equipItemBeanList.addAll(list1);
        equipitemAdapter.notifyDataSetChanged();
        // pageNum advances even when the page was empty, so load-more moves past it.
        pageNum++;
    }

    @Override
    public void showInfoErro(Object errorCode) {

    }


    public void showPop() {
        // The dialog is built once and reused. Later calls only show it again, keeping its
        // listeners and view references.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_outequip, null);
            TextView search_cancel = inflate.findViewById(R.id.search_cancel);
            TextView search_sure = inflate.findViewById(R.id.search_sure);
            ImageView saoma_img = inflate.findViewById(R.id.saoma_img);
            search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
            final EditText search_count_et = inflate.findViewById(R.id.search_count_et);

            saoma_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TestScanActivity.class);
                    intent.putExtra("type", "result");
                    // The scan result returns under request code 100, and onActivityResult writes
                    // it into the dialog's start-number field.
                    startActivityForResult(intent, 100);
                }
            });
            search_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search_sbh_et.setText("");
                    search_count_et.setText("");
                    dialog.dismiss();
                }
            });

            search_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String number = search_sbh_et.getText().toString();
                    String count = search_count_et.getText().toString();
                    // The start number and the count must both be filled, or no request is sent.
                    if (StringUtils.isEmpty(number)) {
                        ToastUtil.showToast(mContext, "请输入起始设备号");
                        return;
                    }
                    if (StringUtils.isEmpty(count)) {
                        ToastUtil.showToast(mContext, "请输入设备数量");
                        return;
                    }
                    // resetFilters runs before the two values are set, so an earlier search-box
                    // term cannot apply alongside them.
                    resetFilters();
                    equipmentNumber = number;
                    modelCount = count;
                    dialog.dismiss();
                    search_sbh_et.setText("");
                    search_count_et.setText("");
                    // Clearing the search box text matches resetFilters, which has already cleared
                    // equipmentNumbers.
                    search_et.setText("");
                    pageNum = 1;
                    initRefreshData();
                }
            });
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            // Pins the dialog to the top of the screen, 80 pixels down, at full screen width.
            dialogWindow.setGravity(Gravity.TOP);
            Display d = this.getWindowManager().getDefaultDisplay();
            android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
            p.y = 80;
            p.width = d.getWidth() * 1;    // 宽度设置为屏幕宽度

            dialogWindow.setAttributes(p);
            dialog.show();
        } else {
            dialog.show();
        }
    }


    /**
     * Sends the chosen or excluded device numbers for this delivery detail. isSubmit is set first
     * so the add button ignores repeat taps until showToast clears it.
     */
    private void tosubmit(List<String> list) {
        isSubmit = true;
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                outEquipListPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("deliverDetailId", detailId);
        map.put("modelId", commId);
        map.put("equipmentNumbers", list);
        // isScanCode is always "1" here, and isRevoke tells how to read equipmentNumbers.
        map.put("isScanCode", "1");
        map.put("isRevoke", isRevoke);

        //出库查询字段
        map.put("equipmentNumbe", equipmentNumber);
        map.put("fequipmentNumber", equipmentNumbers);
        map.put("modelCount", modelCount);
        // The type key is added only in mode "3" and left out otherwise.
        if("3".equals(type)) {
            map.put("type", "3");
        }

        outEquipListPresenter.load(map);

    }


    @Override

    public void showLoading() {

    }

    @Override
    public void showlayout(int code) {
        // The code argument is ignored, and any no-data case shows the same toast.
        ToastUtil.showToast(mContext, "暂无数据");
    }

    @Override
    public void showSuccess(SubmitCallBean emitCallBean) {
        ToastUtil.showToast(mContext, emitCallBean.getRetMessage());
        Intent intent = new Intent();
        // This is the number of devices added by the last submit. In select-all mode the list
        // holds exclusions, so they are taken from the query total.
        intent.putExtra("checkNum", "1".equals(isRevoke) ? totalSize - newList.size() : newList.size());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext, message);
        // Clearing isSubmit lets the add button send again after a message is shown.
        isSubmit = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                Bundle bundle = data.getExtras();
                // Keeps only the text after the first "=". If there is none, indexOf gives -1 and
                // the whole string is kept. Example: "a=b" gives "b".
                String scanned = bundle.getString("result").substring((bundle.getString("result")).indexOf("=") + 1);
                search_sbh_et.setText(scanned);
            }
        }

    }

    /**
     * The adapter calls this after a tap changes the selection. Storing both values makes the
     * submit check in the add button use the latest counts.
     */
    @Override
    public void onValueChange(int checkNum, int tocheck) {
        this.checkNum = checkNum;
        this.tocheck = tocheck;
        add_tv.setText("添加(已选" + checkNum + "台，还需" + tocheck + "台)");
    }

    @Override
    public void onValueAdd(int position, String numb) {

    }

    @Override
    public void onValueCut(int position, String numb) {

    }

    @Override
    public void closeAPP(String msg) {
        // Passes the message to setToLogin, which BaseActivity provides.
        setToLogin(msg);
    }
}
