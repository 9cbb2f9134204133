/*
 * Shows a paged, searchable list of goods for pricing, loaded through ZYGoodsListPresenterImpl
 * into a RecyclerView that has pull-to-refresh and load-more. Every query goes through
 * initRefreshData, which builds the request from the shared fields keyWord, categorys,
 * distributeStatus, pageNum and pageSize. Results come back in showList, which fills the list and
 * advances pageNum. The search box, the advanced-query dialog, refresh, and a RESULT_OK return
 * from the edit screen each set pageNum to 1 before querying, so the old rows are replaced. The
 * category spinner's choices come from a second presenter, started the first time a page arrives.
 */
package com.elvonia.aibar.ui.price;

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

public class SHGoodsListActivity extends BaseActivity<ZYGoodsListPresenterImpl> implements IZYGoodsListView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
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
    @BindView(R.id.wdxb_layout)
    LinearLayout wdxb_layout;
    @BindView(R.id.wdsb_tv)
    TextView wdsb_tv;

    private int pageSize = 10;
    /**
     * Page number of the next request. It starts at 1 and showList raises it after each page, so
     * load-more asks for the page after the last one shown.
     */
    private int pageNum = 1;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    private GoodSelectCategoryPresenterImpl categoryPresenter;
    private Dialog dialog;
    private String keyWord = "";
    private GoodsAdapter marchandisListAdapter;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    private boolean isrefresh = false;
    /**
     * Rows shown by the adapter. This list is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<GoodsItemBean> marchandisList = new ArrayList<GoodsItemBean>();
    private ArrayList<SelectBean> stateArray = new ArrayList<>();
    private ArrayList<SelectBean> typeArray = new ArrayList<>();

    @Override
    protected ZYGoodsListPresenterImpl initPresener() {
        return new ZYGoodsListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zygoods_list);
    }

    @Override
    protected void initToolBar(TextView textView) {
        textView.setText("商户定价");
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * Category id sent as categoryId. An empty string means no category filter.
     */
    private String categorys = "";
    /**
     * Pricing-state key sent as merchantIsPrice or isPrice, depending on the stored code. An empty
     * string means no state filter.
     */
    private String distributeStatus = "";
    /**
     * Layout of the most recent advanced-query dialog, replaced on each showPop.
     */
    private View inflate;
    private String goodsCount = "0";  //查询到的商品数量

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        search_et.setHint("请输入商品名称");

        // The placeholder and the all-states entry both carry an empty key, so picking either
        // sends an empty filter. Only keys 1 and 2 narrow the query.
        stateArray.add(new SelectBean("", "请选择定价状态", true));
        stateArray.add(new SelectBean("", "全部", false));
        stateArray.add(new SelectBean("1", "已定价", false));
        stateArray.add(new SelectBean("2", "未定价", false));

        // Only the placeholder exists until showCategoryList appends the all-categories entry and
        // the fetched categories.
        typeArray.add(new SelectBean("", "请选择商品分类", true));
    }

    @Override
    public void initData() {
        marchandisListAdapter = new GoodsAdapter(mContext, marchandisList, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new

                DefaultItemAnimator());
        recyclerView.setAdapter(marchandisListAdapter);
        refresh_Layout.setOnRefreshListener(new

                                               OnRefreshListener() {
                                                   @Override
                                                   public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                                                       // Refresh restarts from the first page.
                                                       // finishRefresh is called as soon as initRefreshData
                                                       // returns, without waiting for showList.
                                                       pageNum = 1;
                                                       pageSize = 10;
                                                       initRefreshData();
                                                       refreshLayout.finishRefresh();
                                                   }
                                               });
        refresh_Layout.setOnLoadMoreListener(new

                                                     OnLoadMoreListener() {
                                                         @Override
                                                         public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                                                             // pageNum is left as it is, because showList already
                                                             // advanced it: after page 1 is shown it is 2, so
                                                             // this call fetches page 2.
                                                             initRefreshData();
                                                             refreshLayout.finishLoadMore();
                                                         }
                                                     });
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A box search keeps the current category and state filters and only replaces the
                // keyword, starting again at page 1.
                keyWord = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed (returns true). Other actions
                // return false and keep their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(search_et);
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    initRefreshData();
                    return true;
                }
                return false;
            }
        });

        marchandisListAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes marchandisList. Request code 100 is what onActivityResult
                // checks to reload after an edit.
                GoodsItemBean itemBean = marchandisList.get(position);
                Intent intent = new Intent(mContext, EditGoodListNewActivity.class);
                intent.putExtra("CommodityName", itemBean.getCommodityName());
                intent.putExtra("MinimumPrice", itemBean.getMinimumPrice());
                intent.putExtra("MaximumPrice", itemBean.getMaximumPrice());
                intent.putExtra("CustomPrice", itemBean.getCustomPrice());
                intent.putExtra("Id", itemBean.getId());
                intent.putExtra("Introduce", itemBean.getIntroduce());
                intent.putExtra("Thumbnail", itemBean.getThumbnail());
                startActivityForResult(intent, 100);
            }
        });

        wdxb_layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPop();
            }
        });

        // First load when the screen opens, using empty filters and page 1.
        initRefreshData();
    }

    /**
     * Sends one query for page pageNum with the current filters. When starting over at page 1
     * while rows are still shown, it first empties the list and resets the count label to 0, so
     * stale rows disappear before the answer. On later pages the list is kept so the next page can
     * be appended.
     */
    private void initRefreshData() {
        if(marchandisList.size()>0&&pageNum==1) {
            goodsCount="0";
            wdsb_tv.setText("高级查询(" + goodsCount + "种商品)");
            marchandisList.clear();
            marchandisListAdapter.notifyDataSetChanged();
        }
        // This loading dialog is closed again through closeLoading.
        WaitingDialog.createLoadingDialog(SHGoodsListActivity.this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", SPUtils.getData("userId", ""));
        params.put("commodityName", keyWord);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("categoryId", categorys);
        // The stored code decides only the parameter name. Under "shanghu" the same
        // distributeStatus value goes out as merchantIsPrice; otherwise it goes out as isPrice.
        if ("shanghu".equals(SPUtils.getData("code", ""))) {
            params.put("merchantIsPrice", distributeStatus);
        } else {
            params.put("isPrice", distributeStatus);
        }
        mPresener.load(params);
    }

    @Override
    public void showListErro(Object erroMsg) {
    }

    /**
     * On page 1 this replaces the rows and takes num as the total shown in the header label; later
     * pages are appended. pageNum then points to the next page, so a page-1 result leaves it at 2.
     * The first result also starts the category fetch, guarded by isFirst.
     */
    @Override
    public void showList(List<GoodsItemBean> goodsItemBeans,int  num) {
        if (pageNum == 1) {
            marchandisList.clear();
            goodsCount = num+"";
            wdsb_tv.setText("高级查询(" + goodsCount + "种商品)");
        }
        marchandisList.addAll(goodsItemBeans);
        marchandisListAdapter.notifyDataSetChanged();
        pageNum++;
        if (isFirst) {  //获取分类
            isFirst = false;
            categoryPresenter = new GoodSelectCategoryPresenterImpl(this, this, mContext);
            categoryPresenter.load(new HashMap<>());
        }
    }


    /**
     * Builds a new dialog on every open. resetFilters first clears the keyword and both filters, so
     * earlier choices do not carry over.
     */
    public void showPop() {
        resetFilters();
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_search_zygood, null);
        TextView search_cancel = inflate.findViewById(R.id.search_cancel);
        TextView search_sure = inflate.findViewById(R.id.search_sure);
        TextView shebei_pop_tv = inflate.findViewById(R.id.shebeipop_tv);
        // The count comes from goodsCount, which is set by the last page-1 result.
        shebei_pop_tv.setText("高级查询(" + goodsCount + "种商品)");
        EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
        Spinner state_sp = inflate.findViewById(R.id.search_state_sp);
        Spinner type_sp = inflate.findViewById(R.id.search_type_sp);

        // Spinner selections write straight into distributeStatus and categorys. They take effect
        // only when a later button press calls initRefreshData.
        intStateSpiner(state_sp);
        intTypeSpiner(type_sp);
        search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the filters and both text boxes, then reloads from page 1 so the
                // list matches the cleared filters.
                dialog.dismiss();
                search_sbh_et.setText("");
                resetFilters();
                search_et.setText("");
                dialog.dismiss();
                pageNum = 1;
                initRefreshData();
            }
        });
        // The dialog's keyword replaces any main-box search, and both boxes are emptied. The
        // spinner filters stay as chosen.
        search_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                keyWord = search_sbh_et.getText().toString();
                search_sbh_et.setText("");
                search_et.setText("");
                pageNum = 1;
                initRefreshData();
            }
        });
        dialog.setContentView(inflate);
        // 获取Dialog布局
        Window window = dialog.getWindow();
        // 设置Dialog位置
        window.setGravity(Gravity.TOP);
        //获取屏幕宽和高
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // 设置Dialog纵向偏移
        p.y = 200;
        // 设置Dialog宽度
        p.width = (int) (d.getWidth() * 0.90);
        // On a display 1080 pixels wide the width becomes (int) 972.0 = 972; the cast drops any
        // fraction.
        window.setAttributes(p);
        dialog.show();
    }

    /**
     * Only the fields change. The next initRefreshData reads them, and nothing is reloaded here.
     */
    private void resetFilters() {
        categorys = "";
        distributeStatus = "";
        keyWord = "";
    }

    /**
     * Each selection copies that entry's key; position 0, the placeholder, gives an empty string.
     */
    private void intStateSpiner(Spinner state_sp) {
        state_sp.setAdapter(new SpinnersAdapter(mContext, stateArray));
        state_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
     * The adapter is built from typeArray as it is at that moment, so a dialog opened before
     * showCategoryList runs starts with only the placeholder.
     */
    private void intTypeSpiner(Spinner type_sp) {
        type_sp.setAdapter(new SpinnersAdapter(mContext, typeArray));
        type_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                categorys = typeArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    @Override
    public void showCategoryList(List<GoodCategoryItemBean> goodCategoryItemBeans) {
        // Appends after the existing entries: first an all-categories choice with an empty key,
        // then each category's id and name in the order received.
        typeArray.add(new SelectBean("", "全部", false));
        for (int i = 0; i < goodCategoryItemBeans.size(); i++) {
            typeArray.add(new SelectBean(goodCategoryItemBeans.get(i).getId(), goodCategoryItemBeans.get(i).getCategoryName(), false));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the WaitingDialog opened in initRefreshData.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Once a page has been shown (pageNum above 1), every presenter message is replaced by the
        // no-more-data text. On the first page the presenter's own message is shown.
        if (pageNum > 1) {
            ToastUtil.showToast(mContext, "暂无更多数据");
        } else {
            ToastUtil.showToast(mContext, msg);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the edit screen opened with request 100 reloads, restarting at
        // page 1 so edited prices appear.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
            }
        }
    }

    @Override
    public void onDismiss() {
        // WaitingDialog.onMyDismissListener callback; it asks the presenter to cancel its pending
        // load.
        mPresener.cancleLoad();
    }

    /**
     * True until the first showList, which clears it and requests the categories.
     */
    private boolean isFirst = true;

    public void hideKeyboard(View v)   //隐藏软键盘
    {
        // Uses the given view's window token to hide the soft keyboard, as the search action does
        // before querying.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void closeAPP(String content) {
        // Passes the message to setToLogin in BaseActivity.
        setToLogin(content);
    }
}
