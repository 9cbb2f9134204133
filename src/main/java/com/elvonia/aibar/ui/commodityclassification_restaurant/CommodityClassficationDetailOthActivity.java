/*
 * Shows one classification record, lets the user edit its name, description, position and top
 * flag, and saves or deletes it through the presenter. initData reads storeId and classificationId
 * from the intent, attaches length-limiting watchers, builds the yes/no top dialog, wires the
 * click handlers and finally requests the detail. The presenter answers through
 * showCommodityClassificationDetail, saveCommodityClassificationSuccess or showErrorMsg. Each
 * request opens a WaitingDialog that those callbacks close. The fields key and isTop carry the
 * top-flag choice between the dialog, the loaded detail and the save request.
 */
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
import com.elvonia.aibar.mvp.presenter.impl.CommodityClassificationDetailOthPresenterImpl;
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

/**
 * 分类详情
 */
public class CommodityClassficationDetailOthActivity extends BaseActivity<CommodityClassificationDetailOthPresenterImpl> implements WaitingDialog.onMyDismissListener, CommodityClassificationDetailView {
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
    private Dialog dialog;
    private View view;
    private RadioGroup rg_hotel_type;
    private TextView tv_cancle;
    private TextView tv_submit;
    /**
     * Text of the radio button last checked in the top dialog; it only reaches tvIsTop and key
     * when the dialog's submit is pressed.
     */
    String isTop;
    /**
     * Status code "0" or "1" sent as "status" on save; set either from the loaded detail or from a
     * dialog submit, and null until one of them runs.
     */
    String key;
    /**
     * Read from the intent in initData and sent as "storeIds" on save.
     */
    private String storeId;
    /**
     * Read from the intent in initData and sent as "id" in the detail, update and delete requests.
     */
    private String classificationId;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected CommodityClassificationDetailOthPresenterImpl initPresener() {
        return new CommodityClassificationDetailOthPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_classification_detail);
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initToolBar(TextView barTitle) {
        barTitle.setText("分类详情");
    }

