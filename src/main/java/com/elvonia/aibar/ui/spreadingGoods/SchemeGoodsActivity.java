/*
 * Shows a paged, searchable list of commodities and hands the tapped one back to the calling
 * screen. initData reads the "planBean" and "indexNum" extras, sets up the adapter and starts the
 * first load. initRefreshData builds the query from the keyword, the paging counters, the stored
 * user id and the "equipmentNumber" extra, then passes it to the presenter. showCommodity adds
 * each returned page and advances pageNum. Pull-to-refresh and search reset pageNum to 1, while
 * load-more asks for whatever page pageNum now holds.
 */
package com.elvonia.aibar.ui.spreadingGoods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.KeepBean;
import com.elvonia.aibar.entity.SchemeDetailsBean;
import com.elvonia.aibar.mvp.presenter.impl.KeepPersenterImpl;
import com.elvonia.aibar.mvp.view.IKeepView;
import com.elvonia.aibar.ui.adapter.SGoodsChoiceAdapter;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
方案  选择商品
 */
public class SchemeGoodsActivity extends BaseActivity<KeepPersenterImpl> implements IKeepView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.keep_recy)
    RecyclerView keep_recy;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    @BindView(R.id.search_img)
    ImageView search_img;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    /**
     * Index received as "indexNum" (default 0); it is not used here and is sent back unchanged as
     * "position" so the caller knows which slot the chosen item fills.
     */
    private int getposition;

    private List<KeepBean.PmsCommodityListBean> list = new ArrayList<>();
    private SGoodsChoiceAdapter keepAdapter;
    private int pageSize = 10;           // 每页显示的条数
    /**
     * Starts at 1 and is raised only in showCommodity, so a load that never returns leaves it
     * unchanged and the next load-more asks for the same page again.
     */
    private int pageNum = 1;             // 显示第几页
    private String keyWord;
    private SchemeDetailsBean.PlanlistBean planlist;

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    protected KeepPersenterImpl initPresener() {
        return new KeepPersenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scheme_goods);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("选择商品");
    }

    @Override
    public void initViews() {
        setToBack(false);
        mContext = this;
        iv_cancle.setVisibility(View.VISIBLE);
        // Closes without calling setResult, so the caller receives RESULT_CANCELED and no item.
        iv_cancle.setOnClickListener(v -> {
            finish();
        });
        //下拉刷新
        refresh_Layout.setOnRefreshListener(refreshlayout -> {
            pageNum = 1;
            pageSize = 10;
            initRefreshData();
            // Refresh finishes as soon as the request is sent, not when data arrives; the waiting
            // dialog is what covers the actual load.
            refreshlayout.finishRefresh();
        });

        //搜索
        search_img.setOnClickListener(v -> {
            // The raw field text is used, so an empty box sends an empty commodityName rather than
            // no filter key.
            keyWord = search_et.getText().toString();
            pageNum = 1;
            initRefreshData();
        });
        search_et.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(search_et);
                keyWord = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
                return true;
            }
            // Returning false for other IME actions leaves their default handling in place.
            return false;
        });

        //上拉加载
        refresh_Layout.setOnLoadMoreListener(refreshlayout -> {
            // pageNum was already advanced by the previous showCommodity, so this fetches the next
            // page. Example: after pages 1 and 2 load, pageNum is 3.
            initRefreshData();
            refreshlayout.finishLoadMore();
        });
    }

    @Override
    public void initData() {
        planlist = (SchemeDetailsBean.PlanlistBean) getIntent().getSerializableExtra("planBean");
        getposition = getIntent().getIntExtra("indexNum", 0);

        //商品列表
        keepAdapter = new SGoodsChoiceAdapter(mContext, list, this);
        keep_recy.setLayoutManager(new LinearLayoutManager(mContext));
        keep_recy.setAdapter(keepAdapter);
        // Returns the tapped item's id and name, plus the original index, with RESULT_OK and
        // closes. The result goes to whichever activity started this one.
        keepAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mContext, EditSchemeActivity.class);
            intent.putExtra("keepId", list.get(position).getId());
            intent.putExtra("keepCommodityName", list.get(position).getCommodityName());
            intent.putExtra("position", getposition);
            setResult(RESULT_OK, intent);
            finish();
        });

        initRefreshData();
    }

    private void initRefreshData() {
        // Clearing on a first-page load stops a new search or refresh from showing the old rows
        // while the request runs.
        if (list.size() > 0 && pageNum == 1) {
            list.clear();
            keepAdapter.notifyDataSetChanged();
        }

        WaitingDialog.createLoadingDialog(SchemeGoodsActivity.this);

        // The caller must supply an "equipmentNumber" extra; it is read from the intent on every
        // load.
        String equipmentNumber = getIntent().getExtras().getString("equipmentNumber");
        HashMap<String, Object> params = new HashMap<>();
        // When the stored "code" is "buhuoyuan", the query runs under the stored "parentid"
        // instead of the user's own id.
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            params.put("userId", SPUtils.getData("parentid", ""));
        } else {
            params.put("userId", SPUtils.getData("userId", ""));
        }
        params.put("commodityName", keyWord);
        params.put("equipmentNumber", equipmentNumber);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        mPresener.load(params);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showCommodity(KeepBean keepBean) {
        // A first-page result replaces the list, so refresh and search do not stack onto earlier
        // results.
        if (pageNum == 1) {
            list.clear();
        }
        keepAdapter.add(keepBean.getPmsCommodityList());
        pageNum++;
    }

    @Override
    public void showToast(String msg) {
        // The waiting dialog is closed before the message so it does not stay up after a reported
        // message.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showInfoErro(Object erro) {
    }

    @Override
    public void onDismiss() {
        // Dismissing the waiting dialog cancels the presenter's pending load, so a late response
        // is not delivered.
        mPresener.cancleLoad();
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode=====" + requestCode + "   resultCode==" + resultCode);
        // For request code 200, the returned "price" is stored as the custom price of the row at
        // "position" (default 0), and the row is flagged with isPrice "1".
        if (resultCode == RESULT_OK && requestCode == 200) {
            int position = data.getIntExtra("position", 0);
            list.get(position).setCustomPrice(data.getStringExtra("price"));
            list.get(position).setIsPrice("1");
            keepAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closeAPP(String msg) {
        // The message is passed on to the login redirect.
        setToLogin(msg);
    }
}
