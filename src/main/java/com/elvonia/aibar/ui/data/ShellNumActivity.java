/*
 * Shows a static screen from activity_shell_num with the title 销售统计 and a visible close icon that
 * finishes the activity. No presenter is created, and initData and initBundleData do nothing, so
 * the screen loads no data.
 */
package com.elvonia.aibar.ui.data;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;

/**
 * 售货统计
 */
public class ShellNumActivity extends BaseActivity {


    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected BasePresenter initPresener() {
        return null;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shell_num);
    }

    @Override
    protected void initToolBar(TextView textView) {
        textView.setText("销售统计");
    }

    @Override
    public void initViews() {
        // Points the shared mContext field at this activity before anything in initViews uses it.
        mContext = this;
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

    }

}
