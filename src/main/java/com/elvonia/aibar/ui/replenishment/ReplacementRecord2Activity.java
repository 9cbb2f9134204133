/*
 * Shows a paged list of replenishment and exchange records, with a keyword box, pull-to-refresh,
 * load-more and a pop-up filter dialog. initViews wires the listeners and the adapter, then
 * initData reads the intent extras and requests page 1. Every request goes through getData, which
 * turns the shared filter fields and the stored role into a query map for the presenter. The
 * presenter answers through showInfo, which appends a page and advances pageNum, or through
 * showView, which shows the empty state on the first page. The loading dialog that getData opens
 * is closed by closeLoading or showToast.
 */
package com.elvonia.aibar.ui.replenishment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PmsReplacementRecordBean;
import com.elvonia.aibar.mvp.presenter.impl.ReplacementRecordPresenterImpl;
import com.elvonia.aibar.mvp.view.IReplacementRecordView;
import com.elvonia.aibar.ui.adapter.ReplacementRecordAdapter;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplacementRecord2Activity extends BaseActivity<ReplacementRecordPresenterImpl> implements IReplacementRecordView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.record_refresh)
    SmartRefreshLayout record_refresh;
    @BindView(R.id.record_recy)
    RecyclerView record_recy;

    /**
     * Shown together with replenishment_txt by showView, and hidden again at the start of each
     * getData call.
     */
    @BindView(R.id.replenishment_img) //列表为空或无网络
            ImageView replenishment_img;
    @BindView(R.id.replenishment_txt)
    TextView replenishment_txt;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.search_rel)
    RelativeLayout search_rel;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    private List<PmsReplacementRecordBean.ReplacementRecordBean> list = new ArrayList<>();
    private ReplacementRecordAdapter recordAdapter;
    /**
     * Next page to request, starting at 1; only showInfo advances it, and only when a page comes
     * back non-empty. Example: page 1 returns 10 records, so pageNum becomes 2 and load-more asks
     * for page 2; an empty page 2 leaves it at 2.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private Dialog dialog;
    private ToolTime toolTime;
    /**
     * Filter values sent with every request; the dialog's confirm button sets them and
     * resetFilters clears them to empty strings. keyWord has no initial value, so a request made
     * before any search or reset carries null for equipmentNumber.
     */
    private String starTime = "";
    private String endTime = "";
    private String keyWord;
    private String remark = "";
    private String sssh = "";
    /**
     * Intent extra, 0 when absent; a value of 1 makes getData query by the intent's id instead of
     * by the stored role.
     */
    private int detail;
    private View inflate;
    private String id;
    @BindView(R.id.bhtx_tv)
    TextView bhtx_tv;
    @BindView(R.id.bhtx_layout)
    LinearLayout bhtx_layout;

    @Override
    protected void initBundleData() {
    }

    @Override
    protected ReplacementRecordPresenterImpl initPresener() {
        return new ReplacementRecordPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_replacement_record2);

    }

    @Override
    protected void initToolBar(TextView tv_title) {
        tv_title.setText("补换货记录");
    }

    @Override
    public void initViews() {
        search_rel.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only replaces the keyword and keeps the date, remark and merchant
                // filters, unlike the keyboard search action below, which clears them first.
                keyWord = search_et.getText().toString();
                pageNum = 1;
                pageSize = 10;
                getData(pageNum, pageSize);
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(search_et);
                    resetFilters();
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    pageSize = 10;
                    getData(pageNum, pageSize);
                    return true;
                }
                return false;
            }
        });
        // Pull-to-refresh drops every filter and the search text, then reloads page 1. The
        // indicator is finished right away rather than when the response arrives.
        record_refresh.setOnRefreshListener(refreshlayout -> {
            pageNum = 1;
            pageSize = 10;
            resetFilters();
            search_et.setText("");
            getData(pageNum, pageSize);
            record_refresh.finishRefresh();
        });
        // Load-more reuses the current pageNum, which showInfo has already moved past the last
        // page received.
        record_refresh.setOnLoadMoreListener(refreshlayout -> {
            getData(pageNum, pageSize);
            record_refresh.finishLoadMore();

        });
        toolTime = new ToolTime();
        // The adapter holds this same list instance, so later clear and add calls on list only
        // need notifyDataSetChanged to appear.
        list = new ArrayList<>();
        record_recy.setLayoutManager(new LinearLayoutManager(mContext));
        recordAdapter = new ReplacementRecordAdapter(mContext, list);
        record_recy.setItemAnimator(new DefaultItemAnimator());
        record_recy.setAdapter(recordAdapter);

    }


    @Override
    public void initData() {
        // Both extras are read before the first getData call, which depends on detail and id.
        id = getIntent().getStringExtra("id");
        detail = getIntent().getIntExtra("detail",0);
        bhtx_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });
        pageNum = 1;
        pageSize = 10;
        getData(pageNum, pageSize);
    }

    @Override
    public void showInfo(PmsReplacementRecordBean bean) {
        List<PmsReplacementRecordBean.ReplacementRecordBean> pmsReplacementRecordList = bean.getPmsReplacementRecordList();

        // On the first page, a non-empty result replaces the list and restores the RecyclerView
        // that showView may have hidden.
        if (pageNum == 1) {
            if (!ToolUtil.isEmpty(pmsReplacementRecordList)) {
                record_recy.setVisibility(View.VISIBLE);
                list.clear();
            }
        }
        // An empty or null page changes nothing, so pageNum stays put and the next load-more asks
        // for the same page again.
        if (null != pmsReplacementRecordList && pmsReplacementRecordList.size() > 0) {
            pageNum += 1;
            for (PmsReplacementRecordBean.ReplacementRecordBean recordBean : pmsReplacementRecordList) {
                list.add(recordBean);
            }
            recordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showView() {
        // Later pages that come back empty keep the rows already shown; only an empty first page
        // swaps in the placeholder.
        if (pageNum == 1) {
            replenishment_img.setVisibility(View.VISIBLE);
            replenishment_txt.setVisibility(View.VISIBLE);
            record_recy.setVisibility(View.GONE);
        }
    }


    /**
     * The parameters shadow the fields of the same name; every caller passes those fields.
     */
    private void getData(int pageNum, int pageSize) {
        replenishment_img.setVisibility(View.GONE);
        replenishment_txt.setVisibility(View.GONE);
        // Clearing before the request keeps rows from the previous query from showing while page 1
        // loads.
        if (pageNum == 1) {
            if (null != list && list.size() > 0) {
                list.clear();
                if (null != recordAdapter) {
                    recordAdapter.notifyDataSetChanged();
                }
            }
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // The stored role picks which identifier the server filters on; any role other than the
        // three compared below falls back to userNumber.
        String agentLevel = SPUtils.getData("agentLevel", "").toString();
        // With detail 1 the records belong to the user whose id came in the intent, and
        // replenisherRecord marks that lookup.
        if (detail == 1){
            map.put("userId", id);
            map.put("replenisherRecord","1");
        }else {
            if (agentLevel.equals("代理")) {
                map.put("agentNumber", (String) SPUtils.getData("userId", ""));
            } else if(agentLevel.equals("补货员")){
                map.put("userId", (String) SPUtils.getData("userId", ""));
                map.put("parentid", (String) SPUtils.getData("parentid", ""));
            }else if (agentLevel.equals("商户")){
                map.put("merchantNumber", (String) SPUtils.getData("userId",""));
            }else {
                map.put("userNumber", (String) SPUtils.getData("userId", ""));
            }
        }
        map.put("equipmentNumber", keyWord);
        map.put("remark", remark);
        map.put("endTime", endTime);
        map.put("starTime", starTime);
        map.put("merchantName", sssh);
        // The page values go in as Integer objects, unlike the string filters.
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        mPresener.load(map);
    }

    public void showPop() {

        // The dialog and its listeners are built once and reused; later calls only show it again,
        // so its inputs keep whatever the listeners left in them.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_bhtx, null);
            ImageView bhtx_img = inflate.findViewById(R.id.bhtx_img);
            final TextView search_start_time = inflate.findViewById(R.id.search_start_time);
            final TextView search_end_time = inflate.findViewById(R.id.search_end_time);
            TextView search_cancel = inflate.findViewById(R.id.search_cancel);
            TextView search_sure = inflate.findViewById(R.id.search_sure);
            TextView bhtxpop_tv = inflate.findViewById(R.id.bhtxpop_tv);
            final EditText remark_et = inflate.findViewById(R.id.remark_et);
            final EditText equipnumb_et = inflate.findViewById(R.id.equipnumb_et);
            final EditText sssh_et = inflate.findViewById(R.id.sssh_et);
            bhtxpop_tv.setText("补换货记录");
            bhtx_img.setImageResource(R.mipmap.shebeijl);

            search_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel resets every filter and reloads the list from the first page.
                    dialog.dismiss();
                    // The dialog's own inputs are cleared too, because the same dialog view is
                    // shown again on the next call.
                    search_start_time.setText("");
                    search_end_time.setText("");
                    remark_et.setText("");
                    equipnumb_et.setText("");
                    sssh_et.setText("");
                    resetFilters();
                    search_et.setText("");
                    pageNum = 1;
                    pageSize = 10;
                    getData(pageNum, pageSize);
                    dialog.dismiss();
                }
            });

            search_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    starTime = search_start_time.getText().toString();
                    endTime = search_end_time.getText().toString();
                    keyWord = equipnumb_et.getText().toString();
                    sssh = sssh_et.getText().toString();
                    remark = remark_et.getText().toString();
                    // After the inputs are copied into the filter fields, the dialog inputs and
                    // the main search box are cleared, so the next opening starts empty while the
                    // filters stay in effect until reset.
                    search_start_time.setText("");
                    search_end_time.setText("");
                    sssh_et.setText("");
                    equipnumb_et.setText("");
                    remark_et.setText("");
                    search_et.setText("");

                    pageNum = 1;
                    pageSize = 10;
                    getData(pageNum, pageSize);
                }
            });
            // Each date field hands itself to ToolTime's picker; confirm later reads whatever text
            // that view holds.
            search_start_time.setOnClickListener(view -> {
                toolTime.ShowTime(mContext, 0, search_start_time);
            });
            search_end_time.setOnClickListener(view -> {
                toolTime.ShowTime(mContext, 0, search_end_time);
            });

            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            // Anchored to the top, pushed down 200 pixels by y and sized to 90% of the display
            // width, e.g. 972 pixels on a 1080-pixel-wide display.
            dialogWindow.setGravity(Gravity.TOP);

            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.y = 200; //对话框距离顶部距离
            layoutParams.width = (int) (d.getWidth() * 0.9); //宽度为屏幕的0.9
            dialogWindow.setAttributes(layoutParams);
            dialog.show();
        } else {

            dialog.show();
        }
    }

    /**
     * Sets all five filters to empty strings, including keyWord, which replaces its initial null.
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        keyWord = "";
        sssh = "";
        remark = "";
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();

    }

    @Override
    public void showToast(String mess) {
        // A message from the presenter also ends the loading state, so the waiting dialog is
        // closed before the toast appears.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, mess);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Dismissing the waiting dialog cancels the presenter's pending load.
     */
    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    @Override
    public void showInfoErro(Object mess) {

    }

    /**
     * Hides the soft keyboard for the window that v belongs to.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void closeAPP(String mess) {
        setToLogin(mess);
    }


}
