/*
 * Edits one device's goods plan: initViews reads ids and the placement state from the launch
 * intent and builds a RecyclerView adapter over mData, the per-door rows, and initData wires the
 * listeners and sends the condition query. showInfo fills the type and door spinners, whose
 * selections rebuild mData; a tapped row starts the goods chooser, whose reply fills that row, and
 * the quantity box copies its text into every row. Saving checks two text boxes, sends the form
 * and rows through the main presenter, and on success returns RESULT_OK and closes. initData uses
 * the adapter made in initViews, so initViews must run first.
 */
package com.elvonia.aibar.ui.goodproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipComBean;
import com.elvonia.aibar.entity.EquipComInfoBean;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.QryConditionBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.ProjectCStockPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ProjectEditPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.QryConditionPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipListView;
import com.elvonia.aibar.mvp.view.IProjectEditView;
import com.elvonia.aibar.ui.adapter.EquipComEditAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.ui.home.GoodsChoiceActivity;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑商品方案
 */
public class EditProjectActivity extends BaseActivity<ProjectEditPresenterImpl> implements IProjectEditView, IEquipListView, WaitingDialog.onMyDismissListener {
    /**
     * Each view field is assigned from its layout id by EditProjectActivity_ViewBinding, which
     * writes these fields directly and nulls them in unbind, so they stay package-visible.
     */
    @BindView(R.id.project_name_et)
    EditText project_name_et;
    @BindView(R.id.project_info_et)
    EditText project_info_et;
    @BindView(R.id.project_type_sp)
    Spinner project_type_sp;
    @BindView(R.id.project_doornum_sp)
    Spinner project_doornum_sp;
    @BindView(R.id.doornum_layout)
    LinearLayout doornum_layout;
    @BindView(R.id.project_commnum_et)
    EditText project_commnum_et;
    @BindView(R.id.commnum_layout)
    LinearLayout commnum_layout;
    @BindView(R.id.add_btn)
    Button add_btn;
    @BindView(R.id.sfsy_img)
    ImageView sfsy_img;
    @BindView(R.id.szsy_layout)
    RelativeLayout szsy_layout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    /**
     * "1" means not placed and "2" means placed. Only the intent and the image toggle in initData
     * set it; the door spinner keeps its key apart.
     */
    private String distributeStatus = "";
    /**
     * Record id taken from the intent and sent back unchanged as "id" in the save request.
     */
    private String id;
    private String isRealName = "";
    private EquipComEditAdapter equipComEditAdapter;
    /**
     * Of these intent values, merchantNumber and agentNumber reach the save request and
     * equipmentNumber goes to the goods chooser.
     */
    private String merchantNumber, equipmentNumber, agentNumber, location, remark,categoryValue,StockVarnValue;
    /**
     * The adapter is built on this list in initViews and handed it again when equipCommInfo
     * replaces it, so rows added or cleared in place are what it shows.
     */
    private List<EquipComInfoBean> mData = new ArrayList<>();
    private TextView toolbar_end;
    private ProjectCStockPresenterImpl cStockPresenter;
    /**
     * Made in initData for the condition query; it is separate from mPresener, which sends the
     * save request.
     */
    private QryConditionPresenterImpl qryConditionPresenter;
    /**
     * Door-count choices behind the door spinner, index for index: a placeholder with an empty key
     * at 0, then the "通道" entries added in showInfo. typeArray holds the type choices the same
     * way.
     */
    private ArrayList<SelectBean> tdArray = new ArrayList<>();
    private ArrayList<SelectBean> typeArray = new ArrayList<>();
    /**
     * Key of the type last chosen in the type spinner, sent as "category"; it stays null until a
     * selection is reported.
     */
    private String equipmentCategorys;

