/*
 * Shows a paged list of PmsEquipmentRecord rows with pull-to-refresh, load-more, a quick
 * equipment-number search and a popup filter dialog. The filter values live in fields that
 * initRefreshData packs into a request map for EquipCrklsPresenterImpl. Results come back through
 * showCrcList, which appends rows and advances pageNum; showlayout reveals one of two status
 * layouts, and closeLoading ends the waiting dialog. A second presenter,
 * QryConditionPresenterImpl, supplies the category choices through showInfo. Every fresh search
 * sets pageNum to 1 before calling initRefreshData, because only page 1 clears the old rows.
 */
package com.elvonia.aibar.ui.equipnew;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.PmsEquipmentRecord;
import com.elvonia.aibar.entity.QryConditionBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EquipCrklsPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.QryConditionPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipCrklsView;
import com.elvonia.aibar.mvp.view.IEquipListView;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.ui.adapter.equip.EquipCrklsAdapter;
import com.elvonia.aibar.ui.adapter.equip.EquipReturnSpAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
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
import java.util.Map;

public class EquipCrklsListActivity extends BaseActivity<EquipCrklsPresenterImpl> implements IEquipCrklsView ,IEquipListView, WaitingDialog.onMyDismissListener , EquipReturnSpAdapter.OnTfCallBack{

    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.wdsq_tv)
    TextView wdsq_tv;
    @BindView(R.id.wdsq_layout)
    LinearLayout wdsq_layout;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;


    private EquipCrklsAdapter marchandisListAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * pageNum is the next page to request. It starts at 1 and showCrcList increments it after each
     * response, so load-more asks for the following page with no other bookkeeping.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private ToolTime toolTime;
    /**
     * These filters are sent with every request. resetFilters empties them and the popup's confirm
     * button overwrites them.
     */
    private String starTime = "";
    private String endTime = "";
    private ArrayList<SelectBean> lxArray = new ArrayList<>();
    private List<PmsEquipmentRecord> marchandisList = new ArrayList<>();
    /**
     * Keeps the condition presenter from being created and queried again if initData runs more
     * than once on this instance.
     */
    private boolean isFirst = true;
    /**
     * Rebuilt on every showPop call; these fields hold only the most recent popup.
     */
    private Dialog dialog;
    private View inflate;
    private ImageView iv_cancle;

    private String searchState = "";
    private String searchSbh = "";
    /**
     * Holds the total last reported for page 1, which is shown in the header and repeated in the
     * popup. It returns to "0" whenever page 1 is requested over existing rows.
     */
    private String ActivatedNum ="0";
    private String agentName = "";
    private String leaderName = "";

    private QryConditionPresenterImpl qryConditionPresenter;

    private String returnuser ;

    @Override
    protected EquipCrklsPresenterImpl initPresener() {
        return new EquipCrklsPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipcrkls_list);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("出入库流水");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        iv_cancle = this.findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetFilters must run before the search box is read, because it also empties
                // searchSbh. This search also drops every popup filter, so it filters by equipment
                // number alone.
                resetFilters();
                searchSbh = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });
        wdsq_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
    }

    @Override
    public void initData() {
        toolTime = new ToolTime();
        // The toolbar end text and the header row open the same popup, but only this path is
        // throttled by Utils.isFastClick.
        toolbar_end.setOnClickListener(view -> {
            if (Utils.isFastClick()) {
                showPop();
            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is given marchandisList itself, so rows added to or cleared from that list
        // show after notifyDataSetChanged.
        marchandisListAdapter = new EquipCrklsAdapter(mContext, R.layout.item_equipcrkls,marchandisList);
        recyclerView.setAdapter(marchandisListAdapter);
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh drops every filter, including the search box text, and reloads
                // page 1. finishRefresh is called right after the request is sent, so the header
                // ends at once and the waiting dialog covers the wait.
                pageNum = 1;
                pageSize = 10;
                search_et.setText("");
                resetFilters();
                initRefreshData();
                refreshlayout.finishRefresh();

            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Reuses the current pageNum and filters, so it fetches the page after the last
                // one appended. The footer likewise ends immediately.
                initRefreshData();
                refreshlayout.finishLoadMore();
            }
        });
        lxArray.add(new SelectBean("", "请选择状态", false));
        lxArray.add(new SelectBean("", "全部", false));

        initRefreshData();

        // The category list is requested only on the first initData call, with an empty parameter
        // map.
        if(isFirst) {
            isFirst = false;
            qryConditionPresenter = new QryConditionPresenterImpl(this,this,mContext);
            qryConditionPresenter.load(new HashMap<>());
        }

    }

    private void initRefreshData() {
        // Both status layouts are hidden before each request, so a state from an earlier request
        // does not stay over new results.
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        // Rows are cleared only for page 1, so load-more appends instead. For example, after a
        // search sets pageNum to 1 with 20 rows shown, the list empties and the header count reads
        // 0 until showCrcList sets the new total.
        if(marchandisList.size()>0&&pageNum==1) {
            ActivatedNum = "0";
            wdsq_tv.setText("出入库流水(0)");
            marchandisList.clear();
            marchandisListAdapter.notifyDataSetChanged();
        }
        // The activity passed here implements WaitingDialog.onMyDismissListener, whose onDismiss
        // cancels the presenter load.
        WaitingDialog.createLoadingDialog(this);
        // Every key is put on each request, whether or not its filter is set. agentid is read from
        // the stored userId, with an empty string as the default.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("startTime", starTime);
        map.put("endTime", endTime);
        map.put("pageSize", pageSize);
        map.put("returnuser", returnuser);
        map.put("equipmentno", searchSbh);
        map.put("fromagent", agentName);
        map.put("toagent", leaderName);
        map.put("category", searchState);

        map.put("agentid", SPUtils.getData("userId", ""));
        mPresener.load(map);
    }

    public void showPop() {
        // Each call builds a new dialog with blank inputs and clears the main search box, so
        // earlier entries are not shown again.
        search_et.setText("");
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_equipcrkls, null);
        TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        TextView search_cancel =  inflate.findViewById(R.id.search_cancel);
        TextView search_sure = inflate.findViewById(R.id.search_sure);
        TextView shebeipop_tv = inflate.findViewById(R.id.shebeipop_tv);
        TextView search_agentname_et = inflate.findViewById(R.id.search_agentname_et);
        TextView search_leadername_et = inflate.findViewById(R.id.search_leadername_et);

        shebeipop_tv.setText("出入库流水("+ActivatedNum+")");

        EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
        Spinner search_type_sp = inflate.findViewById(R.id.search_type_sp);
        // Fills the spinner from typeArray; selecting an item writes straight into searchState.
        intTypeSpiner(search_type_sp);

        // Cancel clears the popup and the stored filters and reloads the list from page 1.
        search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel empties the popup, the stored filters and the search box, then reloads
                // page 1 with no filters.
                dialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_agentname_et.setText("");
                search_leadername_et.setText("");
                resetFilters();
                search_et.setText("");
                dialog.dismiss();
                pageNum = 1;
                initRefreshData();
            }
        });
        search_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies the popup inputs into the filter fields and reloads from page 1;
                // searchState keeps the spinner's last selection. The inputs are blanked only
                // after they have been read, so the stored filters keep their values.
                dialog.dismiss();
                pageNum = 1;
                pageSize = 10;
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                searchSbh = search_sbh_et.getText().toString();
                agentName = search_agentname_et.getText().toString();
                leaderName = search_leadername_et.getText().toString();
                search_agentname_et.setText("");
                search_leadername_et.setText("");
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_et.setText("");
                initRefreshData();
            }
        });

        // Each time field opens ToolTime's picker, which writes into that same view; confirm then
        // reads its text as the time filter.
        search_start_time.setOnClickListener(view -> toolTime.ShowTime(mContext, 0 ,search_start_time));
        search_end_time.setOnClickListener(view -> toolTime.ShowTime(mContext, 0 ,search_end_time));
        dialog.setContentView(inflate);
        // With top gravity, p.y is measured down from the top edge. On a 1080-px-wide display the
        // width becomes (int)(1080 * 0.9) = 972 px.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.y = 200;  //距离Y轴多少距离
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p); // 设置生效
        dialog.show();
    }

    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    @Override
    public void showList(List<EquipmentBean> sbList, String activatedNum) {

    }

    @Override
    public void showMoreList(List<EquipmentBean> sbList) {

    }

    @Override
    public void showListErro(Object tag) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showCrcList(List<PmsEquipmentRecord> lsListBean, String activatedNum) {
        // Only page 1 replaces the header count, so load-more keeps the total from the first page.
        if(pageNum==1){
            ActivatedNum = activatedNum;
            wdsq_tv.setText("出入库流水("+ActivatedNum+")");
        }
        marchandisList.addAll(lsListBean);
        marchandisListAdapter.notifyDataSetChanged();
        // Advances after every response, including an empty one; for example, two loads that both
        // succeed leave pageNum at 3.
        pageNum++;
    }

    @Override
    public void showInfo(QryConditionBean qryConditionBean) {
        // Builds the category choices from two leading placeholder entries followed by the
        // server's list for the type key, all appended to typeArray.
        Map<String, List<SelectBean>> qryConditionMap = qryConditionBean.getQryConditionMap();
        typeArray.add(new SelectBean("", "请选择设备类型", true));
        typeArray.add(new SelectBean("", "全部", true));
        typeArray.addAll(qryConditionMap.get("类型"));
    }

    @Override
    public void callSuccess(SubmitCallBean submitCallBean) {
        // After a successful submit, the message is shown and the list reloads from page 1 with
        // all filters and the search text cleared.
        ToastUtil.showToast(mContext,submitCallBean.getRetMessage());
        pageNum = 1;
        resetFilters();
        search_et.setText("");
        initRefreshData();
    }

    /**
     * Clears every filter field except returnuser. The search box text is left alone, so callers
     * clear it themselves where needed.
     */
    private void resetFilters() {
        starTime = "";
        endTime = "";
        searchState = "";
        searchSbh ="";
        leaderName ="";
        agentName ="";
    }

    @Override
    public void showHB(String Num) {

    }

    @Override
    public void showlayout(int i) {
        // Status layouts appear only for page 1, so a load-more result never covers rows already
        // shown. Codes other than 1 and 2 show nothing.
        if (pageNum == 1) {
            if (i == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void onValueRefuse(int position, String code) {

    }

    @Override
    public void onValueReapply(int position, String code) {

    }

    @Override
    public void onValueAgree(int position, String text) {

    }

    @Override
    public void closeLoading() {
        // Called by the presenter to end the dialog that initRefreshData opened.
        WaitingDialog.closeDialog();
    }
    /**
     * Empty until showInfo runs. intTypeSpiner hands this list to every popup spinner it builds.
     */
    private ArrayList<SelectBean> typeArray = new ArrayList<>();

    private void intTypeSpiner(Spinner spiner) {
        SpinnersAdapter spinnersAdapter;
        spinnersAdapter = new SpinnersAdapter(mContext, typeArray);
        spiner.setAdapter(spinnersAdapter);
        // Android also calls onItemSelected for the initial position, so just opening the popup
        // sets searchState to the first entry's key. Cancel clears it again through resetFilters.
        spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                searchState = typeArray.get(position).getKey();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void closeAPP(String msg) {
        // Passes the message to BaseActivity's setToLogin.
        setToLogin(msg);
    }

}
