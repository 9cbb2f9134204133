/*
 * Lets the user set a selling price for each merchant of one commodity, within a minimum and
 * maximum taken from the launching intent. initData builds a MarchandisBean from the extras, shows
 * the image, name and allowed range, and starts paging merchants through GoodsPersonPresenterImpl.
 * The results come back to showInfo, which appends rows to teamListBeans, or to showlayout, which
 * shows the empty or error panel. Submit validates every editable row and sends the prices through
 * mPresener; its success callback closes the screen with RESULT_OK. initViews must run before
 * initData, because getData uses the adapter and the layouts set up there.
 */
package com.elvonia.aibar.ui.price;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EditPriceBean;
import com.elvonia.aibar.entity.GoodPersonBean;
import com.elvonia.aibar.entity.MarchandisBean;
import com.elvonia.aibar.entity.SortTeamModel;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.GoodsPersonPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.MerchantPricePresenterImpl;
import com.elvonia.aibar.mvp.view.ICommodityPriceView;
import com.elvonia.aibar.mvp.view.IGoodsPersonView;
import com.elvonia.aibar.ui.adapter.GoodsPAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.PinyinUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//已出库列表
public class EditGoodListPActivity extends BaseActivity<MerchantPricePresenterImpl> implements
		IGoodsPersonView,ICommodityPriceView, WaitingDialog.onMyDismissListener{
    @BindView(R.id.goodsImage)
    ImageView goodsImage;
	@BindView(R.id.goods_name)
	TextView goods_name;
	@BindView(R.id.submit_btn)
    Button submit_btn;
	@BindView(R.id.range_tv)
	TextView range_tv;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.iv_cancle)
	ImageView iv_cancle;
	@BindView(R.id.refresh_Layout)
	SmartRefreshLayout refresh_Layout;
	@BindView(R.id.kkry_layout)
	RelativeLayout kkry_layout;
	@BindView(R.id.wlyc_layout)
	RelativeLayout wlyc_layout;
	private LinearLayoutManager linearLayoutManager;

	private MarchandisBean item = null;
	/**
	 * Blocks a second pricing request while one is pending. It is set in submit() and cleared only
	 * in showToast().
	 */
	private boolean isSubmit;

	private GoodsPAdapter goodsPSortAdapter;
	private GoodsPersonPresenterImpl goodsPersonPresenter;
	/**
	 * Holds the rows of all loaded pages in load order. This list object is handed to
	 * GoodsPAdapter and changed in place, and each change is followed by notifyDataSetChanged.
	 */
	private List<GoodPersonBean.InfoBean> teamListBeans = new ArrayList<>();
	private int  pageSize=10;
	/**
	 * Next page to request, starting at 1. showInfo advances it only after a non-empty page, so an
	 * empty page is requested again on the next load-more.
	 */
	private int pageNum=1;

	@Override
	protected void initBundleData() {

	}

	@Override
	protected MerchantPricePresenterImpl initPresener() {
		return new MerchantPricePresenterImpl(this, this,mContext);
	}

	@Override
	protected void initContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_edit_goodlistp);
	}

	@Override
	protected void initToolBar(TextView tvTitle) {
		tvTitle.setText("设置价格");
	}

	@Override
	public void initViews() {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		iv_cancle.setVisibility(View.VISIBLE);
		iv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setLayoutManager(linearLayoutManager);
		goodsPSortAdapter = new GoodsPAdapter(mContext, teamListBeans);
		// Stable ids must be set before setAdapter, because RecyclerView refuses the change once
		// the adapter has registered observers.
		goodsPSortAdapter.setHasStableIds(true);
		recyclerView.setAdapter(goodsPSortAdapter);

		refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Pull-to-refresh restarts at page 1 so that getData clears the rows.
				// finishRefresh runs at once and does not wait for the response.
				pageNum = 1;
				pageSize=10;
				getData();
				refreshLayout.finishRefresh();
			}
		});

		refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
				getData();
				refreshlayout.finishLoadMore();
			}
		});
	}

	@Override
	public void initData() {

		item = new MarchandisBean();
		item.setCommodityName(getIntent().getStringExtra("CommodityName"));
		// A missing or empty bound becomes "0" so that parseFloat in submit() gets a number. If
		// both bounds are missing, every price is refused.
		if (StringUtils.isEmpty (getIntent().getStringExtra("MinimumPrice"))) {
			item.setMinimumPrice("0");
		}else {
			item.setMinimumPrice(getIntent().getStringExtra("MinimumPrice"));
		}

		if (StringUtils.isEmpty (getIntent().getStringExtra("MaximumPrice"))) {
			item.setMaximumPrice("0");
		}else {
			item.setMaximumPrice(getIntent().getStringExtra("MaximumPrice"));
		}

		item.setId(getIntent().getStringExtra("Id"));
		item.setIntroduce(getIntent().getStringExtra("Introduce"));
		item.setThumbnail(getIntent().getStringExtra("Thumbnail"));
		item.setCustomPrice(getIntent().getStringExtra("CustomPrice"));
		// Loads the thumbnail with 10-pixel rounded corners and shows the app logo while it loads
		// and when the load fails.
		Glide.with(mContext)
				.load(item.getThumbnail())
				.apply(RequestOptions
						.bitmapTransform(new RoundedCorners(10))
						.placeholder(R.drawable.lovebarapplogo)
						.error(R.drawable.lovebarapplogo))
				.into(goodsImage);
		goods_name.setText(item.getCommodityName());
		// For bounds 5 and 20, the hint reads 售价请设置在5-20元之间.
		range_tv.setText("售价请设置在"+item.getMinimumPrice()+"-"+item.getMaximumPrice()+"元之间");
		submit_btn.setOnClickListener(listener);

		// The presenter is created only after item is filled, because getData reads item.getId().
		goodsPersonPresenter=new GoodsPersonPresenterImpl(this,this,mContext);
		getData();
	}

	//点击事件
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.submit_btn:
					// submit() runs only when Utils.isFastClick() returns true; otherwise the
					// click is ignored.
					if (!Utils.isFastClick()) return;
					submit();
					break;
			}
	}
	};

	//获取已出库商户列表
	private void getData() {
		// A first-page load drops all rows and hides both panels, so that showlayout can show the
		// right one again.
		if (pageNum == 1) {
			teamListBeans.clear();
			goodsPSortAdapter.notifyDataSetChanged();
			kkry_layout.setVisibility(View.GONE);
			wlyc_layout.setVisibility(View.GONE);
		}

		WaitingDialog.createLoadingDialog(this);

		HashMap<String, Object> param=new HashMap<String, Object>();
		// The request asks for page pageNum with pageSize rows for this commodity, with agentLevel
		// fixed at "1" and parentid read from the stored userId.
		param.put("agentLevel", "1");
		param.put("commodityId", item.getId());
		param.put("pageNum", pageNum);
		param.put("pageSize", pageSize);
		param.put("parentid", SPUtils.getData("userId",""));
		goodsPersonPresenter.load(param);
	}


	//定价成功回调
	@Override
	public void callSucceed(SubmitCallBean data) {
		ToastUtil.showToast(mContext, data.getRetMessage());

		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void closeLoading() {
		WaitingDialog.closeDialog();
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void showToast(String msg) {
		ToastUtil.showToast(mContext, msg);
		// Besides showing the message, this releases a pending submit. showlayout also calls it,
		// which clears the flag as well.
		isSubmit=false;
	}

	@Override
	public void onDismiss() {
		// Only requests made through mPresener, the pricing presenter, are cancelled here; a
		// merchant-list load through goodsPersonPresenter is not.
		mPresener.cancleLoad();
	}


	/**
	 * 	设置价格
	 * **/

	private void submit() {

		if(ToolUtil.isEmpty(teamListBeans)){
			ToastUtil.showToast(mContext, "该商品尚未出库给商户，暂不可定价！");
			return;
		}
		List<EditPriceBean> editPriceBeans = new ArrayList<>();
		for (int i = 0; i < teamListBeans.size(); i++) {
			LogUtils.e("customPrice==="+teamListBeans.get(i).getCustomPrice());
			// Only rows with isCanEdit() are checked and sent. The first failing row ends the
			// whole submit, so no partial list is posted.
			if(teamListBeans.get(i).isCanEdit()){
				// The ¥ sign is stripped only for checking. For example, with bounds 5 and 20,
				// "¥12.5" becomes 12.5 and passes, while "¥25" is refused.
				String customPrice=teamListBeans.get(i).getCustomPrice().replace("¥", "");
								if (StringUtils.isEmpty(customPrice)) {
									ToastUtil.showToast(mContext, "请填写商品定价");
									return;
								}
								// Both bounds are inclusive. A zero price ("0" or "0.00") is
								// refused even when the minimum is 0. A non-numeric entry is
								// refused the same way.
								try {
								if(Float.parseFloat(customPrice) > Float.parseFloat(item.getMaximumPrice())  ||
										Float.parseFloat(customPrice) < Float.parseFloat(item.getMinimumPrice()) || Float.parseFloat(customPrice) == 0){
									ToastUtil.showToast(mContext, "请正确填写商品定价");
									return;
								}
								} catch (NumberFormatException e) {
									ToastUtil.showToast(mContext, "请正确填写商品定价");
									return;
								}

				// Each accepted row becomes an EditPriceBean holding the row id, the row's price
				// string as stored, and the commodity id.
				editPriceBeans.add(new EditPriceBean(teamListBeans.get(i).getId(), teamListBeans.get(i).getCustomPrice(),item.getId()));
			}
		}

		// This is reached only when no row is editable, because an editable row that fails
		// validation has already returned.
		if (ToolUtil.isEmpty(editPriceBeans)) {
			ToastUtil.showToast(mContext, "请先修改定价再进行保存");
			return;
		}
		Date nowDate = new Date();
		Log.i("md", "时间time为： " + nowDate.toLocaleString());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateTime = sdf.format(nowDate);

		// The guard comes after validation, so a repeated tap still shows validation toasts but
		// never sends a second request.
		if (isSubmit) return;

		isSubmit=true;
		WaitingDialog.createLoadingDialog(this);

		HashMap<String, Object> param=new HashMap<String, Object>();
		param.put("list", editPriceBeans);
		mPresener.load(param);
	}

	/**
	 * Maps merchant rows to SortTeamModel items that carry an index letter. The letter is the
	 * upper-cased first pinyin letter of the agent name, or "#" for a blank name or a non-letter
	 * start. For example, a name whose pinyin begins with "li" gets "L".
	 */
	private List<SortTeamModel> filledData(List<GoodPersonBean.InfoBean> data) {
		List<SortTeamModel> mSortList = new ArrayList<>();

		for (int i = 0; i < data.size(); i++) {
			SortTeamModel sortModel = new SortTeamModel();
			//设置姓名
			String name = data.get(i).getAgentName();
			sortModel.setName(name);
			sortModel.setPhone(data.get(i).getMobilePhone());
			sortModel.setHeadimg(data.get(i).getHeadPortrait());
			sortModel.setId(data.get(i).getId());
			sortModel.setCommodityId(data.get(i).getCommodityId());
			sortModel.setPrice(data.get(i).getCustomPrice());
			if (name == null || name.trim().length() == 0) {
				sortModel.setLetters("#");
			} else {
				//设置name的拼音
				String pinyin = PinyinUtils.getPingYin(name);
				String Fpinyin = pinyin.substring(0, 1).toUpperCase();
				// 正则表达式，判断首字母是否是英文字母
				if (Fpinyin.matches("[A-Z]")) {
					sortModel.setLetters(Fpinyin.toUpperCase());
				} else {
					sortModel.setLetters("#");
				}
			}
			//拼接数据
			mSortList.add(sortModel);
		}
		return mSortList;
	}

	@Override
	public void showInfo(GoodPersonBean data) {
		// Rows are appended, so page 1 relies on getData having cleared the list first.
		teamListBeans.addAll(data.getActivated());
		goodsPSortAdapter.notifyDataSetChanged();
		if(!ToolUtil.isEmpty(data.getActivated())){
			pageNum+=1;
		}
	}

	@Override
	public void showInfoErro(Object data) {

	}


	@Override
	public void showlayout(int type) {
		// Panels appear only for the first page: type 1 shows kkry_layout, type 2 shows
		// wlyc_layout, and any other value changes nothing. On later pages the user only gets a
		// toast.
		if(pageNum==1){
			if (type == 1) {

				kkry_layout.setVisibility(View.VISIBLE);

			} else if (type == 2) {
				wlyc_layout.setVisibility(View.VISIBLE);
			}
		}else{
			showToast("暂无更多数据");
		}

	}

	@Override
	public void callFailed(Exception e) {

	}

	@Override
	public void closeAPP(String msg) {
		setToLogin(msg);
	}
}
