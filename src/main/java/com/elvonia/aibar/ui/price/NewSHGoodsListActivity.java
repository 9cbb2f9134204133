/*
 * Shows a paged, searchable list of goods for pricing and opens an editor for a tapped item.
 * initData wires up pull-to-refresh, load-more, the search field and item taps. Each of these ends
 * in initRefreshData, which sends the user id, keyword, page number and page size to the
 * presenter. Results come back through showList, which appends them and advances pageNum, so after
 * each response pageNum names the next page to request. Returning from the editor with an OK
 * result reloads from page 1. showPop offers a reusable filter dialog whose choices are kept in
 * the state fields.
 */
package com.elvonia.aibar.ui.price;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.GoodCategoryItemBean;
import com.elvonia.aibar.entity.GoodsItemBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.ZYGoodsListPresenterImpl;
import com.elvonia.aibar.mvp.view.IZYGoodsListView;
import com.elvonia.aibar.ui.adapter.GoodsAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewSHGoodsListActivity extends BaseActivity<ZYGoodsListPresenterImpl> implements IZYGoodsListView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shares marchandisList, which it receives at construction in initData, so every change to
     * that list here is followed by notifyDataSetChanged.
     */
    private GoodsAdapter marchandisListAdapter;
    private int pageSize = 10;
    /**
     * One-based page that the next request asks for. Example: the first load requests page 1 of 10
     * rows, showList moves pageNum to 2, and load-more then requests page 2. Every reset puts it
     * back to 1.
     */
    private int pageNum = 1;
    /**
     * Sent as commodityName on every request. It stays empty until a search or the dialog's
     * confirm sets it, and resetFilters empties it again.
     */
    private String keyWord = "";

    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.search_img)
    ImageView search_img;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.checkall_img)
    ImageView checkall_img;
    @BindView(R.id.checkall_tv)
    TextView checkall_tv;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Built on the first showPop call and reused afterwards, so its spinners and text field keep
     * their last values between openings.
     */
    private Dialog dialog;

    /**
     * Filled by initState. A spinner position indexes the matching list directly to fetch the
     * selected key.
     */
    private ArrayList<SelectBean> natureArry = new ArrayList<>();
    private ArrayList<SelectBean> sortArry = new ArrayList<>();
    private ArrayList<SelectBean> typeArry = new ArrayList<>();

    private String stateNature;//商品属性
    private String stateSort;//商品分类
    /**
     * Starts as "". The other two filters stay null until a spinner selection or resetFilters sets them.
     */
    private String stateType = "";//定价状态


    @Override
    protected ZYGoodsListPresenterImpl initPresener() {
        return new ZYGoodsListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_zygoods);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initToolBar(TextView tvToolbarTitle) {
        tvToolbarTitle.setText("商户商品定价");
    }

    @Override
    public void initViews() {
        // Shows the close icon, which finishes this screen.
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(v -> finish());

        // Fills the spinner lists. It appends, so a second call would duplicate every entry.
        initState();
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    public void initState() {
        // Index 0 of each list is a prompt row. In the first two lists the prompt and the all row
        // both carry an empty key, so either leaves that filter empty; the pricing-state list
        // gives its all row the key "0".
        natureArry.add(new SelectBean("", "请选择商品属性", true));
        natureArry.add(new SelectBean("", "全部", true));
        natureArry.add(new SelectBean("0", "渠道", false));
        natureArry.add(new SelectBean("1", "直营", false));

        sortArry.add(new SelectBean("", "请选择商品分类", true));
        sortArry.add(new SelectBean("", "全部", true));
        sortArry.add(new SelectBean("0", "电子烟", false));
        sortArry.add(new SelectBean("1", "情趣用品", false));
        sortArry.add(new SelectBean("2", "零食", false));

        typeArry.add(new SelectBean("", "请选择商品属性", true));
        typeArry.add(new SelectBean("0", "全部", true));
        typeArry.add(new SelectBean("1", "已定价", false));
        typeArry.add(new SelectBean("2", "未定价", false));


    }

    @Override
    public void initData() {
        marchandisListAdapter = new GoodsAdapter(mContext, marchandisList, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(marchandisListAdapter);


        // Pull-to-refresh restarts at page 1 and finishes the indicator right away instead of
        // waiting for the response.
        refresh_Layout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            pageSize = 10;
            initRefreshData();
            refreshLayout.finishRefresh();

        });
        // Load-more keeps pageNum as showList already advanced it, so it asks for the following
        // page.
        refresh_Layout.setOnLoadMoreListener(refreshLayout -> {
            initRefreshData();
            refreshLayout.finishLoadMore();

        });
        // The search icon and the keyboard search action run the same steps: take the typed
        // keyword and reload from page 1.
        search_img.setOnClickListener(v -> {
            keyWord = search_et.getText().toString();
            pageNum = 1;
            initRefreshData();
        });

        // Returns true only for the search action, so other editor actions keep their default
        // handling.
        search_et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                hideKeyboard(search_et);
                keyWord = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
                return true;
            }
            return false;
        });


        // position indexes marchandisList directly. The tapped item's fields go to the editor as
        // extras, and request code 100 links the result to onActivityResult.
        marchandisListAdapter.setOnItemClickListener((view, position) -> {
            GoodsItemBean bean = marchandisList.get(position);
            Intent intent = new Intent(mContext, EditGoodListPActivity.class);
            intent.putExtra("CommodityName", bean.getCommodityName());
            intent.putExtra("MinimumPrice", bean.getMinimumPrice());
            intent.putExtra("MaximumPrice", bean.getMaximumPrice());
            intent.putExtra("CustomPrice", bean.getCustomPrice());
            intent.putExtra("Id", bean.getId());
            intent.putExtra("Introduce", bean.getIntroduce());
            intent.putExtra("Thumbnail", bean.getThumbnail());
            startActivityForResult(intent, 100);
        });


        // First load: page 1 with an empty keyword.
        initRefreshData();
    }


    //查询商品列表
    private List<GoodsItemBean> marchandisList = new ArrayList<>();


    /**
     * Builds the dialog on the first call and only reshows it afterwards, so listeners and spinner
     * adapters are attached once.
     */
    public void showPop() {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            // 填充对话框的布局
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.pop_search_goods, null);
            EditText search_goods_et = view.findViewById(R.id.search_goods_et);
            Spinner search_state_nature = view.findViewById(R.id.search_state_nature);
            Spinner search_state_sort = view.findViewById(R.id.search_state_sort);
            Spinner search_state_type = view.findViewById(R.id.search_state_type);

            TextView search_cancel = view.findViewById(R.id.search_cancel);
            TextView search_sure = view.findViewById(R.id.search_sure);

            intStateNature(search_state_nature);
            intStateSort(search_state_sort);
            intStateType(search_state_type);

            // Clears the filters and both text fields, then reloads from page 1.
            search_cancel.setOnClickListener(v -> {
                dialog.dismiss();
                resetFilters();
                search_goods_et.setText("");
                search_et.setText("");
                dialog.dismiss();
                pageNum = 1;
                initRefreshData();
            });
            // Confirm takes the dialog's keyword, empties the main search field and reloads from
            // page 1.
            search_sure.setOnClickListener(v -> {
                dialog.dismiss();
                keyWord = search_goods_et.getText().toString();
                search_et.setText("");
                pageNum = 1;
                initRefreshData();
            });
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            // Pins the dialog to the top, 200 pixels down, at 90% of the display width. On a
            // 1080-pixel-wide display that is (int)(1080 * 0.9) = 972.
            dialogWindow.setGravity(Gravity.TOP);
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.y = 200; // 新位置Y坐标
            lp.width = (int) (d.getWidth() * 0.9); // 宽度
            dialogWindow.setAttributes(lp);
            dialog.show();
        } else {
            dialog.show();
        }
    }

    /**
     * Stores the key of the chosen position in stateNature. onNothingSelected leaves the field
     * unchanged. The sort and type spinners below follow the same pattern with their own list and
     * field.
     */
    private void intStateNature(Spinner spinner) {
        spinner.setAdapter(new SpinnersAdapter(mContext, natureArry));//添加数据
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stateNature = natureArry.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void intStateSort(Spinner spinner) {
        spinner.setAdapter(new SpinnersAdapter(mContext, sortArry));//添加数据
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stateSort = sortArry.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void intStateType(Spinner spinner) {
        spinner.setAdapter(new SpinnersAdapter(mContext, typeArry));//添加数据
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stateType = typeArry.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Empties the three filters and the keyword. Resetting pageNum is left to the caller.
     */
    private void resetFilters() {
        stateNature = "";//商品属性
        stateSort = "";//商品分类
        stateType = "";//定价状态
        keyWord = "";
    }

    /**
     * When page 1 is requested while rows are shown, the list is cleared and the adapter told at
     * once, so old rows disappear before the reply arrives. Later pages keep the existing rows.
     */
    private void initRefreshData() {
        if (marchandisList.size() > 0 && pageNum == 1) {
            marchandisList.clear();
            marchandisListAdapter.notifyDataSetChanged();
        }

        // closeLoading closes this dialog. onDismiss, the dialog's dismiss callback, cancels the
        // pending load.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> paramsMap = new HashMap<>();
        // userId comes from stored preferences, with an empty string as the fallback.
        paramsMap.put("userId", SPUtils.getData("userId", ""));
        paramsMap.put("commodityName", keyWord);
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", pageSize);
        mPresener.load(paramsMap);
    }


    @Override
    public void showList(List<GoodsItemBean> goodsItemBeans, int total) {
        // Page 1 replaces the list and later pages append. pageNum then moves on by one, so a
        // reply to page 3 leaves it at 4. An empty reply still increments it.
        if (pageNum == 1)
            marchandisList.clear();

        marchandisList.addAll(goodsItemBeans);
        marchandisListAdapter.notifyDataSetChanged();

        pageNum++;
    }

    @Override
    public void showToast(String msg) {
        // Past the first page, any message is replaced by a fixed no-more-data notice. On page 1
        // the presenter's message is shown as given.
        if (pageNum > 1)
            ToastUtil.showToast(mContext, "暂无更多数据");
        else
            ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showListErro(Object o) {

    }

    @Override
    public void closeAPP(String msg) {
        // Hands the message to setToLogin from BaseActivity.
        setToLogin(msg);
    }

    @Override
    public void showCategoryList(List<GoodCategoryItemBean> list) {

    }

    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }


    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 100, the edit screen, reloads the list from page 1.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
            }

        }
    }
}
