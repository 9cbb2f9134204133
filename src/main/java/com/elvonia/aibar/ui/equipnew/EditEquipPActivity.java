/*
 * Shows one model's image, name, introduction and current price from the intent, then sends a new
 * price for it. submit checks the typed price, blocks repeats with isSubmit and builds a request
 * with the agent id, the model id and the price as typed. The tag "robot" sends it with
 * setRobotPrice and any other tag sends it with load. On success the screen returns RESULT_OK and
 * closes; showToast clears isSubmit so a later tap can send again.
 */
package com.elvonia.aibar.ui.equipnew;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EditEquipPricePresenterImpl;
import com.elvonia.aibar.mvp.view.ICommodityPriceView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

/**
 * 设备/机器人定价: sets the price of one device model (savePrice) or, with the "tag" extra
 * "robot", of one robot model (setRobotPrice).
 */
public class EditEquipPActivity extends BaseActivity<EditEquipPricePresenterImpl> implements ICommodityPriceView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.goodsImage)
    ImageView goodsImage;
    @BindView(R.id.goods_name)
    TextView goods_name;
    @BindView(R.id.goodsp_introduce)
    TextView goodsp_introduce;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.buyrange_tv)
    TextView buyrange_tv;
    @BindView(R.id.buyprice)
    EditText buyprice;
    @BindView(R.id.editbuy_layout)
    LinearLayout editbuy_layout;

    /**
     * Model id from the id extra, sent as equipModelId.
     */
    private String id;
    /**
     * Selects the request: only the exact value robot uses setRobotPrice, and null or any other
     * value uses load.
     */
    private String tag;
    private boolean isSubmit;

    @Override
    protected EditEquipPricePresenterImpl initPresener() {
        return new EditEquipPricePresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_equipp);
    }

    @Override
    protected void initToolBar(TextView tvTitle) {
        tvTitle.setText("设置价格");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        tag = getIntent().getStringExtra("tag");
        // Glide loads the Thumbnail URL with corners rounded by 10 pixels and shows the app logo
        // while loading and on failure.
        Glide.with(mContext).load(getIntent().getStringExtra("Thumbnail"))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))
                        .placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo))
                .into(goodsImage);
        goods_name.setText(getIntent().getStringExtra("name"));
        goodsp_introduce.setText(getIntent().getStringExtra("Introduce"));
        String price = getIntent().getStringExtra("buyPrice");
        // A price of "0" counts as unset, so the box starts empty instead of showing 0.
        buyprice.setText("0".equals(price) || StringUtils.isEmpty(price) ? "" : price);
        submit_btn.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                submit();
            }
        });
    }

    private void submit() {
        if (isSubmit) {
            return;
        }
        String price = buyprice.getText().toString().trim();
        if (StringUtils.isEmpty(price)) {
            ToastUtil.showToast(mContext, "请填写设备定价");
            return;
        }
        // Text that is not a number is treated as 0, so it fails the same check as zero or a
        // negative price; for example, "abc" and "-5" both show 请正确填写设备定价, while "12.5" passes.
        float value;
        try {
            value = Float.parseFloat(price);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            ToastUtil.showToast(mContext, "请正确填写设备定价");
            return;
        }
        // Set before the dialog and the request, so a tap during sending returns at the top of
        // submit.
        isSubmit = true;
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("equipModelId", id);
        // The trimmed text is sent rather than the parsed float, so "12.50" keeps its form.
        map.put("buyPrice", price);
        if ("robot".equals(tag)) {
            mPresener.setRobotPrice(map);
        } else {
            mPresener.load(map);
        }
    }

    @Override
    public void callSucceed(SubmitCallBean bean) {
        ToastUtil.showToast(mContext, bean.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void callFailed(Exception e) {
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
        isSubmit = false;
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    /**
     * Unlike the batch edit screen, dismissing the dialog here does not cancel the request.
     */
    @Override
    public void onDismiss() {
    }
}
