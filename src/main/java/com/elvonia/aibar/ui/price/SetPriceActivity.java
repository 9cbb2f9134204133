/*
 * Lets the user pick a commodity on MerchandiseActivity and submit a custom price for it through
 * CommodityPricePresenterImpl. The picker's intent extras become the item field in
 * onActivityResult, which also shows the allowed price range. submit checks the typed price
 * against that range before sending userId, commodityId, customPrice and a timestamp. callSucceed
 * shows a toast and closes the screen.
 */
package com.elvonia.aibar.ui.price;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.MarchandisBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.CommodityPricePresenterImpl;
import com.elvonia.aibar.mvp.view.ICommodityPriceView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class SetPriceActivity extends BaseActivity<CommodityPricePresenterImpl> implements ICommodityPriceView,
        WaitingDialog.onMyDismissListener {

    @BindView(R.id.marchandis_name_tv)
    TextView marchandisName;
    @BindView(R.id.select_merchandise)
    ImageView select_merchandise;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.select_rel)
    RelativeLayout select_rel;
    @BindView(R.id.range_tv)
    TextView range_tv;


    @Override
    protected CommodityPricePresenterImpl initPresener() {
        return new CommodityPricePresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_price);
    }

    @Override
    protected void initToolBar(TextView textView) {
        textView.setText("商品定价");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        // The range text stays hidden until a commodity has been picked.
        range_tv.setVisibility(View.GONE);
        iv_cancle.setVisibility(View.VISIBLE);

        iv_cancle.setOnClickListener(v -> finish());
        select_merchandise.setOnClickListener(listener);
        marchandisName.setOnClickListener(listener);
        submit_btn.setOnClickListener(listener);
        select_rel.setOnClickListener(listener);
    }

    @Override
    public void initData() {

    }


    /**
     * One listener shared by four views. The name, icon and row open the picker with request code
     * 100, and the button submits. Both paths run only when Utils.isFastClick returns true.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_merchandise:
                case R.id.marchandis_name_tv:
                case R.id.select_rel:
                    if (Utils.isFastClick()) {
                        Intent intent = new Intent(mContext, MerchandiseActivity.class);
                        startActivityForResult(intent, 100);
                    }
                    break;
                case R.id.submit_btn:
                    if (Utils.isFastClick()) {
                        submit();
                    }
                    break;
            }
        }
    };

    private void submit() {
        Date date = new Date();
        Log.i("md", "时间time为： " + date.toLocaleString());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The pattern gives 24-hour year-month-day hours:minutes:seconds text in the device's
        // default time zone at the moment of the press.
        String updateTime = sdf.format(date);
        String prices = price.getText().toString();
        // Checks run in order: a commodity is chosen, the price is filled and numeric, it is not
        // above the maximum, and it is not below the minimum. Both bounds are inclusive: with a
        // range of 5 to 10, 10 passes and 10.5 does not.
        if (item == null || StringUtils.isEmpty(item.getId())) {
            ToastUtil.showToast(mContext, "请选择商品");
        } else {
            if (StringUtils.isEmpty(prices)) {
                ToastUtil.showToast(mContext, "请填写商品定价");
            } else if (!isNumeric(prices)) {
                ToastUtil.showToast(mContext, "请正确填写商品定价");
            } else if (Float.parseFloat(prices) > Float.parseFloat(item.getMaximumPrice())) {
                ToastUtil.showToast(mContext, "请正确填写商品定价");
            } else if (Float.parseFloat(prices) < Float.parseFloat(item.getMinimumPrice())) {
                ToastUtil.showToast(mContext, "请正确填写商品定价");
            } else {
                WaitingDialog.createLoadingDialog(SetPriceActivity.this);
                HashMap<String, Object> params = new HashMap<>();
                params.put("userId", SPUtils.getData("userId", ""));
                params.put("commodityId", item.getId());
                // The price is sent as typed, without reformatting: "8.50" goes out as "8.50".
                params.put("customPrice", prices);
                params.put("updateTime", updateTime);
                mPresener.load(params);
            }

        }
    }

    /**
     * Accepts whatever Float.parseFloat parses, which includes surrounding spaces and exponent
     * forms such as "1e2", read as 100.
     */
    private static boolean isNumeric(String s) {
        try {
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void callSucceed(SubmitCallBean submitCallBean) {
        ToastUtil.showToast(mContext, "定价成功");
        finish();
    }

    @Override
    public void callFailed(Exception err) {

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

    /**
     * Null until the picker returns. submit refuses to send while it is null or has no id.
     */
    private MarchandisBean item = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // Each pick builds a fresh bean and replaces the previous choice.
                item = new MarchandisBean();
                item.setCommodityName(data.getStringExtra("CommodityName"));

                // Missing bounds become "0". If both are missing, the range is 0 to 0 and submit
                // accepts only a price of 0.
                if (StringUtils.isEmpty(data.getStringExtra("MinimumPrice"))) {
                    item.setMinimumPrice("0");
                } else {
                    item.setMinimumPrice(data.getStringExtra("MinimumPrice"));
                }
                if (StringUtils.isEmpty(data.getStringExtra("MaximumPrice"))) {
                    item.setMaximumPrice("0");
                } else {
                    item.setMaximumPrice(data.getStringExtra("MaximumPrice"));
                }
                item.setId(data.getStringExtra("Id"));
                item.setIntroduce(data.getStringExtra("Introduce"));
                item.setThumbnail(data.getStringExtra("Thumbnail"));


                marchandisName.setText(item.getCommodityName());
                range_tv.setText("售价请设置在" + item.getMinimumPrice() + "-" + item.getMaximumPrice() + "元之间");
                range_tv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDismiss() {
        // Cancels the presenter's pending submit when the waiting dialog reports its dismissal.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String content) {
        // Passes the message to setToLogin in BaseActivity.
        setToLogin(content);
    }
}
