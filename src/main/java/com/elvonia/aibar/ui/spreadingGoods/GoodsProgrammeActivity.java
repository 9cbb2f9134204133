/*
 * Shows a paged list of plans fetched through the presenter, with keyword search, pull-to-refresh,
 * load-more and a filter popup. initViews wires the listeners. Each reload path sets pageNum and
 * showView and then calls initRefreshData, which clears the list on page 1 and sends a parameter
 * map to the presenter. Results come back through showConfirmGoods, which appends rows and
 * advances pageNum, or through erroConfirmGoods, which shows the empty layout on a fresh load.
 * When the screen is opened with startFlag "0", tapping a row hands that row's ids back to the
 * caller. Back and the cancel icon both return flag 3.
 */
package com.elvonia.aibar.ui.spreadingGoods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ConfirmGoodsBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.GoodsProgrammePresenter;
import com.elvonia.aibar.mvp.view.GoodsProgrammeView;
import com.elvonia.aibar.ui.adapter.GoodsProgrammeAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.XLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsProgrammeActivity extends BaseActivity<GoodsProgrammePresenter> implements GoodsProgrammeView, WaitingDialog.onMyDismissListener {
    /**
     * The adapter's backing list, passed to it by reference. It is cleared on page-1 loads and
     * appended by showConfirmGoods, so adapter positions index it directly, as the item click
     * handler relies on.
     */
    private List<ConfirmGoodsBean.PlanlistBean> allBeanList = new ArrayList<>();
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.senior_layout)
    RelativeLayout senior_layout;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    /**
     * The popup dialog and its keyword field are built once in showPop and reused until cancel or
     * confirm sets dialog back to null.
     */
    private View inflate;
    private EditText search_sbh_et;
    private Dialog dialog;
    public LinearLayoutManager mLayoutManager;
    public GoodsProgrammeAdapter programmeAdapter;
    /**
     * Option lists for the popup's two spinners. They are refilled each time senior_layout is
     * tapped.
     */
    private ArrayList<SelectBean> stateArray = new ArrayList<>();
    private ArrayList<SelectBean> stateSideArray = new ArrayList<>();
    private ToolTime toolTime;
    private String starTime;
    private String stateStatus;
    private String sideStatus = "";
    /**
     * pageNum starts at 1 and is advanced only after a non-empty page arrives. A load-more after
     * an empty page therefore asks for the same page again.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * 1 marks a fresh load (search, refresh, resume, popup, result); 2 marks load-more.
     * erroConfirmGoods swaps to the empty layout only when this is 1.
     */
    private int showView = 0;
    private String endTime = "";
    private String keyWord;
    private String searchRemark = "";
    /**
     * onResume reloads only while this is 0, and nothing here assigns it.
     */
    private int flag = 0;
    private boolean isLoad = false;
    private String equip_model;

    @Override
    protected GoodsProgrammePresenter initPresener() {
        return new GoodsProgrammePresenter(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_programme);
    }

    @Override
    protected void initToolBar(TextView toolbar_centre) {
        toolbar_centre.setText("铺货方案");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        iv_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Gives the caller the same result as the back key: RESULT_OK with flag 3.
                Intent intent = new Intent(mContext, ConfirmGoodsActivity.class);
                intent.putExtra("flag", 3);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        search_et.setHint("请输入方案名称");
        toolbar_end.setVisibility(View.VISIBLE);
        toolbar_end.setText("添加");
        // The extra is kept unless it is exactly "". A missing extra still assigns null, because
        // "".equals(null) is false.
        if (!"".equals(getIntent().getStringExtra("equip_model"))) {
            equip_model = getIntent().getStringExtra("equip_model");
        }
        // Opens the add screen with equip_model and startFlag passed through. The list reloads on
        // return through onResume.
        toolbar_end.setOnClickListener((v) -> {
            // 新增铺货方案
            Intent intent = new Intent(mContext, PlatformSchemeActivity.class);
            intent.putExtra("equip_model", equip_model);
            intent.putExtra("startFlag",getIntent().getStringExtra("startFlag"));
            startActivity(intent);
        });

        mLayoutManager = new XLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        programmeAdapter = new GoodsProgrammeAdapter(mContext, allBeanList, this);
        recyclerView.setAdapter(programmeAdapter);

        programmeAdapter.setOnItemClickListener((i) -> {
            // The tap is dropped whenever Utils.isFastClick() returns false.
            if (!Utils.isFastClick()) {
                return;
            }
            // Only in picker mode (startFlag "0") does a tap finish the screen. It passes the
            // caller's "result" and "flag" extras back along with the tapped row's id and plan_id.
            // In any other mode the tap does nothing.
            if ("0".equals(getIntent().getStringExtra("startFlag"))) {
                Intent intent = new Intent(mContext, ConfirmGoodsActivity.class);
                intent.putExtra("result", getIntent().getStringExtra("result"));
                intent.putExtra("confirmId", allBeanList.get(i).getId());
                intent.putExtra("planId", allBeanList.get(i).getPlan_id());
                intent.putExtra("flag", getIntent().getIntExtra("flag", 0));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        toolTime = new ToolTime();

        search_btn.setOnClickListener((view -> {
            // Clears the other filters first, so the box text becomes the only search name, and
            // the search restarts at page 1.
            resetFilters();
            keyWord = search_et.getText().toString();
            pageNum = 1;
            showView = 1;
            initRefreshData();
        }));

        search_et.setOnEditorActionListener((v, actionId, event) -> {
            // Mirrors the search button for the keyboard's search action. Returning true consumes
            // that action; other actions fall through.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(search_et);
                resetFilters();
                keyWord = search_et.getText().toString();
                pageNum = 1;
                showView = 1;
                initRefreshData();
                return true;
            }
            return false;
        });
        refresh_Layout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            showView = 1;
            // resetFilters also empties keyWord, so a pull-to-refresh lists everything even if the
            // search box still shows text. The refresh indicator is closed at once rather than
            // when data arrives.
            resetFilters();
            initRefreshData();
            refreshLayout.finishRefresh();
        });
        refresh_Layout.setOnLoadMoreListener((refreshLayout -> {
            // pageNum is left unchanged here because showConfirmGoods already advanced it. For
            // example, after page 1 returns rows, pageNum is 2 and this asks for page 2.
            showView = 2;
            initRefreshData();
            refreshLayout.finishLoadMore();
        }));
        // Options are rebuilt on every tap; the popup's cancel and confirm buttons also clear the
        // lists.
        senior_layout.setOnClickListener((view -> {
            stateArray.clear();
            stateSideArray.clear();
            // The first entry, with an empty key, is the prompt row; the spinner setup selects
            // position 0 by default.
            stateArray.add(new SelectBean("", "请选择适用设备", true));
            stateArray.add(new SelectBean("3", "全部", true));
            stateArray.add(new SelectBean("0", "未领取", false));
            stateArray.add(new SelectBean("1", "已领取", false));
            stateArray.add(new SelectBean("2", "已失效", false));
            stateSideArray.add(new SelectBean("", "请选择创建方", true));
            stateSideArray.add(new SelectBean("3", "全部", true));
            stateSideArray.add(new SelectBean("0", "总部", false));
            stateSideArray.add(new SelectBean("1", "分部", false));
            stateSideArray.add(new SelectBean("2", "商户", false));
            showPop();
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets paging on every resume, so returning from another screen reloads from the first
        // page.
        pageNum = 1;
        if (flag == 0) {
            showView = 1;
            initRefreshData();
        }
    }

    private void initRefreshData() {
        // The loading dialog's dismiss callback cancels the presenter's pending load.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });

        // A page-1 load hides both status layouts and empties the list before the request, so the
        // results replace the old rows instead of being appended.
        if (pageNum == 1) {
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
            allBeanList.clear();
        }

        // In picker mode results are filtered by the caller's equip_model extra; otherwise
        // equip_model is sent empty. Both branches send type "good", agent_id from the stored
        // "userId" (default ""), keyWord as name, and the paging values. name is null until a
        // search or resetFilters has set keyWord.
        if ("0".equals(getIntent().getStringExtra("startFlag"))) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", "good");
            params.put("agent_id", SPUtils.getData("userId", ""));
            params.put("equip_model", getIntent().getStringExtra("equip_model"));
            params.put("name", keyWord);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            mPresener.load(params);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", "good");
            params.put("agent_id", SPUtils.getData("userId", ""));
            params.put("equip_model", "");
            params.put("name", keyWord);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            mPresener.load(params);
        }

    }

    public void showPop() {
//        设置contentView
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);

            inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_programme_search, null);
            search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
            Spinner search_state = inflate.findViewById(R.id.search_state);
            Spinner search_side = inflate.findViewById(R.id.search_side);
            TextView search_start_time = inflate.findViewById(R.id.search_start_time);
            TextView search_end_time = inflate.findViewById(R.id.search_end_time);
            TextView search_cancel = inflate.findViewById(R.id.search_cancel);
            TextView search_sure = inflate.findViewById(R.id.search_sure);

            intStateSpiner(search_state);
            intSideSpiner(search_side);

            // Clears every popup field, the main search box and the filters, then reloads page 1
            // unfiltered.
            search_cancel.setOnClickListener((view -> {
                dialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                stateArray.clear();
                stateSideArray.clear();
                resetFilters();
                search_et.setText("");
                dialog.dismiss();
                dialog = null;
                showView = 1;
                pageNum = 1;
                initRefreshData();
            }));
            // Takes the popup's dates and keyword before clearing the fields. The popup keyword
            // becomes the search name, and the list reloads from page 1.
            search_sure.setOnClickListener((view -> {
                dialog.dismiss();
                dialog = null;
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                keyWord = search_sbh_et.getText().toString();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_et.setText("");
                stateArray.clear();
                stateSideArray.clear();
                showView = 1;
                pageNum = 1;
                initRefreshData();
            }));
            // Each date field opens toolTime's picker, which targets that same TextView.
            search_start_time.setOnClickListener((view -> toolTime.ShowTime(mContext, 0, search_start_time)));
            search_end_time.setOnClickListener((view -> toolTime.ShowTime(mContext, 0, search_end_time)));

            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            // Pins the popup to the top of the screen, offset 200 px down, at 90% of the screen
            // width. For example, a 1080 px wide screen gives a width of (int)(1080 * 0.9) = 972.
            dialogWindow.setGravity(Gravity.TOP);
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.y = 200;
            lp.width = (int) (d.getWidth() * 0.9); // 宽度为屏幕宽度的0.9
            dialogWindow.setAttributes(lp);
            dialog.show();//显示
        } else {
            dialog.show();
        }

    }

    /**
     * Binds stateArray to the spinner and preselects the prompt row. Each selection hides the
     * popup keyboard and stores the chosen key in stateStatus.
     */
    private void intStateSpiner(Spinner state) {
        SpinnersAdapter mAdapter = new SpinnersAdapter(mContext, stateArray);
        state.setAdapter(mAdapter);
        state.setSelection(0, true);//设置默认选中项，此处为默认选中第0个值
        state.setVisibility(View.VISIBLE);
        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard(search_sbh_et);
                stateStatus = stateArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sets up the second spinner on stateSideArray with the prompt preselected. Each selection
     * hides the popup keyboard and stores a key in sideStatus.
     */
    private void intSideSpiner(Spinner state) {
        SpinnersAdapter mAdapter = new SpinnersAdapter(mContext, stateSideArray);
        state.setAdapter(mAdapter);
        state.setSelection(0, true);//设置默认选中项，此处为默认选中第0个值
        state.setVisibility(View.VISIBLE);
        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard(search_sbh_et);
                sideStatus = stateArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Resets the text filters to "" rather than null. The spinner keys stateStatus and sideStatus
     * are left as they are.
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        keyWord = "";
        searchRemark = "";
    }

    @Override
    public void showConfirmGoods(ConfirmGoodsBean confirmGoodsBean) {
        // A null or empty page only refreshes the adapter and returns early. pageNum stays put and
        // this method does not close the loading dialog.
        List<ConfirmGoodsBean.PlanlistBean> planlist = confirmGoodsBean.getPlanlist();
        if (ToolUtil.isEmpty(planlist)) {
            programmeAdapter.notifyDataSetChanged();
            return;
        }
        allBeanList.addAll(planlist);
        programmeAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
        // Advanced only after rows were added. For example, a first page of 10 rows moves pageNum
        // from 1 to 2.
        pageNum++;
    }

    @Override
    public void erroConfirmGoods(ConfirmGoodsBean model) {
        WaitingDialog.closeDialog();
        // A failed fresh load hides the list and shows kkry_layout. A failed load-more leaves the
        // rows already shown.
        if (showView == 1) {
            recyclerView.setVisibility(View.GONE);
            kkry_layout.setVisibility(View.VISIBLE);
            wlyc_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 100 triggers a reload from page 1.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            showView = 1;
            pageNum = 1;
            initRefreshData();
        }
    }

    @Override
    public void showInfoErro(Object obj) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {
        // Closes the loading dialog before showing the message, since a toast usually ends a
        // request.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Back is consumed and returns flag 3 to the caller. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//点击了返回按钮
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(mContext, ConfirmGoodsActivity.class);
            intent.putExtra("flag", 3);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void hideKeyboard(View view) {
        // Uses the given view's window token, so any view attached to the same window works, as
        // the spinner listeners show with search_sbh_et.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    public void closeAPP(String msg) {
        // Delegates to BaseActivity's setToLogin with the given message.
        setToLogin(msg);
    }
}
