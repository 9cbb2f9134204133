/*
 * Shows a paged list of price records drawn from one of two sources: device records through
 * mPresener.load and robot records through mPresener.getRobotPriceRecordList, chosen by nowType.
 * Each trigger sets keyWord and pageNum and then calls initRefreshData or getRobotPriceRecordList.
 * The triggers are tab taps, the search button, the keyboard search action, pull-to-refresh,
 * load-more and the filter dialog's buttons. The two loaders build a request map from the shared
 * keyWord, pageNum and pageSize plus the stored userId. The presenter answers through
 * showListRecord, showToast and closeLoading. marchandisList backs the adapter: a page-1 request
 * clears it, and each result is appended to it.
 */
package com.elvonia.aibar.ui.equipnew;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.elvonia.aibar.entity.EquipPriceRecordBean;
import com.elvonia.aibar.entity.GoodCategoryItemBean;
import com.elvonia.aibar.entity.GoodsItemBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.EquipPriceRecordListPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipPriceRecordListView;
import com.elvonia.aibar.mvp.view.IZYGoodsListView;
import com.elvonia.aibar.ui.adapter.EquipPriceRecordAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.TimeUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements both view interfaces and the waiting-dialog dismiss listener so the presenter can
 * call back into it; the goods-list, error and dismiss callbacks do nothing here.
 */
