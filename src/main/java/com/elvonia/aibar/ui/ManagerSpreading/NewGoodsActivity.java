/*
 * Lists goods plans for the current agent in a paged, searchable list. When opened with startFlag
 * "0", it returns the tapped plan's id to the caller. Every reload goes through initRefreshData,
 * which builds a request map from keyWord, pageNum and pageSize and hands it to the presenter.
 * Results come back in showConfirmGoods, where refresh 0 replaces the list and 1 appends a page,
 * while showView decides whether a failure swaps the list for the empty layout. Search,
 * pull-to-refresh, onResume and the filter dialog all reset paging to page 1 before reloading.
 */
package com.elvonia.aibar.ui.ManagerSpreading;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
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
import com.elvonia.aibar.ui.adapter.NewGoodsProgrammeAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.ui.spreadingGoods.PlatformSchemeActivity;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewGoodsActivity extends BaseActivity<GoodsProgrammePresenter> implements GoodsProgrammeView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.senior_layout)
    RelativeLayout senior_layout;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    /**
     * Holds only the latest page; allBeanList accumulates the pages and is the list the adapter
     * shows.
     */
    private List<ConfirmGoodsBean.PlanlistBean> rewardlistBeanList=new ArrayList<>();
    private List<ConfirmGoodsBean.PlanlistBean> allBeanList=new ArrayList<>();
    private NewGoodsProgrammeAdapter programmeAdapter;
    private ToolTime toolTime;
    private  LinearLayoutManager linearLayoutManager;
    private String stateStatus;
    private String equip_model;
    private String sideStatus="";
    private ArrayList<SelectBean> stateArray = new ArrayList<>();
    private ArrayList<SelectBean> stateSideArray = new ArrayList<>();
    private String starTime;
    /**
     * pageNum counts from 1: load-more adds one, and every other reload sets it back to 1.
     */
    private int pageSize=10;
    private int pageNum=1;
    /**
     * refresh 0 makes showConfirmGoods replace the list and 1 makes it append. showView 1 lets a
     * failed load show the empty layout, while 2 (load-more) leaves the list as it is.
     */
    private int refresh=0;
    private int showView=0;
    private String endTime="";
    private String keyWord;
    private String searchRemark="";
    /**
     * The filter dialog is built once and then reused; confirm and cancel set it to null, so the
     * next open builds it again.
     */
    private Dialog dialog ;
    private View inflate;
    private EditText search_sbh_et;
    private int flag=0;

    @Override
    protected GoodsProgrammePresenter initPresener() {
        return new GoodsProgrammePresenter(this,this,mContext);
    }
    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_programme);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("商品方案");
    }

    @Override
    public void initViews() {
        iv_cancle.setOnClickListener(v->{
            finish();
        });
        search_et.setHint("请输入方案名称");
        toolbar_end.setVisibility(View.VISIBLE);
        toolbar_end.setText("添加");
        // An empty extra leaves equip_model null; any other value, including a missing (null)
        // extra, is copied and later forwarded to the add screen.
        if(!"".equals(getIntent().getStringExtra("equip_model"))){
            equip_model=getIntent().getStringExtra("equip_model");
        }
        toolbar_end.setOnClickListener(v->{
            Intent intent=new Intent(mContext, PlatformSchemeActivity.class);
            intent.putExtra("equip_model",equip_model);
            intent.putExtra("startFlag",getIntent().getStringExtra("startFlag"));
            startActivity(intent);
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        toolTime = new ToolTime();
        // Search clears the date and remark filters, then takes the box text as keyWord and
        // reloads from page 1, replacing the list.
        search_btn.setOnClickListener(v -> {
            resetFilters();
            keyWord =search_et.getText().toString();
            refresh=0;
            pageNum=1;
            showView=1;
            initRefreshData();
        });
        search_et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(search_et);//隐藏键盘
                resetFilters();
                keyWord =search_et.getText().toString();
                refresh=0;
                pageNum=1;
                showView=1;
                initRefreshData();
                return true;
            }
            return false;
        });
        // finishRefresh runs as soon as initRefreshData returns, not when the data arrives.
        refresh_Layout.setOnRefreshListener(refreshLayout -> {
            refresh=0;
            pageNum=1;
            showView=1;
            resetFilters();
            initRefreshData();
          refresh_Layout.finishRefresh();
        });
        // Load-more keeps the current keyWord, asks for the next page and sets refresh 1 so the
        // results append to the list.
        refresh_Layout.setOnLoadMoreListener(refreshLayout -> {
            refresh=1;
            pageNum+=1;
            showView=2;
            initRefreshData();
            refreshLayout.finishLoadMore();
        });
        // These options are rebuilt on every click; the dialog's cancel and confirm buttons also
        // clear the lists.
        senior_layout.setOnClickListener(v -> {
            stateArray.clear();
            stateSideArray.clear();
            stateArray.add(new SelectBean("", "请选择适用设备",true));
            stateArray.add(new SelectBean("3", "全部",true));
            stateArray.add(new SelectBean("0", "未领取",false));
            stateArray.add(new SelectBean("1", "已领取",false));
            stateArray.add(new SelectBean("2", "已失效",false));
            stateSideArray .add(new SelectBean("", "请选择创建方",true));
            stateSideArray.add(new SelectBean("3", "全部",true));
            stateSideArray.add(new SelectBean("0", "总部",false));
            stateSideArray.add(new SelectBean("1", "分部",false));
            stateSideArray.add(new SelectBean("2", "商户",false));
            showPop();
        });
    }

    @Override
    public void initData() {
       if(flag==0){
           showView=1;
           initRefreshData();

       }
    }

    @Override
    protected void onResume() {
        // Each return to this screen, for example from the add screen, reloads page 1 with the
        // current keyWord and replaces the list.
        super.onResume();
        refresh=0;
        showView=1;
        pageNum=1;
        initRefreshData();
    }

    /**
     * Both status layouts are hidden before each request. With startFlag "0" the request filters
     * by the equip_model extra; otherwise the filter is empty. keyWord is null until a search or
     * resetFilters sets it.
     */
    private void initRefreshData() {
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        if("0".equals(getIntent().getStringExtra("startFlag"))){
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "dbph");
            // agent_id comes from stored data under "userId", with "" as the default that is
            // passed in.
            map.put("agent_id", SPUtils.getData("userId",""));
            map.put("equip_model", getIntent().getStringExtra("equip_model"));
            map.put("name",keyWord);
            map.put("pageNum",pageNum);
            map.put("pageSize",pageSize);
            mPresener.load(map);
        }else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "dbph");
            map.put("agent_id", SPUtils.getData("userId","")); //代理商用户ID
            //适用机型
            map.put("equip_model", "");
            map.put("name",keyWord); //搜索查询关键字
            map.put("pageNum",pageNum); //要取第几页的数据
            map.put("pageSize",pageSize); //每页要取多少条数据
            mPresener.load(map);
        }


    }
    public void showPop() {
      // Only the first open builds the dialog; while it is non-null, later opens show the same
      // instance with its previous inputs.
      if(dialog==null){
          dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
          inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_programme_search, null);
          search_sbh_et=inflate.findViewById(R.id.search_sbh_et);
          Spinner search_state=inflate.findViewById(R.id.search_state);
          Spinner search_side=inflate.findViewById(R.id.search_side);
          TextView search_start_time=inflate.findViewById(R.id.search_start_time);
          TextView search_end_time=inflate.findViewById(R.id.search_end_time);
          TextView search_cancel=inflate.findViewById(R.id.search_cancel);
          TextView search_sure=inflate.findViewById(R.id.search_sure);
          intStateSpiner(search_state);
          intSideSpiner(search_side);
          // Cancel clears the dialog inputs, the filters and the main search box, then reloads
          // page 1 with no keyword.
          search_cancel.setOnClickListener(v -> {
              dialog.dismiss();
              search_start_time.setText("");
              search_end_time.setText("");
              search_sbh_et.setText("");
              stateArray.clear();
              stateSideArray.clear();
              resetFilters();
              search_et.setText("");
              dialog.dismiss();
              dialog=null;
              refresh=0;
              showView=1;
              pageNum=1;
              initRefreshData();
          });
          search_sure.setOnClickListener(v -> {
              dialog.dismiss();
              dialog=null;
              // These values must be read before the setText("") calls below; otherwise the dates
              // and keyword would always be empty.
              starTime =search_start_time.getText().toString();
              endTime =search_end_time.getText().toString();
              keyWord =search_sbh_et.getText().toString();
              search_start_time.setText("");
              search_end_time.setText("");
              search_sbh_et.setText("");
              search_et.setText("");
              stateArray.clear();
              stateSideArray.clear();
              refresh=0;
              showView=1;
              pageNum=1;
              initRefreshData();
          });
          search_start_time.setOnClickListener(v -> {toolTime.ShowTime(mContext,0,search_start_time);});
          search_end_time.setOnClickListener(v -> {toolTime.ShowTime(mContext, 0, search_end_time);});
          dialog.setContentView(inflate);
          Window dialogWindow = dialog.getWindow();
          dialogWindow.setGravity(Gravity.TOP);
          Display d = this.getWindowManager().getDefaultDisplay(); //获取屏幕宽、高用
          WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
          // The dialog sits at the top, 200 px down, at 90% of the screen width; on a 1080 px
          // display that is (int)(1080 * 0.9) = 972 px.
          p.y = 200;
          p.width = (int) (d.getWidth() * 0.9); //宽度设置为屏幕的0.9
          dialogWindow.setAttributes(p);
          dialog.show();
      }else {
          dialog.show();
      }


    }
    private void intStateSpiner(Spinner searchState) {
        // The adapter uses stateArray itself, so the list must be filled before the dialog is
        // built; entry 0 is the prompt, whose key is "".
        searchState.setAdapter(new SpinnersAdapter(mContext, stateArray));
        searchState.setSelection(0, true);
        searchState.setVisibility(View.VISIBLE);
        searchState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                hideKeyboard(search_sbh_et);
                // Keeps the key of the chosen entry: "" for the prompt, or one of "3", "0", "1",
                // "2".
                stateStatus = stateArray.get(position).getKey();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    private void intSideSpiner(Spinner searchState) {
        searchState.setAdapter(new SpinnersAdapter(mContext, stateSideArray));
        searchState.setSelection(0, true);
        searchState.setVisibility(View.VISIBLE);
        searchState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                hideKeyboard(search_sbh_et);
                sideStatus = stateArray.get(position).getKey();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Sets the date, keyword and remark filters to empty strings; stateStatus and sideStatus are
     * left as they are.
     */
    private void resetFilters() {
        starTime="";
        endTime="";
        keyWord="";
        searchRemark="";
    }

    @Override
    public void showConfirmGoods(ConfirmGoodsBean bean) {
        // With refresh 0 a new adapter is built over allBeanList; appending only notifies the
        // existing adapter, so it relies on an earlier page-1 load having created it.
        rewardlistBeanList =bean.getPlanlist();
        //刷新
        if(refresh==0){
            allBeanList.clear();
            allBeanList.addAll(rewardlistBeanList);
             programmeAdapter = new NewGoodsProgrammeAdapter(mContext, allBeanList);
            recyclerView.setAdapter(programmeAdapter);
        }else {
            allBeanList.addAll(rewardlistBeanList);
            programmeAdapter.notifyDataSetChanged();
        }
        recyclerView.setVisibility(View.VISIBLE);
        // The listener is set again after every page. It acts only for startFlag "0": it returns
        // result, the tapped plan's id as confirmId and the incoming flag to the caller with
        // RESULT_OK. Positions index allBeanList, so they cover all loaded pages.
        programmeAdapter.setOnItemClickListener(position -> {
            if("0".equals(getIntent().getStringExtra("startFlag"))){
                Intent intent=new Intent(mContext, ManagerConfirmActivity.class);
                intent.putExtra("result",getIntent().getStringExtra("result"));
                intent.putExtra("confirmId",allBeanList.get(position).getId());
                intent.putExtra("flag",getIntent().getIntExtra("flag",0));
                setResult(RESULT_OK,intent);
                finish();

            }
        });
    }

    @Override
    public void erroConfirmGoods(ConfirmGoodsBean bean) {
        // A failed first-page load hides the list and shows the empty layout; a failed load-more
        // (showView 2) leaves the list shown.
        if(showView==1){
            recyclerView.setVisibility(View.GONE);
            kkry_layout.setVisibility(View.VISIBLE);
            wlyc_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showInfoErro(Object info) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String s) {

    }
    /**
     * 关闭软键盘
     */
    public void hideKeyboard(View view){
        // Uses the given view's window token, so any view in the same window can be passed.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    @Override
    public void closeAPP(String s) {
        // Hands the presenter's message to setToLogin.
        setToLogin(s);
    }
}
