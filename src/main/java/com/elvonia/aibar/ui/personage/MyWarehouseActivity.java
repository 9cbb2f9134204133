/*
 * Shows a paged, searchable list of stock rows fetched through the presenter, and lets the user
 * tick rows and pass the selection on to LearderListActivity. getData builds the query from
 * keyWord, pageNum, pageSize and a user id read from SPUtils. The presenter answers through
 * showInfo, showView, showToast and closeLoading. showInfo appends each page to list, which
 * PersonageCommoditAdapter displays, and then advances pageNum; search and pull-to-refresh reset
 * pageNum to 1 so the next response starts a fresh list. The shared listener toggles selection
 * mode through toolbar_end's tag, copies the ticked rows into checkedList and shows a bottom
 * PopupWindow, whose confirm button opens the next screen.
 */
package com.elvonia.aibar.ui.personage;

import android.annotation.SuppressLint;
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
 * Implements IPersonageCommoditView so the presenter can push results back here, and
 * WaitingDialog.onMyDismissListener so that dismissing the loading dialog cancels the pending
 * request in onDismiss.
 */
public class MyWarehouseActivity extends BaseActivity<PersonageCommoditPersenterImpl> implements IPersonageCommoditView, WaitingDialog.onMyDismissListener {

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

    private PersonageCommoditAdapter mAdapter;
    private PopPersonageCommoditAdapter popAdapter;

    private PopupWindow popupWindow;
    private ImageView toolbar_cicle;
    private TextView personage_amount;
    private Button btn_personage;
    private RecyclerView personage_recypop;
    private View contentView;

    /**
     * Backs mAdapter, which is built over this same instance in initData, so the list is only
     * cleared and appended in place.
     */
    private List<PersonageCommodityBean.PmsEquipmentListBean> list = new ArrayList<>();
    /**
     * Rebuilt from the ticked rows each time btn_outpersonage is pressed, and sent on as the
     * Serializable "list" extra.
     */
    private List<PersonageCheckedBean> checkedList = new ArrayList<>();
    /**
     * Read only by the popup's dismiss listener, which writes it into personage_amount.
     */
    private int cheched = 0;

    @BindView(R.id.search_img)
    ImageView search_img;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    /**
     * Stays null until the first search, so the initial request sends a null commodityName.
     */
    private String keyWord;
    private int pageSize = 10;
    /**
     * Next page to request; showInfo increments it after each page, so after the first load it is
     * 2 and load-more asks for page 2.
     */
    private int pageNum = 1;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    /**
     * True while checkboxes are shown, so that rows from later pages arriving in showInfo get the
     * same show flag.
     */
    private boolean isChoseing = false;

