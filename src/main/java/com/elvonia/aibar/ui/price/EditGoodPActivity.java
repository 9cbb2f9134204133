/*
 * Lets the user set one commodity's sale price, and for users whose stored "code" is "dailishang"
 * also a downstream purchase price, then sends both to the presenter. initData builds a
 * MarchandisBean from intent extras, fills the views and limits both inputs to two decimals.
 * submit checks the sale price against the item's bounds and the purchase price against the parent
 * price, then calls mPresener.load with a map. callSucceed hands position and price back to the
 * caller through setResult. isSubmit blocks repeat requests until showToast clears it.
 */
package com.elvonia.aibar.ui.price;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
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
import com.elvonia.aibar.entity.MarchandisBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.CommodityPricePresenterImpl;
import com.elvonia.aibar.mvp.view.ICommodityPriceView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 *
 * 修改商品定价
 */
public class EditGoodPActivity extends BaseActivity<CommodityPricePresenterImpl> implements ICommodityPriceView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.goodsImage)
    ImageView goodsImage;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.goods_name)
    TextView goods_name;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.range_tv)
    TextView range_tv;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.buyrange_tv)
    TextView buyrange_tv;
    @BindView(R.id.buyprice)
    EditText buyprice;
    @BindView(R.id.editbuy_layout)
    LinearLayout editbuy_layout;

    /**
     * Built in initData from intent extras; submit reads its bounds and parent purchase price.
     */
    private MarchandisBean item = null;
    /**
     * Index received from the caller (0 when absent) and returned unchanged in the result so the
     * caller can find the edited row.
     */
    private int position;
    /**
     * Trimmed sale price from the latest submit; callSucceed returns this exact text as the
     * "price" extra.
     */
    private String customPrice;
    /**
     * True from the moment a request is sent; submit returns early while it is set, and only
     * showToast resets it.
     */
    private boolean isSubmit;

    @Override
    protected CommodityPricePresenterImpl initPresener() {
        return new CommodityPricePresenterImpl(this,this,mContext);
    }


    @Override
    protected void initBundleData() {

    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_edit_goodp);
    }

    @Override
    protected void initToolBar(TextView tvTitle) {

        tvTitle.setText("设置价格");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // submit checks the same stored code, so the purchase price is validated only when this
        // row is visible.
        if("dailishang".equals(SPUtils.getData("code",""))){
            editbuy_layout.setVisibility(View.VISIBLE);
            buyrange_tv.setVisibility(View.VISIBLE);
        }else{
            editbuy_layout.setVisibility(View.GONE);
            buyrange_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

        // Even with the field disabled, the price loaded from extras is still validated and sent
        // on submit.
        if ("1".equals(SPUtils.getData("classify",""))){
            price.setEnabled(false);
        }
        
        item = new MarchandisBean();
        item.setCommodityName(getIntent().getStringExtra("CommodityName"));

        // An absent or empty bound becomes "0" so that submit has a number to parse.
        if (StringUtils.isEmpty(getIntent().getStringExtra("MinimumPrice"))){
            item.setMinimumPrice("0");
        }else {
            item.setMinimumPrice(getIntent().getStringExtra("MinimumPrice"));
        }

        if(StringUtils.isEmpty(getIntent().getStringExtra("MaximumPrice"))){
            item.setMaximumPrice("0");
        }else {
            item.setMaximumPrice(getIntent().getStringExtra("MaximumPrice"));
        }

        item.setId(getIntent().getStringExtra("Id"));
        item.setIntroduce(getIntent().getStringExtra("Introduce"));
        item.setThumbnail(getIntent().getStringExtra("Thumbnail"));
        item.setCustomPrice(getIntent().getStringExtra("CustomPrice"));
        item.setBuyPrice(getIntent().getStringExtra("buyPrice"));
        item.setParentBuyPrice(getIntent().getStringExtra("parentBuyPrice"));

        position = getIntent().getIntExtra("position", 0);

        // Rounds corners with radius 10 and shows the app logo while loading and when loading
        // fails.
        Glide.with(mContext).load(item.getThumbnail())
                .apply(RequestOptions
                        .bitmapTransform(new RoundedCorners(10))
                        .placeholder(R.drawable.lovebarapplogo)
                        .error(R.drawable.lovebarapplogo))
                        .into(goodsImage);



        goods_name.setText(item.getCommodityName());
        range_tv.setText("售价请设置在" + item.getMinimumPrice() + "-" + item.getMaximumPrice() + "元之间");
        buyrange_tv.setText("下级进货价不得小于" + item.getParentBuyPrice() + "元");

        // A stored "0" is treated like no price and leaves the field empty.
        if("0".equals(item.getCustomPrice()) || StringUtils.isEmpty(item.getCustomPrice())){
            price.setText("");
        }else {
            price.setText(item.getCustomPrice());
        }

        if("0".equals(item.getBuyPrice()) || StringUtils.isEmpty(item.getBuyPrice())){
            buyprice.setText("");
        }else {
            buyprice.setText(item.getBuyPrice());
        }

        submit_btn.setOnClickListener(listener);
        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keeps at most two decimals by deleting the third digit after the dot. For
                // "12.345", posDot is 2, 6 - 2 - 1 = 3 > 2, so index 5 is removed, giving "12.34".
                // Each call removes one character; the change calls this method again, so a paste
                // of "1.2345" becomes "1.235" and then "1.23". Text with no dot, or with the dot
                // first, is left as it is.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot <= 0)
                    return;
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
        buyprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same two-decimal limit as the sale price watcher, applied to the purchase price
                // field.
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot <= 0)
                    return;
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        // Puts the cursor after the loaded price so that typing appends to it.
        Selection.setSelection(price.getText(), price.getText().toString().length());
    }



    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.submit_btn:
                    // submit runs only when Utils.isFastClick returns true; the isSubmit check
                    // inside submit is a second guard.
                    if(Utils.isFastClick()){
                        LogUtils.e("is========" + isSubmit);
                        submit();
                    }
                    break;
            }
        }
    };


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Dismisses the dialog opened in submit; isSubmit is left unchanged.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Resetting isSubmit here lets the user send again after the presenter reports a message.
        isSubmit = false;
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void onDismiss() {
        // Called through WaitingDialog.onMyDismissListener; dismissing the waiting dialog asks the
        // presenter to cancel its request.
        mPresener.cancleLoad();
    }

    private void submit(){

        // The timestamp and field texts are read before the isSubmit guard, so a blocked call only
        // skips the steps that follow.
        Date now=new Date();
        Log.i("md", "时间time为： " + now.toLocaleString());
        // Uses the device's default time zone and a 24-hour clock; the result is sent as
        // updateTime.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = formatter.format(now);
        String buyPrice = buyprice.getText().toString().trim();

        customPrice = price.getText().toString().trim();

        if(isSubmit){
            return;
        }

        // Validation failures call ToastUtil directly rather than showToast; isSubmit is still
        // false at this point, so nothing needs resetting.
        if (StringUtils.isEmpty(customPrice)) {
            ToastUtil.showToast(mContext, "请填写商品定价");
            return;
        }

        float priceValue;
        try {
            // Text such as "." or "1.2.3" throws here and is reported instead of crashing.
            priceValue = Float.parseFloat(customPrice);
        } catch (NumberFormatException e) {
            ToastUtil.showToast(mContext, "请正确填写商品定价");
            return;
        }

        // Both bounds are inclusive: with bounds 5 and 20, a price of 5 or 20 passes and 20.5
        // fails. The zero test compares the number, so "0" and "0.00" are both rejected.
        if (priceValue > Float.parseFloat(item.getMaximumPrice()) ||
                priceValue < Float.parseFloat(item.getMinimumPrice()) ||
                priceValue == 0) {
            ToastUtil.showToast(mContext, "请正确填写商品定价");
            return;
        }

        // Purchase price must be present and not below the parent price: with a parent price of
        // "8", 7.99 is rejected and 8 passes. For other users the hidden field still holds any
        // value loaded from extras, and that text is sent unchecked.
        if("dailishang".equals(SPUtils.getData("code",""))){
            if (StringUtils.isEmpty(buyPrice)) {
                ToastUtil.showToast(mContext, "请填写下级进货价");
                return;
            }

            if (StringUtils.isEmpty(item.getParentBuyPrice())){
                ToastUtil.showToast(mContext, "请确认下级进货价最小值");
                return;
            }

            float buyValue;
            try {
                buyValue = Float.parseFloat(buyPrice);
            } catch (NumberFormatException e) {
                ToastUtil.showToast(mContext, "请正确填写下级进货价");
                return;
            }

            if (buyValue < Float.parseFloat(item.getParentBuyPrice())){
                ToastUtil.showToast(mContext, "请正确填写下级进货价");
                return;
            }
        }


        // Set before the dialog and request so that a second press during the request returns at
        // the guard above.
        isSubmit = true;
        WaitingDialog.createLoadingDialog(this);
        // The sale price is sent as the trimmed text the user typed, not as the parsed float.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.getData("userId",""));
        map.put("commodityId", item.getId());
        map.put("customPrice", customPrice);
        map.put("buyPrice", buyPrice);
        map.put("updateTime",date);
        mPresener.load(map);
    }

    @Override
    public void callSucceed(SubmitCallBean msg) {
        // isSubmit stays true, but the screen closes right after this, so no further submit can
        // happen.
        ToastUtil.showToast(mContext,msg.getRetMessage());

        Intent intent = new Intent();
        // The caller receives the original position and the submitted price text as RESULT_OK.
        intent.putExtra("position", position);
        intent.putExtra("price", customPrice);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void callFailed(Exception ex) {

    }

    @Override
    public void closeAPP(String msg) {
        // Hands the message to setToLogin from BaseActivity.
        setToLogin(msg);
    }
}
