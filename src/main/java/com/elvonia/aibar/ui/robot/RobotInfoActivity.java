/*
 * Loads one robot's record, shows it, and lets the user edit its nickname and remark.
 * initBundleData reads robotId, initData asks the presenter for the record, and showRobotListInfo
 * fills the read-only fields and the two edit boxes. The toolbar's end button sends the id with
 * the edited texts to updateRobotInfo. updateSuccess confirms with a toast and closes the screen.
 */
package com.elvonia.aibar.ui.robot;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.RobotListBean;
import com.elvonia.aibar.entity.RobotListinfoBean;
import com.elvonia.aibar.mvp.presenter.impl.RobotInfoImpl;
import com.elvonia.aibar.mvp.view.RobotListinfoView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

/**
 * 机器人详情: loads one robot by the "robotId" extra and saves its nickname and remark; a save
 * answers RESULT_OK so the robot list reloads.
 */
public class RobotInfoActivity extends BaseActivity<RobotInfoImpl> implements RobotListinfoView, WaitingDialog.onMyDismissListener {
    /**
     * Sent as "id" both when loading and when saving; a missing extra sends null.
     */
    private String robotId;
    private EditText et_nick_name;
    private EditText et_remark;

    @Override
    protected RobotInfoImpl initPresener() {
        return new RobotInfoImpl(this, this, this);
    }

    @Override
    protected void initBundleData() {
        robotId = getIntent().getStringExtra("robotId");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_robot_info);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("机器人详情");
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_cancle).setVisibility(View.VISIBLE);
        // The edit boxes are kept in fields because the save click reads them later.
        et_nick_name = findViewById(R.id.et_nick_name);
        et_remark = findViewById(R.id.et_remark);
        TextView toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("保存");
        toolbar_end.setVisibility(View.VISIBLE);
        toolbar_end.setOnClickListener(v -> {
            // The save request is built only when Utils.isFastClick() returns true.
            if (Utils.isFastClick()) {
                // This screen is the dismiss listener, but onDismiss does nothing, so closing the
                // dialog does not cancel the request.
                WaitingDialog.createLoadingDialog(this);
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", robotId);
                // The nickname goes under the key "nikename", the same spelling the bean's getter
                // uses.
                map.put("nikename", et_nick_name.getText().toString());
                map.put("remark", et_remark.getText().toString());
                mPresener.updateRobotInfo(map);
            }
        });
    }

    @Override
    public void initData() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", robotId);
        mPresener.getRobotInfo(map);
    }

    @Override
    public void showRobotListInfo(RobotListinfoBean bean) {
        RobotListBean.PrListDTO robot = bean.getData();
        // With no data, the read-only fields stay empty and the edit boxes keep their layout
        // contents.
        if (robot != null) {
            ((TextView) findViewById(R.id.tv_robot)).setText(robot.getRobotNumber());
            ((TextView) findViewById(R.id.tv_robot_model)).setText(robot.getModelText());
            ((TextView) findViewById(R.id.tv_isuse)).setText(robot.getDistributeStatusName());
            ((TextView) findViewById(R.id.tv_shanghu)).setText(robot.getMerchantName());
            ((TextView) findViewById(R.id.tv_mendian)).setText(robot.getStoreName());
            ((TextView) findViewById(R.id.tv_income_time)).setText(robot.getCreateTimeStr());
            et_nick_name.setText(robot.getNikename());
            et_remark.setText(robot.getRemark());
        }
    }

    @Override
    public void updateSuccess() {
        ToastUtil.showToast(mContext, "保存成功");
        // RESULT_OK is set before finish, so the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void onDismiss() {
    }
}
