/*
 * Shows the goods already linked to one category, given by the classificationId and storeId
 * extras, as a paged and searchable list, and lets the user unlink the selected goods in bulk.
 * Every load goes through getAllGoodsList, which sends the category, keyword and page to the
 * presenter. The presenter answers through showGoodsList, which appends to goodsList, or through
 * showErrorMsg, which may step the page back. Search, pull-to-refresh, a successful delete and a
 * successful return from ChooseCommodityOthActivity all reset to page 1 and clear goodsList before
 * reloading, while load-more only advances pageNum. The toolbar end button switches to a manage
 * mode, in which rows show a check mark, a tap toggles selection and the delete bar appears.
 */
package com.elvonia.aibar.ui.commodityclassification_restaurant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.RelationCommodityBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.RelationCommodityListOthPresenterImpl;
import com.elvonia.aibar.mvp.view.RelationCommodityView;
import com.elvonia.aibar.ui.adapter.RelationCommodityListAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.elvonia.aibar.view.NewDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RelationCommodityOthActivity extends BaseActivity<RelationCommodityListOthPresenterImpl> implements RelationCommodityView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.rl_relation_more)
    RelativeLayout rlRelationMore;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    //商品列表
    List<RelationCommodityBeans.BccrListBean> goodsList;
    //商品列表Adapter
    RelationCommodityListAdapter chooseCommodityListAdapter;
    /**
     * Paging cursor sent with each list request; every reset sets pageNum back to 1 and pageSize
     * back to 10.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private String storeId;
    @BindView(R.id.allchecked_img)
    ImageView allcheckedImg;
    @BindView(R.id.rl_allcheck)
    RelativeLayout rlAllcheck;
    @BindView(R.id.puse_tv)
    TextView puseTv;
    @BindView(R.id.setting_layout)
    RelativeLayout settingLayout;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;

    private String keyWord;
    int goodsCurrentPosition = 0;
    private int currentPosition = 0;
    private int checkNum = 0;
    private int totalNum = 0;
    /**
     * True while a load-more request is outstanding, so showErrorMsg knows to step pageNum back;
     * it is cleared on success and whenever a page-1 request starts.
     */
    private boolean goodsLoadingMore = false;
    private String classificationId;
    /**
     * Request code for ChooseCommodityOthActivity, matched again in onActivityResult.
     */
    private final int CHOOSECOMMODITY = 211;
    /**
     * State of the select-all toggle, sent as isAllIds "1" or "0" with the delete request; it is
     * reset to false when a row is unchecked, when a non-empty page arrives and after a delete.
     */
    boolean isAllChecked = false;
    /**
     * Rebuilt from scratch on each delete tap from the rows whose checked flag is set.
     */
    private List<String> checkList = new ArrayList<>();//选中的商品ID

    @Override
    protected RelationCommodityListOthPresenterImpl initPresener() {
        return new RelationCommodityListOthPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_relation_commodity);
    }

    @Override
    protected void initToolBar(TextView mTitle) {
        mTitle.setText("关联商品");
    }

    @Override
    public void initViews() {
        // Both extras go straight into the request maps, so a missing extra is sent as null.
        classificationId = getIntent().getStringExtra("classificationId");
        storeId = getIntent().getStringExtra("storeId");
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> finish());
        toolbarCicle.setVisibility(View.GONE);
        toolbarEnd.setVisibility(View.VISIBLE);
        toolbarEnd.setText("管理");
        toolbarEnd.setTextSize(14);
        toolbarEnd.setTextColor(getResources().getColor(R.color.blue11));


        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                pageSize = 10;
                // Clearing goodsList before the request matters because showGoodsList appends;
                // without it the new page 1 would be added after the old rows.
                goodsList.clear();
                checkNum = 0;
                getAllGoodsList();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for any other action leaves
                // the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    pageSize = 10;
                    goodsList.clear();
                    checkNum = 0;
                    getAllGoodsList();
                    return true;

                }
                return false;
            }
        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                getAllGoodsList();
                checkNum = 0;
                // finishRefresh runs right after the request is sent, not when data arrives; the
                // waiting dialog opened by getAllGoodsList covers the wait.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum advances before the request, e.g. with pages 1 and 2 loaded it becomes
                // 3, and if that request fails showErrorMsg returns it to 2.
                pageNum += 1;
                goodsLoadingMore = true;
                getAllGoodsList();
                refreshLayout.finishLoadMore();
            }
        });

        // goodsList is created here and handed to the adapter; the later code clears it or appends
        // to it and then calls notifyDataSetChanged so the rows redraw.
        goodsList = new ArrayList<>();

        chooseCommodityListAdapter = new RelationCommodityListAdapter(mContext, goodsList);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewGoods.setAdapter(chooseCommodityListAdapter);
        recyclerViewGoods.addItemDecoration(new LinearLayoutItemDecoration(5));
        // Outside manage mode, item clicks and the row callback do nothing; the manage button
        // swaps in real handlers and the "完成" branch puts these empty ones back.
        chooseCommodityListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        chooseCommodityListAdapter.setCallBack(new RelationCommodityListAdapter.CallBack() {

            @Override
            public <T> void convert(RelationCommodityListAdapter.StockGoodsViewHolder holder, T t, int position) {
            }
        });


        //全选
        rlAllcheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the checked flag on every row loaded so far; rows on pages that are not
                // yet loaded are not marked, though isAllChecked still goes out as isAllIds with
                // the delete.
                if (isAllChecked) {
                    allcheckedImg.setImageResource(R.drawable.weixuanzhong);
                    isAllChecked = false;
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setChecked(false);
                    }
                    chooseCommodityListAdapter.notifyDataSetChanged();
                    checkNum = 0;
                } else {
                    allcheckedImg.setImageResource(R.drawable.xuanzhong);
                    isAllChecked = true;
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setChecked(true);
                    }
                    checkNum = goodsList.size();
                    chooseCommodityListAdapter.notifyDataSetChanged();
                }
            }
        });

        //删除
        puseTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                checkList.clear();
                // Collects the ids of the checked rows, e.g. with rows 0 and 2 checked checkList
                // holds two ids.
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).isChecked()) {
                        checkList.add(goodsList.get(i).getId());
                    }
                }

                // With nothing checked, a toast is shown and no dialog opens; the delete request
                // is sent only from the dialog's positive button.
                if (checkList.size() == 0) {
                    ToastUtil.showToast(mContext, "请选择商品");
                } else {
                    NewDialog dialog = new NewDialog(mContext);
                    dialog.setMessage("您确定要删除该商品吗？")
                            .setTitle("删除商品")
                            .setNegtive("取消")
                            .setPositive("确定")
                            .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    dialog.dismiss();
                                    deleteRelationCommodity();
                                }

                                @Override
                                public void onNegtiveClick() {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                }

            }
        });

        //管理
        toolbarEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's text doubles as the mode flag: "管理" means normal mode and "完成"
                // means manage mode; showGoodsList reads the same text, so both places must use
                // identical strings.
                String s = toolbarEnd.getText().toString();
                if ("管理".equals(s)) {
                    runOnUiThread(() -> {
                        toolbarEnd.setText("完成");
                        for (int i = 0; i < goodsList.size(); i++) {
                            goodsList.get(i).setShow(true);
                        }
                        chooseCommodityListAdapter.notifyDataSetChanged();
                    });

                    settingLayout.setVisibility(View.VISIBLE);
                    // In manage mode a tap toggles that row's checked flag; unchecking a row also
                    // clears isAllChecked and sets the select-all image to bunengxuan, while
                    // checking a row never turns select-all on.
                    chooseCommodityListAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            if (goodsList.get(position).isChecked()) {
                                goodsList.get(position).setChecked(false);
                                isAllChecked = false;
                                allcheckedImg.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                            } else {
                                goodsList.get(position).setChecked(true);
                            }
                            chooseCommodityListAdapter.notifyDataSetChanged();
                        }
                    });

                    chooseCommodityListAdapter.setCallBack(new RelationCommodityListAdapter.CallBack() {
                        @Override
                        public <T> void convert(RelationCommodityListAdapter.StockGoodsViewHolder holder, T t, int position) {
                            // iv_check is looked up again on each bind, because the row view may
                            // be reused for another position.
                            ImageView ivCheck = holder.itemView.findViewById(R.id.iv_check);
                            // Checked rows get the xuanzhong image, and every other row gets
                            // bunengxuan.
                            if (goodsList.get(position).isChecked()) {
                                ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                            } else {
                                ivCheck.setImageDrawable(getResources().getDrawable(R.drawable.bunengxuan));
                            }
                        }
                    });

                } else if ("完成".equals(s)) {


                    // Leaving manage mode hides the check marks and the delete bar and restores
                    // the no-op handlers; the beans keep their checked flags.
                    runOnUiThread(() -> {
                        toolbarEnd.setText("管理");
                        for (int i = 0; i < goodsList.size(); i++) {
                            goodsList.get(i).setShow(false);
                        }
                        chooseCommodityListAdapter.notifyDataSetChanged();

                        settingLayout.setVisibility(View.GONE);
                        chooseCommodityListAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                            }
                        });

                        chooseCommodityListAdapter.setCallBack(new RelationCommodityListAdapter.CallBack() {
                            @Override
                            public <T> void convert(RelationCommodityListAdapter.StockGoodsViewHolder holder, T t, int position) {

                            }
                        });

                    });

                }
            }
        });

        rlRelationMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same category and store on; a RESULT_OK coming back under
                // CHOOSECOMMODITY reloads the list.
                Intent intent = new Intent(mContext, ChooseCommodityOthActivity.class);
                intent.putExtra("classificationId", classificationId);
                intent.putExtra("storeId", storeId);
                startActivityForResult(intent, CHOOSECOMMODITY);
            }
        });

    }

    //批量删除关联商品
    private void deleteRelationCommodity() {
        // Sends the user id stored under "userId" (default ""), the checked ids, the isAllIds flag
        // and the category; on success the presenter calls deleteCommoditySuccess.
        WaitingDialog.createLoadingDialog(this);

        HashMap<String, Object> map = new HashMap<>();
        map.put("updateUser", SPUtils.getData("userId", ""));
        map.put("bccrIdList", checkList);
        map.put("isAllIds", isAllChecked ? "1" : "0");
        map.put("categoryId", classificationId);
        mPresener.deleteRelationCommodityOth(map);
    }

    //关联商品列表
    private void getAllGoodsList() {
        WaitingDialog.createLoadingDialog(this);
        // A page-1 request hides the empty view and clears goodsLoadingMore, so a failure on page
        // 1 never steps pageNum down to 0.
        if (pageNum == 1) {
            goodsLoadingMore = false;
            kkryLayout.setVisibility(View.GONE);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", classificationId);
        // keyWord stays null until the first search, and becomes an empty string after a search
        // with a blank box.
        map.put("commodityName", keyWord);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("agentId", SPUtils.getData("userId", ""));
        mPresener.getAlreadyRelationCommodityListOth(map);
    }


    /**
     * These view callbacks are left empty; loading feedback in this screen goes through
     * WaitingDialog instead.
     */
    @Override
    public void closeAPP(String msg) {
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
    }

    @Override
    public void initData() {
        searchEt.setHint("请输入商品名称");
        // The first load asks for page 1 with no keyword.
        getAllGoodsList();
    }

    @Override
    public void deleteCommoditySuccess(EmptyBean emptyBean) {
        // After a delete, the screen returns to page 1, clears the list and the select-all state,
        // and reloads.
        pageNum = 1;
        pageSize = 10;
        goodsList.clear();
        allcheckedImg.setImageResource(R.drawable.weixuanzhong);
        isAllChecked = false;
        getAllGoodsList();
        checkNum = 0;
        WaitingDialog.closeDialog();
    }

    @Override
    public void showGoodsList(RelationCommodityBeans relationCommodityBeans) {
        // Each new bean gets a show flag that matches the current mode, so rows loaded while in
        // manage mode already show their check marks.
        for (RelationCommodityBeans.BccrListBean bean : relationCommodityBeans.getBccrList()) {
            String s = toolbarEnd.getText().toString();
            if ("完成".equals(s)) {
                bean.setShow(true);
            } else {
                bean.setShow(false);
            }
        }
        // A non-empty page resets select-all, since the rows just added were not covered by it; an
        // empty page leaves the toggle as it was.
        if (!relationCommodityBeans.getBccrList().isEmpty()) {
            isAllChecked = false;
            allcheckedImg.setImageResource(R.drawable.weixuanzhong);
        }
        goodsLoadingMore = false;
        goodsList.addAll(relationCommodityBeans.getBccrList());
        chooseCommodityListAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        // The empty view appears only when no rows are loaded at all; a failed load-more on top of
        // existing rows keeps the list visible.
        if (goodsList.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            chooseCommodityListAdapter.notifyDataSetChanged();
        }
        // A failed load-more steps the page back, so the next load-more requests it again.
        if (goodsLoadingMore) {
            goodsLoadingMore = false;
            pageNum--;
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 and CHOOSECOMMODITY are handled alike: RESULT_OK reloads from page 1,
        // and any other result keeps the current list.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                getAllGoodsList();
                checkNum = 0;
            }
        } else if (requestCode == CHOOSECOMMODITY) {
            if (resultCode == RESULT_OK) {
                pageNum = 1;
                pageSize = 10;
                goodsList.clear();
                getAllGoodsList();
                checkNum = 0;
            }
        }
    }
}
