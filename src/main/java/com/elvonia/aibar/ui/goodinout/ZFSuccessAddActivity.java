/*
 * Shows a result screen with a one-line message chosen from the "type" extra, plus three ways out.
 * The cancel icon and the toolbar title just close the screen. The two text buttons open the home
 * screen or the in-order list and then close it. The screen has no presenter and loads no data, so
 * all of its work is done in initViews.
 */
package com.elvonia.aibar.ui.goodinout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.ui.HomeActivity;
import com.elvonia.aibar.ui.Login2Activity;
import com.elvonia.aibar.ui.order.NewInOrderListActivity;

public class ZFSuccessAddActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView back_tv;
    @BindView(R.id.list_tv)
    TextView list_tv;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.info)
    TextView info;

    private String type;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_success_zf);
    }

    @Override
    protected void initToolBar(TextView tv_tool) {
        // The title is only spaces, so the bar looks empty, yet the title area still takes taps
        // that close the screen.
        tv_tool.setText("            ");
        tv_tool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZFSuccessAddActivity.this.finish();
            }
        });
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZFSuccessAddActivity.this.finish();
            }
        });
        // Only the exact string "1" gives the submit message 提交成功. Any other value, including null
        // from a missing extra, gives the payment message 支付成功.
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            info.setText("提交成功");
        } else {
            info.setText("支付成功");
        }


        back_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext,HomeActivity.class));
                // Finishing after the start removes this screen from the back stack, so pressing
                // back from the home screen does not return here.
                finish();
            }
        });
        list_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext,NewInOrderListActivity.class));
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter initPresener() {
        // Returning null leaves the screen without a presenter, which is why initData is empty.
        return null;
    }

    public void logout() {
        // Opens the login screen and closes this one.
        Intent intent = new Intent(this, Login2Activity.class);
        startActivity(intent);
        finish();
    }

}
