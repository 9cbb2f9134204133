/*
 * Screen titled for changing the bound phone number, with no presenter and no data loading. Both
 * the close icon and the button call logout, which opens the login screen and finishes this one.
 */
package com.elvonia.aibar.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.ui.Login2Activity;

public class SuccessAddActivity extends BaseActivity {
    @BindView(R.id.download_btn)
    Button download_btn;
    @BindView(R.id.iv_cancle)ImageView iv_cancle;
    @Override
    protected void initBundleData() {

    }

    @Override
    protected BasePresenter initPresener() {
        return null;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_success_add);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("换绑手机号");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
            }
        });
        download_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    logout();
            }
        });
    }
    /**
     * Unlike the settings screen's logout, this clears no stored data and removes no push alias;
     * it only switches screens.
     */
    public void logout() {
        Intent login = new Intent(this, Login2Activity.class);
        startActivity(login);
        finish();
    }
    @Override
    public void initData() {

    }
}
