/*
 * Runs a form that collects a contact name, a phone number, a region and street details, checks
 * them, and sends a "save" request through the presenter. The region field is filled by starting
 * AddressChooseListActivity with request code 100. When that screen returns, the province, city
 * and qu extras are joined into the field. Tapping sfsy_img switches distributeStatus between "0"
 * and "1", and that value is sent as "status". The loading dialog opens before the presenter call
 * and closes in closeLoading. On success, callSuccess shows the server message, sets RESULT_OK and
 * finishes.
 */
package com.elvonia.aibar.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AddressDetailBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EdiAddressPresenterImpl;
import com.elvonia.aibar.mvp.view.IEditAddressView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

public class AddAddressActivity extends BaseActivity<EdiAddressPresenterImpl>
        implements IEditAddressView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.address_phone_et)
    EditText address_phone_et;
    @BindView(R.id.address_info2_et)
    EditText address_info2_et;
    @BindView(R.id.choose_img)
    ImageView choose_img;
    @BindView(R.id.address_info_et)
    EditText address_info_et;
    @BindView(R.id.sfsy_img)
    ImageView sfsy_img;
    @BindView(R.id.szsy_layout)
    RelativeLayout szsy_layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    /**
     * Starts as "0", so an untouched toggle is sent as "0", and the first tap sets "1".
     */
    private String distributeStatus = "0";

    /**
     * Set only from the chooser result; the request does not send these separately, only their
     * joined text as "city".
     */
    private String province, city, qu;
    private TextView toolbar_end;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected EdiAddressPresenterImpl initPresener() {
        return new EdiAddressPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void initToolBar(TextView toolbar_title1) {
        toolbar_title1.setText("添加地址");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // toolbar_end has no @BindView, so it is looked up here; initData attaches its click
        // listener, so it must already be assigned by then.
        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setTextColor(getResources().getColor(R.color.blue11));
        toolbar_end.setText("保存");
        toolbar_end.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sava runs only when Utils.isFastClick() returns true, so a tap that it rejects
                // does nothing.
                if (Utils.isFastClick()) {
                    sava();
                }
            }
        });
        sfsy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and its icon together, so the image always matches the
                // value that sava will send.
                if("0".equals(distributeStatus)){
                    sfsy_img.setImageResource(R.drawable.yes);
                    distributeStatus="1";
                } else {
                    sfsy_img.setImageResource(R.drawable.no);
                    distributeStatus="0";
                }
            }
        });
        choose_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(mContext, AddressChooseListActivity.class);
                    // Request code 100 must match the check in onActivityResult, or the chosen
                    // region is ignored.
                    startActivityForResult(intent, 100);
                }
            }
        });
    }
    /**
     * Reads and trims every field, then runs the checks in order; the first failure shows a toast
     * and returns, so the presenter is never called with invalid input. For example, an empty name
     * passes the length check and is caught only after the region and street checks pass.
     */
    private void sava() {
        String name = name_et.getText().toString().trim();
        String phone = address_phone_et.getText().toString().trim();
        String info2 = address_info2_et.getText().toString().trim();
        String info = address_info_et.getText().toString().trim();

        if (name.length() > 10){
            ToastUtil.showToast(mContext,"请将姓名控制在10字以内");
            return;
        }
        if (StringUtils.isEmpty(info2)) {
            ToastUtil.showToast(mContext, "请选择所在地区");
            return;
        }
        // The street detail must be 5 to 25 characters inclusive after trimming: 4 characters are
        // rejected and 25 are accepted.
        if (StringUtils.isEmpty(info) || info.length() < 5 || info.length() > 25) {
            ToastUtil.showToast(mContext, "请将街道门牌信息限制在5-25个字");
            return;
        }
        if(StringUtils.isEmpty(name)){
            ToastUtil.showToast(mContext, "请填写姓名");
            return;
        }
        // Only the length is checked, so any 11-character entry passes.
        if (phone.length() != 11) {
            ToastUtil.showToast(mContext, "请填写11位手机号码");
            return;
        }
        // agentId comes from the stored "userId", defaulting to "". The joined region text is sent
        // under "city" and the street detail under "address".
        HashMap<String, Object> params = new HashMap<>();
        params.put("agentId", SPUtils.getData("userId", ""));
        params.put("status", distributeStatus);
        params.put("name", name);
        params.put("mobile", phone);
        params.put("city", info2);
        params.put("address", info);
        params.put("type", "save");
        // The dialog is shown before the request and closed through closeLoading.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(params);
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }


    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void addressInfo(AddressDetailBean item) {

    }

    @Override
    public void callSuccess(SubmitCallBean msg) {
        // Setting RESULT_OK before finishing lets the caller know that an address was saved.
        ToastUtil.showToast(mContext, msg.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void callErro(Object msg) {

    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the chooser (code 100) with RESULT_OK is handled; a cancelled choice
        // leaves the field as it was.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            qu = data.getStringExtra("qu");
            // The parts are joined without separators, so "A", "B" and "C" become "ABC".
            address_info2_et.setText(province + city + qu);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss() {

    }

}
