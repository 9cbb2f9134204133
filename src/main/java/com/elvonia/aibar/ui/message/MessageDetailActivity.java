/*
 * Fills three text views from intent extras when the views are set up; no presenter or network
 * call is involved.
 */
package com.elvonia.aibar.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;

/**
 * 消息详情: shows the title, content and time that MessageListActivity passes as extras.
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected BasePresenter initPresener() {
        // No presenter is created, and this screen loads nothing.
        return null;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_detail);
    }

    @Override
    protected void initToolBar(TextView title) {
        title.setText("消息详情");
    }

    /**
     * The extras are read under the keys "titleString", "timeString" and "contentString". A
     * missing extra gives null text.
     */
    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.message_title)).setText(getIntent().getStringExtra("titleString"));
        ((TextView) findViewById(R.id.message_time)).setText(getIntent().getStringExtra("timeString"));
        ((TextView) findViewById(R.id.message_content)).setText(getIntent().getStringExtra("contentString"));
    }

    @Override
    public void initData() {
    }
}
