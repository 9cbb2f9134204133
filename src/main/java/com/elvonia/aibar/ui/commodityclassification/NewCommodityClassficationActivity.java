/*
 * Builds the screen for adding a goods category from a name, an introduction, a pinned yes/no
 * choice and a display position, which are checked and then sent as one map. initData wires every
 * listener and builds the pinned-choice dialog once. That dialog's radio group stores the checked
 * label in isTop, and its confirm button copies the label to tvIsTop and maps it to key, the value
 * later sent as "status". Text watchers cap the name and introduction by a weighted length. Two
 * protected hooks, chooseCommodityScreen and save, let a subclass swap the goods picker and the
 * save call while keeping the form logic.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.HotelTypeBeans;
import com.elvonia.aibar.mvp.presenter.impl.NewCommodityClassificationPresenterImpl;
import com.elvonia.aibar.mvp.view.NewCommodityClassificationView;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewCommodityClassficationActivity extends BaseActivity<NewCommodityClassificationPresenterImpl> implements WaitingDialog.onMyDismissListener, NewCommodityClassificationView {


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
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.rl_isTop)
    RelativeLayout rlIsTop;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_relation_commodity)
    RelativeLayout rlRelationCommodity;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.tv_isTop)
    TextView tvIsTop;
    @BindView(R.id.tv_relation_commodity)
    TextView tvRelationCommodity;
    @BindView(R.id.tv_position)
    EditText tvPosition;

    /**
     * Result code handed back through setResult after a successful save, so the calling screen can
     * tell that a category was added.
     */
    private final int NEWCLASSIFICATION = 100;

    /**
     * Bottom sheet for the pinned choice; created once in initDialog and shown again on each tap
     * of rlIsTop.
     */
    private Dialog dialog;
    private TextView tv_cancle, tv_submit;
    private View view;
    private RadioGroup rg_hotel_type;
    /**
     * Label of the radio button checked most recently ("是" or "否"); it is set on every check
     * change, even if the dialog is then cancelled.
     */
    String isTop;
    private String storeId;
    /**
     * Key ("1" or "0") of the confirmed label; it stays null until the confirm button is pressed
     * with a choice made, and goes into the request as "status".
     */
    String key;
    /**
     * Request code used when starting the goods picker screen.
     */
    private final int RELATIONCOMMODITY = 100;

    @Override
    protected NewCommodityClassificationPresenterImpl initPresener() {
        return new NewCommodityClassificationPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_commodity_classification);
    }

    @Override
    protected void initToolBar(TextView titleHeaderTv) {
        titleHeaderTv.setText("新增分类");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Taken from the caller's extra and sent unchanged as "storeIds"; it is null if the caller
        // passed none.
        storeId = intent.getStringExtra("storeId");
        List<HotelTypeBeans.HotelTypeBean> list = new ArrayList<HotelTypeBeans.HotelTypeBean>();
        HotelTypeBeans.HotelTypeBean bean = new HotelTypeBeans.HotelTypeBean();
        bean.setValue("是");
        bean.setKey("1");
        HotelTypeBeans.HotelTypeBean bean2 = new HotelTypeBeans.HotelTypeBean();
        bean2.setValue("否");
        bean2.setKey("0");
        // Added first, so "否" (key "0") is listed above "是" (key "1") in the dialog.
        list.add(bean2);
        list.add(bean);
        // The dialog keeps this list so its confirm button can map the chosen label back to its
        // key.
        initDialog(list);
        rlRelationCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resolved through the hook so a subclass can open a different picker; its result
                // comes back under RELATIONCOMMODITY.
                Intent intent = new Intent(mContext, chooseCommodityScreen());
                startActivityForResult(intent, RELATIONCOMMODITY);
            }
        });
        rlIsTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is non-null here because initDialog ran earlier in initData.
                dialog.show();
            }
        });

        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in form order and stop at the first empty field with its own toast.
                // tvIsTop is filled only by the dialog's confirm, which sets key in the same step,
                // so passing the pinned check means key is set.
                if (StringUtils.isEmpty(tvName.getText().toString())) {
                    ToastUtil.showToast(mContext, "请输入分类名称");
                    return;
                }
                if (StringUtils.isEmpty(tvIntroduce.getText().toString())) {
                    ToastUtil.showToast(mContext, "请输入分类介绍");
                    return;
                }
                if (StringUtils.isEmpty(tvIsTop.getText().toString())) {
                    ToastUtil.showToast(mContext, "请选择是否置顶");
                    return;
                }
                if (StringUtils.isEmpty(tvPosition.getText().toString())) {
                    ToastUtil.showToast(mContext, "请输入显示位置");
                    return;
                }
                saveClassification();
            }
        });
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text rather than s, then weighs each character of the
                // trimmed text: codes 32 to 122 (space through 'z') count 1, and anything else,
                // such as a Chinese character, counts 2.
                Editable editable = tvName.getText();
                String content = editable.toString().trim();
                int selectionStart = Selection.getSelectionEnd(editable);
                int max = 0;
                for (int i = 0; i < content.length(); i++) {
                    char charAt = content.charAt(i);
                    if (charAt >= 32 && charAt <= 122) {
                        // 不是汉字
                        max += 1;
                    } else {
                        // 汉字
                        max += 2;
                    }
                    // Once the total passes 30, the text is cut just before the character that
                    // crossed the limit. For example, 15 Chinese characters weigh 30 and stay, but
                    // a 16th brings 32, so the first 15 are kept. The cut is taken from the
                    // trimmed text, so leading and trailing spaces are dropped too. setText fires
                    // this watcher again, but the shorter text is within the limit, so that pass
                    // changes nothing.
                    if (max > 30) {
                        /* 截取前 i 个字符作为新内容*/
                        String substring = content.substring(0, i);
                        /* 将不满足条件的内容清空  使用新串*/
                        tvName.setText(substring);
                        /* 清空后可以设置一下光标 不会出现一直到最后的现象*/
                        editable = tvName.getText();
                        // 新字符串的长度
                        int newLen = editable.length();
                        // The cursor position read before the cut may now lie past the end, so it
                        // is clamped to the new length before being set.
                        if (selectionStart > newLen) {
                            selectionStart = editable.length();
                        }
                        Selection.setSelection(editable, selectionStart);
                        break;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        tvIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same weighted rule as the name field but with a limit of 50, so 25 Chinese
                // characters fit and a 26th is removed.
                Editable editable = tvIntroduce.getText();
                String content = editable.toString().trim();
                int selectionStart = Selection.getSelectionEnd(editable);
                int max = 0;
                for (int i = 0; i < content.length(); i++) {
                    char charAt = content.charAt(i);
                    if (charAt >= 32 && charAt <= 122) {
                        max += 1;
                    } else {
                        max += 2;
                    }
                    if (max > 50) {
                        /* 截取前 i 个字符作为新内容*/
                        String substring = content.substring(0, i);
                        /* 将不满足条件的内容清空  使用新串*/
                        tvIntroduce.setText(substring);
                        /* 清空后可以设置一下光标 不会出现一直到最后的现象*/
                        editable = tvIntroduce.getText();
                        // 新字符串的长度
                        int newLen = editable.length();
                        if (selectionStart > newLen) {
                            selectionStart = editable.length();
                        }
                        Selection.setSelection(editable, selectionStart);
                        break;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void saveClassification() {
        // Opens the waiting dialog that showErrorMsg or saveCommodityClassificationSuccess later
        // closes.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // Values are raw field text (the position goes as a string, not a number) plus stored
        // login data read with "" as the default.
        map.put("name", tvName.getText().toString());
        map.put("describe", tvIntroduce.getText().toString());
        map.put("sort", tvPosition.getText().toString());
        map.put("status", key);
        map.put("storeIds", storeId);
        map.put("createUser", SPUtils.getData("login_phone", ""));
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("roleCode", SPUtils.getData("code", ""));
        save(map);
    }

    /**
     * The screen the related goods are chosen on; the restaurant screen has its own.
     */
    protected Class<?> chooseCommodityScreen() {
        return ChooseCommodityActivity.class;
    }

    /**
     * Sends the new category; the restaurant screen saves through its own action.
     */
    protected void save(HashMap<String, Object> map) {
        mPresener.saveCommodityClassification(map);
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
        // Closing the waiting dialog here leaves the form open, so the user can correct it and
        // save again.
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void saveCommodityClassificationSuccess(EmptyBean emptyBean) {
        ToastUtil.showToast(mContext, emptyBean.getRetMessage());
        WaitingDialog.closeDialog();
        Intent intent = new Intent();
        // Returns an empty intent under NEWCLASSIFICATION, then finish closes the screen.
        setResult(NEWCLASSIFICATION, intent);
        finish();
    }

    /**
     * 是否置顶选择框
     *
     * @param list 可选项
     */
    private void initDialog(List<HotelTypeBeans.HotelTypeBean> list) {
        // The guard makes the build run once; later calls keep the first list and its listeners.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(mContext).inflate(R.layout.pop_hotel_type, null);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText("是否置顶");
            //获取控件焦点
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            rg_hotel_type = view.findViewById(R.id.rg_hotel_type);
            for (int i = 0; i < list.size(); i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.radiobtn_hotel_type, null);
                radioButton.setText(list.get(i).getValue());
                // Each button's id is its parsed key, so "否" gets id 0 and "是" id 1; a key that is
                // not a numeric string would make parseInt throw.
                radioButton.setId(Integer.parseInt(list.get(i).getKey()));
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                radioButton.setLayoutParams(params);
                rg_hotel_type.addView(radioButton);
            }
            rg_hotel_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Finds the checked button by that id inside the dialog's view to read its
                    // label.
                    RadioButton rb = view.findViewById(checkedId);
                    isTop = rb.getText().toString();
                }
            });
            tv_cancle = view.findViewById(R.id.tv_cancle);
            tv_submit = view.findViewById(R.id.tv_submit);
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming with nothing checked leaves tvIsTop and key unchanged; otherwise
                    // the loop finds the key whose value text equals the label.
                    if (!StringUtils.isEmpty(isTop)) {
                        tvIsTop.setText(isTop);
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
            // Anchors the sheet to the bottom edge with no vertical offset and stretches it to the
            // full screen width.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
    }

}
