/*
 * Loads one plan's details for editing, shows its header fields and product rows, lets the user
 * swap the commodity in a row, toggle a flag and submit the result. initViews reads planId, id and
 * flag from the intent, and initData sends them in a type 2 request through
 * SchemeDetailsPresenter, so those values stay null unless initViews runs first. showSchemeDetails
 * fills the views and keeps planlist, doorNumber and equipModel. A row click opens
 * SchemeGoodsActivity, and onActivityResult writes the chosen commodity back into planlist. The
 * submit button turns planlist into a detaillist for UpdateSchemePresenter, and a zero return code
 * closes the screen with RESULT_OK.
 */
package com.elvonia.aibar.ui.spreadingGoods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SchemeDetailsBean;
import com.elvonia.aibar.entity.SubSchemeBean;
import com.elvonia.aibar.mvp.presenter.impl.SchemeDetailsPresenter;
import com.elvonia.aibar.mvp.presenter.impl.UpdateSchemePresenter;
import com.elvonia.aibar.mvp.view.SchemeDetailsView;
import com.elvonia.aibar.mvp.view.UpdateSchemeView;
import com.elvonia.aibar.ui.adapter.EditSchemeAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑方案
 */
public class EditSchemeActivity  extends BaseActivity<SchemeDetailsPresenter> implements SchemeDetailsView, UpdateSchemeView {


    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.details_name)
    TextView details_name;
    @BindView(R.id.details_content)
    TextView details_content;
    @BindView(R.id.details_type)
    TextView details_type;
    @BindView(R.id.details_num)
    TextView details_num;
    @BindView(R.id.details_num2)
    TextView details_num2;
    @BindView(R.id.details_recycle)
    RecyclerView details_recycle;
    @BindView(R.id.btn_switch)
    Switch btn_switch;
    @BindView(R.id.btn_scheme)
    TextView btn_scheme;

    private String details;
    /**
     * Holds the product rows. showSchemeDetails replaces it with the server list, and the adapter,
     * the row click handler, onActivityResult and the submit handler all index into that same
     * list.
     */
    private List<SchemeDetailsBean.PlanlistBean> planlist = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private EditSchemeAdapter schemeAdapter;
    private String planId;
    private String id;
    /**
     * Filled from the plan in showSchemeDetails and sent back unchanged on submit; null until the
     * details arrive.
     */
    private String equipModel;
    private String doorNumber;
    /**
     * Either "1" or "0" once the switch changes; it starts as the raw "flag" intent extra and is
     * sent as "flag" on submit.
     */
    private String schemeFlag;

    private UpdateSchemePresenter updateSchemePresenter;
    /**
     * Reused on every submit and cleared first, so pressing the button twice does not double the
     * detail list.
     */
    private List<SubSchemeBean> subArray = new ArrayList<>();

    @Override
    protected SchemeDetailsPresenter initPresener() {
        return new SchemeDetailsPresenter(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_scheme);
    }

    @Override
    protected void initToolBar(TextView titleTv) {
        titleTv.setText("编辑方案");
    }

    @Override
    public void initViews() {
        iv_cancle.setOnClickListener(v -> {
            finish();
        });

        planId = getIntent().getStringExtra("planId");
        id = getIntent().getStringExtra("id");
        schemeFlag = getIntent().getStringExtra("flag");
        updateSchemePresenter = new UpdateSchemePresenter(this, this, mContext);
        // Any value other than "1", including a missing extra, leaves the switch off; calling
        // equals on the literal avoids a null dereference.
        if ("1".equals(schemeFlag)) {
            btn_switch.setChecked(true);
        } else {
            btn_switch.setChecked(false);
        }

        linearLayoutManager = new LinearLayoutManager(mContext);
        details_recycle.setLayoutManager(linearLayoutManager);
        details_recycle.setHasFixedSize(true);

        // Registered after the initial setChecked, so that call does not fire it; schemeFlag
        // already matches the switch at that point.
        btn_switch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                schemeFlag = "1";
            } else {
                schemeFlag = "0";
            }
        });

        btn_scheme.setOnClickListener(v -> {
            // The submit goes ahead only when Utils.isFastClick() returns true; otherwise the
            // press is ignored.
            if (!Utils.isFastClick()) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", id);
            // The agent id comes from the "userId" preference, with "" as the default.
            params.put("agent_id", SPUtils.getData("userId", ""));
            params.put("door_number", doorNumber);
            params.put("flag", schemeFlag);
            params.put("equip_model", equipModel);

            // Each row becomes one SubSchemeBean carrying id, quantity, door_number and
            // commodity_id. Commodity changes made through onActivityResult are therefore
            // included; for example, three rows give a detaillist of three beans.
            subArray.clear();
            for (int i = 0; i < planlist.size(); i++) {
                SubSchemeBean schemeBean = new SubSchemeBean();
                schemeBean.setId(planlist.get(i).getId());
                schemeBean.setQuantity(planlist.get(i).getQuantity());
                schemeBean.setDoor_number(planlist.get(i).getDoor_number());
                schemeBean.setCommodity_id(planlist.get(i).getCommodity_id());
                subArray.add(schemeBean);
            }
            params.put("detaillist", subArray);
            updateSchemePresenter.load(params);
        });
    }


    @Override
    public void initData() {
        HashMap<String, Object> params = new HashMap<>();
        // Requests the details with type 2, using the id and plan id taken from the intent.
        params.put("type", 2);
        params.put("id", id);
        params.put("plan_id", planId);
        mPresener.load(params);
    }

    @Override
    public void showSchemeDetails(SchemeDetailsBean bean) {
        if (bean != null) {
            // Each header field falls back to an empty string when its value is null. equipModel
            // and doorNumber are captured here only inside their own non-null branches.
            if (bean.getPlan() != null) { //方案信息

                if (bean.getPlan().getName() != null) {
                    details_name.setText(bean.getPlan().getName());
                } else {
                    details_name.setText("");
                }

                if (bean.getPlan().getDescribe() != null) {
                    details_content.setText(bean.getPlan().getDescribe());
                } else {
                    details_content.setText("");
                }

                if (bean.getPlan().getModelname() != null) {
                    equipModel = bean.getPlan().getEquip_model();
                    details_type.setText(bean.getPlan().getModelname());
                } else {
                    details_type.setText("");
                }

                if (bean.getPlan().getDoor_number() != null) {
                    doorNumber = bean.getPlan().getDoor_number();
                    details_num.setText(bean.getPlan().getDoor_number() + "");
                } else {
                    details_num.setText("");
                }

                if (bean.getPlan().getMax_door_quantity() != null) {
                    details_num2.setText(bean.getPlan().getMax_door_quantity() + "");
                } else {
                    details_num2.setText("");
                }

            }

            if (bean.getPlanlist() != null) { //产品信息
                // The adapter gets the same list reference, so edits made to planlist later show
                // up after notifyItemChanged.
                planlist = bean.getPlanlist();

                schemeAdapter = new EditSchemeAdapter(mContext, planlist);
                details_recycle.setAdapter(schemeAdapter);
                // Passes the row and its index; request code 200 is what onActivityResult checks.
                schemeAdapter.setOnItemClickListener(position -> {
                    if (Utils.isFastClick()) {
                        Intent intent = new Intent(mContext, SchemeGoodsActivity.class);
                        intent.putExtra("planBean", planlist.get(position));
                        intent.putExtra("indexNum", position);
                        startActivityForResult(intent, 200);
                    }
                });
            }

        }

    }

    @Override
    public void showUpdateScheme(SchemeDetailsBean bean) {
        // Only return code 0 shows the message, reports RESULT_OK and closes; other codes are not
        // handled here.
        if (bean.getRetCode() == 0) {
            ToastUtil.showToast(mContext, bean.getRetMessage() + "");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void erroUpdateScheme(SchemeDetailsBean bean) {
        ToastUtil.showToast(mContext, bean.getRetMessage() + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The position extra defaults to 0 when absent. For example, a result with position 2
        // updates planlist.get(2) in place, and only item 2 is redrawn.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            String keepId = data.getStringExtra("keepId"); //商品id
            String keepCommodityName = data.getStringExtra("keepCommodityName");
            int pos = data.getIntExtra("position", 0);
            planlist.get(pos).setCommodity_id(keepId);  //商品id
            planlist.get(pos).setCommodity_name(keepCommodityName);

            schemeAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String string) {

    }

    @Override
    public void showInfoErro(Object error) {

    }

    @Override
    public void closeAPP(String info) {
        // A forced close is handed to setToLogin together with the server message.
        setToLogin(info);
    }

    @Override
    public void erroSchemeDetails(SchemeDetailsBean bean) {

    }
}