public class EquipPriceRecordListActivity extends BaseActivity<EquipPriceRecordListPresenterImpl> implements IEquipPriceRecordListView,IZYGoodsListView, WaitingDialog.onMyDismissListener {
    /**
     * kkry_layout is the view showToast reveals when a message arrives while pageNum is still 1;
     * the loaders hide it again for every page-1 request.
     */
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.checkall_img)
    ImageView checkallImg;
    @BindView(R.id.checkall_tv)
    TextView checkallTv;
    @BindView(R.id.delect_tv)
    TextView delectTv;
    @BindView(R.id.delect_rel)
    RelativeLayout delectRel;

    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_rel)
    RelativeLayout searchRel;
    @BindView(R.id.wdsb_tv)
    TextView wdsb_tv;
    @BindView(R.id.wdxb_layout)
    LinearLayout wdxb_layout;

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
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.wlyc_img)
    ImageView wlycImg;




    private EquipPriceRecordAdapter marchandisListAdapter;
    /**
     * Set back to 10 on pull-to-refresh and changed nowhere else, so each request asks for 10
     * rows.
     */
    private int pageSize = 10;
    /**
     * Next page to request. It starts at 1, returns to 1 for every new query and grows by one only
     * in showListRecord, so it also tells showToast whether any page has arrived since the last
     * reset.
     */
    private int pageNum = 1;
    private LinearLayoutManager linearLayoutManager;

    /**
     * 1 selects device records and 2 robot records; every loader branch tests only for 1, so any
     * other value goes to the robot source.
     */
    private int nowType=1;//当前切换

    /**
     * Starts as null, so the first request made from initData sends null under "name" until a
     * search or resetFilters sets it.
     */
    private String keyWord;


    /*******************search_start***********************/
    private Dialog dialog;
    /**
     * starTime and endTime are set from the filter dialog's date fields and emptied by
     * resetFilters; intStartEnd fills them with the current month's bounds when they are empty.
     */
    private String starTime = "";
    private String endTime = "";
    private ToolTime toolTime;
    private View inflate;
    /**
     * Category spinner entries: a placeholder added in initData, then whatever showCategoryList
     * appends.
     */
    private ArrayList<SelectBean> typeArray = new ArrayList<>();
    private List<EquipPriceRecordBean> marchandisList = new ArrayList<>();
    /**
     * Key of the category chosen in the dialog's type spinner; resetFilters sets it back to empty.
     */
    private String categorys = "";
    private boolean isfirst=true;


    @Override
    protected EquipPriceRecordListPresenterImpl initPresener() {
        return new EquipPriceRecordListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipprecord_list);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("定价记录");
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

        // INVISIBLE keeps the view's space in the toolbar; its click opens the filter dialog only
        // when Utils.isFastClick returns true.
        toolbar_end.setVisibility(View.INVISIBLE);
        toolbar_end.setText("筛选");
        toolbar_end.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                showPop();
            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        toolTime = new ToolTime();
        search_et.setHint("请输入设备型号");



    }

    @Override
    public void initData() {

        // The adapter has to exist before the initRefreshData call at the end of this method,
        // because the loaders call notifyDataSetChanged on it.
        marchandisListAdapter = new EquipPriceRecordAdapter(mContext, marchandisList);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(marchandisListAdapter);

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 so the loader clears the list first. The refresh
                // indicator is closed right after the request is issued, not when results return.
                pageNum = 1;
                pageSize = 10;
                if (nowType==1){
                    initRefreshData();
                }else{
                    getRobotPriceRecordList();
                }
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses the current pageNum, which showListRecord has already advanced:
                // after one page has arrived pageNum is 2, so page 2 is requested and appended.
                if (nowType==1){
                    initRefreshData();
                }else{
                    getRobotPriceRecordList();
                }
                refreshLayout.finishLoadMore();
            }
        });


        llDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting nowType before loading makes the later refresh, search and dialog
                // handlers use the device source; keyWord is carried over from the previous tab.
                nowType=1;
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
                // Mirror of the device tab: nowType 2 sends all later loads to the robot source,
                // and the icon and colour highlight swap sides.
                nowType=2;
                ivDevice.setImageResource(R.mipmap.shouhuohui);
                tvDevice.setTextColor(getResources().getColor(R.color.textColor2));

                ivRobot.setImageResource(R.mipmap.jiqirenlan);
                tvRobot.setTextColor(getResources().getColor(R.color.blue11));

                pageNum = 1;
                getRobotPriceRecordList();

                search_et.setHint("请输入机器人型号");

            }
        });




        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetFilters empties keyWord, the category and the dates before keyWord is read
                // back from the box, so a search uses only the typed text; an empty box sends ""
                // rather than null.
                resetFilters();
                keyWord = search_et.getText().toString();
                pageNum = 1;
                if (nowType==1){
                    initRefreshData();
                }else{
                    getRobotPriceRecordList();
                }

            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and it is consumed by returning
                // true; other actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetFilters();
                    hideKeyboard(search_et);
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    if (nowType==1){
                        initRefreshData();
                    }else{
                        getRobotPriceRecordList();
                    }
                    return true;

                }
                return false;
            }
        });


        wdxb_layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                showPop();
            }
        });


        // Placeholder first entry, marked selected and with an empty key, so picking it sets
        // categorys to "".
        typeArray.add(new SelectBean("", "请选择商品分类", true));



        // The first load runs with nowType 1 and pageNum 1, so the device list is requested when
        // the screen opens.
        initRefreshData();

    }


    private void initRefreshData() {
        // Page 1 means a new query, so old rows and the empty-state view are cleared before the
        // request; later pages keep them and append.
        if (pageNum == 1) {
            kkry_layout.setVisibility(View.GONE);
            marchandisList.clear();
            marchandisListAdapter.notifyDataSetChanged();
        }
        // The waiting dialog opened here is closed by closeLoading when the presenter reports
        // back.
        WaitingDialog.createLoadingDialog(this);


        HashMap<String, Object> map = new HashMap<>();
        map.put("name", keyWord);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // agentId comes from the "userId" entry in SPUtils, with an empty string as the default.
        map.put("agentId", SPUtils.getData("userId", ""));
        mPresener.load(map);
    }

    /**
     * Builds the same map as initRefreshData and differs only in the presenter method it calls.
     */
    private void getRobotPriceRecordList() {
        if (pageNum == 1) {
            kkry_layout.setVisibility(View.GONE);
            marchandisList.clear();
            marchandisListAdapter.notifyDataSetChanged();
        }
        WaitingDialog.createLoadingDialog(this);


        HashMap<String, Object> map = new HashMap<>();
        map.put("name", keyWord);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("agentId", SPUtils.getData("userId", ""));
        mPresener.getRobotPriceRecordList(map);
    }



    @Override
    public void showListRecord(List<EquipPriceRecordBean> beans, int count) {
        // Appends rather than replaces, since clearing for page 1 happens in the loaders. pageNum
        // advances only here, so a request that never reaches this method leaves the page
        // unchanged and the next load-more asks for the same page again.
        marchandisList.addAll(beans);
        marchandisListAdapter.notifyDataSetChanged();
        pageNum++;
    }

    public void showPop() {
        // Opening the dialog runs resetFilters, so keyWord and the other filters are already empty
        // while the dialog is up, whichever button later closes it.
        resetFilters();
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_pricerecord, null);
        TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        TextView cancelTv = inflate.findViewById(R.id.search_cancel);
        TextView sureTv = inflate.findViewById(R.id.search_sure);

        TextView shebeiTv = inflate.findViewById(R.id.shebeipop_tv);
        EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);

        Spinner spinner = inflate.findViewById(R.id.search_state_sp);
        Spinner intTypeSpinerType = inflate.findViewById(R.id.search_type_sp);
        intTypeSpiner(intTypeSpinerType);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_et.setText("");
                dialog.dismiss();
                // Opening the dialog cleared the search, so the list is loaded again without it.
                pageNum = 1;
                if (nowType==1){
                    initRefreshData();
                }else{
                    getRobotPriceRecordList();
                }
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog's dates and model text become the new filters, and the dialog fields
                // and the main search box are cleared. Loading then restarts at page 1 with
                // keyWord taken from the dialog.
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                keyWord = search_sbh_et.getText().toString();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_et.setText("");
                pageNum = 1;
                if (nowType==1){
                    initRefreshData();
                }else{
                    getRobotPriceRecordList();
                }
            }
        });

        search_start_time.setOnClickListener(v -> {
            // Each date field hands itself to toolTime.ShowTime; the sure button later reads
            // whatever text that field holds.
            toolTime.ShowTime(mContext, 0, search_start_time);
        });

        search_end_time.setOnClickListener(v -> {
            toolTime.ShowTime(mContext, 0, search_end_time);
        });


        dialog.setContentView(inflate);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.y = 200;//Y偏移量
        // With Gravity.TOP the y offset counts down from the top edge. On a display 1080 pixels
        // wide the cast gives (int)(1080 * 0.9) = 972 pixels.
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    private void resetFilters() {
        // Clears all four filters. Both search paths and showPop call it before they read new
        // values.
        categorys = "";
        keyWord = "";
        starTime = "";
        endTime = "";
    }

    private void intTypeSpiner(Spinner intTypeSpinerType) {
        SpinnersAdapter typeAdapter = new SpinnersAdapter(mContext, typeArray);
        intTypeSpinerType.setAdapter(typeAdapter);
        intTypeSpinerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // position indexes typeArray directly, so the spinner rows must stay in the same
                // order as typeArray.
                categorys = typeArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    @Override
    public void showList(List<GoodsItemBean> beans, int count) {


    }

    @Override
    public void showListErro(Object msg) {

    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showCategoryList(List<GoodCategoryItemBean> beans) {
        // Appends a "全部" entry with an empty key, then one entry per category. typeArray is never
        // cleared, so each call adds after the placeholder and any earlier entries.
        typeArray.add(new SelectBean("", "全部", false));
        for (int i = 0; i < beans.size(); i++) {
            typeArray.add(new SelectBean(beans.get(i).getId(), beans.get(i).getCategoryName(), false));
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
        // Closes the dialog opened by the loaders; showLoading is empty because the loaders open
        // that dialog themselves.
        WaitingDialog.closeDialog();
    }

    public static int getMonth() {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so the first month gives 0 + 1 = 1 and the result runs
        // from 1 to 12.
        return cal.get(Calendar.MONTH) + 1;
    }

    @Override
    public void showToast(String msg) {
        // A pageNum above 1 means at least one page is already shown, so only the toast appears.
        // At 1, nothing has been added since the last reset, so the empty-state layout is shown as
        // well.
        if (pageNum > 1) {
            ToastUtil.showToast(mContext, msg);
        } else {
            kkry_layout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(mContext, msg);
        }
    }

    public String getSupportBeginDayofMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(cal.getTime());
        // Moves the current moment to midnight on day 1 of its month. The pattern keeps only year,
        // month and day, so the result is that month's first date as yyyy-MM-dd.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date datetime = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(datetime);
    }

    /**
     * 获取当前月最后一天
     */
    public String getSupportEndDayofMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(cal.getTime());
        // getActualMaximum gives the real length of the current month, from 28 to 31, e.g. 29 for
        // a leap-year February. The time fields set below do not appear in the yyyy-MM-dd output.
        cal.set(Calendar.DAY_OF_MONTH,
                cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        Date datetime = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(datetime);
    }

    public Date getDate(String time) {
        Date date = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // parse reads from the start of the string and may ignore trailing text. Any failure,
            // including a null argument, is caught and yields null instead of an exception.
            date = format.parse(time);
        } catch (Exception e) {
            date = null;
        }
        return date;
    }

    private int getMonthss(String startTime) {
        // Reads the starTime field and returns 1 to 12 for a parseable yyyy-MM-dd value, or 0 when
        // getDate returns null.
        Date date = getDate(starTime);
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.MONTH) + 1;
        } else {
            return 0;
        }

    }

    private boolean checkMonth(String getDate) {

        String nowDate = TimeUtils.converToString(Calendar.getInstance().getTime());

        LogUtils.e("getDate====="+getDate);
        // True when TimeUtils.dateToStampM gives different results for the given string and for
        // today's date as formatted by TimeUtils.converToString.
        return !TimeUtils.dateToStampM(getDate).equals(TimeUtils.dateToStampM(nowDate));

    }

    private void intStartEnd() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String firstDay = format.format(date);

        // Only empty values are replaced, so dates chosen in the dialog are kept and any gap
        // defaults to the current month's first or last day.
        if (StringUtils.isEmpty(starTime)) {
            starTime = getSupportBeginDayofMonth();
        }

        if (StringUtils.isEmpty(endTime)) {
            endTime = getSupportEndDayofMonth();
        }

    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the given view's window token, so the keyboard is hidden for the window holding
        // that view; flag 0 sets no extra hide conditions.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
