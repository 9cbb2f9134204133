/*
 * Shows one commodity specification, lets the user edit its name, price and listing status, and
 * saves or deletes it through the presenter. initData reads the specification id and commodity id
 * from the launching Intent, wires the listeners, and then requests the stored values;
 * showCommoditySpecifications fills the form from the first entry of the reply. Each request opens
 * a WaitingDialog first, and the success and error callbacks close it again. The status field is
 * shared by the loaded data, the switch listener and the save request. A successful save or delete
 * returns RESULT_OK and finishes, and the list screen uses that result to reload.
 */
package com.elvonia.aibar.ui.commoditymanage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.CommodityClassificationSendInfoBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.presenter.impl.CommoditySpecificationsInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.CommoditySpecificationsSendInfoView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.DecimalDigitsInputFilter;
import com.elvonia.aibar.view.NewDialog;

import java.util.HashMap;

/**
 * 商品规格详情
 */
public class CommoditySpecificationsInfoActivity extends BaseActivity<CommoditySpecificationsInfoPresenterImpl> implements CommoditySpecificationsSendInfoView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.switch_updown)
    Switch switchUpdown;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Id of the specification on screen, sent as "id" in the load, update and delete requests;
     * null if the launching Intent lacks the extra.
     */
    private String commodityClassificationId;

    /**
     * Parent commodity id; only the update request sends it.
     */
    private String commodityId;

    /**
     * Listing status sent on save. It is first set from the loaded data, then rewritten as "1" or
     * "0" whenever the switch changes. It stays null until either of these runs.
     */
    private String status;
    private String headUrl;
    private String newPhotoUri;


    @Override
    protected void initBundleData() {

    }

    @Override
    protected CommoditySpecificationsInfoPresenterImpl initPresener() {
        return new CommoditySpecificationsInfoPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_specifications_info_send);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("规格详情");
    }

    @Override
    public void initViews() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        commodityClassificationId = getIntent().getStringExtra("commodityClassificationId");
        commodityId = getIntent().getStringExtra("commodityId");


        // Save checks the two required fields before anything is sent; see
        // updateCommoditySpecification.
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                updateCommoditySpecification();
            }
        });

        // The length filter caps the price at 9 characters with the dot included, so "123456.78"
        // fits but one more digit is refused.
        tvMoney.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(9)});

        tvDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Deletion needs confirmation. The dialog is dismissed before the request goes
                // out, and cancelling only dismisses it.
                final NewDialog dialog = new NewDialog(mContext);
                dialog.setMessage("您确定要删除该规格吗？")
                        .setTitle("删除规格")
                        .setNegtive("取消")
                        .setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        deleteCommoditySpecification();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
            }
        });


        // Also fires when showCommoditySpecifications changes the checked state, so loading can
        // rewrite status and the label.
        switchUpdown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    status = "1";
                    tvStatus.setText("已上架");
                } else {
                    status = "0";
                    tvStatus.setText("未上架");
                }
            }
        });

        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reads the whole field rather than the changed span, trims it, and sums a width
                // that is checked after each character.
                Editable editable = tvName.getText();
                String mAfterText = editable.toString().trim();
                int len = 0;
                // Cursor position is saved before any truncation so it can be put back afterwards.
                int selEndIndex = Selection.getSelectionEnd(editable);
                for (int i = 0; i < mAfterText.length(); i++) {
                    char c = mAfterText.charAt(i);
                    if (c >= 0x20 && c <= 0x7a) {
                        len++;    //0x20 - 0x7a 的字符按一个计算
                    } else {
                        len += 2; //其他字符按两个计算
                    }
                    //当输入字符串的长度大于30个字符时，截取前面的字符
                    if (len > 30) {
                        // Keeps only the characters before the one that crossed the limit.
                        // Example: 15 characters outside 0x20–0x7a reach 30. A 16th one makes len
                        // 32 at i = 15, so substring(0, 15) is kept.
                        String mNewText = mAfterText.substring(0, i);
                        // setText runs this watcher again. The kept prefix is at most 30 wide, so
                        // the second pass cuts nothing and the loop ends without further
                        // recursion.
                        tvName.setText(mNewText);
                        Editable newEditable = tvName.getText();
                        int newLen = newEditable.length();
                        // The old cursor may lie past the shortened text, so it is clamped to the
                        // new length before it is restored.
                        if (selEndIndex > newLen) {
                            selEndIndex = newLen;
                        }
                        Selection.setSelection(newEditable, selEndIndex);
                        break;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Loads last, after every listener is attached, so the switch listener reacts to the
        // loaded state.
        getCommoditySpecification();
    }


    /**
     * Sends the specification id and the user id taken from SPUtils with "" as the fallback
     * argument. The reply arrives in deleteCommoditySpecificationsSuccess or showErrorMsg.
     */
    private void deleteCommoditySpecification() {
        WaitingDialog.createLoadingDialog(CommoditySpecificationsInfoActivity.this);
        HashMap<String, Object> paramsRequests = new HashMap<>();
        paramsRequests.put("id", commodityClassificationId);
        paramsRequests.put("updateUser", SPUtils.getData("userId", ""));
        mPresener.deleteCommoditySpecifition(paramsRequests);
    }

    private void getCommoditySpecification() {
        // The matching closeDialog is in showCommoditySpecifications or showErrorMsg.
        WaitingDialog.createLoadingDialog(CommoditySpecificationsInfoActivity.this);
        HashMap<String, Object> paramsRequests = new HashMap<>();
        paramsRequests.put("id", commodityClassificationId);
        mPresener.getCommoditySpecifitions(paramsRequests);
    }

    private void updateCommoditySpecification() {
        // If the name or the price fails StringUtils.isEmpty, a toast is shown and the method
        // returns before any dialog or request.
        if (StringUtils.isEmpty(tvName.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入规格名称");
            return;
        }
        if (StringUtils.isEmpty(tvMoney.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入售卖价格");
            return;
        }
        WaitingDialog.createLoadingDialog(CommoditySpecificationsInfoActivity.this);
        HashMap<String, Object> paramsRequests = new HashMap<>();
        paramsRequests.put("id", commodityClassificationId);
        paramsRequests.put("commodityId", commodityId);
        paramsRequests.put("specName", tvName.getText().toString());
        // The price is sent as the raw text, already limited by the filters set in initData.
        paramsRequests.put("salePrice", tvMoney.getText().toString());
        // status comes from the loaded data or from the switch, whichever changed it last.
        paramsRequests.put("status", status);
        paramsRequests.put("updateUser", SPUtils.getData("userId", ""));
        mPresener.updateCommoditySpecification(paramsRequests);
    }

    @Override
    public void closeLoading() {
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void updateCommoditySpecificationsSuccess(EmptyBean bean) {
        // RESULT_OK makes the list screen clear and reload. The empty Intent carries no data.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        WaitingDialog.closeDialog();
    }

    @Override
    public void deleteCommoditySpecificationsSuccess(EmptyBean bean) {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        WaitingDialog.closeDialog();
    }

    @SuppressLint("CheckResult")
    @Override
    public void showCommoditySpecifications(CommodityClassificationSendInfoBeans bean) {
        // Only the first entry of bcsList is read.
        CommodityClassificationSendInfoBeans.BcsListBean bcsListBean = bean.getBcsList().get(0);
        tvName.setText(bcsListBean.getSpecName());
        tvMoney.setText(StringUtils.isEmpty(bcsListBean.getSalePrice()) ? "" : bcsListBean.getSalePrice());
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.tianjiaphoto).error(R.mipmap.tianjiaphoto);
        headUrl = bcsListBean.getMasterpic();
        status = bcsListBean.getStatus();
        // Any status other than "0", null included, turns the switch on.
        if ("0".equals(bcsListBean.getStatus())) {
            switchUpdown.setChecked(false);
        } else {
            switchUpdown.setChecked(true);
        }
        // Runs after setChecked, so the label from the reply replaces whatever text the switch
        // listener set.
        tvStatus.setText(bcsListBean.getStatusName());
        WaitingDialog.closeDialog();
    }


    /**
     * Error callback: shows the message and closes the loading dialog, and the screen stays open.
     */
    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }


}
