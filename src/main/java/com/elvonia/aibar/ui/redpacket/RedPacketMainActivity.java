/*
 * Entry screen for replenisher red packets, with a back icon and a records row that opens
 * RedPacketListActivity. It has no presenter and loads no data. It implements the waiting dialog's
 * dismiss listener with an empty body.
 */
package com.elvonia.aibar.ui.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.utils.tools.WaitingDialog;

public class RedPacketMainActivity extends BaseActivity implements WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    @BindView(R.id.packet_records_layout)
    LinearLayout packet_records_layout;


    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_redpacket_main);
    }

    @Override
    protected void initToolBar(TextView centreTx) {
        centreTx.setText("补货员红包");
    }

    @Override
    public void initViews() {

        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(view -> {
            finish();
        });

        packet_records_layout.setOnClickListener(view -> {
            // This screen is not finished, so back from the records list returns here.
            startActivity(new Intent(mContext, RedPacketListActivity.class));
        });

    }

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter initPresener() {
        // No presenter is used by this screen.
        return null;
    }


    @Override
    public void onDismiss() {

    }
}
