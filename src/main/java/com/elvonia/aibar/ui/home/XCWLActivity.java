/*
 * Shows six bundled images in a two-column grid and opens XCWLDetailActivity with the tapped
 * item's index. The presenter is created for the shared view contract, but initData makes no
 * request through it. Only closeLoading, showToast, closeAPP and onDismiss act on its callbacks;
 * the rest are empty.
 */
package com.elvonia.aibar.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.KeepBean;
import com.elvonia.aibar.mvp.presenter.impl.KeepPersenterImpl;
import com.elvonia.aibar.mvp.view.IKeepView;
import com.elvonia.aibar.ui.adapter.XCWLAdapter;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;

/**
 *
 *宣传物料
 */
public class XCWLActivity extends BaseActivity<KeepPersenterImpl> implements IKeepView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.xcwl_recy)
    RecyclerView xcwl_recy;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    private XCWLAdapter adapter;
    /**
     * Holds drawable resource IDs rather than paths, in display order, so a list index equals the
     * position sent to the detail screen.
     */
    private ArrayList<Integer>  imagePath = new ArrayList<>();

    @Override
    protected KeepPersenterImpl initPresener() {
        return new KeepPersenterImpl(this,this,mContext);
    }
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xcwl);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("宣传物料");
    }

    @Override
    public void initViews() {
        // initData uses mContext for the adapter, the grid and the intent, so it must be set
        // before then.
        mContext=this;
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Order matters: the detail screen receives the grid position, so position 0 is picture1
        // and position 5 is picture6.
        imagePath.add(R.drawable.picture1);
        imagePath.add(R.drawable.picture2);
        imagePath.add(R.drawable.picture3);
        imagePath.add(R.drawable.picture4);
        imagePath.add(R.drawable.picture5);
        imagePath.add(R.drawable.picture6);
        adapter = new XCWLAdapter(mContext,imagePath,null);
        // Two columns with vertical scrolling lay the six images out as three rows.
        GridLayoutManager manager = new GridLayoutManager(mContext,2,RecyclerView.VERTICAL,false);
        xcwl_recy.setLayoutManager(manager);
        xcwl_recy.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mContext,XCWLDetailActivity.class);
            // Only the index is passed; the detail screen must map it to the same image order.
            intent.putExtra("position",position);
            startActivity(intent);
        });
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void showInfoErro(Object erro) {

    }

    @Override
    public void closeAPP(String erro) {
        // Hands the message to the base activity's login redirect.
        setToLogin(erro);
    }

    @Override
    public void showCommodity(KeepBean bean) {
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void onDismiss() {
        // When the waiting dialog is dismissed, the presenter's pending load is cancelled.
        mPresener.cancleLoad();
    }
}
