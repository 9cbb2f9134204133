/*
 * Edits one equipment record's remark, location and distribution status. initViews reads the
 * record from String intent extras into the inputs and the status image, and taps on sfsy_img flip
 * the status locally between "1" and "2". On save, the edited text, the current status and the ids
 * passed in unchanged go into a map. A waiting dialog opens and the map goes to
 * EquipEditPresenterImpl. Results come back through the IEquipEditView callbacks: closeLoading
 * dismisses the dialog, and callSuccess returns RESULT_OK and closes the screen.
 */
package com.elvonia.aibar.ui.replenisher;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EquipEditPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipEditView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

/**
 * B端 编辑设备信息
 */
public class BEditEquipmentActivity extends BaseActivity<EquipEditPresenterImpl> implements IEquipEditView,Toolbar.OnMenuItemClickListener,WaitingDialog.onMyDismissListener {

    @BindView(R.id.equipment_info_et)
    EditText equipment_info_et;
    @BindView(R.id.location_et)
    EditText location_et;
    @BindView(R.id.sfsy_img)
    ImageView sfsy_img;
    @BindView(R.id.szsy_layout)
    RelativeLayout szsy_layout;
    @BindView(R.id.equip_info_tv)
    TextView equip_info_tv;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    /**
     * The presenter receives this activity, which implements IEquipEditView, so its results arrive
     * through the callback methods below.
     */
    @Override
    protected EquipEditPresenterImpl initPresener() {
        return new EquipEditPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_equipment);
    }

    @Override
    protected void initToolBar(TextView toolbar) {
        toolbar.setText("编辑设备信息");
    }

    private TextView toolbar_end;
    private String merchantNumber;//商家编码

    private String equipmentNumber;//设备编码

    private String agentNumber;//代理商编码

    /**
     * The empty start value is replaced by the intent extra in initViews, and the extra is sent
     * back unchanged unless the user toggles it.
     */
    private String distributeStatus="";//分销状态

    private String remark;//备注

    private String location;//位置

    /**
     * Not shown on screen; it is only passed back in the save map.
     */
    private String id;
    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here sets no result, so the caller gets the default RESULT_CANCELED.
                finish();
            }
        });
        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("保存");
        toolbar_end.setVisibility(View.VISIBLE);
        // A missing extra gives null, and setText(null) shows an empty field.
        merchantNumber = getIntent().getStringExtra("merchantNumber");
        equipmentNumber = getIntent().getStringExtra("equipmentNumber");
        agentNumber = getIntent().getStringExtra("agentNumber");
        distributeStatus = getIntent().getStringExtra("distributeStatus");
        remark = getIntent().getStringExtra("remark");
        location = getIntent().getStringExtra("location");
        id = getIntent().getStringExtra("id");
        equipment_info_et.setText(remark);
        location_et.setText(location);

        // The status row and its label are visible only when the stored "code" preference equals
        // "dailishang". Otherwise they are hidden, but the intent's status is still saved.
        if ("dailishang".equals((String) SPUtils.getData("code",""))){
            equip_info_tv.setVisibility(View.VISIBLE);
            szsy_layout.setVisibility(View.VISIBLE);
        }else {
            equip_info_tv.setVisibility(View.GONE);
            szsy_layout.setVisibility(View.GONE);
        }

        // "1" shows the no image and "2" the yes image. Any other value leaves the image the
        // layout sets.
        if (distributeStatus.equals("1")){
            sfsy_img.setImageResource(R.drawable.no);
        }else if (distributeStatus.equals("2")){
            sfsy_img.setImageResource(R.drawable.yes);
        }
    }

    @Override
    public void initData() {
        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sava runs only when Utils.isFastClick() returns true, so taps it rejects send
                // nothing.
                if (com.elvonia.aibar.utils.Utils.isFastClick()){
                    sava();
                }
            }
        });
        sfsy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // "1" becomes "2" with the yes image, and any other value becomes "1" with the no
            // image, so the picture and the value sent stay in step.
            if (distributeStatus.equals("1")){
                sfsy_img.setImageResource(R.drawable.yes);
                distributeStatus = "2";
            }else {
                sfsy_img.setImageResource(R.drawable.no);
                distributeStatus = "1";
            }
            }
        });

    }

    /**
     * The location input's text goes under the "location" key despite the local name. The dialog
     * opened here is closed in this class only by closeLoading.
     */
    private void sava(){
        String info = equipment_info_et.getText().toString();
        String distanceDistribution = location_et.getText().toString();
        HashMap<String,Object> map=new HashMap<>();
     map.put("distributeStatus",distributeStatus);
     map.put("remark",info);
     map.put("location",distanceDistribution);
     map.put("equipmentNumber",equipmentNumber);
     map.put("agentNumber",agentNumber);
     map.put("merchantNumber",merchantNumber);
     map.put("id",id);
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the dialog that sava opened.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void closeAPP(String msg) {
        // Passes the message to setToLogin, which handles errors that end the session.
        setToLogin(msg);
    }

    @Override
    public void callSuccess(SubmitCallBean o) {
        // Shows the server's message, then sets RESULT_OK before finishing so the calling screen
        // knows the edit was saved.
        ToastUtil.showToast(mContext,o.getRetMessage());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void callErro(Object o) {

    }



    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onDismiss() {

    }
}
