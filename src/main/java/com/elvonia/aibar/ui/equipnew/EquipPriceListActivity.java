/*
 * Shows a paged price list of either devices or robots and opens an editor for a tapped entry.
 * nowType picks which presenter request every reload sends. keyWord, pageNum and pageSize form the
 * request parameters. Each reload path sets pageNum to 1, and the request code then empties
 * marchandisList. Results come back through showList, which appends the rows and moves pageNum on.
 * showToast, closeLoading and closeAPP handle messages, the loading dialog and a forced logout.
 * Load-more reuses whatever pageNum showList left behind, so the order of request and callback
 * keeps the paging in step.
 */
package com.elvonia.aibar.ui.equipnew;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipPriceItemBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.EquipPriceListPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipPriceListView;
import com.elvonia.aibar.ui.adapter.EquipPriceAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设备或机器人定价列表Activity
 */
public class EquipPriceListActivity extends BaseActivity<EquipPriceListPresenterImpl> implements IEquipPriceListView, WaitingDialog.onMyDismissListener {

    /**
     * These fields are assigned by ButterKnife from the activity_equipprice_list layout and stay
     * null until binding has run.
     */
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_rel)
    RelativeLayout searchRel;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.ll_device)
    LinearLayout llDevice;
    @BindView(R.id.iv_robot)
    ImageView ivRobot;
    @BindView(R.id.tv_robot)
    TextView tvRobot;
    @BindView(R.id.ll_robot)
    LinearLayout llRobot;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.lin2)
    TextView lin2;
    @BindView(R.id.wdsb_tv)
    TextView wdsbTv;
    @BindView(R.id.wlyc_img)
    ImageView wlycImg;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.wdxb_layout)
    LinearLayout wdxbLayout;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    private LinearLayoutManager linearLayoutManager;
    private EquipPriceAdapter goodsAdapter;
    /**
     * Rows shown by goodsAdapter; every change here is followed by notifyDataSetChanged so the
     * list redraws.
     */
    private List<EquipPriceItemBean> marchandisList = new ArrayList<>();
    /**
     * Sent as the "name" request parameter; resetFilters clears it and the search controls set it
     * before a page-1 reload.
     */
    private String keyWord = "";
    private int pageSize = 10;
    /**
     * One-based page number for the next request; showList adds one after each page, so after page
     * 1 arrives a load-more asks for page 2.
     */
    private int pageNum = 1;

    @Override
    protected EquipPriceListPresenterImpl initPresener() {
        // Results from the presenter come back through the IEquipPriceListView callbacks
        // implemented below.
        return new EquipPriceListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipprice_list);
    }

    @Override
    protected void initToolBar(TextView toolBarCenterTitle) {
        toolBarCenterTitle.setText("设备定价");
    }

    @Override
    protected void initBundleData() {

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

        search_et.setHint("请输入设备型号");

        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    /**
     * Every reload path checks this: 1 calls initRefreshData (presenter load), 2 calls
     * getRobotPriceList.
     */
    private int nowType = 1;    //1：设备  2：机器人

    @Override
    public void initData() {
        // The trailing 1 is fixed when the adapter is created and is not changed when nowType
        // switches to robots.
        goodsAdapter = new EquipPriceAdapter(mContext, marchandisList, 1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(goodsAdapter);

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh starts again from page 1 with the default page size of 10.
                pageNum = 1;
                pageSize = 10;
                if (nowType == 1){
                    initRefreshData();
                } else {
                    getRobotPriceList();
                }
                // finishRefresh runs as soon as the request is sent, not when showList receives
                // data; the waiting dialog covers the wait.
                refreshLayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is not reset here, so this asks for the page after the last one showList
                // received; if that request failed, the same page is asked for again.
                if (nowType == 1){
                    initRefreshData();
                } else {
                    getRobotPriceList();
                }
                refreshLayout.finishLoadMore();
            }
        });

        goodsAdapter.setOnItemClickListener(new EquipPriceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                EquipPriceItemBean equipPriceItemBean;
                // The adapter position indexes marchandisList directly, so the two must hold the
                // same rows in the same order.
                equipPriceItemBean = marchandisList.get(position);
                Intent intent = new Intent(mContext, EditEquipPActivity.class);
                intent.putExtra("id", equipPriceItemBean.getEquipModelId());
                intent.putExtra("position", position);
                intent.putExtra("name", equipPriceItemBean.getName());
                intent.putExtra("Introduce", equipPriceItemBean.getIntroduce());
                intent.putExtra("Thumbnail", equipPriceItemBean.getThumbnail());
                intent.putExtra("buyPrice", equipPriceItemBean.getBuyPrice());
                // Only robot entries carry the "robot" tag; request code 100 is matched in
                // onActivityResult to reload after an edit.
                if(nowType == 2){
                    intent.putExtra("tag", "robot");
                }
                startActivityForResult(intent, 100);
            }
        });

        llDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs swaps the highlight icons and colours and reloads page 1, but
                // keeps keyWord, so an earlier search term still filters the new list.
                nowType = 1;
                ivDevice.setImageResource(R.mipmap.shouhuolan);
                tvDevice.setTextColor(getResources().getColor(R.color.blue11));
                ivRobot.setImageResource(R.mipmap.jiqirenhui);
                tvRobot.setTextColor(getResources().getColor(R.color.textColor2));
                pageNum = 1;
                initRefreshData();
                search_et.setHint("请输入设备型号");
            }
        });

        llRobot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nowType = 2;
                ivDevice.setImageResource(R.mipmap.shouhuohui);
                tvDevice.setTextColor(getResources().getColor(R.color.textColor2));
                ivRobot.setImageResource(R.mipmap.jiqirenlan);
                tvRobot.setTextColor(getResources().getColor(R.color.blue11));
                pageNum = 1;
                getRobotPriceList();
                search_et.setHint("请输入机器人型号");
            }
        });

        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilters();
                // The keyword is read from the search box and the list restarts at page 1 of the
                // current type.
                keyWord = search_et.getText().toString();
                pageNum = 1;
                //刷新定价列表
                if (nowType == 1){
                    initRefreshData();
                } else {
                    getRobotPriceList();
                }
            }
        });

        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; returning false for
                // other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(search_et);

                    resetFilters();
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    //刷新定价列表
                    if (nowType == 1){
                        initRefreshData();
                    } else {
                        getRobotPriceList();
                    }
                    return true;
                }
                return false;
            }
        });

        // First load: the device list, page 1, with an empty keyword.
        initRefreshData();
    }

    /**
     * 获取机器人定价列表
     */
    private void getRobotPriceList(){

        // On page 1 the old rows and the kkry_layout view are cleared before the request, so stale
        // rows disappear even if the request fails.
        if (pageNum == 1){
            kkry_layout.setVisibility(View.GONE);
            marchandisList.clear();
            goodsAdapter.notifyDataSetChanged();
        }
        // A loading dialog opens for each request and closeLoading closes it.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        // agentId comes from SPUtils under "userId", with "" as the default when nothing is
        // stored.
        params.put("agentId", SPUtils.getData("userId", ""));
        params.put("name", keyWord);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The parameters match initRefreshData; only the presenter method differs.
        mPresener.getRobotPriceList(params);
    }

    private void initRefreshData() {
        if(pageNum == 1){
            kkry_layout.setVisibility(View.GONE);
            marchandisList.clear();
            goodsAdapter.notifyDataSetChanged();
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("agentId", SPUtils.getData("userId", ""));
        params.put("name", keyWord);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        mPresener.load(params);
    }

    @Override
    public void showListErro(Object errorData) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showList(List<EquipPriceItemBean> result, int idx) {
        // Page 1 replaces the list, and later pages append. For example, 10 rows on page 1 give a
        // list size of 10 and pageNum 2, and the next 10 give 20 and pageNum 3.
        if (pageNum == 1) {
            //清除数据集合中的数据
            marchandisList.clear();
        }
        marchandisList.addAll(result);
        goodsAdapter.notifyDataSetChanged();
        pageNum++;
    }

    @Override
    public void closeLoading() {
        // Closes the dialog opened by WaitingDialog.createLoadingDialog in the request methods.
        WaitingDialog.closeDialog();
    }

    private Dialog dialog;

    private View inflate;
    /**
     * Builds a search dialog pinned to the top of the screen. The spinners are filled from
     * stateArray and typeArray, but the two buttons read only the text box.
     */
    public void showPop() {
        resetFilters();
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_zygood, null);

        TextView cancelTv = inflate.findViewById(R.id.search_cancel);
        TextView sureTv = inflate.findViewById(R.id.search_sure);
        TextView shebeiPopTv = inflate.findViewById(R.id.shebeipop_tv);
        EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
        Spinner spinner = inflate.findViewById(R.id.search_state_sp);
        Spinner spinner1 = inflate.findViewById(R.id.search_type_sp);
        intStateSpiner(spinner);
        intTypeSpiner(spinner1);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears both text boxes and the keyword, then reloads page 1 of the
                // current type without a filter.
                dialog.dismiss();
                search_sbh_et.setText("");
                resetFilters();
                search_et.setText("");
                dialog.dismiss();
                pageNum = 1;
                if (nowType == 1){
                    initRefreshData();
                } else {
                    getRobotPriceList();
                }
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The popup text is read into keyWord before the box is cleared; the main search
                // box is emptied too, so it no longer shows the active term.
                keyWord = search_sbh_et.getText().toString();
                search_sbh_et.setText("");
                search_et.setText("");
                pageNum = 1;
                //刷新定价列表
                if (nowType == 1){
                    initRefreshData();
                } else {
                    getRobotPriceList();
                }
            }
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        //获取屏幕的宽
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // With TOP gravity, y is an offset from the top edge. The width is 90% of the display, so
        // a 1080-pixel-wide screen gives 972 pixels.
        p.y = 200;   //新位置Y坐标
        p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Only the keyword is reset; pageNum and nowType are left to the caller.
     */
    private void resetFilters() {
        keyWord = "";
    }

    /**
     * 状态下拉框
     */
    private ArrayList<SelectBean> stateArray = new ArrayList<>();
    /**
     * Builds a SpinnersAdapter over stateArray; the selection listeners take no action.
     */
    private void intStateSpiner(Spinner mStateSpinner) {
        SpinnersAdapter adapter = new SpinnersAdapter(mContext, stateArray);
        mStateSpinner.setAdapter(adapter);
        mStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * 类型下拉框
     */
    private ArrayList<SelectBean> typeArray = new ArrayList<>();
    /**
     * Builds a SpinnersAdapter over typeArray; the selection listeners take no action.
     */
    private void intTypeSpiner(Spinner mtypeSpinner) {
        SpinnersAdapter adapter = new SpinnersAdapter(mContext, typeArray);
        mtypeSpinner.setAdapter(adapter);
        mtypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void showToast(String message) {
        // If pageNum is above 1, at least one page has arrived, so the presenter's message is
        // replaced by "暂无更多数据". On page 1 the message is shown and kkry_layout is made visible.
        if (pageNum > 1) {
            ToastUtil.showToast(mContext, "暂无更多数据");
        }else {
            kkry_layout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(mContext, message);
        }
    }

    public void hideKeyboard(View v) {
        // Uses the window token of the given view; the flag 0 sets no extra hide options.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 100, sent from the item-click editor, reloads
        // page 1 of the current type.
        if(RESULT_OK == resultCode){
            if(requestCode == 100){
                pageNum = 1;
                //刷新定价列表
                if (nowType == 1){
                    initRefreshData();
                } else {
                    getRobotPriceList();
                }
            }
        }
    }

    @Override
    public void closeAPP(String detail) {
        // Passes the detail text to BaseActivity's setToLogin.
        setToLogin(detail);
    }
}
