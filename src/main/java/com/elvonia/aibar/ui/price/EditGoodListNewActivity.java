/*
 * Lets the user pick agents from a paged, filterable list for one commodity and give them all one
 * bulk price. initData builds the commodity from intent extras and makes the first getData call.
 * GoodsPersonPresenterImpl answers through showInfo or showlayout, which append rows and advance
 * pageNum. Selection lives in each row's canEdit flag together with isAllChecked. The submit
 * button opens the price dialog, and a confirmed value goes through submit to
 * MerchantPricePresenterImpl. isSubmit blocks a second request until showToast clears it, and
 * callSucceed returns RESULT_OK and closes the screen.
 */
package com.elvonia.aibar.ui.price;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elvonia.aibar.ui.adapter.GoodsPNewAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.Utils;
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

/**
 * 编辑商品页面
 */
public class EditGoodListNewActivity extends BaseActivity<MerchantPricePresenterImpl> implements IGoodsPersonView, ICommodityPriceView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.goodsImage)
    ImageView goodsImage;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.goods_name)
    TextView goods_name;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.allchecked_img)
    ImageView allchecked_img;//全选框
    @BindView(R.id.setting_layout)
    RelativeLayout settingLayout;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;//空空如也
    @BindView(R.id.wlyc_img)
    ImageView wlycImg;//网络异常
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.range_layout)//商品价格范围
            LinearLayout rangeLayout;

    /**
     * Built in initData from intent extras; an empty minimum or maximum price is stored as "0", so
     * later Float.parseFloat calls on them get a number.
     */
    private MarchandisBean item = null;//商品的信息
    /**
     * The same list instance is handed to the adapter, so rows are changed in place with clear/add
     * and then notifyDataSetChanged, never by replacing the reference.
     */
    private List<GoodPersonBean.InfoBean> teamListBeans = new ArrayList<>();//商品数据
    private GoodsPNewAdapter goodsPSortAdapter;//商品适配器
    private GoodsPersonPresenterImpl goodsPersonPresenter;//代理商数据
    private LinearLayoutManager linearLayoutManager;
    /**
     * These three filters stay null until the search dialog's search or cancel button sets them,
     * and getData sends them as they are.
     */
    private String maxPrice;//最大价格
    private String minPrice;//最小价格
    private String agentName;//代理商名称
    /**
     * pageNum is the next page to request; 1 means start over and clear the list, and only
     * showInfo moves it forward.
     */
    private int pageSize = 10, pageNum = 1;
    private Dialog searchDialog;
    /**
     * Shared by both dialogs, so it holds whichever layout was inflated most recently.
     */
    private View inflate;
    private boolean isAllChecked = false;//全选状态
    /**
     * Created on the first showPop and kept for later calls, so its listeners and watcher are set
     * up only once.
     */
    private Dialog dialog;
    //增加字段 ，防止暴力操作，禁止重复设定商品价格
    private boolean isSubmit;//是否在请求网络

    @Override
    protected MerchantPricePresenterImpl initPresener() {
        // This presenter, reached as mPresener, carries the price submission; the agent list uses
        // the separate goodsPersonPresenter made in initData.
        return new MerchantPricePresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_goodnew);

    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("设置价格");

    }

    @Override
    public void initViews() {

        // When the stored "classify" value is "1", the setting layout is hidden.
        if ("1".equals(SPUtils.getData("classify", ""))) {
            settingLayout.setVisibility(View.GONE);
        }
        //设置搜索键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //左上方返回按钮
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //右上方筛选按钮
        toolbarEnd.setVisibility(View.VISIBLE);
        toolbarEnd.setTextColor(getResources().getColor(R.color.blue11));
        toolbarEnd.setText("筛选");

        //recyclerView
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        goodsPSortAdapter = new GoodsPNewAdapter(mContext, teamListBeans);
        goodsPSortAdapter.setHasStableIds(true);
        recyclerView.setAdapter(goodsPSortAdapter);
        //刷新控制器
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again at page 1; finishRefresh runs at once and does not
                // wait for the response.
                pageNum = 1;
                pageSize = 10;
                getData();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current pageNum, which showInfo has already advanced after
                // the last non-empty page.
                getData();
                refreshLayout.finishLoadMore();
            }
        });
        //筛选按钮事件
        toolbarEnd.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showSearchPop();
            }
        });
        //全选按钮
        allchecked_img.setOnClickListener(listener);
    }

    /**
     * 弹出搜索框
     */

    public void showSearchPop() {
        // A new dialog and view are built on every call, so the fields open empty and earlier
        // filter values are not shown.
        searchDialog = new Dialog(mContext,
                R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext)
                .inflate(R.layout.pop_search_commodity_price, null);
        final TextView et_commodity_name = inflate.findViewById(R.id.et_commodity_name);
        final TextView tv_min_price = inflate.findViewById(R.id.tv_min_price);
        final TextView tv_max_price = inflate.findViewById(R.id.tv_max_price);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_search = inflate.findViewById(R.id.tv_search);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDialog.dismiss();
                et_commodity_name.setText("");
                tv_min_price.setText("");
                tv_max_price.setText("");
                // Cancel clears the filters and reloads the list from page 1.
                minPrice = "";
                maxPrice = "";
                agentName = "";
                searchDialog.dismiss();
                pageNum = 1;
                getData();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered values become the filters, and pageNum 1 makes getData clear the
                // list before the filtered load.
                searchDialog.dismiss();
                minPrice = tv_min_price.getText().toString();
                maxPrice = tv_max_price.getText().toString();
                agentName = et_commodity_name.getText().toString();
                tv_min_price.setText("");
                tv_max_price.setText("");
                pageNum = 1;
                getData();
            }
        });

        searchDialog.setContentView(inflate);
        Window dialogWindow = searchDialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The dialog sits 200 px below the top; on a 1080 px wide display its width is (int)(1080
        // * 0.9) = 972.
        p.y = 200;
        p.width = (int) (d.getWidth() * 0.9); // 宽度为屏幕宽度的0.9
        dialogWindow.setAttributes(p);
        searchDialog.show();
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    public void initData() {

        // Each extra is read from the launching intent; a missing extra leaves that property null,
        // apart from the two prices.
        item = new MarchandisBean();
        item.setCommodityName(getIntent().getStringExtra("CommodityName"));
        // If both prices default to "0", no price can pass the confirm check, since it must be at
        // least 0, at most 0 and not 0.
        if (StringUtils.isEmpty(getIntent().getStringExtra("MinimumPrice"))) {
            item.setMinimumPrice("0");
        } else {
            item.setMinimumPrice(getIntent().getStringExtra("MinimumPrice"));
        }
        if (StringUtils.isEmpty(getIntent().getStringExtra("MaximumPrice"))) {
            item.setMaximumPrice("0");
        } else {
            item.setMaximumPrice(getIntent().getStringExtra("MaximumPrice"));
        }
        item.setId(getIntent().getStringExtra("Id"));
        item.setIntroduce(getIntent().getStringExtra("Introduce"));
        item.setThumbnail(getIntent().getStringExtra("Thumbnail"));
        item.setCustomPrice(getIntent().getStringExtra("CustomPrice"));
        //图片圆角处理
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        //图片
        Glide.with(mContext)
                .load(item.getThumbnail())
                .apply(options)
                .into(goodsImage);
        //商品名称
        goods_name.setText(item.getCommodityName());
        //底部提交按钮事件绑定
        submit_btn.setOnClickListener(listener);
        //代理商数据
        goodsPersonPresenter = new GoodsPersonPresenterImpl(this, this, mContext);

        // goodsPersonPresenter must be assigned before this call, because getData loads through
        // it.
        getData();

    }

    /**
     * 获取代理商数据
     */
    private void getData() {
        // A first-page load drops select-all, empties the list and hides the empty and
        // network-error layouts, so stale rows and states do not mix with the new result.
        if (pageNum == 1) {
            //重置全选状态
            isAllChecked = false;
            allchecked_img.setImageResource(R.drawable.weixuanzhong);
            //重置数据
            teamListBeans.clear();
            goodsPSortAdapter.notifyDataSetChanged();
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
        }
        // closeLoading closes this dialog; onDismiss, the dismiss callback, calls cancleLoad on
        // mPresener.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentLevel", "1");
        map.put("commodityId", item.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // parentid is the user id saved in SPUtils, with "" as the fallback.
        map.put("parentid", SPUtils.getData("userId", ""));
        map.put("agentName", agentName);
        map.put("minimumPrice", minPrice);
        map.put("maximumPrice", maxPrice);
        goodsPersonPresenter.load(map);
    }

    /**
     * 定价请求成功
     */
    @Override
    public void callSucceed(SubmitCallBean submitCallBean) {
        // Success shows the server message, sets RESULT_OK for the caller and closes this screen.
        ToastUtil.showToast(mContext, submitCallBean.getRetMessage());
        setResult(RESULT_OK);//回调列表刷新
        finish();
    }

    @Override
    public void closeAPP(String phone) {
        setToLogin(phone);
    }

    @Override
    public void callFailed(Exception e) {
    }

    @Override
    public void showInfoErro(Object info) {
    }

    @Override
    public void showLoading() {
    }

    /**
     * 关闭加载弹窗
     */
    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();

    }

    /**
     * 提示信息，并重置提交状态
     */
    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
        // Every message the presenters send, and the "no more data" toast from showlayout, clears
        // isSubmit, so submit can send again afterwards.
        isSubmit = false;
    }

    /**
     * 关闭定价的Loading
     */
    @Override
    public void onDismiss() {
        // Runs when the waiting dialog is dismissed and tells the pricing presenter to cancel its
        // load.
        mPresener.cancleLoad();
    }


    /**
     * 显示代理商数据
     */
    @Override
    public void showInfo(GoodPersonBean info) {
        // Rows are appended, not replaced; while select-all is on, each new row is marked canEdit
        // so that it appears selected too.
        for (GoodPersonBean.InfoBean infoBean :
                info.getActivated()) {
            if (isAllChecked) {
                infoBean.setCanEdit(isAllChecked);
            }
            teamListBeans.add(infoBean);
        }
        goodsPSortAdapter.notifyDataSetChanged();
        // pageNum moves on only when the page had rows, so after an empty page the next load-more
        // asks for the same page again.
        if (!ToolUtil.isEmpty(info.getActivated())) {
            pageNum++;
        }
    }


    /**
     * 定价接口方法
     *
     * @param bulkPrice
     */
    private void submit(String bulkPrice) {
        // With no rows loaded there is no agent to price, so the request is refused before any
        // list is built.
        if (ToolUtil.isEmpty(teamListBeans)) {
            ToastUtil.showToast(mContext, "该商品尚未出库给商户，暂不可定价！");
            return;
        }
        List<EditPriceBean> eds = new ArrayList<>();
        String isRevoke;
        //是否全选
        if (isAllChecked) {
            isRevoke = "3";
            for (int i = 0; i < teamListBeans.size(); i++) {
                //通过这个参数判断这个checkbox是否被点击了
                if (!teamListBeans.get(i).isCanEdit()) {
                    eds.add(new EditPriceBean(teamListBeans.get(i).getId(), bulkPrice, item.getId()));
                }
            }
        } else {
            isRevoke = "2";
            for (int i = 0; i < teamListBeans.size(); i++) {
                //通过这个参数判断这个checkbox是否被点击了
                if (teamListBeans.get(i).isCanEdit()) {
                    eds.add(new EditPriceBean(teamListBeans.get(i).getId(), bulkPrice, item.getId()));
                }
            }
        }


        // Only the "2" case needs a non-empty list; under "3" an empty eds is still sent.
        if (isRevoke.equals("2") && ToolUtil.isEmpty(eds)) {
            ToastUtil.showToast(mContext, "请先选择商品再进行保存");
            return;
        }
        Date date = new Date();
        Log.i("md", "时间time为： " + date.toLocaleString());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String submitTime = formatter.format(date);
        // isSubmit is checked and set before the request, so repeated confirms send at most one
        // request until showToast resets it.
        if (isSubmit) return;
        isSubmit = true;
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.getData("userId", ""));
        params.put("commodityId", item.getId());
        params.put("bulkPrice", bulkPrice);
        params.put("list", eds);
        params.put("isRevoke", isRevoke);
        mPresener.load(params);
    }

    /**
     * 把代理商数据转换成实体类
     *
     * @param data
     * @return
     */
    private List<SortTeamModel> filledData(List<GoodPersonBean.InfoBean> data) {
        // Maps each agent row to a SortTeamModel and copies name, phone, avatar, ids and custom
        // price.
        List<SortTeamModel> mSortList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            SortTeamModel sortModel = new SortTeamModel();
            String name = data.get(i).getAgentName();
            sortModel.setName(name);
            sortModel.setPhone(data.get(i).getMobilePhone());
            sortModel.setHeadimg(data.get(i).getHeadPortrait());
            sortModel.setId(data.get(i).getId());
            sortModel.setCommodityId(data.get(i).getCommodityId());
            sortModel.setPrice(data.get(i).getCustomPrice());
            // A null or blank name gets the letter "#"; otherwise the first character of its
            // pinyin is upper-cased and kept only if it is A–Z. Pinyin starting with "z" gives
            // "Z", and one starting with a digit gives "#".
            if (name == null || name.trim().length() == 0) {
                sortModel.setLetters("#");
            } else {
                // 汉字转换成拼音
                String hz = PinyinUtils.getPingYin(name).substring(0, 1).toUpperCase();
                if (hz.matches("[A-Z]")) {
                    sortModel.setLetters(hz.toUpperCase());
                } else {
                    sortModel.setLetters("#");
                }
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * 显示空状态和网络异常
     */
    @Override
    public void showlayout(int num) {
        //1:空空如也
        //2：网络异常
        if (pageNum == 1) {
            // The empty and network-error layouts appear only for a first-page result; later pages
            // just show a toast.
            if (num == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (num == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        } else {
            // Going through showToast also clears isSubmit as a side effect.
            showToast("暂无更多数据");
        }
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //提交按钮
                case R.id.submit_btn:
                    // The selection is checked only when Utils.isFastClick() returns true;
                    // otherwise the click does nothing.
                    if (Utils.isFastClick()) {
                        // The dialog opens only when at least one row has canEdit set, in
                        // select-all mode as well as in manual selection.
                        int count = 0;
                        for (GoodPersonBean.InfoBean bean :
                                teamListBeans) {
                            if (bean.isCanEdit()) {
                                count++;
                            }
                        }
                        if (count == 0) {
                            ToastUtil.showToast(mContext, "请选择商户");
                        } else {
                            showPop();
                        }
                    }
                    break;

                //全选点击事件
                case R.id.allchecked_img:
                    // Select-all is a toggle that sets every loaded row's canEdit to match; rows
                    // loaded later follow isAllChecked through showInfo.
                    if (isAllChecked) {//已全选,点击全不选
                        allchecked_img.setImageResource(R.drawable.weixuanzhong);
                        isAllChecked = false;
                        for (int i = 0; i < teamListBeans.size(); i++) {
                            teamListBeans.get(i).setCanEdit(false);
                        }
                    } else {
                        allchecked_img.setImageResource(R.drawable.xuanzhong);
                        isAllChecked = true;
                        for (int i = 0; i < teamListBeans.size(); i++) {
                            teamListBeans.get(i).setCanEdit(true);
                        }
                    }
                    goodsPSortAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * 给商品定价Dialog
     */
    public void showPop() {
        // The dialog is built once and later calls only show it again, so the range text keeps the
        // prices read in initData.
        if (dialog == null) {
            dialog = new Dialog(mContext,
                    R.style.ActionSheetDialogStyle);

            inflate = LayoutInflater.from(mContext)
                    .inflate(R.layout.pop_edit_goodp, null);
            TextView tvCancel = inflate.findViewById(R.id.search_cancel);
            TextView tvSure = inflate.findViewById(R.id.search_sure);
            TextView tvRangeTv = inflate.findViewById(R.id.range_tv);
            final EditText ed = inflate.findViewById(R.id.search_sbh_et);

            tvRangeTv.setText("售价请设置在" + item.getMinimumPrice() + "-" + item.getMaximumPrice() + "元之间");
            //限定小数点后两位
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trims the input to two decimals: for "12.345" the dot is at 2 and 6 - 2 - 1
                    // = 3 > 2, so index 5 is deleted, leaving "12.34". Text starting with a dot
                    // returns early and is not trimmed.
                    if (ed.hasFocus() && ed.getText().toString().contains(".")) {
                        String text = s.toString();
                        int dotPos = text.indexOf(".");
                        if (dotPos <= 0) {
                            return;
                        }
                        if (text.length() - dotPos - 1 > 2) {
                            s.delete(dotPos + 3,
                                    dotPos + 4);
                        }
                    }

                }
            };
            // The watcher is removed before it is added again, so repeated focus gains leave
            // exactly one copy attached.
            ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (ed.hasFocus()) {
                        ed.removeTextChangedListener(watcher);
                        ed.addTextChangedListener(watcher);
                    }
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirmation runs only when Utils.isFastClick() returns true, and then
                    // checks that the text is present, is a number and lies in range.
                    if (Utils.isFastClick()) {
                        String et_bulk_price = ed.getText().toString();
                        if (StringUtils.isEmpty(et_bulk_price)) {
                            ToastUtil.showToast(mContext, "请输入售价商品定价");
                            return;
                        }
                        // The result is discarded; the parse only rejects text that is not a
                        // number, such as "." or "1.2.3", before the range check parses it again.
                        try {
                            Float.parseFloat(et_bulk_price);
                        } catch (NumberFormatException e) {
                            ToastUtil.showToast(mContext, "请正确填写商品定价");
                            return;
                        }
                        // The price must lie within the commodity's min and max, both inclusive,
                        // and must not be zero ("0" or "0.00"). With min "5" and max "20", "25" and
                        // "4" are refused and "12.5" passes.
                        if (Float.parseFloat(et_bulk_price) > Float.parseFloat(item.getMaximumPrice()) || Float.parseFloat(et_bulk_price) < Float.parseFloat(item.getMinimumPrice())
                                || Float.parseFloat(et_bulk_price) == 0) {
                            ToastUtil.showToast(mContext, "请正确填写商品定价");
                            return;
                        }
                        //提交定价
                        dialog.dismiss();
                        ed.setText("");

                        // The field is cleared and pageNum reset before submit; on success
                        // callSucceed closes the screen.
                        pageNum = 1;

                        submit(et_bulk_price);
                    }
                }
            });

            // The price dialog is centred with y = 0 and takes 90% of the display width, like the
            // search dialog.
            dialog.setContentView(inflate);
            Window dialogWindow = dialog.getWindow();
            // 设置居中显示
            dialogWindow.setGravity(Gravity.CENTER);
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            p.y = 0; // 新位置Y坐标
            p.width = (int) (d.getWidth() * 0.9); // 宽度为屏幕宽度的0.9
            dialogWindow.setAttributes(p);
            dialog.show();
        } else {
            // Showing the kept dialog again reuses its emptied field and existing listeners.
            dialog.show();
        }
    }

}
