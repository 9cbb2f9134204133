/*
 * Shows a paged, filterable list of the user's devices in which rows can be checked one by one or
 * all at once, then passes the selection and the current filter to EditEquipActivity for bulk
 * editing. initViews wires up search, pull-to-refresh, load-more and the filter dialog, and ends
 * by loading page 1. initData sets up the operate/cancel toggle, select-all and the edit button,
 * and asks QryConditionPresenterImpl for the device-type options. initRefreshData builds a query
 * map from the filter fields and hands it to the list presenter. showList appends each returned
 * page and advances pageNum, so the next call fetches the following page.
 */
package com.elvonia.aibar.ui.equipnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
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
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.QryConditionBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.model.callback.OnImageClick;
import com.elvonia.aibar.mvp.presenter.impl.EquiListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.QryConditionPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipListView;
import com.elvonia.aibar.ui.adapter.DeviceWithdrawalAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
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
import java.util.Map;

public class EquipBJManageListActivity extends BaseActivity<EquiListPresenterImpl> implements IEquipListView,
		Toolbar.OnMenuItemClickListener,WaitingDialog.onMyDismissListener{

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;



	@BindView(R.id.puse_tv)
	TextView puse_tv;
	@BindView(R.id.allchecked_img)
	ImageView allchecked_img;


	@BindView(R.id.search_et)
	EditText search_et;//搜索


	@BindView(R.id.search_btn)
	Button search_btn;//查询 按钮

	@BindView(R.id.kkry_layout)
	RelativeLayout kkry_layout;//空空如也


	@BindView(R.id.wlyc_layout)
	RelativeLayout wlyc_layout;//网络异常


	@BindView(R.id.setting_layout)
    RelativeLayout setting_layout;


	@BindView(R.id.wdxb_layout)
	LinearLayout wdxb_layout;//我的设备品线布局

	@BindView(R.id.wdsb_tv)
	TextView wdsb_tv;//我的设备数量


	/**
	 * The same list instance is handed to DeviceWithdrawalAdapter, so it is changed in place and
	 * followed by notifyDataSetChanged rather than replaced.
	 */
	private List<EquipmentBean>equipmentBeanList=new ArrayList<>();
	private ImageView iv_cancle;
	private LinearLayoutManager linearLayoutManager;
	private TextView toolbar_end;
	private int type = 0;
	private DeviceWithdrawalAdapter equipmentListAdapter;
	private Dialog dialog;
	private View inflate;
	private ArrayList<SelectBean> stateArray = new ArrayList<>();
	private ArrayList<SelectBean> typeArray = new ArrayList<>();
	/**
	 * Set once from the user's role in initViews ("2" for shanghu, "1" for dailishang, otherwise
	 * ""), sent with every query, and not cleared by resetFilters.
	 */
	private String distributeStatus="";//分配状态
	private boolean isFirst = true;
	/**
	 * pageSize stays 10; pageNum is the next page to request: it is reset to 1 for a new query and
	 * raised only by showList when a non-empty page arrives, so an empty page makes load-more ask
	 * for the same page again.
	 */
	private int pageSize = 10;
	private int pageNum = 1;
	/**
	 * Never changed here, so every incoming row gets setShow(true) and its checkbox is shown.
	 */
	private boolean isShow=true;
	/**
	 * In select-all mode, toIntent treats the unchecked rows as exclusions from the server-side
	 * total instead of sending the checked rows.
	 */
	private boolean isAllChecked=false;
	private QryConditionPresenterImpl qryConditionPresenter;
	private String starTime="";
	private String endTime="";
	private String equipmentCategorys="";//设备类型
	private String keyWord;//查询的设备号
	private String searchRemark="";//查询的商户名称
	private String searchSssh="";//查询的所属商户
	/**
	 * Server-side total as a string; it feeds the count label, the select-all count and the base
	 * of listNum in toIntent.
	 */
	private String ActivatedNum="0";//激活设备总个数
	private int checkNum=0;//选中的个数
	private String agentLevel;//代理商级别

	@Override
	protected EquiListPresenterImpl initPresener() {
		return new EquiListPresenterImpl(this, this, mContext);
	}

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_equipmanage_list);
	}

	@Override
	protected void initToolBar(TextView middle_title_tv) {
		middle_title_tv.setText("批量编辑");
		middle_title_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initViews() {
		iv_cancle=findViewById(R.id.iv_cancle);
		iv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		toolbar_end=findViewById(R.id.toolbar_end);
		toolbar_end.setVisibility(View.INVISIBLE);
		linearLayoutManager = new LinearLayoutManager(mContext);
		equipmentListAdapter = new DeviceWithdrawalAdapter(mContext, equipmentBeanList);

		// Role code from SPUtils picks the distribution status that every query sends; any other
		// role leaves it empty.
		checkNum=0;
		if("shanghu".equals(SPUtils.getData("code", ""))){
			distributeStatus="2";
		}else if("dailishang".equals(SPUtils.getData("code", ""))){
			distributeStatus="1";
		}

		puse_tv.setText("批量编辑(0)");
		equipmentListAdapter.initChecknum(checkNum);
		// The adapter reports the checked count through changeNum, and the button label follows
		// it.
		equipmentListAdapter.setOnItemClick(new OnImageClick() {
			@Override
			public void changeNum(int checknum) {
				puse_tv.setText("批量编辑("+checknum+")");
			}
		});
		// The selection bar is visible from the start, matching isShow, which makes every row show
		// its checkbox.
		setting_layout.setVisibility(View.VISIBLE);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(equipmentListAdapter);

		// toolTime is declared near the end of the class and used by showPop's date fields, so
		// showPop only works after initViews has run.
		toolTime = new ToolTime();
		/*查询*/
		search_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A keyword search first clears every dialog filter, so the typed device number
				// plus the role status are the only filters; pageNum 1 makes initRefreshData empty
				// the list.
				resetFilters();
				keyWord=search_et.getText().toString();
				pageNum=1;
				initRefreshData();
			}
		});
		/*搜索框*/
		search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the IME search action is handled; returning false for other actions leaves
				// their default handling in place.
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					hideKeyboard(search_et);
					resetFilters();
					keyWord=search_et.getText().toString();
					pageNum=1;
					initRefreshData();
					return true;
				}
				return false;
			}
		});
		/*下拉刷新*/
		refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshlayout) {
				// Pull-to-refresh drops all filters and the search text and starts again from page
				// 1.
				pageNum=1;
				pageSize=10;
				resetFilters();
				search_et.setText("");
				initRefreshData();
				// The refresh indicator is closed at once, before the response; progress is shown
				// by the WaitingDialog from initRefreshData.
				refreshlayout.finishRefresh();
			}
		});
		refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Load-more keeps the filters and relies on pageNum already having been advanced
				// by the previous showList.
				initRefreshData();
				refreshLayout.finishLoadMore();
			}
		});
		/*更多筛选*/
		wdxb_layout.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				showPop();
			}
		});
		initRefreshData();
	}

	@Override
	public void initData() {
		// agentLevel is not used here; toIntent forwards it unchanged to the edit screen.
		agentLevel=getIntent().getStringExtra("agentLevel");
		toolbar_end.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				// The label "取消" marks selection mode as on: leaving it hides the checkboxes and
				// unchecks every row; entering it zeroes the count and shows unchecked checkboxes.
				if("取消".equals(toolbar_end.getText().toString())){
					toolbar_end.setText("操作");
					setting_layout.setVisibility(View.GONE);
					for (int i = 0; i <equipmentBeanList.size() ; i++) {
						equipmentBeanList.get(i).setShow(false);
						equipmentBeanList.get(i).setChecked(false);
					}
					equipmentListAdapter.notifyDataSetChanged();
				}else{
					checkNum=0;
					puse_tv.setText("批量编辑(0)");
					equipmentListAdapter.initChecknum(checkNum);
					setting_layout.setVisibility(View.VISIBLE);
					for (int i = 0; i <equipmentBeanList.size() ; i++) {
						equipmentBeanList.get(i).setShow(true);
						equipmentBeanList.get(i).setChecked(false);
					}
					equipmentListAdapter.notifyDataSetChanged();
					toolbar_end.setText("取消");
				}
			}
		});
		puse_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The check reads the label text: "批量编辑(0)" shows the toast, while "批量编辑(10)"
				// passes because "(0)" needs the bracket right before the zero.
				if(puse_tv.getText().toString().contains("(0)")){
					ToastUtil.showToast(mContext,"还没有选择设备");
				}else{
                    toIntent();
				}
			}
		});
		
		allchecked_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Select-all counts the server total, not the loaded rows: with 10 rows loaded out
				// of ActivatedNum "35" the label reads 35. ActivatedNum must hold a decimal
				// integer here; it starts as "0" and only showList replaces it.
				if(isAllChecked){
					allchecked_img.setImageResource(R.drawable.weixuanzhong);
					isAllChecked=false;
					for (int i = 0; i <equipmentBeanList.size() ; i++) {
						equipmentBeanList.get(i).setChecked(false);
					}
					equipmentListAdapter.notifyDataSetChanged();
					checkNum=0;
					equipmentListAdapter.initChecknum(checkNum);
					puse_tv.setText("批量编辑(0)");
				}else{
					allchecked_img.setImageResource(R.drawable.xuanzhong);
					isAllChecked=true;
					for (int i = 0; i <equipmentBeanList.size() ; i++) {
						equipmentBeanList.get(i).setChecked(true);
					}
					equipmentListAdapter.notifyDataSetChanged();
					checkNum=Integer.parseInt(ActivatedNum);
					equipmentListAdapter.initChecknum(checkNum);
					puse_tv.setText("批量编辑("+checkNum+")");
				}
			}
		});
		// The placeholder and "全部" both carry an empty key, so picking either one means no status
		// filter.
		stateArray.add(new SelectBean("", "请选择使用状态", true));
		stateArray.add(new SelectBean("", "全部", true));
		stateArray.add(new SelectBean("1", "未使用", false));
		stateArray.add(new SelectBean("2", "已使用", false));

		// The condition query runs once per activity instance; its device-type options arrive in
		// showInfo.
		if (isFirst) {
			isFirst = false;
			qryConditionPresenter = new QryConditionPresenterImpl(this, this, mContext);
			HashMap<String, Object> map = new HashMap<>();
			qryConditionPresenter.load(map);
		}
	}
	/**
	 * Clears the placeholders, resets selection state when starting over, then sends the filter
	 * map to the list presenter; the reply comes back through showList, showlayout and
	 * closeLoading.
	 */
	private void initRefreshData() {
		kkry_layout.setVisibility(View.GONE);
		wlyc_layout.setVisibility(View.GONE);

		// Only a page-1 request with rows already present resets the selection and empties the
		// list; on the very first load there is nothing to clear.
		if(pageNum==1&&equipmentListAdapter!=null&&equipmentBeanList.size()>0){
			isAllChecked=false;
			allchecked_img.setImageResource(R.drawable.weixuanzhong);
			toolbar_end.setText("操作");
			wdsb_tv.setText("我的设备(0)");

			ActivatedNum="0";
			checkNum=0;
			puse_tv.setText("批量编辑(0)");
			equipmentListAdapter.initChecknum(checkNum);
			equipmentBeanList.clear();
			equipmentListAdapter.notifyDataSetChanged();
		}

		HashMap<String, Object> map = new HashMap<>();
		// The owner key follows the role (agentNumber, merchantNumber or userNumber), always
		// holding the stored userId.
		if("dailishang".equals(SPUtils.getData("code", ""))){
			map.put("agentNumber", SPUtils.getData("userId", ""));
		}else if("shanghu".equals(SPUtils.getData("code", ""))){
			map.put("merchantNumber", SPUtils.getData("userId", ""));
		}else{
			map.put("userNumber", SPUtils.getData("userId", ""));
		}
		map.put("equipmentNumber", keyWord);//设备编号
		map.put("distributeStatus", distributeStatus);
		map.put("category", equipmentCategorys);//设备类型
		map.put("startTime", starTime);//开始时间
		map.put("endTime", endTime);//结束时间
		map.put("remark", searchRemark);//商户名称
		map.put("agentName", searchSssh);//所属商户
		map.put("pageNum", pageNum);


		map.put("pageSize", pageSize);
		// closeLoading closes this dialog; onDismiss, from WaitingDialog.onMyDismissListener,
		// cancels the presenter's load.
		WaitingDialog.createLoadingDialog(this);

		mPresener.load(map);
	}
	/**
	 * Opens the filter dialog; it is built on the first call and only shown again afterwards, so
	 * the count label inside it keeps the ActivatedNum of that first call.
	 */
	public void showPop() {
		if (dialog==null){
			dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
			//填充对话框的布局
			LayoutInflater inflater = LayoutInflater.from(mContext);
			inflate = inflater.inflate(R.layout.pop_search_wdsb, null);
			TextView search_start_time = inflate.findViewById(R.id.search_start_time);
			TextView search_end_time = inflate.findViewById(R.id.search_end_time);
			TextView search_cancel = inflate.findViewById(R.id.search_cancel);
			TextView search_sure = inflate.findViewById(R.id.search_sure);
			TextView tv=inflate.findViewById(R.id.shebeipop_tv);
			tv.setText("我的设备("+ActivatedNum+")");
			EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
			EditText search_remark_et = inflate.findViewById(R.id.search_remark_et);
			EditText search_sssh_et = inflate.findViewById(R.id.search_sssh_et);

			Spinner search_state_sp = inflate.findViewById(R.id.search_state_sp);
			Spinner search_type_sp = inflate.findViewById(R.id.search_type_sp);
			LinearLayout state_layout = inflate.findViewById(R.id.state_layout);
			// The status row is hidden, so the status filter stays the role-based value set in
			// initViews.
			state_layout.setVisibility(View.GONE);
			if("shanghu".equals(SPUtils.getData("code", ""))){
				search_sssh_et.setVisibility(View.GONE);
			}

			// The type spinner shows typeArray, which is empty until showInfo has filled it.
			intTypeSpiner(search_type_sp);

			search_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Cancel clears the dialog inputs and every filter, then reloads from page 1.
					dialog.dismiss();
					//重置
					search_start_time.setText("");
					search_end_time.setText("");
					search_sbh_et.setText("");
					search_remark_et.setText("");
					search_sssh_et.setText("");

					resetFilters();
					search_et.setText("");
					dialog.dismiss();
					pageNum=1;
					initRefreshData();
				}
			});
			search_sure.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Confirm copies the dialog inputs into the filter fields, then blanks the
					// inputs so the next opening starts empty while the filters stay in effect.
					dialog.dismiss();
					starTime=search_start_time.getText().toString();
					endTime=search_end_time.getText().toString();
					keyWord=search_sbh_et.getText().toString();
					searchRemark=search_remark_et.getText().toString();//商户名称

					searchSssh=search_sssh_et.getText().toString();//所属商户
					int typePos=search_type_sp.getSelectedItemPosition();
					// getSelectedItemPosition is -1 when nothing is selected, so the range check
					// keeps the lookup inside typeArray; the spinner listener has already written
					// the same key.
					if(typePos>=0&&typePos<typeArray.size()){
						equipmentCategorys=typeArray.get(typePos).getKey();//设备类型
					}

					//重置
					search_start_time.setText("");
					search_end_time.setText("");
					search_sbh_et.setText("");
					search_remark_et.setText("");
					search_sssh_et.setText("");
					search_et.setText("");
					pageNum=1;
					initRefreshData();
				}
			});

			// The text of these two views is what confirm reads as starTime and endTime.
			search_start_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_start_time));
			search_end_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_end_time));


			//将布局设置给Dialog
			dialog.setContentView(inflate);
			Window window = dialog.getWindow();
			//设置弹窗在顶部
			window.setGravity(Gravity.TOP);
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值

            p.y = 200 ;
            p.width=(int) (d.getWidth()*0.9);
            window.setAttributes(p);
			dialog.show();//显示对话框
		}else{
			dialog.show();//显示对话框
		}

	}
	@Override
	public void showLoading() {

	}

	/**
	 * A null or empty page changes nothing, so pageNum and the total stay as they were; otherwise
	 * new rows take on the current show and select-all state before being appended.
	 */
	@Override
	public void showList(List<EquipmentBean> data,String activatedNum){
		if (data != null && data.size() > 0) {
			ActivatedNum=activatedNum;
			pageNum=pageNum+1;
			//显示设备总数
			wdsb_tv.setText("我的设备("+activatedNum+")");

			for (EquipmentBean equipmentBean:data){
				if(isShow){
					equipmentBean.setShow(isShow);
				}
				if(isAllChecked){
					equipmentBean.setChecked(isAllChecked);
				}
				equipmentBeanList.add(equipmentBean);
			}
			equipmentListAdapter.notifyDataSetChanged();
		}

	}
	@Override
	public void showMoreList(List<EquipmentBean> data) {

	}
	/**
	 * Both leading entries have an empty key, so choosing either sends no category; each call
	 * appends again to typeArray.
	 */
	@Override
	public void showInfo(QryConditionBean data) {
		Map<String, List<SelectBean>> map = data.getQryConditionMap();
		typeArray.add(new SelectBean("", "请选择设备类型", true));
		typeArray.add(new SelectBean("", "全部", true));
		typeArray.addAll(map.get("类型")
		);
	}

	@Override
	public void showlayout(int type) {
		// Empty (1) and network-error (2) placeholders appear only for the first page, so a failed
		// load-more keeps the rows already shown.
		if (pageNum==1) {
			if (type==1){
				kkry_layout.setVisibility(View.VISIBLE);
			}else if (type==2){
				wlyc_layout.setVisibility(View.VISIBLE);
			}
		}
	}
	@Override
	public void showListErro(Object error) {

	}

	@Override
	public void showHB(String transferPerm) {

	}


	/**
	 * In select-all mode isRevoke is "1", list holds the unchecked loaded rows as exclusions and
	 * listNum is the total minus them: total 35 with 2 unchecked gives 33. Otherwise isRevoke is
	 * "0" and list holds the checked rows, with listNum as their count.
	 */
	private void toIntent() {
		List<EquipmentBean> list=new ArrayList<>();
		String isRevoke="";
		int listNum=0;//传值选中共多少设备
		if(isAllChecked){
			if(!StringUtils.isEmpty(ActivatedNum)){
				listNum=Integer.parseInt(ActivatedNum);
			}
			isRevoke="1";//表示全选了
			for (int i = 0; i <equipmentBeanList.size() ; i++) {
				if(!equipmentBeanList.get(i).isChecked()){
					listNum--;
					list.add(equipmentBeanList.get(i));
				}
			}
		}else{
			isRevoke="0";
			for (int i = 0; i <equipmentBeanList.size() ; i++) {
				if(equipmentBeanList.get(i).isChecked()){
					listNum++;
					list.add(equipmentBeanList.get(i));
				}
			}
		}
		Intent intent=new Intent(mContext,EditEquipActivity.class);
		intent.putExtra("list",(Serializable)list);
		intent.putExtra("listNum",listNum);
		intent.putExtra("isRevoke",isRevoke);
		// The current filters go along so the edit screen receives the same query that built this
		// list.
		intent.putExtra("equipmentNumber",keyWord);
		intent.putExtra("remark",searchRemark);
		intent.putExtra("agentName",searchSssh);
		intent.putExtra("startTime",starTime);
		intent.putExtra("endTime",endTime);
		intent.putExtra("category",equipmentCategorys);
		intent.putExtra("agentLevel",agentLevel);
		startActivityForResult(intent, 200);
	}
	private void intStateSpiner(Spinner search_state_sp) {
		SpinnersAdapter adapter = new SpinnersAdapter(mContext, stateArray);
		search_state_sp.setAdapter(adapter);
		search_state_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				distributeStatus = stateArray.get(position).getKey();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}
	/**
	 * The chosen entry's key becomes the category filter used by the next query.
	 */
	private void intTypeSpiner(Spinner search_task_sp) {
		SpinnersAdapter adapter = new SpinnersAdapter(mContext, typeArray);
		search_task_sp.setAdapter(adapter);
		search_task_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				equipmentCategorys = typeArray.get(position).getKey();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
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
		ToastUtil.showToast(mContext,msg);
	}

	@Override
	public void closeAPP(String msg) {
		setToLogin(msg);
	}
	@Override
	public void onDismiss() {
		mPresener.cancleLoad();
	}

	@Override
	protected void initBundleData() {

	}

	/**
	 * Any RESULT_OK, whatever the request code, is passed back to this activity's caller, and then
	 * this screen closes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtils.e("resultCode=="+resultCode+"         requestCode=="+requestCode);
		if (resultCode == RESULT_OK) {
			LogUtils.e("requestCode===2===="+requestCode);
			setResult(RESULT_OK);
			finish();
		}
	}

	/**
	 * Clears only the text filters; distributeStatus and the paging fields stay as they are.
	 */
	private void resetFilters(){
		starTime="";
		endTime="";
		equipmentCategorys="";//设备类型
		keyWord="";//查询的设备号
		searchRemark="";//查询的商户名称
		searchSssh="";//查询的所属商户
	}
	private ToolTime toolTime;

	@Override
	protected void onResume() {
		super.onResume();
		if (mListener != null) {
			mListener.onResume();
		}
	}
	public  void  hideKeyboard(View view){
		// Hides the soft keyboard tied to the given view's window, used after an IME search.
		InputMethodManager  manager  = ((InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE));
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
