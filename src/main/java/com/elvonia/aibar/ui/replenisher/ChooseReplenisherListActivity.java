/*
 * Shows a paged, name-searchable list of members, fetched through ReplenisherListPresenterImpl,
 * and assigns the equipment passed in as the intent extra "list" to the member the user picks and
 * confirms, through BEquipRemovePresenterImpl. initViews sets up the adapter over mDateList.
 * initData wires up search, pull-to-refresh and load-more, then makes the first request. Each
 * request goes through initRefreshData, which builds the query from the shared pageNum, pageSize
 * and keyword. The presenter answers through showInfo, which appends rows and advances the page,
 * or through showlayout. After a successful submit, subSuccess returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.elvonia.aibar.ui.replenisher;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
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
import com.elvonia.aibar.mvp.presenter.impl.BEquipRemovePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ReplenisherListPresenterImpl;
import com.elvonia.aibar.mvp.view.IReplenishListView;
import com.elvonia.aibar.ui.adapter.EquipLocationAdapter;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.PinyinEComparator;
import com.elvonia.aibar.utils.tools.PinyinUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.EquipCommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 补货员列表
 * 内含方法：获取补货员列表数据
 */
public class ChooseReplenisherListActivity extends BaseActivity<ReplenisherListPresenterImpl> implements
    IReplenishListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.iv_cancle)
  ImageView iv_cancle;
  @BindView(R.id.kkry_layout)
  RelativeLayout kkry_layout;
  @BindView(R.id.wlyc_layout)
  RelativeLayout wlyc_layout;
  @BindView(R.id.refresh_Layout)
  SmartRefreshLayout refresh_Layout;
  @BindView(R.id.search_et)
  EditText search_et;
  @BindView(R.id.search_btn)
  Button search_btn;
  /**
   * pageSize is sent with every request; only pull-to-refresh writes it, and it writes the same
   * value of 10.
   */
  private int pageSize = 10;
  /**
   * pageNum is the next page to request. Search and refresh reset it to 1, and showInfo increments
   * it only when a non-empty page arrives, so a load-more that gets nothing back asks for the same
   * page again next time.
   */
  private int pageNum = 1;
  private LinearLayoutManager linearLayoutManager;
  private EquipLocationAdapter listAdapter;
  /**
   * keyword is sent as leaderName on every request but changes only when the search button is
   * pressed, so text typed without pressing the button does not affect load-more queries.
   */
  private String keyword ="";
  private PinyinEComparator mComparator;
  /**
   * mDateList is handed to the adapter and changed in place, each change followed by
   * notifyDataSetChanged.
   */
  private List<MemberBean> mDateList = new ArrayList<>();
  /**
   * agentMerchantNumber holds the id of the last tapped member and is read when the dialog's
   * confirm button is clicked.
   */
  private String agentMerchantNumber;
  /**
   * chechedList is replaced in initViews by the intent extra; its ids become the equipmentNumbers
   * parameter.
   */
  private List<EquipmentBean> chechedList = new ArrayList<>();
  /**
   * removePresenter is created again each time the dialog is shown.
   */
  private BEquipRemovePresenterImpl removePresenter;

  @Override
  protected ReplenisherListPresenterImpl initPresener() {
    return new ReplenisherListPresenterImpl(this, this, mContext);
  }

  @Override
  protected void initContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_equip_location_list);
  }

  @Override
  protected void initBundleData() {

  }

  @Override
  protected void initToolBar(TextView inflate) {
    inflate.setText("选择补货员");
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
    // This is an unchecked cast: the caller must put a serializable List of EquipmentBean under
    // the key "list".
    chechedList= (List<EquipmentBean>) getIntent().getSerializableExtra("list");
    LogUtils.e("====="+new Gson().toJson(chechedList));
    listAdapter = new EquipLocationAdapter(mContext, mDateList, 1);
    recyclerView.setAdapter(listAdapter);
    listAdapter.setOnItemClickListener(new EquipLocationAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // The id is assigned after showDialog returns, which still works because the dialog reads
        // it only later, inside onPositiveClick.
        showDialog(mDateList.get(position));
        agentMerchantNumber = mDateList.get(position).getId();
      }
    });
  }

  @Override
  public void initData() {
    search_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Resetting to page 1 makes initRefreshData clear the old rows before the new results
        // arrive.
        pageNum =1;
        keyword = search_et.getText().toString();
        initRefreshData();
      }
    });
    refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Refresh clears both the search box text and the last searched keyword, so the full list
        // is loaded.
        pageNum = 1;
        pageSize = 10;
        search_et.setText("");
        keyword = "";
        initRefreshData();
        // finishRefresh runs as soon as the request is issued, not when its data arrives.
        refreshlayout.finishRefresh();
      }
    });
    refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Load-more keeps the current pageNum and keyword, so it asks for the next page of the
        // same search.
        initRefreshData();
        refreshlayout.finishLoadMore();
      }
    });
    initRefreshData();
  }

  private void initRefreshData() {
    // On page 1 the old rows are cleared so that the first page replaces them; later pages are
    // appended.
    if (pageNum == 1){
      mDateList.clear();
      listAdapter.notifyDataSetChanged();
    }
    // Both placeholder layouts are hidden before each request; showlayout may show one of them
    // again.
    kkry_layout.setVisibility(View.GONE);
    wlyc_layout.setVisibility(View.GONE);
    // The activity is the dismiss listener here, so dismissing this dialog calls onDismiss, which
    // cancels the list request.
    WaitingDialog.createLoadingDialog(this);
    HashMap<String, Object> map = new HashMap<>();
    // parentId is the userId kept in SPUtils, or an empty string if none is stored.
    map.put("parentId", SPUtils.getData("userId", ""));
    map.put("leaderName",keyword);
    map.put("agentLevel","2");
    map.put("pageNum", pageNum);
    map.put("pageSize", pageSize);
    mPresener.load(map);
  }

  /**
   * Converts members into SortLocationModel entries with an index letter. An empty name gets "#".
   * If the pinyin is "zhang…", the letter is "Z". If the first pinyin character is not A–Z, for
   * example a digit, the letter is "#".
   */
  private List<SortLocationModel> filledData(List<MemberBean> mList) {
    List<SortLocationModel> mSortList = new ArrayList<>();
    for (int i = 0; i < mList.size(); i++) {
      SortLocationModel sortModel = new SortLocationModel();
      sortModel.setName(mList.get(i).getLeaderName());
      sortModel.setPhone(mList.get(i).getMobilePhone());
      sortModel.setHeadimg(mList.get(i).getHeadPortrait());
      sortModel.setId(mList.get(i).getId());

      if (StringUtils.isEmpty(mList.get(i).getLeaderName())) {
        sortModel.setLetters("#");
      } else {
        //汉字转换成拼音
        String pinyin = PinyinUtils.getPingYin(mList.get(i).getLeaderName());
        // Takes the first character of the pinyin, which must be non-empty for substring(0, 1) to
        // succeed.
        String sortString = pinyin.substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortString.matches("[A-Z]")) {
          sortModel.setLetters(sortString.toUpperCase());
        } else {
          sortModel.setLetters("#");
        }
      }
      mSortList.add(sortModel);
    }
    return mSortList;
  }

  @Override
  public void closeLoading() {
    WaitingDialog.closeDialog();
  }

  @Override
  public void showToast(String msg) {
    // The loading dialog is closed here as well, since a message usually ends a pending request.
    WaitingDialog.closeDialog();
    ToastUtil.showToast(mContext, msg);
  }

  @Override
  public void showInfo(List<MemberBean> infoList) {
    // Example: page 1 returns 10 rows, so pageNum becomes 2; an empty page 2 leaves pageNum at 2.
    if (!ToolUtil.isEmpty(infoList)){
      pageNum++;
    }
    mDateList.addAll(infoList);
    listAdapter.notifyDataSetChanged();

  }


  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return false;
  }

  @Override
  public void onDismiss() {
    // Cancels the list request when the loading dialog opened in initRefreshData is dismissed.
    mPresener.cancleLoad();
  }

  @Override
  public void closeAPP(String msg) {
    setToLogin(msg);
  }

  @Override
  public void showlayout(int layout) {
    // Placeholders appear only while no page has been loaded; once showInfo has advanced pageNum,
    // an empty load-more leaves the list as it is.
    if (pageNum == 1) {
      if (layout == 1) {
        kkry_layout.setVisibility(View.VISIBLE);
      } else if (layout == 2) {
        wlyc_layout.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public void subSuccess(SubmitCallBean bean) {
    ToastUtil.showToast(mContext,bean.getRetMessage());
    // Tells the calling screen that the submit succeeded before this screen closes.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void subErro(Object obj) {

  }

  @Override
  public void showInfoErro(Object obj) {

  }

  @Override
  public void showLoading() {

  }

  private void showDialog(MemberBean memberBean) {
    removePresenter = new BEquipRemovePresenterImpl(this,this,mContext);
    EquipCommonDialog dialog = new EquipCommonDialog(this);
    dialog.setMessage(memberBean.getMobilePhone())
        .setImageResId(memberBean.getHeadPortrait())
        .setTitle(memberBean.getLeaderName())
        .setRecycleList(chechedList)
        .setSingle(false)
        .setOnClickBottomListener(new EquipCommonDialog.OnClickBottomListener() {
          @Override
          public void onPositiveClick() {
            dialog.dismiss();
            // This loading dialog gets its own listener, which cancels the submit request instead
            // of the list request.
            WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
              @Override
              public void onDismiss() {
                removePresenter.cancleLoad();
                WaitingDialog.closeDialog();
              }
            });
            // The ids are joined with commas: ids A1, B2 and C3 give "A1,B2,C3", and an empty list
            // gives "".
            String str = "";
            for(int i=0;i<chechedList.size();i++){
              if(i==0){
                str= chechedList.get(i).getId();
              }else{
                str=str+","+chechedList.get(i).getId();
              }
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("equipmentNumbers",str);
            map.put("agentNumber",SPUtils.getData("userId", ""));
            map.put("agentMerchantNumber",agentMerchantNumber);
            removePresenter.load(map);
          }
          @Override
          public void onNegtiveClick() {
            dialog.dismiss();
          }
        }).show();
  }
}
