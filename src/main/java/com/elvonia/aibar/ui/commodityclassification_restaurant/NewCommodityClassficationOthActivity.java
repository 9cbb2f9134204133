package com.elvonia.aibar.ui.commodityclassification_restaurant;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.presenter.impl.NewCommodityClassificationOthPresenterImpl;
import com.elvonia.aibar.mvp.view.NewCommodityClassificationView;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

/**
 * 新增分类 for a restaurant store: the restaurant counterpart of NewCommodityClassficationActivity
 * (same form and checks), saving through saveCommodityClassificationOth. Opened by
 * CommodityClassificationListOthActivity with the store id; returns NEWCLASSIFICATION on success.
 */
public class NewCommodityClassficationOthActivity extends BaseActivity<NewCommodityClassificationOthPresenterImpl>
        implements WaitingDialog.onMyDismissListener, NewCommodityClassificationView {

    private final int NEWCLASSIFICATION = 100;
    private final int RELATIONCOMMODITY = 100;
    /** Pin-to-top options, label and the key sent as "status". */
    private static final String[][] IS_TOP = {{"否", "0"}, {"是", "1"}};

    private EditText tvName, tvIntroduce, tvPosition;
    private TextView tvIsTop;
    private Dialog dialog;
    private String isTop;
    private String key;
    private String storeId;

    @Override
    protected NewCommodityClassificationOthPresenterImpl initPresener() {
        return new NewCommodityClassificationOthPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_commodity_classification);
    }

    @Override
    protected void initToolBar(TextView title) {
        title.setText("新增分类");
    }

    @Override
    public void initViews() {
        tvName = findViewById(R.id.tv_name);
        tvIntroduce = findViewById(R.id.tv_introduce);
        tvPosition = findViewById(R.id.tv_position);
        tvIsTop = findViewById(R.id.tv_isTop);
        tvName.addTextChangedListener(new WidthCap(tvName, 30));
        tvIntroduce.addTextChangedListener(new WidthCap(tvIntroduce, 50));
    }

    @Override
    public void initData() {
        storeId = getIntent().getStringExtra("storeId");
        initDialog();
        findViewById(R.id.rl_relation_commodity).setOnClickListener(v ->
                startActivityForResult(new Intent(mContext, ChooseCommodityOthActivity.class), RELATIONCOMMODITY));
        findViewById(R.id.rl_isTop).setOnClickListener(v -> dialog.show());
        findViewById(R.id.bt_save).setOnClickListener(v -> {
            if (StringUtils.isEmpty(tvName.getText().toString())) {
                ToastUtil.showToast(mContext, "请输入分类名称");
            } else if (StringUtils.isEmpty(tvIntroduce.getText().toString())) {
                ToastUtil.showToast(mContext, "请输入分类介绍");
            } else if (StringUtils.isEmpty(tvIsTop.getText().toString())) {
                ToastUtil.showToast(mContext, "请选择是否置顶");
            } else if (StringUtils.isEmpty(tvPosition.getText().toString())) {
                ToastUtil.showToast(mContext, "请输入显示位置");
            } else {
                saveClassification();
            }
        });
    }

    private void saveClassification() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", tvName.getText().toString());
        map.put("describe", tvIntroduce.getText().toString());
        map.put("sort", tvPosition.getText().toString());
        map.put("status", key);
        map.put("storeIds", storeId);
        map.put("createUser", SPUtils.getData("login_phone", ""));
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("roleCode", SPUtils.getData("code", ""));
        mPresener.saveCommodityClassificationOth(map);
    }

    /** 是否置顶选择框: a bottom sheet whose confirm copies the picked label and its key. */
    private void initDialog() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hotel_type, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("是否置顶");
        RadioGroup rgHotelType = view.findViewById(R.id.rg_hotel_type);
        for (String[] option : IS_TOP) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.radiobtn_hotel_type, null);
            radioButton.setText(option[0]);
            radioButton.setId(Integer.parseInt(option[1]));
            rgHotelType.addView(radioButton, new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
        }
        rgHotelType.setOnCheckedChangeListener((group, checkedId) ->
                isTop = ((RadioButton) view.findViewById(checkedId)).getText().toString());
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            if (!StringUtils.isEmpty(isTop)) {
                tvIsTop.setText(isTop);
                for (String[] option : IS_TOP) {
                    if (isTop.equals(option[0])) {
                        key = option[1];
                    }
                }
            }
            dialog.dismiss();
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Cuts the trimmed text where its width passes max: a character in 32..122 counts 1, any other 2.
     */
    private static class WidthCap implements TextWatcher {
        private final EditText editText;
        private final int max;

        WidthCap(EditText editText, int max) {
            this.editText = editText;
            this.max = max;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable editable = editText.getText();
            String content = editable.toString().trim();
            int selection = Selection.getSelectionEnd(editable);
            int width = 0;
            for (int i = 0; i < content.length(); i++) {
                char c = content.charAt(i);
                width += c >= 32 && c <= 122 ? 1 : 2;
                if (width > max) {
                    editText.setText(content.substring(0, i));
                    editable = editText.getText();
                    Selection.setSelection(editable, Math.min(selection, editable.length()));
                    return;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showLoading() {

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
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void saveCommodityClassificationSuccess(EmptyBean emptyBean) {
        ToastUtil.showToast(mContext, emptyBean.getRetMessage());
        WaitingDialog.closeDialog();
        setResult(NEWCLASSIFICATION, new Intent());
        finish();
    }
}
