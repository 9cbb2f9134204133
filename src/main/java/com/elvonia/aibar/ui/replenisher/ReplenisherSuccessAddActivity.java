/*
 * Confirmation screen shown after a member is added. It has no presenter and loads no data, and
 * each exit shown here (the close icon, the button and the back press) returns RESULT_OK to the
 * screen that opened it.
 */
package com.elvonia.aibar.ui.replenisher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;

/**
 * Describe:添加成功信息页 --(补货员)
 */
public class ReplenisherSuccessAddActivity extends BaseActivity {

    @BindView(R.id.download_btn)
    Button download_btn;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    @Override
    protected BasePresenter initPresener() {
        // No presenter, since this screen makes no requests.
        return null;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_replsuccess_add);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("添加成功");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish so the caller gets RESULT_OK whichever way the
                // user leaves.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // The result goes out when the screen finishes, so it is set before the back press does so.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
        finish();
    }
}
