/*
 * Shows a searchable list of banks and returns the one the user taps to the screen that started
 * it. The first onResume, and each press of the search button, runs request, which opens a waiting
 * dialog and sends the search box text to BankListPresenterImpl under "value". The presenter
 * answers through showList, which swaps in the new rows, and through closeLoading or showToast,
 * which close the dialog. Dismissing the dialog asks the presenter to cancel the load. Tapping a
 * row finishes with RESULT_OK and that row's value and key.
 */
package com.elvonia.aibar.ui.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.BankInfoBean;
import com.elvonia.aibar.mvp.presenter.impl.BankListPresenterImpl;
import com.elvonia.aibar.mvp.view.IBankListView;
import com.elvonia.aibar.ui.adapter.CommonAdapter;
import com.elvonia.aibar.ui.adapter.ViewHolder;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 银行列表页面
 */
public class CardNameListActivity extends BaseActivity<BankListPresenterImpl> implements IBankListView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.card_lv)
    ListView mCard_lv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    /**
     * Draws each row from the bean's getValue text. request and showList both call setDates on it,
     * so it must already be set before either runs.
     */
    private CommonAdapter<BankInfoBean> commonAdapter;
    private static final String TAG = "CardNameListActivity";

    @Override
    protected BankListPresenterImpl initPresener() {
        return new BankListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_list);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("银行列表");

    }

    /**
     * Lets onResume load only once, so coming back to this screen keeps the last results instead
     * of searching again.
     */
    private Boolean isFirst = true;
    @Override
    public void initViews() {

        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type = getIntent().getIntExtra("type",0);
        mCard_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes mDates, so the pick comes from the list most recently passed in
                // by showList, which is the same list the adapter shows.
                intent.putExtra("cardName", mDates.get(position).getValue());
                intent.putExtra("bankCode",mDates.get(position).getKey());
                // The caller reads the bank name from "cardName" and its
                // key from "bankCode".
                setResult(RESULT_OK, intent);
                CardNameListActivity.this.finish();
            }
        });
        search_et.setHint("请输入银行名称");
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = search_et.getText().toString();
                // searchBank reads the search box again before requesting, so the text sent is
                // whatever the box holds at this moment.
                searchBank();

            }
        });


    }

    /**
     * Set from the launching intent's "type" extra in initViews, 0 when the extra is absent.
     */
    private int type=0;

    @Override
    public void initData() {
        commonAdapter = new CommonAdapter<BankInfoBean>(CardNameListActivity.this, mDates, R.layout.card_list_item) {

            @Override
            public void convert(ViewHolder holder, BankInfoBean bean, int position) {
                holder.setText(R.id.tv_cardname, bean.getValue());

            }
        };
        mCard_lv.setAdapter(commonAdapter);
    }

    /**
     * Starts empty, so the first load from onResume sends "value" = "" before the user has typed
     * anything.
     */
    private String keyword = "";
    public void searchBank() {
        keyword = search_et.getText().toString();
        request(type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst)
            request(type);
        isFirst=false;
    }
    private void request(int type) {
        // Empties the current rows before the new request, so old banks are not shown or tapped
        // while the search runs. The null check covers the field after showList has replaced it.
        if (mDates != null && mDates.size() > 0) {
            mDates.clear();
            commonAdapter.setDates(mDates);
        }
        // The dialog stays up until closeLoading or showToast closes it. If the user dismisses it
        // first, onDismiss cancels the load.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> booLeanMap = new HashMap<String, Object>();
        // The presenter gets a one-entry map, keyed "value", that holds the search text.
        booLeanMap.put("value", keyword);
        mPresener.load(booLeanMap);
    }

    /**
     * Backing list for both the adapter and the item-click lookup. It starts empty and showList
     * replaces it as a whole.
     */
    List<BankInfoBean> mDates = new ArrayList<BankInfoBean>();

    @Override
    public void showLoading() {

    }

    @Override
    public void showList(List<BankInfoBean> mDates) {
        // Keeps the presenter's list as the field so item clicks index the same data the adapter
        // shows. The adapter is set again so the ListView redraws.
        this.mDates = mDates;
        commonAdapter.setDates(this.mDates);
        mCard_lv.setAdapter(commonAdapter);
    }

    @Override
    public void showMoreList(List<BankInfoBean> mDates) {

    }

    @Override
    public void showListErro(Object o) {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Closes the waiting dialog before the toast, so a message from the presenter does not
        // leave the dialog on screen.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDismiss() {
        // Runs when the waiting dialog is dismissed and asks the presenter to cancel the pending
        // load.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {
        // Passes the message on to setToLogin from BaseActivity.
        setToLogin(msg);
    }
}
