/*
 * Shows the detail of one equipment plan. It reads the equipment, merchant and status values
 * passed in the launching Intent and hides or sets the rows that depend on them. It then asks the
 * presenter to load data keyed by the equipment number. Results arrive through the
 * IProjectEditView callbacks, where equipCommInfo fills the header fields and the commodity list.
 * A waiting dialog is created before the request; dismissing it cancels the presenter's load, and
 * closeLoading closes it. The distribution image works as a two-state toggle backed by
 * distributeStatus.
 */
package com.elvonia.aibar.ui.goodproject;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipComBean;
import com.elvonia.aibar.entity.EquipComInfoBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.ProjectCStockPresenterImpl;
import com.elvonia.aibar.mvp.view.IProjectEditView;
import com.elvonia.aibar.ui.adapter.EquipComAdapter;
import com.elvonia.aibar.utils.tools.SoftHideKeyBoardUtil;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 方案详情
 */
public class PTProjectDetailActivity extends BaseActivity<ProjectCStockPresenterImpl> implements IProjectEditView
        , Toolbar.OnMenuItemClickListener
        , WaitingDialog.onMyDismissListener {

    @BindView(R.id.project_name_et)
    EditText project_name_et;
    @BindView(R.id.project_info_et)
    EditText project_info_et;
    @BindView(R.id.project_type_et)
    EditText project_type_et;
    @BindView(R.id.project_doornum_et)
    EditText project_doornum_et;
    @BindView(R.id.doornum_layout)
    LinearLayout doornum_layout;
    @BindView(R.id.project_commnum_et)
    EditText project_commnum_et;
    @BindView(R.id.commnum_layout)
    LinearLayout commnum_layout;
    @BindView(R.id.sfsy_img)
    ImageView sfsy_img;
    @BindView(R.id.szsy_layout)
    RelativeLayout szsy_layout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    /**
     * Starts empty, but initViews replaces it with the Intent extra, which is null when the extra
     * is absent; afterwards taps keep it at "1" (no image) or "2" (yes image).
     */
    private String distributeStatus = "";

    private String isRealName = "";
    private EquipComAdapter adapter;
    private List<EquipComInfoBean> mData = new ArrayList<>();
    private boolean isdwStart = false;
    private String merchantNumber;
    private String equipmentNumber;
    private String agentNumber;
    private String location;
    private String remark;
    private String id;

    private String StockVarnValue;
    private String categoryValue;

    @Override
    protected ProjectCStockPresenterImpl initPresener() {
        return new ProjectCStockPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail_ptproject);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView tvTitle) {
        tvTitle.setText("方案详情");
    }

    @Override
    public void initViews() {
        SoftHideKeyBoardUtil.assistActivity(this);
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new EquipComAdapter(mContext, mData);
        // Every value comes from the launching Intent, and an absent extra leaves its field null;
        // the checks below call equals on the constant, so a null value never throws.
        merchantNumber = getIntent().getStringExtra("merchantNumber");
        equipmentNumber = getIntent().getStringExtra("equipmentNumber");
        agentNumber = getIntent().getStringExtra("agentNumber");
        distributeStatus = getIntent().getStringExtra("distributeStatus");
        isRealName = getIntent().getStringExtra("isRealName");
        remark = getIntent().getStringExtra("remark");
        location = getIntent().getStringExtra("location");
        id = getIntent().getStringExtra("id");
        categoryValue = getIntent().getStringExtra("categoryValue");

        // When the category equals this literal, both the door number row and the commodity number
        // row are hidden.
        if ("旋转柜".equals(categoryValue)) {
            doornum_layout.setVisibility(View.GONE);
            commnum_layout.setVisibility(View.GONE);
        }
        // A value other than "1" or "2", including null, leaves the image as the layout declares
        // it.
        if ("1".equals(distributeStatus)) {
            sfsy_img.setImageResource(R.drawable.no);
        } else if ("2".equals(distributeStatus)) {
            sfsy_img.setImageResource(R.drawable.yes);
        }
    }

    @Override
    public void initData() {
        sfsy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anything other than "1" switches to "1". For example, a null or "2" status
                // becomes "1" with the no image on the first tap, and "1" becomes "2" with yes, so
                // after one tap the value stays within these two.
                if ("1".equals(distributeStatus)) {
                    sfsy_img.setImageResource(R.drawable.yes);
                    distributeStatus = "2";
                } else {
                    sfsy_img.setImageResource(R.drawable.no);
                    distributeStatus = "1";
                }

            }
        });
        // The listener passed here is an anonymous one, not the activity's own empty onDismiss, so
        // dismissing this dialog is what calls the presenter's cancleLoad.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        // Only the equipment number is sent, under the key equipmentNumber; the other Intent
        // values stay local to the screen.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("equipmentNumber", equipmentNumber);
        mPresener.load(hashMap);
    }


    @Override
    public void callSuccess(SubmitCallBean data) {
        // On success the server's message is shown, RESULT_OK is reported to the launching screen,
        // and this screen closes.
        ToastUtil.showToast(mContext, data.getRetMessage());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void callErro(Object erromessage) {

    }

    @Override
    public void equipCommInfo(EquipComBean bean) {
        // Only the first equipment entry fills the header fields; an empty list leaves them as
        // they were. The door number is the model value, as the equipment list shows it ("4门").
        if (!ToolUtil.isEmpty(bean.getPmsEquipmentlist())) {
            project_name_et.setText(bean.getPmsEquipmentlist().get(0).getEquipmentNumber());
            project_info_et.setText(bean.getPmsEquipmentlist().get(0).getStockVarnValue());
            project_type_et.setText(bean.getPmsEquipmentlist().get(0).getCategoryValue());
            project_doornum_et.setText(bean.getPmsEquipmentlist().get(0).getModelValue());
        }
        // Each response builds a new adapter over the returned list. An empty list only shows a
        // toast and keeps whatever adapter was set before. The plan forms give every row the same
        // quantity, so the first row's quantity is the commodity number.
        if (!ToolUtil.isEmpty(bean.getPmsEquipmentCommodityList())) {
            project_commnum_et.setText(bean.getPmsEquipmentCommodityList().get(0).getCommodityQuantity());
            adapter = new EquipComAdapter(mContext, bean.getPmsEquipmentCommodityList());
            recycle.setAdapter(adapter);
        } else {
            ToastUtil.showToast(mContext, "暂无商品信息");
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the dialog through WaitingDialog's static method, which is the same one initData
        // created.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void closeAPP(String msg) {
        // Passes the message to the base class's setToLogin.
        setToLogin(msg);
    }

    @Override
    public void onDismiss() {

    }
}
