/*
 * Shows a paged, searchable list of goods for pricing and opens an editor screen for a chosen
 * item. initData wires the adapter, pull-to-refresh, load-more, the search box and the
 * advanced-search dialog, and then calls initRefreshData. That method builds a query map from the
 * shared filter fields (keyWord, categorys, distributeStatus, pageNum, pageSize) and hands it to
 * the presenter. The presenter answers through showList, which appends rows and advances pageNum,
 * and through showCategoryList, which fills the category choices. The first successful page also
 * starts a one-time category load. A result from the editor reloads the list from page one.
 */
package com.elvonia.aibar.ui.price;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.elvonia.aibar.entity.GoodCategoryItemBean;
import com.elvonia.aibar.entity.GoodsItemBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.GoodSelectCategoryPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ZYGoodsListPresenterImpl;
import com.elvonia.aibar.mvp.view.IZYGoodsListView;
import com.elvonia.aibar.ui.adapter.GoodsAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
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

public class ZYGoodsListActivity extends BaseActivity<ZYGoodsListPresenterImpl> implements IZYGoodsListView, WaitingDialog.onMyDismissListener {


    /**
     * Assigned by ZYGoodsListActivity_ViewBinding, which looks up each of these fields by its id.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.checkall_img)
    ImageView checkall_img;
    @BindView(R.id.checkall_tv)
    TextView checkall_tv;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    @BindView(R.id.wdxb_layout)
    LinearLayout wdxb_layout;
    @BindView(R.id.wdsb_tv)
    TextView wdsb_tv;


    /**
     * Sent as commodityName; an empty string is sent when no search text applies.
     */
    private String keyWord = "";
    private int pageSize = 10;
    /**
     * Next page to request. showList advances it after each page: loading page 1 sets it to 2, and
     * the next load-more then asks for page 2.
     */
    private int pageNum = 1;
    private GoodsAdapter goodsAdapter;
    private List<GoodsItemBean> marchandisList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;

    /**
     * Choices for the pricing-state spinner. The first entry is a placeholder, and both it and the
     * second entry carry an empty key, so picking either sends no state filter.
     */
    private ArrayList<SelectBean> stateArray = new ArrayList<>();
    /**
     * Holds only the placeholder until showCategoryList appends an empty-key entry and one entry
     * per category.
     */
    private ArrayList<SelectBean> typeArray = new ArrayList<>();
    /**
     * Category id sent as categoryId; set by the type spinner and cleared by resetFilters.
     */
    private String categorys = "";
    /**
     * Pricing-state key from the state spinner; initRefreshData sends it under one of two map keys
     * depending on the stored code.
     */
    private String distributeStatus = "";

    private GoodSelectCategoryPresenterImpl categoryPresenter;
    /**
     * Total count shown in both headers; it is reset to "0" while a first page is reloading.
     */
    private String goodsCount = "0";
    /**
     * Ensures the category request is made only after the first successful showList, not on later
     * pages.
     */
    private boolean isfirst = true;
    private Dialog dialog;
    private View inflate;

