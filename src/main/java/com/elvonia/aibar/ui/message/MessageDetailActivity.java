package com.elvonia.aibar.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;

/**
 * 消息详情: shows the title, content and time that MessageListActivity passes as extras.
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.message_title)
    TextView message_title;
    @BindView(R.id.message_time)
    TextView message_time;
    @BindView(R.id.message_content)
    TextView message_content;

    @Override
    protected BasePresenter initPresener() {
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

    @Override
    public void initViews() {
        message_title.setText(getIntent().getStringExtra("titleString"));
        message_time.setText(getIntent().getStringExtra("timeString"));
        message_content.setText(getIntent().getStringExtra("contentString"));
    }

    @Override
    public void initData() {
    }
}
