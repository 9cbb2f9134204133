/*
 * Shows the result of opening a red packet: the stored organisation logo and name, and the amount
 * passed in the launching intent's "price" extra. The layout is set in initContentView, and the
 * bound views are filled in initViews. No presenter is used, so initPresener returns null and
 * initData does nothing. The bill button opens Bill2Activity and finishes this screen, so pressing
 * back from the bill list does not come back here.
 */
package com.elvonia.aibar.ui.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.ui.mine.tx.Bill2Activity;
import com.elvonia.aibar.utils.tools.SPUtils;

public class PacketDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    @BindView(R.id.details_name)
    TextView details_name;

    @BindView(R.id.details_money)
    TextView details_money;

    @BindView(R.id.details_logo)
    ImageView details_logo;

    @BindView(R.id.btn_bill)
    TextView btn_bill;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_packet_details);
    }

    @Override
    protected void initToolBar(TextView centreTx) {
        centreTx.setText("返回");
    }

    @Override
    public void initViews() {

        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(view -> {
            finish();
        });

        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
        RequestOptions apply = RequestOptions.bitmapTransform(roundedCorners);
        // The logo URL is stored under "logo" and drawn with 10 px rounded corners. The corner
        // transform and the fallback image options are applied to this request.
        Glide.with(mContext).load(SPUtils.getData("logo", "").toString()).apply(apply).apply(options).into(details_logo);

        // The name is read with "" as its default, so when no organisation name is stored the
        // title is just the "红包" suffix.
        details_name.setText(SPUtils.getData("orgName", "").toString() + "红包");
        // When the caller leaves out "price", getStringExtra returns null and the TextView shows
        // empty text.
        details_money.setText(getIntent().getStringExtra("price"));

        //查看补货员红包
        btn_bill.setOnClickListener(view -> {
            startActivity(new Intent(mContext, Bill2Activity.class));
            // Finishing after the launch removes this screen from the back stack.
            finish();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter initPresener() {
        return null;
    }
}
