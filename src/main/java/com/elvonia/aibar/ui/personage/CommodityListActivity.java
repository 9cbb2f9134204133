/*
 * Lists members page by page and lets the user pick one to receive the items passed in through the
 * intent. initData wires search, pull-to-refresh and load-more to initRefreshData, which builds a
 * paged query for the presenter. Results come back through showInfo, showlayout or showToast.
 * Tapping a row records its ID and opens a dialog whose confirm button sends the chosen items and
 * counts through a second presenter. Success, or an insufficient-stock message, returns RESULT_OK
 * to the caller. pageNum and keyword are shared by every path, so each trigger sets them before
 * querying.
 */
package com.elvonia.aibar.ui.personage;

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
import com.elvonia.aibar.entity.MemberBean;
import com.elvonia.aibar.entity.PersonageCheckedBean;
import com.elvonia.aibar.entity.SortLocationModel;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EquipLocationPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OutCommodityGoodsPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipLocationView;
import com.elvonia.aibar.ui.adapter.EquipLocationAdapter;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.PinyinEComparator;
import com.elvonia.aibar.utils.tools.PinyinUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommodityDialog2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommodityListActivity extends BaseActivity<EquipLocationPresenterImpl> implements
		Toolbar.OnMenuItemClickListener, IEquipLocationView, WaitingDialog.onMyDismissListener{
	@BindView(R.id.iv_cancle)
	ImageView iv_cancle;
	@BindView(R.id.search_btn)
	Button search_btn;
	@BindView(R.id.kkry_layout)
	RelativeLayout kkry_layout;
	@BindView(R.id.wlyc_layout)
	RelativeLayout wlyc_layout;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.refresh_Layout)
	SmartRefreshLayout refresh_Layout;
	@BindView(R.id.search_et)
	EditText search_et;

	private EquipLocationAdapter listAdapter;

	private OutCommodityGoodsPresenterImpl outCommodityGoods;
	/**
	 * Rows requested per page; refresh resets it to 10 and nothing else changes it.
	 */
	private int pageSize = 10;
	/**
	 * ID of the last tapped row, sent as acceptId when the dialog is confirmed.
	 */
	private String agentMerchantNumber;
	private List<MemberBean> mDateList = new ArrayList<>();
	/**
	 * Items and counts from the intent extra "list"; they are shown in the dialog and sent on
	 * confirm, so callers must supply them.
	 */
	private List<PersonageCheckedBean> chechedList = new ArrayList<>();
	private LinearLayoutManager linearLayoutManager;
	private PinyinEComparator mComparator;
	/**
	 * Next page to request. At 1 the list is rebuilt, and showInfo advances it only after a
	 * non-empty page.
	 */
	private int pageNum = 1;
	/**
	 * Agent name filter sent with every page request; only the search button sets it and refresh
	 * empties it.
	 */
	private String keyword = "";

	@Override
	protected EquipLocationPresenterImpl initPresener() {
		return new EquipLocationPresenterImpl(this,this, mContext);
	}

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_equip_location_list);

	}


	@Override
	protected void initToolBar(TextView textView) {
		textView.setText("出库");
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
		search_et.setHint("请输入代理/商户名称");
		mComparator = new PinyinEComparator();
		linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(linearLayoutManager);
		chechedList = (List<PersonageCheckedBean>) getIntent().getSerializableExtra("list");
		LogUtils.e("====="+new Gson().toJson(chechedList));
	}

	@Override
	protected void initBundleData() {
	}

	@Override
	public void initData() {
		search_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Search starts over at page 1 so that initRefreshData clears the old rows before
				// the filtered results arrive.
				pageNum=1;
				keyword = search_et.getText().toString();
				initRefreshData();
			}
		});
		refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				pageNum=1;
				pageSize = 10;
				// Refresh also drops the search filter, both in the box and in keyword, so it
				// always reloads the unfiltered list.
				search_et.setText("");
				keyword = "";
				initRefreshData();
				refreshLayout.finishRefresh();
			}
		});
		refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Load more keeps pageNum as showInfo left it, so it fetches the next page and
				// appends it. After an empty page it asks for the same page again.
				initRefreshData();
				refreshLayout.finishLoadMore();
			}
		});
		listAdapter = new EquipLocationAdapter(mContext, mDateList, 2);
		recyclerView.setAdapter(listAdapter);
		listAdapter.setOnItemClickListener(new EquipLocationAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				showDialog(mDateList.get(position));
				// Set after the dialog opens but before any of its buttons can be pressed, so the
				// confirm handler sees this row's ID.
				agentMerchantNumber = mDateList.get(position).getId();
			}
		});
		initRefreshData();
	}

	private void initRefreshData() {
		// Only a first-page load clears the rows; later pages append to mDateList.
		if (pageNum==1){
			mDateList.clear();
			listAdapter.notifyDataSetChanged();
		}
		// Both placeholder layouts are hidden before each request so that showlayout alone decides
		// which one, if any, appears for this result.
		kkry_layout.setVisibility(View.GONE);
		wlyc_layout.setVisibility(View.GONE);
		// The loading dialog takes this activity as its dismiss listener, so dismissing it runs
		// onDismiss and cancels the list request.
		WaitingDialog.createLoadingDialog(this);
		HashMap<String,Object> map = new HashMap<>();
		// parentId is the stored user ID, or an empty string when none is stored.
		map.put("parentId",(String) SPUtils.getData("userId",""));
		map.put("agentName",keyword);
		map.put("pageNum",pageNum);
		map.put("pageSize",pageSize);
		mPresener.load(map);
	}

	/**
	 * Converts members into sort models, lettered by the pinyin initial of the leader name.
	 */
	private List<SortLocationModel> filledData(List<MemberBean> data) {
		List<SortLocationModel> mSortList = new ArrayList<>();
		for (int i = 0; i < data.size(); i++) {
			SortLocationModel sortModel = new SortLocationModel();
			sortModel.setName(data.get(i).getLeaderName());
			sortModel.setPhone(data.get(i).getMobilePhone());
			sortModel.setHeadimg(data.get(i).getHeadPortrait());
			sortModel.setId(data.get(i).getId());
			if (!StringUtils.isEmpty(data.get(i).getLeaderName())) {
				String sortString = PinyinUtils.getPingYin(data.get(i).getLeaderName()).substring(0, 1).toUpperCase();
				if (sortString.matches("[A-Z]")) {
					sortModel.setLetters(sortString.toUpperCase());
				} else {
					sortModel.setLetters("#");
				}

			} else {
				sortModel.setLetters("#");
			}
			mSortList.add(sortModel);
		}
		return mSortList;

	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		return false;
	}

	@Override
	public void closeLoading() {
		WaitingDialog.closeDialog();
	}


	@Override
	public void showToast(String msg) {
		ToastUtil.showToast(mContext, msg);
		// A message containing the insufficient-stock text also ends the screen with RESULT_OK, as
		// a success does.
		if (!StringUtils.isEmpty(msg)&&msg.contains("库存不足")){
			setResult(RESULT_OK);
			finish();
		}
	}


	@Override
	public void subSuccess(SubmitCallBean bean) {
		ToastUtil.showToast(mContext, bean.getRetMessage());
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void showlayout(int flag) {
		// Placeholders appear only for the first page. On later pages any empty or failed result
		// just shows a no-more-data toast.
		if (pageNum==1){
			if (flag == 1) {
				kkry_layout.setVisibility(View.VISIBLE);
			} else if (flag == 2) {
				wlyc_layout.setVisibility(View.VISIBLE);
			}
		}else {
			showToast("暂无更多数据");
		}

	}

	private void showDialog(MemberBean memberBean) {
		// A fresh goods presenter is made for each dialog, and the loading dialog's dismiss
		// handler cancels this one rather than mPresener.
		outCommodityGoods = new OutCommodityGoodsPresenterImpl(this,this,mContext);
		final CommodityDialog2 dialog = new CommodityDialog2(this);
		dialog.setMessage(memberBean.getMobilePhone())
				.setImageResId(memberBean.getHeadPortrait())
				.setTitle(memberBean.getLeaderName())
				.setRecycleList(chechedList)
				.setSingle(false)
				.setOnClickBottomListener(new CommodityDialog2.OnClickBottomListener() {
					@Override
					public void onPositiveClick() {
						dialog.dismiss();
						WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
							@Override
							public void onDismiss() {
								outCommodityGoods.cancleLoad();
								WaitingDialog.closeDialog();

							}
						});
						HashMap<String, Object> map = new HashMap<>();
						List<Map<String, String>> list = new ArrayList<>();
						// Each checked item becomes one map with value and id; for two items with
						// counts 3 and 1, num holds two maps with values "3" and "1".
						for (int i = 0; i < chechedList.size(); i++) {
							Map<String, String> upmap = new HashMap<>();
							upmap.put("value", chechedList.get(i).getCheckednum() + "");
							upmap.put("id", chechedList.get(i).getId());
							list.add(upmap);
						}
						map.put("userId", SPUtils.getData("userId",""));
						map.put("acceptId", agentMerchantNumber);
						map.put("num", list);
						outCommodityGoods.load(map);
					}

					@Override
					public void onNegtiveClick() {
						dialog.dismiss();
					}
				}).show();

	}


	@Override
	public void showInfo(List<MemberBean> equipLocationbeans) {
		// Example: the first load at page 1 returns 10 rows, pageNum becomes 2, and the next load
		// more requests page 2.
		if (!ToolUtil.isEmpty(equipLocationbeans)){
			pageNum++;
		}
		mDateList.addAll(equipLocationbeans);
		listAdapter.notifyDataSetChanged();
	}

	@Override
	public void showInfoErro(Object isSuccess) {
	}

	@Override
	public void subErro(Object msg) {
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void onDismiss() {
		// Runs when the list loading dialog is dismissed, cancelling the pending member query.
		mPresener.cancleLoad();
	}

	@Override
	public void closeAPP(String msg) {
		setToLogin(msg);
	}
}