    @Override
    protected ZYGoodsListPresenterImpl initPresener() {
        return new ZYGoodsListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zygoods_list);
    }

    @Override
    protected void initToolBar(TextView titleTv) {
        // The stored "code" value picks one of the two titles; the same check chooses the filter
        // key in initRefreshData.
        if ("shanghu".equals(SPUtils.getData("code", ""))) {
            titleTv.setText("商户定价");
        } else {
            titleTv.setText("自营定价");
        }
    }

    @Override
    public void initViews() {


        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel icon, made visible here, just closes this screen.
                finish();
            }
        });
        search_et.setHint("请输入商品名称");
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);


        stateArray.add(new SelectBean("", "请选择定价状态", true));
        stateArray.add(new SelectBean("", "全部", false));
        stateArray.add(new SelectBean("1", "已定价", false));
        stateArray.add(new SelectBean("2", "未定价", false));

        typeArray.add(new SelectBean("", "请选择商品分类", true));


    }

    @Override
    public void initData() {
        // The adapter holds marchandisList itself, so code elsewhere changes that list and then
        // calls notifyDataSetChanged, without setting a new adapter.
        goodsAdapter = new GoodsAdapter(mContext, marchandisList, 1);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(goodsAdapter);

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts paging at page 1 so showList replaces the rows instead of
                // appending.
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                // finishRefresh runs right after the request is issued, not when showList delivers
                // the data.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the pageNum that showList already advanced, so this fetches the page after
                // the last one shown.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });


        goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The chosen row's fields go to the editor as extras; request code 100 is what
                // onActivityResult checks before it reloads.
                GoodsItemBean goodsItemBean = marchandisList.get(position);
                Intent intent = new Intent(mContext, EditGoodPActivity.class);
                intent.putExtra("CommodityName", goodsItemBean.getCommodityName());
                intent.putExtra("MinimumPrice", goodsItemBean.getMinimumPrice());
                intent.putExtra("MaximumPrice", goodsItemBean.getMaximumPrice());
                intent.putExtra("CustomPrice", goodsItemBean.getCustomPrice());
                intent.putExtra("Id", goodsItemBean.getId());
                intent.putExtra("position", position);
                intent.putExtra("Introduce", goodsItemBean.getIntroduce());
                intent.putExtra("Thumbnail", goodsItemBean.getThumbnail());
                intent.putExtra("buyPrice", goodsItemBean.getBuyPrice());
                intent.putExtra("parentBuyPrice", goodsItemBean.getParentBuyPrice());
                startActivityForResult(intent, 100);
            }
        });


        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // resetFilters clears the category and state filters and keyWord. keyWord is read
                // afterwards, so a plain search keeps only the typed text.
                resetFilters();
                keyWord = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is consumed, with true; any other action
                // returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //查询操作
                    hideKeyboard(search_et);
                    resetFilters();
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    initRefreshData();

                    return true;
                }
                return false;
            }
        });

        // OnMultiClickListener is used here, so the advanced-search dialog opens through
        // onMultiClick.
        wdxb_layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPop();
            }
        });

        initRefreshData();
    }


    private void initRefreshData() {


        // When a first page is requested again, old rows and the count are cleared up front, so
        // stale items are not shown while the new page loads.
        if (marchandisList.size() > 0 && pageNum == 1) {
            goodsCount = "0";
            wdsb_tv.setText("高级查询(" + goodsCount + "种商品)");
            marchandisList.clear();
            goodsAdapter.notifyDataSetChanged();
        }
        // The loading dialog is closed in closeLoading; dismissing it triggers onDismiss, which
        // cancels the presenter's load.
        WaitingDialog.createLoadingDialog(this);

        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.getData("userId", ""));
        map.put("commodityName", keyWord);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("categoryId", categorys);
        // A stored code of "shanghu" sends the state as merchantIsPrice, and any other code sends
        // it as isPrice.
        if ("shanghu".equals(SPUtils.getData("code", ""))) {
            map.put("merchantIsPrice", distributeStatus);
        } else {
            map.put("isPrice", distributeStatus);
        }

        mPresener.load(map);
    }

    @Override
    public void showListErro(Object error) {

    }

    @Override
    public void showList(List<GoodsItemBean> goodsItemBeans, int num) {

        // Page 1 replaces the list and takes the total count from num; later pages are only
        // appended.
        if (pageNum == 1) {
            marchandisList.clear();
            goodsCount = num + "";
            wdsb_tv.setText("高级查询(" + goodsCount + "种商品)");
        }
        marchandisList.addAll(goodsItemBeans);
        goodsAdapter.notifyDataSetChanged();
        // Advanced after every delivered page, including an empty one, which is why showToast
        // treats pageNum > 1 as paging past the end.
        pageNum++;

        if (isfirst) {
            isfirst = false;
            categoryPresenter = new GoodSelectCategoryPresenterImpl(this, this, mContext);
            categoryPresenter.load(new HashMap<>());
        }

    }

    @Override
    public void showCategoryList(List<GoodCategoryItemBean> category) {
        // Added once, after the placeholder, when the category response arrives; its empty key
        // means no category filter.
        typeArray.add(new SelectBean("", "全部", false));

        for (int i = 0; i < category.size(); i++) {
            typeArray.add(new SelectBean(category.get(i).getId(), category.get(i).getCategoryName(), false));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }


    public void showPop() {
        // Filters start empty each time the dialog opens, so only spinner choices made in this
        // dialog apply to its search.
        resetFilters();
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_zygood, null);

        TextView search_cancel = inflate.findViewById(R.id.search_cancel);
        TextView search_sure = inflate.findViewById(R.id.search_sure);
        TextView shebeipop_tv = inflate.findViewById(R.id.shebeipop_tv);
        shebeipop_tv.setText("高级查询(" + goodsCount + "种商品)");

        EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
        Spinner search_state_sp = inflate.findViewById(R.id.search_state_sp);
        Spinner search_type_sp = inflate.findViewById(R.id.search_type_sp);


        // Both spinners write straight into distributeStatus and categorys when an item is
        // selected; the dialog's buttons only read these fields indirectly through
        // initRefreshData.
        intStateSpiner(search_state_sp);
        intTypeSpiner(search_type_sp);

        search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                search_sbh_et.setText("");
                // Cancel drops every filter and the main search text, then reloads the unfiltered
                // list from page 1.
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
                dialog.dismiss();
                // Confirm takes the keyword from the dialog's own field and keeps the spinner
                // filters, then searches from page 1.
                keyWord = search_sbh_et.getText().toString();
                search_sbh_et.setText("");
                search_et.setText("");

                pageNum = 1;
                initRefreshData();
            }
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog is pinned to the top, 200 px down, at 90% of the display width: on a 1080 px
        // wide display that is 972 px.
        p.y = 200;
        p.width = (int) (d.getWidth() * 0.9);
        dialogWindow.setAttributes(p);
        dialog.show();

    }

    private void resetFilters() {
        categorys = "";
        distributeStatus = "";
        keyWord = "";
    }


    private void intStateSpiner(Spinner searchTypeSp) {
        searchTypeSp.setAdapter(new SpinnersAdapter(mContext, stateArray));
        searchTypeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selection index maps directly to stateArray, so the spinner's order must match
                // the list's order.
                distributeStatus = stateArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void intTypeSpiner(Spinner searchTypeSp) {
        searchTypeSp.setAdapter(new SpinnersAdapter(mContext, typeArray));
        searchTypeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads typeArray at selection time, so categories that arrive after the first
                // load show up in any later dialog.
                categorys = typeArray.get(position).getKey();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showToast(String message) {
        // After at least one page has loaded, any message is replaced by a fixed no-more-data
        // text; on the first page the presenter's message is shown as given.
        if (pageNum > 1) {
            ToastUtil.showToast(mContext, "暂无更多数据");
        } else {
            ToastUtil.showToast(mContext, message);
        }

    }

    @Override
    public void closeAPP(String message) {
        setToLogin(message);
    }

    @Override
    public void onDismiss() {
        // Closing the waiting dialog cancels the request that is still running.
        mPresener.cancleLoad();
    }


    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The window token of the given view identifies which window's soft keyboard to hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful return from the editor (request 100) reloads from page 1, so
            // edited prices appear.
            if (requestCode == 100) {
                pageNum = 1;
                initRefreshData();
            }
        }
    }

}
