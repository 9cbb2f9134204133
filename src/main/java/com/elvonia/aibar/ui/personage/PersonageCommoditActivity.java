/*
 * Shows a paged, searchable list of stock rows, lets the user tick rows, and passes the ticked
 * ones to a follow-up screen. initData reads caozuoType from the launching Intent, builds the
 * adapter over the shared list field and fires the first getData. getData sends a query map to the
 * presenter, and showInfo appends each returned page to list and advances pageNum. The bottom
 * button copies ticked rows into checkedList and opens a popup, whose confirm button starts one of
 * two screens by caozuoType; an OK result from that screen finishes this one. Search and refresh
 * reset pageNum to 1, so the next response replaces the rows instead of appending.
 */
package com.elvonia.aibar.ui.personage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PersonageCheckedBean;
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.mvp.presenter.impl.PersonageCommoditPersenterImpl;
import com.elvonia.aibar.mvp.view.IPersonageCommoditView;
import com.elvonia.aibar.ui.adapter.PersonageCommoditAdapter;
import com.elvonia.aibar.ui.adapter.PopPersonageCommoditAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 出入库
 */

public class PersonageCommoditActivity extends BaseActivity<PersonageCommoditPersenterImpl> implements IPersonageCommoditView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.personage_recycle)
    RecyclerView personage_recycle;
    @BindView(R.id.check_kong)
    ImageView check_kong;
    @BindView(R.id.check_kong2)
    TextView check_kong2;
    @BindView(R.id.btn_outpersonage)
    Button btn_outpersonage;
    @BindView(R.id.search_img)
    ImageView search_img;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    /**
     * Built in initData with btn_outpersonage, so the adapter can also write the button label; its
     * public checkedNum is reset to 0 here whenever the selection is cleared, and the popup title
     * reads it.
     */
    private PersonageCommoditAdapter mAdapter;
    /**
     * The same instance is handed to mAdapter and is never reassigned, so every change here must
     * be followed by notifyDataSetChanged for the rows to update.
     */
    private List<PersonageCommodityBean.PmsEquipmentListBean> list = new ArrayList<>();
    /**
     * Rebuilt from the ticked rows on each bottom-button tap, then shown by the popup adapter and
     * sent to the next screen as the "list" extra.
     */
    private List<PersonageCheckedBean> checkedList = new ArrayList<>();
    private PopupWindow popupWindow;
    private RecyclerView personage_recypop;
    private ImageView toolbar_cicle;
    private TextView personage_amount;
    private Button btn_personage;
    private View contentView;
    private PopPersonageCommoditAdapter popAdapter;
    private int cheched = 0;
    private String keyWord;
    private int pageSize = 10;
    /**
     * Starts at 1 and is raised by one in showInfo after each page arrives, so load-more asks for
     * the page after the last one received; pageSize stays 10.
     */
    private int pageNum = 1;
    private int caozuoType = 0;//0 出库 1撤库
    private boolean isChoseing = false;

    @Override
    protected PersonageCommoditPersenterImpl initPresener() {
        return new PersonageCommoditPersenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personage_commodit);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initToolBar(TextView titlecenter) {
        titlecenter.setText("商品库存");
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initViews() {
        mContext = this;
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonageCommoditActivity.this.finish();
            }
        });
        // Tag 1 marks the idle state that opens the bottom sheet; tag 0 marks the state whose tap
        // cancels selection.
        toolbar_end.setTag(1);
        toolbar_end.setText("操作");
        toolbar_end.setOnClickListener(listener);
        toolbar_end.setVisibility(View.GONE);
        btn_outpersonage.setOnClickListener(listener);
        btn_outpersonage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String btn_out = PersonageCommoditActivity.this.btn_outpersonage.getText().toString();
                // The label carries the tick count as a "(n)" prefix: exactly "(0)出库" or "(0)撤库"
                // greys the button and makes it unclickable, and any other text such as "(2)出库"
                // enables it again.
                if (btn_out.equals("(0)出库") || btn_out.equals("(0)撤库")) {
                    btn_outpersonage.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.personagetbn_shape2));
                    btn_outpersonage.setClickable(false);
                } else {
                    btn_outpersonage.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.personagebtn_shape));
                    btn_outpersonage.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //我要搜索
        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyWord = search_et.getText().toString();
                pageNum = 1;
                pageSize = 10;//每次搜索新的内容就初始化pageNum、pageSize
                // With pageNum back at 1, getData clears the shown rows and resets the button
                // label and tick count before sending the new keyword.
                getData();
            }
        });
        //键盘事件
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(search_et);
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    pageSize = 10;//每次搜索新的内容就初始化pageNum、pageSize
                    getData();
                    return true;
                }
                return false;
            }
        });
        //刷新、加载
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;//刷新时初始化pageNum、pageSize
                getData();
                // The spinner is stopped right after the request is sent, not when data arrives;
                // rows come in later through showInfo.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is not touched here; it already points past the last received page. For
                // example, after page 1 loads it is 2, so this requests page 2.
                getData();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * One handler for four views, dispatched by view id.
     */
    View.OnClickListener listener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.btn_outpersonage:
                    mAdapter.notifyDataSetChanged();
                    checkedList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        PersonageCheckedBean bean = new PersonageCheckedBean();
                        // Only ticked rows are copied, each into a fresh bean whose checked count
                        // starts at 1.
                        if (list.get(i).isChecked()) {
                            bean.setCommodityName(list.get(i).getCommodityName());
                            bean.setId(list.get(i).getId());
                            bean.setStock(list.get(i).getStock());
                            bean.setCommNum(list.get(i).getCommNum());
                            bean.setCheckednum(1);
                            checkedList.add(bean);
                        }
                    }

                    // Returns early with a toast if no row was ticked.
                    showPopwindow();
                    break;
                case R.id.toolbar_end://编辑
                    int tag = (int) v.getTag();
                    // Tag 1 opens the bottom sheet and flips the tag to 0. Tag 0 clears
                    // checkedList, hides the button, untoggles the show and checked flags on every
                    // row and puts the tag back to 1.
                    if (tag == 1) {
                        toolbar_end.setText("取消");
                        if (list == null || list.size() == 0) {
                            ToastUtil.showToast(mContext, "暂无可操作数据");
                            return;
                        }
                        v.setTag(0);
                        showBottomPop();
                    } else {
                        toolbar_end.setText("操作");
                        checkedList.clear();
                        mAdapter.checkedNum = 0;
                        btn_outpersonage.setVisibility(View.GONE);
                        btn_outpersonage.setText("(0)" + "出库");
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setShow(false);
                            list.get(i).setChecked(false);
                        }
                        isChoseing = false;
                        mAdapter.notifyDataSetChanged();
                        toolbar_end.setTag(1);
                    }

                    break;
                case R.id.toolbar_cicle:
                    // Closing the popup from its own button shows the bottom button again.
                    btn_outpersonage.setVisibility(View.VISIBLE);
                    popupWindow.dismiss();
                    break;
                case R.id.btn_personage://跳转已选商品
                    popupWindow.dismiss();
                    // caozuoType 1 goes to LearderListActivity, any other value to
                    // CommodityListActivity. Both get checkedList under "list" with request code
                    // 200, and onActivityResult finishes this screen on RESULT_OK.
                    if (caozuoType==1){
                        Intent commodityIntent = new Intent(mContext, LearderListActivity.class);
                        commodityIntent.putExtra("list", (Serializable) checkedList);
                        startActivityForResult(commodityIntent, 200);
                    }else {
                        Intent commodityIntent = new Intent(mContext, CommodityListActivity.class);
                        commodityIntent.putExtra("list", (Serializable) checkedList);
                        startActivityForResult(commodityIntent, 200);
                    }
                default:
                    break;
            }
        }
    };

    private void showPopwindow() {
        if (checkedList.size() == 0) {
            ToastUtil.showToast(mContext, "请选择商品");
            return;
        }
        // A new popup and adapter are built on every call, so each opening shows the current
        // checkedList.
        contentView = LayoutInflater.from(this).inflate(R.layout.personage_popwindow, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // With a background set, the focusable, outside-touchable popup closes when the user taps
        // outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window to 70% while the popup is open; the dismiss listener sets it
        // back to 1.
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        toolbar_cicle = contentView.findViewById(R.id.toolbar_cicle);
        personage_amount = contentView.findViewById(R.id.personage_amount);
        btn_personage = contentView.findViewById(R.id.btn_personage);
        personage_recypop = contentView.findViewById(R.id.personage_recypop);
        if (caozuoType == 1) {
            btn_personage.setText("撤库");
        } else {
            btn_personage.setText("出库");
        }
        toolbar_cicle.setOnClickListener(listener);
        btn_personage.setOnClickListener(listener);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // The count comes from the adapter's checkedNum, not from checkedList.size().
        personage_amount.setText("共计" + mAdapter.checkedNum + "类商品");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setAutoMeasureEnabled(true);
        personage_recypop.setLayoutManager(manager);
        popAdapter = new PopPersonageCommoditAdapter(mContext, checkedList);
        personage_recypop.setAdapter(popAdapter);
        popupWindow.setOnDismissListener(() -> {
            personage_amount.setText("共计" + cheched + "类商品");
            WindowManager.LayoutParams params1 = getWindow().getAttributes();
            params1.alpha = 1f;
            getWindow().setAttributes(params1);
        });
    }

    //监听返回键

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open popup first; otherwise it finishes the activity. Both paths return
        // true, so the default back handling never runs here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                return true;
            }
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void initData() {
        // Falls back to 2 when the extra is missing; then neither tochek nor tochuk runs below.
        caozuoType = getIntent().getIntExtra("caozuoType", 2);
        // Passes the same list instance that getData and showInfo fill.
        mAdapter = new PersonageCommoditAdapter(mContext, list, btn_outpersonage);
        personage_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        personage_recycle.setItemAnimator(new DefaultItemAnimator());
        personage_recycle.setAdapter(mAdapter);
        if (caozuoType == 1) {
            tochek();
        } else if (caozuoType == 0) {
            tochuk();
        }
        getData();
    }

    //获取商品库存列表数据
    private void getData() {
        // Each request first shows the list and hides the empty-state views; showView reverses
        // this when a first page comes back empty.
        personage_recycle.setVisibility(View.VISIBLE);
        check_kong2.setVisibility(View.GONE);
        check_kong.setVisibility(View.GONE);

        // On a first-page request, existing rows are dropped and the label reset to "(0)…", which
        // the TextWatcher turns into a greyed, unclickable button.
        if (list.size() > 0 && pageNum == 1) {
            list.clear();
            mAdapter.notifyDataSetChanged();
            if (caozuoType == 1) {
                btn_outpersonage.setText("(0)" + "撤库");
            } else {
                btn_outpersonage.setText("(0)" + "出库");
            }

            mAdapter.checkedNum = 0;
        }
        // Closed by closeLoading or showToast; when the dialog is dismissed, onDismiss below
        // cancels the pending request.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> stringMap = new HashMap<>();
        //设置参数
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            //查询父Id
            stringMap.put("userId", (String) SPUtils.getData("parentid", ""));
        } else {
            stringMap.put("userId", (String) SPUtils.getData("userId", ""));
        }
        // operateType "1" is sent only when caozuoType is 0.
        if (caozuoType == 0)
            stringMap.put("operateType", "1");
        // keyWord stays null until the first search, so it is sent as null before then.
        stringMap.put("commodityName", keyWord);
        stringMap.put("pageNum", pageNum);
        stringMap.put("pageSize", pageSize);
        mPresener.load(stringMap);
    }

    @Override
    public void showView() {
        // The empty state is shown only for the first page; an empty later page leaves the loaded
        // rows visible.
        if (pageNum == 1) {
            personage_recycle.setVisibility(View.GONE);
            check_kong2.setVisibility(View.VISIBLE);
            check_kong.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInfo(PersonageCommodityBean personageCommodityBean) {
        List<PersonageCommodityBean.PmsEquipmentListBean> pmsEquipmentList = personageCommodityBean.getPmsEquipmentList();
        // A first-page response replaces the current rows rather than adding to them.
        if (list.size() > 0 && pageNum == 1) {
            list.clear();
        }
        // In modes 0 and 1, each incoming row is marked shown so it is selectable as soon as it is
        // listed.
        if (caozuoType == 0 || caozuoType == 1) {
            //出库，撤库是显示编辑状态
            for (int i = 0; i < pmsEquipmentList.size(); i++) {
                pmsEquipmentList.get(i).setShow(true);
            }
        }
        list.addAll(pmsEquipmentList);
        mAdapter.notifyDataSetChanged();
        // Only a page that actually arrives moves pageNum on; a failed request leaves it, so the
        // next load-more asks for the same page.
        pageNum += 1;
    }

    @Override
    public void showInfoErro() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String toastText) {
        // Closes the loading dialog before toasting.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, toastText);
    }


    @Override
    public void onDismiss() {
        // Called when the waiting dialog is dismissed; cancels the presenter's pending load.
        mPresener.cancleLoad();
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //返回成功结果时关闭当前页面

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result finishes this screen; the request code is not checked.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    private Dialog bottomDialog;

    /**
     * 底部弹出PopId页面
     */
    private void showBottomPop() {
        // The sheet is built once and reused on later taps.
        if (bottomDialog != null) {
            bottomDialog.show();
        } else {
            bottomDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(mContext).inflate(R.layout.warehouse_action_layout, null);
            TextView btn1 = view.findViewById(R.id.btn1_tv);
            TextView btn2 = view.findViewById(R.id.btn2_tv);
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing here leaves toolbar_end on tag 0, so the next toolbar tap runs
                    // the cancel branch.
                    bottomDialog.dismiss();
                }
            });

            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Enters selection for caozuoType 0 regardless of the mode the screen was
                    // opened in, and marks every loaded row as shown.
                    bottomDialog.dismiss();
                    if (mAdapter == null || checkedList == null) {
                        ToastUtil.showToast(mContext, "暂无可出库设备");
                    } else {
                        checkedList.clear();
                        mAdapter.checkedNum = 0;
                        caozuoType = 0;
                        btn_outpersonage.setVisibility(View.VISIBLE);
                        btn_outpersonage.setText("(0)" + "出库");

                        mAdapter.setBtn_outpersonage("出库");
                        //显示可选择状态
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setShow(true);
                        }
                        isChoseing = true;
                        mAdapter.notifyDataSetChanged();

                    }
                }
            });

            // The sheet closes only through its two buttons or back, not by tapping outside.
            bottomDialog.setCanceledOnTouchOutside(false);
            bottomDialog.setContentView(view);
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            Window dialogWindow = bottomDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 0;
            // Pins the sheet to the bottom edge at full screen width.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            bottomDialog.show();
        }
    }


    @Override
    public void closeAPP(String msg) {
        // Hands the presenter's message to setToLogin.
        setToLogin(msg);
    }

    //撤库
    private void tochek() {
        // Called from initData after mAdapter is set, so there the guard passes and the button
        // starts as "(0)撤库"; the adapter is told the same label word.
        if (mAdapter == null || checkedList == null) {
            ToastUtil.showToast(mContext, "暂无可撤库设备");
            return;
        }
        checkedList.clear();
        mAdapter.checkedNum = 0;
        btn_outpersonage.setVisibility(View.VISIBLE);
        btn_outpersonage.setText("(0)" + "撤库");
        mAdapter.setBtn_outpersonage("撤库");

    }
    //出库
    private void tochuk() {
        // Same as tochek, but with the "出库" label, for caozuoType 0.
        if (mAdapter == null || checkedList == null) {
            ToastUtil.showToast(mContext, "暂无可出库设备");
            return;
        }
        checkedList.clear();
        mAdapter.checkedNum = 0;
        btn_outpersonage.setVisibility(View.VISIBLE);
        btn_outpersonage.setText("(0)" + "出库");
        mAdapter.setBtn_outpersonage("出库");

    }
}