    @Override
    protected PersonageCommoditPersenterImpl initPresener() {
        return new PersonageCommoditPersenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_warehouse);

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView mTitle) {
        mTitle.setText("商品库存");
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initViews() {
        mContext = this;

        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The tag holds the toggle state that listener reads: 1 means not selecting and the label
        // is 撤库, 0 means selecting and the label is 取消.
        toolbar_end.setTag(1);
        toolbar_end.setText("撤库");
        toolbar_end.setOnClickListener(listener);

        if ("shanghu".equals(SPUtils.getData("code", ""))) {
            toolbar_end.setVisibility(View.VISIBLE);
        } else {
            toolbar_end.setVisibility(View.VISIBLE);
        }
        btn_outpersonage.setOnClickListener(listener);
        // When the button text is exactly "(0)撤库" (nothing ticked), the button gets the
        // personagetbn_shape2 background and stops taking clicks; any other text restores the
        // normal background and clickability. This depends on listener and getData setting that
        // exact string.
        btn_outpersonage.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (btn_outpersonage.getText().toString().equals("(0)撤库")) {
                    btn_outpersonage.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.personagetbn_shape2));
                    btn_outpersonage.setClickable(false);
                } else {
                    btn_outpersonage.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.personagebtn_shape));
                    btn_outpersonage.setClickable(true);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping the search icon and the keyboard's search action behave the same: the current
        // text becomes keyWord and paging restarts at 1, so the result replaces the list.
        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyWord = search_et.getText().toString();
                pageNum = 1;
                pageSize = 10;
                getData();
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        hideKeyboard(search_et);
                        keyWord = search_et.getText().toString();
                        pageNum = 1;
                        pageSize = 10;
                        getData();
                        // Consumes the search action; any other action returns false so the
                        // default handling still runs.
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                getData();
                // finishRefresh runs right after the request is sent, not when data arrives, so
                // the header closes before the list updates.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is not changed here because showInfo already advanced it past the last
                // page loaded.
                getData();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * A single handler shared by toolbar_end, btn_outpersonage and the popup's toolbar_cicle and
     * btn_personage, which dispatches on the view id.
     */
    View.OnClickListener listener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.toolbar_end:
                    int tag = (int) v.getTag();
                    if (tag == 1) {
                        toolbar_end.setText("取消");
                        // checkedList is never null, so this branch really checks that initData
                        // has created mAdapter; if it has not, a toast is shown and the tag is
                        // left at 1.
                        if (mAdapter != null && checkedList != null) {
                            checkedList.clear();
                            mAdapter.checkedNum = 0;
                        } else {
                            ToastUtil.showToast(mContext, "暂无可撤库设备");
                            return;
                        }

                        btn_outpersonage.setVisibility(View.VISIBLE);
                        // Setting this text fires the TextWatcher, which disables the button until
                        // a row is ticked.
                        btn_outpersonage.setText("(0)撤库");
                        mAdapter.setBtn_outpersonage("撤库");
                        // Shows checkboxes on every loaded row; rows from later pages are handled
                        // through isChoseing in showInfo.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setShow(true);
                        }
                        isChoseing = true;
                        mAdapter.notifyDataSetChanged();
                        v.setTag(0);
                    } else {
                        toolbar_end.setText("撤库");
                        checkedList.clear();
                        mAdapter.checkedNum = 0;
                        btn_outpersonage.setVisibility(View.GONE);
                        btn_outpersonage.setText("(0)撤库");

                        mAdapter.setBtn_outpersonage("撤库");
                        // Clears both the show and checked flags, so no stale selection survives
                        // into the next selection session.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setShow(false);
                            list.get(i).setChecked(false);
                        }
                        isChoseing = false;
                        mAdapter.notifyDataSetChanged();
                        v.setTag(1);
                    }

                    break;
                case R.id.btn_outpersonage:
                    // Rebuilds checkedList from the rows whose checked flag is set, copying name,
                    // id, stock and count, with a checked count of 1 for each.
                    mAdapter.notifyDataSetChanged();
                    checkedList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        PersonageCheckedBean bean = new PersonageCheckedBean();
                        if (list.get(i).isChecked()) {
                            bean.setCommodityName(list.get(i).getCommodityName());
                            bean.setId(list.get(i).getId());
                            bean.setStock(list.get(i).getStock());
                            bean.setCommNum(list.get(i).getCommNum());
                            bean.setCheckednum(1);
                            checkedList.add(bean);
                        }
                    }
                    // showPopwindow shows a toast and returns early when no row was ticked.
                    showPopwindow();
                    break;
                case R.id.toolbar_cicle:
                    btn_outpersonage.setVisibility(View.VISIBLE);
                    popupWindow.dismiss();
                    break;
                case R.id.btn_personage:
                    // Dismissing first lets the dismiss listener restore the window alpha before
                    // the next screen opens.
                    popupWindow.dismiss();
                    Intent intent = new Intent(mContext, LearderListActivity.class);
                    intent.putExtra("list", (Serializable) checkedList);
                    // onActivityResult does not check request code 200, so any RESULT_OK result
                    // closes this screen.
                    startActivityForResult(intent, 200);
                    break;
            }


        }
    };

    /**
     * Each call builds a new popup and adapter and stores their views in fields that the shared
     * listener and the dismiss listener use.
     */
    private void showPopwindow() {
        if (checkedList.size() == 0) {
            ToastUtil.showToast(mContext, "请选择商品");
            return;
        }
        contentView = LayoutInflater.from(this).inflate(R.layout.personage_popwindow, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A non-null background together with outside touch lets a tap outside the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // Dims the activity to 0.7 alpha while the popup is open; the dismiss listener sets it
        // back to 1.0.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = 0.7f;
        getWindow().setAttributes(wl);

        toolbar_cicle = contentView.findViewById(R.id.toolbar_cicle);
        personage_amount = contentView.findViewById(R.id.personage_amount);
        btn_personage = contentView.findViewById(R.id.btn_personage);
        personage_recypop = contentView.findViewById(R.id.personage_recypop);
        btn_personage.setText("撤库");
        toolbar_cicle.setOnClickListener(listener);
        btn_personage.setOnClickListener(listener);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // The count shown comes from the adapter's checkedNum, not from checkedList.size().
        personage_amount.setText("共计" + mAdapter.checkedNum + "类商品");


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Auto-measure lets the WRAP_CONTENT popup size itself to the list height.
        layoutManager.setAutoMeasureEnabled(true);
        //设置布局管理器
        personage_recypop.setLayoutManager(layoutManager);
        popAdapter = new PopPersonageCommoditAdapter(mContext, checkedList);
        personage_recypop.setAdapter(popAdapter);


        popupWindow.setOnDismissListener(() -> {
            personage_amount.setText("共计" + cheched + "类商品");
            WindowManager.LayoutParams wl1 = getWindow().getAttributes();
            wl1.alpha = 1.0f;
            getWindow().setAttributes(wl1);
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the popup if it is showing and otherwise finishes; either way the key is
        // consumed. Other keys return false without calling super.onKeyDown.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) { // 监控/拦截/屏蔽返回键
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }


    @Override
    public void initData() {

        // mAdapter is null until this line runs; the toolbar_end branch in listener checks for
        // that.
        mAdapter = new PersonageCommoditAdapter(mContext, list, btn_outpersonage);

        personage_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        personage_recycle.setItemAnimator(new DefaultItemAnimator());
        personage_recycle.setAdapter(mAdapter);

        getData();
    }

    private void getData() {

        // Hides the empty-state views; showView shows them again if the first page comes back
        // empty.
        personage_recycle.setVisibility(View.VISIBLE);
        check_kong2.setVisibility(View.GONE);
        check_kong.setVisibility(View.GONE);
        // On a page-1 request, old rows and the ticked count are cleared before sending, so search
        // and refresh never show stale rows.
        if (list.size() > 0 && pageNum == 1) {
            list.clear();
            mAdapter.checkedNum = 0;
            btn_outpersonage.setText("(0)撤库");
            mAdapter.notifyDataSetChanged();
        }
        // Closed by closeLoading or showToast; dismissing it calls onDismiss, which cancels the
        // load.
        WaitingDialog.createLoadingDialog(MyWarehouseActivity.this);
        HashMap<String, Object> map = new HashMap<>();
        // A "buhuoyuan" role code queries with the stored "parentid"; every other role uses its
        // own "userId". Both default to an empty string.
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            map.put("userId", (String) SPUtils.getData("parentid", ""));
        } else {
            map.put("userId", (String) SPUtils.getData("userId", ""));
        }
        map.put("commodityName", keyWord);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.load(map);
    }

    @Override
    public void showInfo(PersonageCommodityBean bean) {
        List<PersonageCommodityBean.PmsEquipmentListBean> pmsEquipmentList = bean.getPmsEquipmentList();
        if (list.size() > 0 && pageNum == 1) {
            list.clear();
            toolbar_end.setText("撤库");
            btn_outpersonage.setVisibility(View.GONE);
        }else{
            // While selecting, the rows of a new page get the show flag so they match the rows
            // already listed.
            if(isChoseing){
                for(int i =0;i<pmsEquipmentList.size();i++){
                    pmsEquipmentList.get(i).setShow(true);
                }
            }
        }
        list.addAll(bean.getPmsEquipmentList());
        mAdapter.notifyDataSetChanged();
        // Advanced only on success, so after a failed request load-more asks for the same page
        // again.
        pageNum++;
    }

    @Override
    public void showView() {
        // The empty state is used only for the first page; an empty later page leaves the current
        // rows visible.
        if (pageNum == 1) {
            personage_recycle.setVisibility(View.GONE);
            check_kong2.setVisibility(View.VISIBLE);
            check_kong.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInfoErro() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String str) {
        // Closes the loading dialog before showing the message, because this path stands in for a
        // normal closeLoading.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, str);
    }

    @Override
    public void onDismiss() {
        // Runs when the loading dialog is dismissed and cancels the request still in flight.
        mPresener.cancleLoad();
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from the next screen also closes this one.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void closeAPP(String str) {
        setToLogin(str);
    }

}
