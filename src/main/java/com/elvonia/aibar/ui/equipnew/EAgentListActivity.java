/*
 * Lets the user pick an agent or merchant from a paged, searchable list, then submit the equipment
 * handed over in the intent together with the chosen row's id. initData reads the intent extras
 * and wires refresh and load-more. Every path then goes through getData, which builds a query map
 * for mPresener. The presenter answers with showInfo, which appends a page and advances pageNum,
 * or showlayout, which reveals an empty-state or error layout. Tapping a row opens
 * EquipmentHBDialog2. Confirming sends a map through a separate EquipHbPresenterImpl, and
 * subSuccess returns RESULT_OK and closes. The fields pageNum, keyWord and isSubmit are shared
 * between these handlers.
 */
package com.elvonia.aibar.ui.equipnew;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.MemberBean;
import com.elvonia.aibar.entity.SortLocationModel;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EquipHbPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.EquipLocationPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipLocationView;
import com.elvonia.aibar.ui.adapter.EquipLocationAdapter;
import com.elvonia.aibar.utils.TitleItemEDecoration;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.PinyinEComparator;
import com.elvonia.aibar.utils.tools.PinyinUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.EquipmentHBDialog2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for both presenters. As the WaitingDialog dismiss listener, it cancels the
 * list request when the loading dialog is dismissed.
 */
