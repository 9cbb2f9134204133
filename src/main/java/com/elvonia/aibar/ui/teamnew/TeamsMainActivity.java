/*
 * Shows the logged-in user's team summary: counts of direct agents, members awaiting activation,
 * direct merchants and restockers, each row opening its detail screen. getData sends the stored
 * userId to the presenter. The presenter answers through showInfo with the counts or through
 * showToast with a message, and closeAPP shows a blocking dialog that leads to the login screen.
 * The add button, the toolbar icon and the restocker row start their screens with request code
 * 100, and a RESULT_OK return for that code reloads the counts.
 */
package com.elvonia.aibar.ui.teamnew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.entity.TeamCountBean;
import com.elvonia.aibar.mvp.presenter.impl.TeamCountPresenterImpl;
import com.elvonia.aibar.mvp.view.ITeamCountView;
import com.elvonia.aibar.ui.Login2Activity;
import com.elvonia.aibar.ui.team.AddTeamMainActivity;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommentTipDialog;

import java.util.HashMap;

public class TeamsMainActivity extends BaseActivity<TeamCountPresenterImpl> implements ITeamCountView, WaitingDialog.onMyDismissListener {

    //直推代理
    @BindView(R.id.ztdl_layout)
    LinearLayout ztdl_layout;

    @BindView(R.id.ztdl_tv)
    TextView ztdl_tv;

    //直推商户
    @BindView(R.id.ztsh_layout)
    LinearLayout ztsh_layout;

    @BindView(R.id.ztsh_tv)
    TextView ztsh_tv;

    //待激活
    @BindView(R.id.djh_layout)
    LinearLayout djh_layout;

    @BindView(R.id.djh_tv)
    TextView djh_tv;

    //补货员
    @BindView(R.id.bhy_layout)
    LinearLayout bhy_layout;

    @BindView(R.id.bhy_tv)
    TextView bhy_tv;

    @BindView(R.id.add_btn)
    Button add_btn;

    @BindView(R.id.toolbar_cicle)
    ImageView toolbar_cicle;

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    @Override
    protected TeamCountPresenterImpl initPresener() {
        return new TeamCountPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_team_main);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("我的团队");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(v -> finish());
        toolbar_cicle.setImageResource(R.mipmap.tianjia);
    }

    @Override
    public void initData() {
        ztdl_layout.setOnClickListener(listener);
        djh_layout.setOnClickListener(listener);
        ztsh_layout.setOnClickListener(listener);
        bhy_layout.setOnClickListener(listener);
        toolbar_cicle.setOnClickListener(listener);
        add_btn.setOnClickListener(v -> {
            // The add screen opens only when Utils.isFastClick returns true; its result comes back
            // through onActivityResult with code 100.
            if (Utils.isFastClick()) {
                Intent intent = new Intent(mContext, AddTeamMainActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        getData();
    }

    @Override
    public void showInfo(TeamCountBean teamCountBean) {
        // All four counters are read from the first entry of the response list, each written as
        // label plus the number in parentheses.
        ztdl_tv.setText("直推代理(" + teamCountBean.getList().get(0).getAgent() + ")");
        djh_tv.setText("待激活(" + teamCountBean.getList().get(0).getToActivate() + ")");
        ztsh_tv.setText("直推商户(" + teamCountBean.getList().get(0).getCommercial()+ ")");
        bhy_tv.setText("补货员(" + teamCountBean.getList().get(0).getReplenishmentPart() + ")");
    }


    private void getData() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // parentid is the userId kept in SPUtils, or "" when none is stored.
        map.put("parentid", (String) SPUtils.getData("userId", ""));
        mPresener.load(map);
    }

    /**
     * One listener serves the four rows and the toolbar icon, dispatched on view id; the agent,
     * merchant and pending screens start without a result, so returning from them does not reload
     * the counts.
     */
    View.OnClickListener listener = (view) -> {
        switch (view.getId()) {
            case R.id.ztdl_layout:
                startActivity(new Intent(mContext, ZTDLActivity.class));
                break;
            case R.id.ztsh_layout:
                startActivity(new Intent(mContext, ZTSHActivity.class));
                break;
            case R.id.djh_layout:
                startActivity(new Intent(mContext, DJHActivity.class));
                break;
            case R.id.bhy_layout:
                Intent intent = new Intent(mContext, BHYActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.toolbar_cicle:
                Intent i = new Intent(mContext, AddTeamMainActivity.class);
                startActivityForResult(i, 100);
                break;
        }
    };


    @Override
    public void closeAPP(String info) {
        CommentTipDialog dialog = new CommentTipDialog(mContext, R.style.mydialog);
        dialog.show();
        // The dialog cannot be cancelled, so its button is the only way out, and it opens
        // Login2Activity and finishes this screen.
        dialog.setCancelable(false);
        dialog.setTipInfo("提示", info, "确定");
        dialog.setClicklistener(() -> {
            Intent intent = new Intent(mContext, Login2Activity.class);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDismiss() {
        // Dismissing the waiting dialog cancels the presenter's current load.
        mPresener.cancleLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request code 100 refreshes; a cancelled return keeps the
        // counts already shown.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                getData();
            }
        }
    }

    @Override
    public void callSuccess(SubmitCallBean bean) {

    }

    @Override
    public void callErro(Object info) {

    }
}