    @Override
    public void initData() {
       // Both extras must be read before getCommodityDetail at the end of this method, because its
       // request map uses classificationId.
       storeId=getIntent().getStringExtra("storeId");
       classificationId=getIntent().getStringExtra("classificationId");

       tvName.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Weighted length of the trimmed text: characters from ' ' to 'z' count 1 and all
               // others count 2. For example, 15 Chinese characters weigh 30, and a 16th brings
               // the weight to 32, which is over 30, so the text is cut back to those 15. setText
               // fires this watcher again, and that pass stops without cutting because the
               // shortened text is within the limit.
               Editable editable = tvName.getText();
               String ss = editable.toString().trim();
               int len = 0;
               int selEndIndex = Selection.getSelectionEnd(editable);
               for (int i = 0; i < ss.length(); i++) {
                   char c = ss.charAt(i);
                   // 汉字和中文符号占两个字节
                   if (c >= ' ' && c <= 'z') {
                       len++;
                   } else {
                       len += 2;
                   }
                   // 当字节数大于最大限制时
                   if (len > 30) {
                       // substring(0, i) drops the character that crossed the limit and everything
                       // after it. The cursor keeps its old end position unless that position now
                       // lies past the shortened text, in which case it moves to the end.
                       String newStr = ss.substring(0, i);
                       tvName.setText(newStr);
                       editable = tvName.getText();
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
       // Same weighting as the name field with a limit of 50. For example, 24 Chinese characters
       // weigh 48, a Latin letter brings the weight to 49, and a further Chinese character reaches
       // 51, so the text is cut just before that character.
       tvIntroduce.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {
               Editable editable = tvIntroduce.getText();
               String ss = editable.toString().trim();
               int len = 0;
               int selEndIndex = Selection.getSelectionEnd(editable);
               for (int i = 0; i < ss.length(); i++) {
                   char c = ss.charAt(i);
                   // 汉字和中文符号占两个字节
                   if (c >= ' ' && c <= 'z') {
                       len++;
                   } else {
                       len += 2;
                   }
                   // 当字节数大于最大限制时
                   if (len > 50) {
                       String newStr = ss.substring(0, i);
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
        // The options are listed as 否 and then 是. Their keys "0" and "1" are also parsed into the
        // radio button ids in initDialog, so keys must stay numeric strings.
        List<HotelTypeBeans.HotelTypeBean> list = new ArrayList<>();
        HotelTypeBeans.HotelTypeBean hotelTypeBean1 = new HotelTypeBeans.HotelTypeBean();
        hotelTypeBean1.setValue("是");
        hotelTypeBean1.setKey("1");
        HotelTypeBeans.HotelTypeBean hotelTypeBean2 = new HotelTypeBeans.HotelTypeBean();
        hotelTypeBean2.setValue("否");
        hotelTypeBean2.setKey("0");
        list.add(hotelTypeBean2);
        list.add(hotelTypeBean1);
        // The dialog is built once here; the rlIsTop click below only shows it again, so the last
        // checked radio button stays checked between openings.
        initDialog(list);
        rlIsTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        rlRelationCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The related-commodity screen receives the same store and classification ids as
                // this screen.
                Intent intent = new Intent(mContext, RelationCommodityOthActivity.class);
                intent.putExtra("storeId",storeId);
                intent.putExtra("classificationId",classificationId);
                startActivity(intent);
            }
        });
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Checks run in field order, and the first empty field shows its toast and stops
                // the save. The top-flag label is only filled by the loaded detail or by a dialog
                // submit.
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
                updateClassification();
            }
        });
        tvDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Deletion needs confirmation: the positive button closes the dialog and then
                // sends the delete request, and the negative button only closes it.
                NewDialog dialog = new NewDialog(mContext);
                dialog.setMessage("您确定要删除该分类吗？").setTitle("删除分类").setNegtive("取消").setPositive("确定")
                        .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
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
        // The detail is requested last, after all listeners exist; the fields are filled later in
        // showCommodityClassificationDetail.
        getCommodityDetail();
    }
    private void getCommodityDetail() {
        // Every request opens the loading dialog first; showCommodityClassificationDetail,
        // saveCommodityClassificationSuccess and showErrorMsg close it.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",classificationId);
        mPresener.getCommodityDetailOth(map);
    }
    private void deleteClassification() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",classificationId);
        // The current user id is read from SPUtils under "userId", with "" as the default.
        map.put("updateUser", SPUtils.getData("userId", ""));
        mPresener.deleteClassificationOth(map);
    }
    private void updateClassification() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // Values are sent as the raw field text, including the position as a string, together with
        // the status key chosen through the dialog or loaded with the detail.
        map.put("name",tvName.getText().toString());
        map.put("describe",tvIntroduce.getText().toString());
        map.put("sort",tvPosition.getText().toString());
        map.put("status",key);
        map.put("storeIds",storeId);
        map.put("id",classificationId);
        map.put("updateUser", SPUtils.getData("userId", ""));
        mPresener.updateClassificationOth(map);
    }
    @Override
    public void onDismiss() {

    }

    /**
     * Left empty; the loading indicator is handled by the WaitingDialog calls around each request
     * instead.
     */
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
    public void saveCommodityClassificationSuccess(EmptyBean model) {
        // Shows the server's message, closes the loading dialog, and returns result code 100 with
        // an empty intent to the caller before finishing.
        ToastUtil.showToast(mContext, model.getRetMessage());
        WaitingDialog.closeDialog();
        setResult(100,new Intent());
        finish();
    }

    /**
     * 初始化是否置顶的选择dialog
     * @param list
     */
    private void initDialog(List<HotelTypeBeans.HotelTypeBean> list) {
        // The null check keeps the dialog, its radio buttons and its listeners from being created
        // more than once.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(mContext).inflate(R.layout.pop_hotel_type, null);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText("是否置顶");
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            rg_hotel_type = view.findViewById(R.id.rg_hotel_type);
            for (int i = 0; i < list.size(); i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.radiobtn_hotel_type, null);
                radioButton.setText(list.get(i).getValue());
                // A button's id is its key parsed as an integer, so "0" becomes id 0 and "1"
                // becomes id 1.
                radioButton.setId(Integer.parseInt(list.get(i).getKey()));
                radioButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                rg_hotel_type.addView(radioButton);
            }
            rg_hotel_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Only the label of the checked button is stored; the matching key is looked
                    // up on submit.
                    RadioButton radioGroup = view.findViewById(checkedId);
                    String string = radioGroup.getText().toString();
                    isTop = string;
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
                    // Submit copies a pending choice into the label and maps it back to its key by
                    // matching the value, so "是" gives "1". If nothing was checked, the label and
                    // key stay unchanged and the dialog simply closes.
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
            // The dialog sits at the bottom of the screen with no vertical offset and stretches
            // across the full width.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showCommodityClassificationDetail(ClassificationDetailBeans beans) {
        // Only the first entry of bccList is used to fill the form.
        ClassificationDetailBeans.BccListBean bcc = beans.getBccList().get(0);
        tvName.setText(bcc.getName());
        tvIntroduce.setText(bcc.getDescribe());
        tvPosition.setText(bcc.getSort());
        key=bcc.getStatus();
        // Any status other than "0" is shown as 是.
        tvIsTop.setText("0".equals(key) ? "否" : "是");
        WaitingDialog.closeDialog();
    }
}