public class EAgentListActivity extends BaseActivity<EquipLocationPresenterImpl> implements IEquipLocationView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private EquipLocationAdapter listAdapter;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged is what updates the rows.
     */
    private List<MemberBean> mDateList = new ArrayList<>();
    private PinyinEComparator mComparator;
    /**
     * Replaced in initViews by the serialized "list" extra; each entry becomes one item of the
     * "num" payload sent on confirm.
     */
    private List<EquipmentBean> chechedList = new ArrayList<>();
    /**
     * Number shown in the confirm dialog as "<n>台"; it defaults to 0 when the "listNum" extra is
     * missing.
     */
    private int listNum;
    /**
     * Search text sent as "agentName" in each query; it becomes null after a pull-to-refresh.
     */
    private String keyWord;
    private TitleItemEDecoration mDecoration;
    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.search_btn)
    Button search_btn;

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    private String isRevoke;
    private String equipmentNumber;
    private String remark;
    private EquipHbPresenterImpl removePresenter;
    private String agentMerchantNumber;
    /**
     * Set when a submission starts, so a second confirm is ignored until showToast clears it.
     */
    private boolean isSubmit;
    private String startTime;
    private String endTime;
    private String category;
    private String agentName;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    private String agentLevel;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    /**
     * Kept from initToolBar because initData sets the title only after agentLevel is read, so that
     * method must have run first.
     */
    private TextView title_tv;
    @Override
    protected EquipLocationPresenterImpl initPresener() {
        return new EquipLocationPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agent_list);
    }

    @Override
    protected void initToolBar(TextView title_tv) {
        this.title_tv = title_tv;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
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
        search_et.setHint("请输入姓名搜索");
        mComparator = new PinyinEComparator();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Unchecked cast of the serializable extra passed under "list".
        chechedList = (List<EquipmentBean>) getIntent().getSerializableExtra("list");
        LogUtils.e("=====" + new Gson().toJson(chechedList));
        listNum = getIntent().getIntExtra("listNum", 0);

        //我的查询事件
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarting at page 1 makes getData clear the current rows before the search
                // results arrive.
                pageNum = 1;
                keyWord = search_et.getText().toString();
                getData();

            }
        });

        //软键盘搜索事件
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(search_et);
                    pageNum = 1;
                    keyWord = search_et.getText().toString();
                    getData();
                    return true;
                }
                return false;
            }
        });
        listAdapter = new EquipLocationAdapter(mContext, mDateList, 2);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new EquipLocationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The dialog opens only when Utils.isFastClick() returns true for this tap.
                if(Utils.isFastClick()){
                    showDialog(mDateList.get(position));
                    // Stored for the confirm handler, so it always holds the id of the most
                    // recently tapped row.
                    agentMerchantNumber = mDateList.get(position).getId();
                }
            }
        });
    }

    @Override
    public void initData() {
        isRevoke = getIntent().getStringExtra("isRevoke");
        equipmentNumber = getIntent().getStringExtra("equipmentNumber");
        remark = getIntent().getStringExtra("remark");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        category = getIntent().getStringExtra("category");
        agentName = getIntent().getStringExtra("agentName");
        agentLevel = getIntent().getStringExtra("agentLevel");
        // "0" selects agent wording; any other value, including a missing extra, selects merchant
        // wording.
        if("0".equals(agentLevel)){
            title_tv.setText("选择代理");
            search_et.setHint("请输入代理商名称");
        }else {
            title_tv.setText("选择商户");
            search_et.setHint("请输入商户名称");
        }

        // 监听刷新和加载更多
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh drops the search text and keyWord and returns to page 1, so it reloads
                // the unfiltered first page from an empty list.
                pageNum = 1;
                pageSize = 10;
                search_et.setText("");
                keyWord = null;
                getData();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is not touched here; it was advanced by showInfo. Example: page 1
                // arrives non-empty, pageNum becomes 2, and load-more requests page 2. If the last
                // page was empty, the same page is requested again.
                getData();
                refreshLayout.finishLoadMore();
            }
        });

        getData();
    }

    /**
     * pageNum advances only in showInfo and returns to 1 on search or refresh.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private String keyword = "";

    private void getData() {
        // 搜索，重置列表
        if (pageNum == 1) {
            mDateList.clear();
            listAdapter.notifyDataSetChanged();
        }
        // Both empty-state layouts are hidden before each request; showlayout may show one of them
        // again.
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        // This activity is the dismiss listener, so dismissing the loading dialog calls onDismiss
        // and cancels the request.
        WaitingDialog.createLoadingDialog(EAgentListActivity.this);
        HashMap map = new HashMap<String, Object>();
        // The current user's stored id, defaulting to "", restricts the list to that parent.
        map.put("parentId", (String) SPUtils.getData("userId", ""));
        map.put("agentName", keyWord);
        map.put("agentLevel", agentLevel);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        mPresener.load(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
        isSubmit = false;
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void subErro(Object result) {

    }

    @Override
    public void showInfoErro(Object result) {

    }

    @Override
    public void showInfo(List<MemberBean> list) {
        // Advancing only on a non-empty page keeps load-more from skipping pages. Example: a
        // 10-row page 1 moves pageNum to 2, while an empty page leaves it unchanged.
        if (!ToolUtil.isEmpty(list)){
            pageNum++;
        }
        mDateList.addAll(list);
        listAdapter.notifyDataSetChanged();
    }

    private List<SortLocationModel> filledData(List<MemberBean> data) {
        List<SortLocationModel> mSortList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SortLocationModel sortModel = new SortLocationModel();
            String name = data.get(i).getAgentName()+"("+data.get(i).getLeaderName()+")";
            sortModel.setName(name);
            sortModel.setPhone(data.get(i).getMobilePhone());
            sortModel.setHeadimg(data.get(i).getHeadPortrait());
            sortModel.setId(data.get(i).getId());
            LogUtils.e("filledData: getAccountName===" + name);
            // 汉字转换成拼音
            if (name == null || name.trim().length() == 0) {
                sortModel.setLetters("#");
                mSortList.add(sortModel);
                continue;
            }
            String pinyin = PinyinUtils.getPingYin(name);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // 设置首字母
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    @Override
    public void subSuccess(SubmitCallBean bean) {
        // Shows the server's message, reports RESULT_OK to the caller, and closes this screen.
        ToastUtil.showToast(mContext, bean.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showlayout(int type) {
        // On the first page, type 1 reveals kkry_layout and type 2 reveals wlyc_layout, and other
        // types change nothing. On later pages it only toasts, through showToast, which also
        // closes the loading dialog and clears isSubmit.
        if(pageNum ==1){
            if (type == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }else {
            showToast("暂无更多数据");
        }
    }

    private void showDialog(MemberBean bean) {
        // This local display name shadows the agentName field, which is why the submit map reads
        // EAgentListActivity.this.agentName to send the intent value.
        String agentName = bean.getAgentName()+"("+bean.getLeaderName()+")";
        // A new presenter is created each time a dialog opens, and removePresenter refers to the
        // latest one.
        removePresenter = new EquipHbPresenterImpl(this, this, mContext);
        EquipmentHBDialog2 dialog = new EquipmentHBDialog2(this);
        dialog.setMessage(bean.getMobilePhone()).setImageResId(bean.getHeadPortrait())
                .setTitle(agentName, "设备总计", listNum + "台").setSingle(false).setOnClickBottomListener(new EquipmentHBDialog2.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // The dialog closes on every confirm tap, but only the first tap while isSubmit is
                // false starts a request.
                dialog.dismiss();
                if (isSubmit) return;
                isSubmit = true;
                // Dismissing this loading dialog cancels the submit request rather than the list
                // request.
                WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                    @Override
                    public void onDismiss() {
                        removePresenter.cancleLoad();
                        WaitingDialog.closeDialog();
                    }
                });
                // Each checked item becomes a map {"value": its equipment number as text, "id":
                // its id}; two checked items give a two-entry list.
                List<Map<String, String>> list = new ArrayList<>();
                for (int i = 0; i < chechedList.size(); i++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("value", chechedList.get(i).getEquipmentNumber() + "");
                    map.put("id", chechedList.get(i).getId());
                    list.add(map);
                }
                HashMap hashMap = new HashMap();
                hashMap.put("num", list);
                // The current user's stored id is sent as agentNumber, and the chosen row's id as
                // agentMerchantNumber.
                hashMap.put("agentNumber", SPUtils.getData("userId", ""));
                hashMap.put("agentMerchantNumber", agentMerchantNumber);
                hashMap.put("isRevoke", isRevoke);
                hashMap.put("equipmentNumber", equipmentNumber);
                hashMap.put("remark", remark);
                hashMap.put("startTime", startTime);
                hashMap.put("endTime", endTime);
                hashMap.put("category", category);
                hashMap.put("agentName", EAgentListActivity.this.agentName);
                removePresenter.load(hashMap);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onDismiss() {
        // Cancels the list request started by getData when its loading dialog is dismissed.
        mPresener.cancleLoad();
    }

    public void hideKeyboard(View v) {
        // Uses the given view's window token to ask the input method manager to close the soft
        // keyboard.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
