/*
 * Shows a form for adding a specification to one commodity, with a name, a sale price and an
 * on/off-shelf switch, and sends these to the presenter. initData reads the commodity id from the
 * launching Intent and wires up four things: the save tap, the price filters, the name-length
 * watcher and the switch. Saving checks the two text fields, opens the waiting dialog and passes a
 * parameter map to the presenter. The presenter answers through showErrorMsg or
 * saveCommoditySpecificationsSuccess, and both of these close that dialog.
 */
package com.elvonia.aibar.ui.commoditymanage;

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

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.mvp.presenter.impl.NewCommoditySpecificationsPresenterImpl;
import com.elvonia.aibar.mvp.view.NewCommoditySpecificationsView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.DecimalDigitsInputFilter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class NewCommoditySpecificationsActivity extends BaseActivity<NewCommoditySpecificationsPresenterImpl>implements NewCommoditySpecificationsView,WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;

    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.switch_updown)
    Switch switchUpdown;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    private final int NEWSPECIFICATIONS=200;//新增规格
    private String headUrl;
    private String newPhotoUri;
    /**
     * Sent unchanged as "status". Only the switch listener below rewrites it, and it changes the
     * label at the same time.
     */
    private String status = "1";//商品状态，1上架，0下架

    /**
     * Read from the "commodityId" Intent extra in initData. If that extra is absent, the value is
     * null and goes into the request map as null.
     */
    private String commodityId;
    @Override
    protected NewCommoditySpecificationsPresenterImpl initPresener() {
        return new NewCommoditySpecificationsPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // This layout must contain every id that NewCommoditySpecificationsActivity_ViewBinding
        // looks up, because each of those lookups is required.
        setContentView(R.layout.activity_new_commodity_specifications_send);
    }

    @Override
    protected void initToolBar(TextView toolBar) {
        toolBar.setText("新增规格");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

        commodityId = getIntent().getStringExtra("commodityId");

        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                saveCommoditySpecifications();
            }
        });

        //输入金额限制为小数点后两位，最多个9位
        tvMoney.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2), new InputFilter.LengthFilter(9)});
        //规格名称最多30个长度单位，' '到'z'之间的字符计1，其他字符计2
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            // Runs on every edit, including the setText call below. After truncation the text
            // totals at most 30 units, so the re-entrant call finishes its loop without calling
            // setText again, and the recursion stops.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //截断后尽量保持光标位置
                Editable etable = tvName.getText();
                // Units are counted on the trimmed text, so leading and trailing spaces cost
                // nothing, and a truncated name is written back without them.
                String str = etable.toString().trim();
                int position = Selection.getSelectionEnd(etable);
                int counts = 0;//设置一个数字进行位数比较
                for (int a = 0; a < str.length(); a++) {
                    char charAt = str.charAt(a);
                    if (charAt < ' ' || charAt > 'z')//每碰到一个' '到'z'范围外的字符counts加2
                    {
                        counts += 2;
                    } else {
                        counts += 1;
                    }
                    // Example: 14 Latin letters bring counts to 14, and eight Chinese characters
                    // bring it to 30. A ninth character makes 32 at a = 22, so substring(0, 22)
                    // keeps the 14 letters and the first 8 characters.
                    if (counts > 30) {//超过30时截断
                        String userName = str.substring(0, a);//截取超出位置之前的内容
                        tvName.setText(userName);
                        Editable newEtext = tvName.getText();
                        // The old cursor may sit past the end of the shortened text. Clamping it
                        // keeps the index passed to setSelection within 0..length.
                        if (position > newEtext.length()) {
                            position = newEtext.length();
                        }
                        Selection.setSelection(newEtext, position);
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        switchUpdown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    status = "1";
                    tvStatus.setText("已上架");
                }else {
                    status = "0";
                    tvStatus.setText("未上架");
                }
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure with a toast: empty name, then empty
     * price, then a price that parses to zero, so "0" and "0.00" are both rejected. The waiting
     * dialog opens only after every check passes, so an early return leaves no dialog to close.
     */
    private void saveCommoditySpecifications() {
        if (StringUtils.isEmpty(tvName.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入规格名称");
            return;
        } else if (StringUtils.isEmpty(tvMoney.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入售卖价格");
            return;
        } else if (Double.parseDouble(tvMoney.getText().toString()) == 0) {
            ToastUtil.showToast(mContext, "价格不能为0");
            return;
        }

        // showErrorMsg closes this dialog on failure. On success it is closed before the activity finishes.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String,Object> params = new HashMap<>();
        params.put("createUser",SPUtils.getData("login_phone",""));
        params.put("commodityId",commodityId);
        // Name and price are sent as the fields' text strings. The parsed double is used only for
        // the zero check above.
        params.put("specName",tvName.getText().toString());
        params.put("salePrice",tvMoney.getText().toString());
        params.put("status",status);

        mPresener.saveCommoditySpecifitions(params);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    /**
     * Posts "refreshCommondityManageList" to EventBus subscribers and returns RESULT_OK with an
     * empty Intent to a caller waiting for a result. It closes the dialog before finish so the
     * dialog does not outlive this window.
     */
    @Override
    public void saveCommoditySpecificationsSuccess() {
        EventBus.getDefault().post(new EventBusMessage("refreshCommondityManageList"));
        setResult(RESULT_OK,new Intent());
        WaitingDialog.closeDialog();
        finish();
    }

    /**
     * These view callbacks are left empty, so presenter calls to them change nothing on this
     * screen. Loading here is opened and closed through WaitingDialog directly.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeAPP(String msg) {

    }
}
