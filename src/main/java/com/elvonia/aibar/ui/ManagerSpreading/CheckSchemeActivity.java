/*
 * Shows one goods scheme read-only. initViews reads the scheme ids and the enable flag from the
 * launching intent, initData asks SchemeDetailsPresenter for the details, and showSchemeDetails
 * fills the text fields and the slot list. The same planlist is what the update handler would send
 * through UpdateSchemePresenter, and what onActivityResult edits when another screen returns a
 * chosen commodity for a row. The switch only changes schemeFlag locally; a successful update
 * (retCode 0) closes the screen.
 */
package com.elvonia.aibar.ui.ManagerSpreading;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
 * 查看方案详情
 */
public class CheckSchemeActivity extends BaseActivity<SchemeDetailsPresenter> implements SchemeDetailsView, UpdateSchemeView {

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;                //关闭
    @BindView(R.id.details_name)
    TextView details_name;              //方案名称
    @BindView(R.id.details_content)
    TextView details_content;           //方案描述
    @BindView(R.id.details_type)
    TextView details_type;              //适应设备
    @BindView(R.id.details_num)
    TextView details_num;               //方案货道数
    @BindView(R.id.details_num2)
    TextView details_num2;              //适应设备货道数
    @BindView(R.id.details_recycle)
    RecyclerView details_recycle;       //商品列表
    @BindView(R.id.btn_switch)
    Switch btn_switch;
    @BindView(R.id.btn_scheme)
    TextView btn_scheme;


    private String planId;              //方案ID

    private LinearLayoutManager linearLayoutManager;

    /**
     * Slot rows of the loaded scheme. showSchemeDetails replaces this list with the server's list,
     * and onActivityResult edits its rows in place, so a result can only be applied once the list
     * holds that row.
     */
    private List<SchemeDetailsBean.PlanlistBean> planlist = new ArrayList<>();

    private EditSchemeAdapter schemeAdapter;

    private String id;                      //方案内容表ID
    private String schemeFlag;              //方案启动标签 0不启用  1启动
    /**
     * Request payload rows, built from planlist when the update button is tapped.
     */
    private List<SubSchemeBean> subArray = new ArrayList<>();
    private String equipModel;              //设备型号
    private String doorNumber;              //货道数
    private String details;                 //商品详情

    /**
     * A second presenter, separate from mPresener, used only for the update request; its answers
     * come back through showUpdateScheme and erroUpdateScheme.
     */
    private UpdateSchemePresenter updateSchemePresenter;

    @Override
    protected SchemeDetailsPresenter initPresener() {
        return new SchemeDetailsPresenter(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_scheme);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView mTitle) {
        mTitle.setText("查看方案");
    }

    @Override
    public void showInfoErro(Object erro) {

    }

    @Override
    public void initViews() {

        //关闭
        iv_cancle.setOnClickListener((v) -> {
            finish();
        });

        // The extras planId, id and flag feed both initData and the update request; a missing
        // extra leaves its field null.
        planId = getIntent().getStringExtra("planId");
        id = getIntent().getStringExtra("id");
        schemeFlag = getIntent().getStringExtra("flag");

        updateSchemePresenter = new UpdateSchemePresenter(this,this,mContext);

        // Only the exact string "1" turns the switch on; "0", any other value or a missing extra
        // leaves it off.
        if ("1".equals(schemeFlag)){
            btn_switch.setChecked(true);
        }else{
            btn_switch.setChecked(false);
        }

        linearLayoutManager = new LinearLayoutManager(mContext);
        details_recycle.setLayoutManager(linearLayoutManager);
        details_recycle.setHasFixedSize(true);

        // The listener is attached after the initial setChecked call, so the initial state does
        // not pass through it; schemeFlag already holds the intent value.
        btn_switch.setOnCheckedChangeListener((btn,check)->{
            if (check){
                //设定方案启动
                schemeFlag = "1";
            }else {
                //设定方案不启动
                schemeFlag = "0";
            }
        });

        //更新商品方案
        btn_scheme.setOnClickListener((v)->{
            // The handler goes on only when Utils.isFastClick returns true; otherwise the tap is
            // dropped.
            if (!Utils.isFastClick()){
                return;
            }
            HashMap<String,Object> stringObjectHashMap = new HashMap<>();

            stringObjectHashMap.put("id",id);
            stringObjectHashMap.put("agent_id", SPUtils.getData("userId", ""));
            stringObjectHashMap.put("door_number",doorNumber);
            stringObjectHashMap.put("flag",schemeFlag);
            stringObjectHashMap.put("equip_model",equipModel);

            // Copies the four fields the request carries (row id, quantity, door number, commodity
            // id) from each slot row into a new SubSchemeBean.
            for (int i = 0;i < planlist.size();i++){
                SubSchemeBean subSchemeBean = new SubSchemeBean();
                subSchemeBean.setId(planlist.get(i).getId());
                subSchemeBean.setQuantity(planlist.get(i).getQuantity());
                subSchemeBean.setDoor_number(planlist.get(i).getDoor_number());
                subSchemeBean.setCommodity_id(planlist.get(i).getCommodity_id());
                subArray.add(subSchemeBean);
            }

            stringObjectHashMap.put("detaillist",subArray);
            updateSchemePresenter.load(stringObjectHashMap);

        });

        // Hiding the button keeps this screen view-only: the switch still moves, but nothing is
        // submitted from here.
        btn_scheme.setVisibility(View.GONE);

    }

