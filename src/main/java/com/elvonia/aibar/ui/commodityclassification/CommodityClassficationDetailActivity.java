/*
 * Loads one commodity classification by the id passed in the intent, lets the user edit its name,
 * introduction, display position and pinned flag, and saves or deletes it through the presenter.
 * initData reads storeId and classificationId, puts length limits on the name and introduction
 * fields, builds the pinned-choice sheet, wires the buttons and then requests the detail. Each
 * request first opens the shared WaitingDialog, and the view callbacks
 * showCommodityClassificationDetail, saveCommodityClassificationSuccess and showErrorMsg close it.
 * The pinned state lives in key: it is filled from the loaded record, replaced by the sheet's
 * choice, and sent as status on save.
 */
package com.elvonia.aibar.ui.commodityclassification;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ClassificationDetailBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.HotelTypeBeans;
import com.elvonia.aibar.mvp.presenter.impl.CommodityClassificationDetailPresenterImpl;
import com.elvonia.aibar.mvp.view.CommodityClassificationDetailView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.NewDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommodityClassficationDetailActivity extends BaseActivity<CommodityClassificationDetailPresenterImpl> implements WaitingDialog.onMyDismissListener, CommodityClassificationDetailView {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_introduce)
    EditText tvIntroduce;
    @BindView(R.id.tv_position)
    EditText tvPosition;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_isTop)
    TextView tvIsTop;
    @BindView(R.id.rl_isTop)
    RelativeLayout rlIsTop;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_relation_commodity)
    TextView tvRelationCommodity;
    @BindView(R.id.rl_relation_commodity)
    RelativeLayout rlRelationCommodity;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Bottom sheet for the pinned choice, built once by initDialog and reused on every tap of
     * rlIsTop.
     */
    private Dialog dialog;
    private View view;
    private RadioGroup rg_hotel_type;
    /**
     * isTop holds the label of the last checked radio button ("是" or "否"); key holds the matching
     * status code ("1" or "0") that updateClassification sends.
     */
    String isTop, key;
    private TextView tv_cancle;
    private TextView tv_submit;
    private String storeId;
    private String classificationId;

    @Override
    protected CommodityClassificationDetailPresenterImpl initPresener() {
        return new CommodityClassificationDetailPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_classification_detail);
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("分类详情");
    }

    @Override
    public void initData() {
        // Both extras are kept for the whole screen: they are forwarded to
        // RelationCommodityActivity and put into every request map.
        storeId = getIntent().getStringExtra("storeId");
        classificationId = getIntent().getStringExtra("classificationId");

        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int count2 = 0;//字数
                Editable editable = tvName.getText();

                String str = editable.toString().trim();
                // The cursor position is read before any truncation so it can be restored, clamped
                // to the shorter text.
                int selEndIndex = Selection.getSelectionEnd(editable);
                for (int i = 0; i < str.length(); i++) {
                    char charAt = str.charAt(i);
                    // Characters below 32 or above 122 count as two units and others as one. For
                    // example, 15 Chinese characters make 30 units and are kept, but a 16th makes
                    // 32, so the text is cut to the first 15.
                    if (charAt < 32 || charAt > 122) {
                        count2 += 2;
                    } else {
                        count2++;
                    }
                    if (count2 > 30) {
                        String newStr = str.substring(0, i);
                        // setText fires this watcher again, but the shortened text is at most 30
                        // units, so the second pass ends without cutting.
                        tvName.setText(newStr);
                        editable = tvName.getText();

                        int newLen = editable.length();
                        // Without this clamp, a cursor past the new end would make setSelection
                        // throw.
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int count2 = 0;//字数
                Editable editable = tvIntroduce.getText();

                String str = editable.toString().trim();
                int selEndIndex = Selection.getSelectionEnd(editable);
                for (int i = 0; i < str.length(); i++) {
                    char charAt = str.charAt(i);
                    if (charAt < 32 || charAt > 122) {
                        count2 += 2;
                    } else {
                        count2++;
                    }
                    // Same rule with a 50-unit limit. For example, 20 ASCII letters plus 15
                    // Chinese characters make 50 units and are kept, and one more Chinese
                    // character (52) cuts the text back to those 35 characters.
                    if (count2 > 50) {
                        String newStr = str.substring(0, i);
                        tvIntroduce.setText(newStr);
                        editable = tvIntroduce.getText();

                        int newLen = editable.length();
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        Selection.setSelection(editable, selEndIndex);
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        List<HotelTypeBeans.HotelTypeBean> list = new ArrayList<>();
        HotelTypeBeans.HotelTypeBean bean = new HotelTypeBeans.HotelTypeBean();
        bean.setValue("是");
        bean.setKey("1");

        HotelTypeBeans.HotelTypeBean bean2 = new HotelTypeBeans.HotelTypeBean();
        bean2.setValue("否");
        bean2.setKey("0");
        // "否" is added before "是", so it appears first in the sheet; the keys double as radio
        // button ids in initDialog.
        list.add(bean2);
        list.add(bean);
        initDialog(list);
        rlIsTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
            }
        });

        rlRelationCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RelationCommodityActivity.class);
                intent.putExtra("storeId", storeId);
                intent.putExtra("classificationId", classificationId);
                startActivity(intent);
            }
        });

        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Checks run in field order and stop at the first empty field with its own prompt,
                // so only a fully filled form reaches updateClassification.
                if (StringUtils.isEmpty(tvName.getText().toString())){
                    ToastUtil.showToast(mContext, "请输入分类名称");
                }else if (StringUtils.isEmpty(tvIntroduce.getText().toString())){
                    ToastUtil.showToast(mContext, "请输入分类介绍");
                }else if (StringUtils.isEmpty(tvIsTop.getText().toString())){
                    ToastUtil.showToast(mContext, "请选择是否置顶");
                }else if (StringUtils.isEmpty(tvPosition.getText().toString())){
                    ToastUtil.showToast(mContext, "请输入显示位置");
                }else {
                    updateClassification();
                }
            }
        });
        tvDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // This local dialog shadows the dialog field, so dismissing it leaves the
                // pinned-choice sheet alone.
                NewDialog dialog = new NewDialog(mContext);
                dialog.setMessage("您确定要删除该分类吗？").setTitle("删除分类").setNegtive("取消")
                        .setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The confirmation closes before the loading dialog opens in
                        // deleteClassification.
                        dialog.dismiss();
                        deleteClassification();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        // Runs last so the listeners and the sheet exist before the record arrives.
        getCommodityDetail();
    }

    private void getCommodityDetail() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", classificationId);
        mPresener.getCommodityDetail(map);
    }

    private void deleteClassification() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",classificationId);
        // The current user id comes from shared preferences, with an empty string when none is
        // stored.
        map.put("updateUser", SPUtils.getData("userId",""));
        mPresener.deleteClassification(map);
    }

    private void updateClassification() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("name",tvName.getText().toString());
        map.put("describe",tvIntroduce.getText().toString());
        map.put("sort",tvPosition.getText().toString());
        // key comes from the loaded record unless the sheet changed it, so saving without touching
        // the sheet keeps the existing pinned status.
        map.put("status",key);
        // The single storeId is sent under the plural name storeIds.
        map.put("storeIds",storeId);
        map.put("id",classificationId);
        map.put("updateUser", SPUtils.getData("userId",""));
        mPresener.updateClassification(map);
    }

    @Override
    public void saveCommodityClassificationSuccess(EmptyBean emptyBean) {
        ToastUtil.showToast(mContext, emptyBean.getRetMessage());
        WaitingDialog.closeDialog();
        // Result code 100 with an empty intent tells the starting screen that the classification
        // changed.
        setResult(100, new Intent());
        finish();
    }

    private void initDialog(List<HotelTypeBeans.HotelTypeBean> list) {

        // The guard keeps repeated calls from inflating a second sheet.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(mContext).inflate(R.layout.pop_hotel_type, null);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText("是否置顶");
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            rg_hotel_type = view.findViewById(R.id.rg_hotel_type);
            RadioButton rb_hotel_type;
            for (int i = 0; i < list.size(); i++) {
                rb_hotel_type = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.radiobtn_hotel_type, null);
                rb_hotel_type.setText(list.get(i).getValue());
                // Each radio button's id is its key parsed as an int (0 or 1), and the checked
                // listener looks the button up again by that id.
                rb_hotel_type.setId(Integer.parseInt(list.get(i).getKey()));
                rb_hotel_type.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                rg_hotel_type.addView(rb_hotel_type);
            }

            rg_hotel_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The label is stored rather than the key; submit maps it back to a key.
                    RadioButton rb_new = view.findViewById(checkedId);
                    isTop = rb_new.getText().toString();
                }
            });
            tv_cancle = view.findViewById(R.id.tv_cancle);

            tv_submit = view.findViewById(R.id.tv_submit);
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With no choice made, submit only closes the sheet and tvIsTop and key keep
                    // their loaded values.
                    if (!StringUtils.isEmpty(isTop)) {
                        tvIsTop.setText(isTop);
                        // Finds the entry whose label matches, e.g. "是" gives key "1".
                        for (int i = 0; i < list.size(); i++) {
                            if (isTop.equals(list.get(i).getValue())) {
                                key = list.get(i).getKey();
                            }
                        }
                    }

                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            // Anchored to the bottom edge at full width, so the sheet spans the screen.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 0;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        // Closes the loading dialog opened by the request that failed, so the screen is usable
        // again.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showCommodityClassificationDetail(ClassificationDetailBeans classificationDetailBeans) {
        // Expects getBccList() to hold at least one entry; only the first is shown.
        ClassificationDetailBeans.BccListBean bccListBean = classificationDetailBeans.getBccList().get(0);
        tvName.setText(bccListBean.getName());
        tvIntroduce.setText(bccListBean.getDescribe());
        tvPosition.setText(bccListBean.getSort());

        key = bccListBean.getStatus();
        // Status "0" shows "否" and any other value shows "是".
        tvIsTop.setText("0".equals(key)?"否":"是");
        WaitingDialog.closeDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void onDismiss() {

    }
}
