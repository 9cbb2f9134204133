/*
 * Edits or deletes one saved address identified by the "id" intent extra. initData loads its
 * details through a detail presenter, and addressInfo fills the form. The region text can be
 * replaced from AddressChooseListActivity via onActivityResult, and the use flag is toggled by
 * tapping sfsy_img. Saving validates the form and sends an update through the main presenter,
 * while deletion goes through a confirmation dialog and a separate delete presenter. callSuccess
 * reports RESULT_OK and closes the screen.
 */
package com.elvonia.aibar.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AddressDetailBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.AddressDetailPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.DelectAddressPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.EdiAddressPresenterImpl;
import com.elvonia.aibar.mvp.view.IEditAddressView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;

import java.util.HashMap;

/**
 * @Description 修改地址
 */
public class EditAddressActivity extends BaseActivity<EdiAddressPresenterImpl> implements IEditAddressView,
        WaitingDialog.onMyDismissListener{
    /**
     * Looked up by hand in initViews rather than bound, so it is null until then.
     */
    private TextView toolbar_end;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.address_phone_et)
    EditText address_phone_et;
    @BindView(R.id.address_info2_et)
    EditText address_info2_et;
    @BindView(R.id.address_info_et)
    EditText address_info_et;
    @BindView(R.id.choose_layout)
    LinearLayout choose_layout;
    @BindView(R.id.province_tv)
    TextView province_tv;
    @BindView(R.id.city_tv)
    TextView city_tv;
    @BindView(R.id.qu_tv)
    TextView qu_tv;
    /**
     * Last region parts returned by the chooser; only their concatenation reaches the form.
     */
    private String province;
    private String city;
    private String qu;
    @BindView(R.id.choose_img)
    ImageView choose_img;
    @BindView(R.id.delect_layout)
    RelativeLayout delect_layout;
    private String id;
    private DelectAddressPresenterImpl delectAddressPresenter;
    private AddressDetailPresenterImpl detailPresenter;
    @BindView(R.id.szsy_layout)
    RelativeLayout szsy_layout;
    @BindView(R.id.sfsy_img)
    ImageView sfsy_img;
    /**
     * Holds "0" or "1" once details load; until then it is empty, and the first tap on sfsy_img
     * turns an empty value into "0" because only "0" flips to "1".
     */
    private String distributeStatus = "";//是否使用该地址0，1


    @Override
    protected EdiAddressPresenterImpl initPresener() {
        return new EdiAddressPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_address);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("我的地址");
    }

    @Override
    protected void initBundleData() {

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

        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setTextColor(getResources().getColor(R.color.blue11));
        toolbar_end.setText("保存");
        toolbar_end.setVisibility(View.VISIBLE);

        // Both extra presenters are created here, and initData relies on them and on toolbar_end,
        // so initViews must run first.
        detailPresenter = new AddressDetailPresenterImpl(EditAddressActivity.this,this,mContext);
        delectAddressPresenter = new DelectAddressPresenterImpl(EditAddressActivity.this,this,mContext);

    }

    @Override
    public void initData() {

        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving only proceeds when Utils.isFastClick returns true, the same gate used for
                // the chooser below.
                if(Utils.isFastClick()){
                    sava();
                }
            }
        });

        sfsy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("0".equals(distributeStatus)){
                    sfsy_img.setImageResource(R.drawable.yes);
                    distributeStatus = "1";
                } else {
                    sfsy_img.setImageResource(R.drawable.no);
                    distributeStatus = "0";
                }

            }
        });

        choose_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utils.isFastClick()){
                    Intent i = new Intent(mContext,AddressChooseListActivity.class);
                    startActivityForResult(i,100);
                }
            }
        });

        delect_layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                showCommDialog("");
            }
        });

        //获取数据
        id = getIntent().getStringExtra("id");
        // The id read just above is also sent by sava and delect, so both depend on this load step
        // having run.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // This dialog cancels only the detail request when dismissed, unlike the save dialog,
        // whose listener is the activity.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                detailPresenter.cancleLoad();
            }
        });

        detailPresenter.load(params);

    }

    private void sava() {
        String name = name_et.getText().toString().trim();
        String phone = address_phone_et.getText().toString().trim();
        // city holds the region text from address_info2_et. address holds the street text from
        // address_info_et.
        String city = address_info2_et.getText().toString().trim();
        String address = address_info_et.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure: a 12-character name is
        // rejected before the region is looked at, and an empty name passes this length test and
        // is caught later.
        if(name.length()>10){
            ToastUtil.showToast(mContext,"请将姓名控制在10字以内");
            return;
        }
        if(StringUtils.isEmpty(city)){
            ToastUtil.showToast(mContext,"请选择所在地区");
            return;
        }
        //添加门牌信息控制在5-25个字
        if(StringUtils.isEmpty(address) || address.length()<5 || address.length()>25){
            ToastUtil.showToast(mContext,"请将街道门牌信息限制在5-25个字");
            return;
        }
        if(StringUtils.isEmpty(name)){
            ToastUtil.showToast(mContext,"请填写姓名");
            return;
        }
        // Only the length is checked, so any 11 characters pass, while a 10-digit number is
        // rejected.
        if(phone.length()!=11){
            ToastUtil.showToast(mContext,"请填写11位手机号码");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("agentId", SPUtils.getData("userId", ""));
        params.put("status",distributeStatus);
        params.put("name",name);
        params.put("mobile",phone);
        params.put("city",city);
        params.put("id",id);
        params.put("address",address);
        // The request carries the loaded id, the current toggle value as status and the fixed type
        // "update".
        params.put("type","update");

        // The activity is the dismiss listener here, and its onDismiss is empty, so closing this
        // dialog leaves the save request running.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(params);

    }

    private void delect() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("agentId", SPUtils.getData("userId", ""));
        params.put("id", id);
        // Dismissing this dialog cancels only the delete presenter's request.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                delectAddressPresenter.cancleLoad();
            }
        });

        delectAddressPresenter.load(params);


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void callSuccess(SubmitCallBean result) {
        // A successful result is shown as a toast, and the screen closes with RESULT_OK and no
        // data intent.
        ToastUtil.showToast(mContext,result.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void callErro(Object result) {

    }

    @Override
    public void showToast(String s) {
        ToastUtil.showToast(mContext,s);
    }

    @Override
    public void addressInfo(AddressDetailBean bean) {
        // The loaded status replaces any earlier toggle; a value other than "0" or "1" is kept but
        // leaves the icon unchanged.
        distributeStatus = bean.getPmsAgentAddress().getStatus();
        if("0".equals(distributeStatus)){
            sfsy_img.setImageResource(R.drawable.no);
        } else if("1".equals(distributeStatus)){
            sfsy_img.setImageResource(R.drawable.yes);
        }

        name_et.setText(bean.getPmsAgentAddress().getName());
        address_phone_et.setText(bean.getPmsAgentAddress().getMobile());
        // The stored city string fills the region field as a whole, not the separate province,
        // city and qu fields.
        address_info2_et.setText(bean.getPmsAgentAddress().getCity());
        address_info_et.setText(bean.getPmsAgentAddress().getAddress());

    }

    public void showCommDialog(String secondInfo) {
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("确定要删除该地址吗？").setPositive("删除").
                setPositiveColor(1)
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // The dialog is closed before the delete request starts; the negative button only
                // closes it.
                dialog.dismiss();
                delect();

            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==100&&resultCode==RESULT_OK){
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            qu = data.getStringExtra("qu");
            // The three parts are joined without separators into the region field that sava later
            // sends as city.
            address_info2_et.setText(province+city+qu);
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void closeAPP(String s) {
        // Hands the message to setToLogin from the base activity.
        setToLogin(s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