    @Override
    public void initData() {

        //获取方案详情
        HashMap<String ,Object> stringObjectHashMap = new HashMap<>();
        // Sends type 2 with the content-row id and the plan id. Both values are read from the
        // intent in initViews, so initViews must run first or both are null.
        stringObjectHashMap.put("type",2);
        stringObjectHashMap.put("id",id);
        stringObjectHashMap.put("plan_id",planId);
        mPresener.load(stringObjectHashMap);

    }

    @Override
    public void showSchemeDetails(SchemeDetailsBean schemeDetailsBean) {
        // Each text field falls back to an empty string when its value is null, so a missing value
        // clears the label instead of leaving the layout's text.
        if (schemeDetailsBean != null){
            if (schemeDetailsBean.getPlan() != null){

                //方案商品管理详情
                if (schemeDetailsBean.getPlan().getName() != null){
                    details_name.setText(schemeDetailsBean.getPlan().getName());
                }else {
                    details_name.setText("");
                }

                if (schemeDetailsBean.getPlan().getDescribe() != null){
                    details_content.setText(schemeDetailsBean.getPlan().getDescribe());
                }else {
                    details_content.setText("");
                }

                // equipModel is taken from the equip_model value, but only when the display name
                // modelname is present.
                if (schemeDetailsBean.getPlan().getModelname() != null){
                    equipModel = schemeDetailsBean.getPlan().getEquip_model();
                    details_type.setText(schemeDetailsBean.getPlan().getModelname());
                }else{
                    details_type.setText("");
                }

                // doorNumber keeps the raw value for the update request, while the label gets its
                // string form.
                if (schemeDetailsBean.getPlan().getDoor_number() != null){
                    doorNumber = schemeDetailsBean.getPlan().getDoor_number();
                    details_num.setText(schemeDetailsBean.getPlan().getDoor_number()+"");
                }else{
                    details_num.setText("");
                }

                if (schemeDetailsBean.getPlan().getMax_door_quantity() != null){
                    details_num2.setText(schemeDetailsBean.getPlan().getMax_door_quantity()+"");
                }else{
                    details_num2.setText("");
                }

            }

            if (schemeDetailsBean.getPlanlist() != null){
                // Swaps in the server's list and builds a new adapter over it on every response.
                planlist = schemeDetailsBean.getPlanlist();
                schemeAdapter = new EditSchemeAdapter(mContext,planlist);
                details_recycle.setAdapter(schemeAdapter);

                schemeAdapter.setOnItemClickListener((paosition)->{

                });

            }
        }
    }

    @Override
    public void showUpdateScheme(SchemeDetailsBean schemeDetailsBean) {
        // Only retCode 0 shows the server message and closes the screen; any other code in this
        // callback does nothing.
        if (schemeDetailsBean.getRetCode() == 0 ){
            ToastUtil.showToast(mContext,schemeDetailsBean.getRetMessage()+"");
            finish();
        }
    }

    @Override
    public void erroUpdateScheme(SchemeDetailsBean erroBean) {
        // Appending "" turns a null message into the text "null" instead of failing.
        ToastUtil.showToast(mContext,erroBean.getRetMessage()+"");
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
    public void erroSchemeDetails(SchemeDetailsBean schemeDetailsBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 with RESULT_OK. A missing "position" extra falls back to
        // row 0.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            String keepId = data.getStringExtra("keepId");
            String keepName = data.getStringExtra("keepCommodityName");
            int adapterPosition = data.getIntExtra("position", 0);

            // Writes the returned commodity id and name onto the row bean at that position, then
            // redraws only that row.
            planlist.get(adapterPosition).setCommodity_id(keepId);
            planlist.get(adapterPosition).setCommodity_name(keepName);
            //局部刷新
            schemeAdapter.notifyItemChanged(adapterPosition);
        }

    }

    @Override
    public void closeAPP(String result) {
        setToLogin(result);
    }
}