    @Override
    protected ProjectEditPresenterImpl initPresener() {
        return new ProjectEditPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_project);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("编辑商品方案");


    }

    @Override
    public void initViews() {
        // The close icon finishes without setResult, so the launching screen gets RESULT_CANCELED.
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setHasFixedSize(true);
        recycle.setNestedScrollingEnabled(false);
        recycle.setItemAnimator(new DefaultItemAnimator());
        equipComEditAdapter = new EquipComEditAdapter(mContext, mData);

        recycle.setAdapter(equipComEditAdapter);

        merchantNumber = getIntent().getStringExtra("merchantNumber");
        equipmentNumber = getIntent().getStringExtra("equipmentNumber");
        agentNumber = getIntent().getStringExtra("agentNumber");
        distributeStatus = getIntent().getStringExtra("distributeStatus");
        isRealName = getIntent().getStringExtra("isRealName");
        remark = getIntent().getStringExtra("remark");
        location = getIntent().getStringExtra("location");
        id = getIntent().getStringExtra("id");
        categoryValue = getIntent().getStringExtra("categoryValue");
        // Any other value, null included when the extra is absent, leaves the icon as the layout
        // sets it.
        if ("1".equals(distributeStatus)) {//不投放
            sfsy_img.setImageResource(R.drawable.no);
        } else if ("2".equals(distributeStatus)) {//投放
            sfsy_img.setImageResource(R.drawable.yes);
        }
    }

    @Override
    public void initData() {

        add_btn.setOnClickListener(v -> {
            // sava runs only when Utils.isFastClick returns true for this tap.
            if (Utils.isFastClick())
                sava();
        });

        sfsy_img.setOnClickListener(v -> {
            // Only "1" flips to "2"; every other value, null included, flips to "1", so an intent
            // without the extra shows the "no" icon after the first tap.
            if ("1".equals(distributeStatus)) {
                sfsy_img.setImageResource(R.drawable.yes);
                distributeStatus = "2";
            } else {
                sfsy_img.setImageResource(R.drawable.no);
                distributeStatus = "1";

            }
        });
        // Request code 200 ties the chooser's reply to onActivityResult, which reads "position"
        // back from it to pick the row to fill.
        equipComEditAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mContext, GoodsChoiceActivity.class);

            intent.putExtra("position", position);
            intent.putExtra("equipmentNumber", equipmentNumber);
            startActivityForResult(intent, 200);


        });
        project_commnum_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text goes into each row as typed, an empty box included; with no rows
                // nothing changes. Rows built later by the spinners keep their own quantities
                // until the text changes again.
                if (!ToolUtil.isEmpty(mData)) {


                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setCommodityQuantity(project_commnum_et.getText().toString());
                    }
                    equipComEditAdapter.notifyDataSetChanged();
                }
            }
        });
        // The query is sent with an empty map; the spinners get adapters and listeners only when
        // showInfo runs, so until then no rows are built from them.
        qryConditionPresenter = new QryConditionPresenterImpl(this, this, mContext);
        qryConditionPresenter.load(new HashMap<String, Object>());


    }

    /**
     * Validates, then sends. The name must be at most 20 characters and the info at most 40, both
     * counted after trim, and the info must not be empty; for example a 21-character name shows a
     * toast and nothing is sent.
     */
    private void sava() {
        String name = project_name_et.getText().toString();
        String info = project_info_et.getText().toString();
        if (name.trim().length() > 20) {
            ToastUtil.showToast(mContext, "请将备注信息控制在20字以内");
            return;
        }
        if (info.trim().length() > 40) {
            ToastUtil.showToast(mContext, "请将备注信息控制在40字以内");
            return;
        }
        if (StringUtils.isEmpty(info)) {
            ToastUtil.showToast(mContext, "请填写预警值");
            return;
        }
        // Dismissing this loading dialog cancels the presenter's pending load through cancleLoad.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        // The request holds the toggle state, the real-name flag and the ids read from the intent,
        // then the form under the equipment edit request's and beans' names: the name box as the
        // remark, the info box as the stock warning value, the type key as the category, the rows.
        HashMap<String, Object> map = new HashMap<>();
        map.put("distributeStatus", distributeStatus);
        map.put("isRealName", isRealName);
        map.put("agentNumber", agentNumber);
        map.put("merchantNumber", merchantNumber);
        map.put("id", id);
        map.put("remark", name);
        map.put("stockVarnValue", info);
        map.put("category", equipmentCategorys);
        // The row list itself goes into the map, carrying the door numbers, names, ids and
        // quantities set on this screen.
        map.put("pmsEquipmentCommodityList", mData);

        WaitingDialog.createLoadingDialog(this);
        mPresener.load(map);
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

    @Override
    public void callSuccess(SubmitCallBean bean) {
        ToastUtil.showToast(mContext, bean.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void callErro(Object msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void equipCommInfo(EquipComBean bean) {
        if (!ToolUtil.isEmpty(bean.getPmsEquipmentlist())) {
            project_name_et.setText(bean.getPmsEquipmentlist().get(0).getStockVarnValue());
        }
        if (!ToolUtil.isEmpty(bean.getPmsEquipmentCommodityList())) {
            mData = bean.getPmsEquipmentCommodityList();

            // The adapter is handed the new list, so it shows the same rows the screen edits.
            equipComEditAdapter.updateList(mData);

        } else {
            ToastUtil.showToast(mContext, "暂无商品信息");
        }


    }

    @Override
    public void showInfo(QryConditionBean bean) {
        // Builds both choice lists with a placeholder at index 0 and the "通道" and "类型" entries
        // after it, then binds the door and type spinners to them.
        Map<String, List<SelectBean>> qryConditionMap = bean.getQryConditionMap();
        tdArray.add(new SelectBean("", "请选择柜门数", true));
        typeArray.add(new SelectBean("", "请选择滑道设备", true));
        tdArray.addAll(qryConditionMap.get("通道"));
        typeArray.addAll(qryConditionMap.get("类型"));
        intTdSpiner(project_doornum_sp);
        intTypeSpiner(project_type_sp);
    }

    private void intTdSpiner(Spinner project_doornum_sp) {
        project_doornum_sp.setAdapter(new SpinnersAdapter(mContext, tdArray));
        project_doornum_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder at position 0 has an empty key, so choosing it leaves the rows
                // as they are.
                String key = tdArray.get(position).getKey();//柜门数
                String value = tdArray.get(position).getValue();
                // value must parse as an integer. For example, "4" lists rows with door numbers
                // 1 to 4, empty names and quantity "0", in place of any rows already present.
                if (!StringUtils.isEmpty(key)) {
                    mData.clear();

                    for (int i = 0; i < Integer.parseInt(value); i++) {
                        EquipComInfoBean bean = new EquipComInfoBean();
                        bean.setEquipmentDoorNumber((i + 1) + "");
                        bean.setCommodityName("");
                        bean.setCommodityQuantity("0");
                        mData.add(bean);
                    }
                    equipComEditAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void intTypeSpiner(Spinner mTypeSP) {
        mTypeSP.setAdapter(new SpinnersAdapter(mContext, typeArray));
        mTypeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Recorded on every selection, so picking the placeholder sets an empty key.
                equipmentCategorys = typeArray.get(position).getKey();
                // A "旋转柜" type hides the door and quantity inputs and lists five rows, doors 1
                // to 5, each with quantity "1", in place of any rows already present.
                if ("旋转柜".equals(typeArray.get(position).getValue())) {
                    doornum_layout.setVisibility(View.GONE);
                    commnum_layout.setVisibility(View.GONE);
                    mData.clear();
                    for (int i = 0; i < 5; i++) {
                        EquipComInfoBean bean = new EquipComInfoBean();
                        bean.setEquipmentDoorNumber((i + 1) + "");
                        bean.setCommodityName("");
                        bean.setCommodityQuantity("1");
                        mData.add(bean);
                    }
                    equipComEditAdapter.notifyDataSetChanged();
                } else {
                    // Any other type empties the rows and resets the door spinner to its
                    // placeholder, whose empty key leaves mData empty; clearing the quantity box
                    // then fires the watcher, which finds no rows.
                    mData.clear();
                    equipComEditAdapter.notifyDataSetChanged();
                    project_doornum_sp.setSelection(0);
                    project_commnum_et.setText("");
                    doornum_layout.setVisibility(View.VISIBLE);
                    commnum_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The equipment list callbacks below do nothing on this screen.
     */
    @Override
    public void showList(List<EquipmentBean> data, String msg) {

    }

    @Override
    public void showMoreList(List<EquipmentBean> data) {

    }

    @Override
    public void showHB(String msg) {

    }

    @Override
    public void showListErro(Object msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies to other request codes, and cancelled replies, leave the rows untouched.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                String keepId = data.getStringExtra("keepId");
                String keepCommodityName = data.getStringExtra("keepCommodityName");
                String keepIntroduce = data.getStringExtra("keepIntroduce");
                String keepPersonCommStock = data.getStringExtra("keepPersonCommStock");
                String keepThumbnail = data.getStringExtra("keepThumbnail");
                // A reply without "position" fills row 0.
                int position = data.getIntExtra("position", 0);
                // The chosen item's keepId is kept as the row's commodity id; the door number stays.
                mData.get(position).setCommodityId(keepId);
                mData.get(position).setCommodityName(keepCommodityName);
                equipComEditAdapter.notifyItemChanged(position);

            }
        }
    }

    @Override
    public void showlayout(int flag) {

    }

    @Override
    public void closeAPP(String  msg) {
        // Passes msg on to setToLogin from BaseActivity.
        setToLogin(msg);
    }
}
