/*
 * Runs the "About us" screen. The layout is set first, then initViews fills the version label and
 * wires the taps: the close icon finishes the screen, the download row opens DownloadActivity, the
 * privacy text opens WebViewActivity with a policy page and title, and the phone row asks through
 * a dialog before opening the dialer. The four @BindView fields must already be bound when
 * initViews runs.
 */
package com.elvonia.aibar.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.ui.WebViewActivity;
import com.elvonia.aibar.utils.APKVersionCodeUtils;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.view.CommonDialog;

/**
 * 关于我们
 */
public class AboutsActivity extends BaseActivity {
    @BindView(R.id.version_info_tv)
    TextView versionInfo;
    @BindView(R.id.tv_ysxy)
    TextView tvYsxy;
    @BindView(R.id.download_rel)
    RelativeLayout downloadRel; //下载
    @BindView(R.id.custom_phone_rel)
    RelativeLayout customPhoneRel;//客户电话
    /**
     * Passed on to DownloadActivity; stays null when the starting intent has no "leaderName"
     * extra.
     */
    private String leaderName ;
    private ImageView iv_cancle;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_abouts);
    }

    @Override
    protected void initToolBar(TextView tv_title) {
        tv_title.setText("关于我们");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        // The close icon is looked up directly rather than through the generated binding, then
        // shown and made to finish this screen.
        iv_cancle=findViewById(R.id.iv_cancle);
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String verCode = "" + APKVersionCodeUtils.getVersionCode(this);
        String verName = APKVersionCodeUtils.getVerName(this);
        // Only the version name is shown; the label is the fixed prefix followed by that name.
        versionInfo.setText("版本号"+verName);
        downloadRel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent(mContext, DownloadActivity.class);
                intent.putExtra("leaderName",leaderName);
                startActivity(intent);
            }
        });
        tvYsxy.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://203.0.113.10:8125/sharedb_ims/H5/Privacypolicy.html");
                intent.putExtra("title", "应用隐私政策声明");
                startActivity(intent);
            }
        });

        customPhoneRel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                initDialog();
            }
        });
        // Read after the download listener is registered, which works because that listener reads
        // the field when the row is tapped, not when the listener is created.
        leaderName = getIntent().getStringExtra("leaderName");
    }

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter initPresener() {
        // This screen has no presenter, so it returns null.
        return null;
    }

    // 拨打电话
    private void telPhone(String phone){
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
        startActivity(intent);
    }
    /**
     * Builds a confirmation dialog: the positive button closes it and dials, the negative button
     * only closes it.
     */
    private void initDialog() {
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("是否拨打4001-234-567")
                .setSingle(false)
                .setOnClickBottomListener(
                        new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                // The number is passed without the hyphens shown in the message.
                                telPhone("4001234567");
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                            }
                        }).show();
    }
}
