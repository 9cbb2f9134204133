/*
 * Builds a submission of equipment settings and per-door goods rows and sends it. initViews reads
 * merchant, equipment and agent numbers and current settings from the Intent. initData wires the
 * controls and asks QryConditionPresenterImpl for option lists, which showInfo turns into the
 * door-count and type spinners. Those spinners rebuild mData, the row list shared with
 * EquipComEditAdapter. The quantity box, the goods chooser reached by a row click, and
 * equipCommInfo all edit or replace that list. sava checks the text boxes and sends everything
 * through the ProjectEditPresenterImpl made in initPresener, and callSuccess closes the screen
 * with RESULT_OK.
 */
package com.elvonia.aibar.ui.goodproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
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
import com.elvonia.aibar.mvp.presenter.impl.ProjectEditPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.QryConditionPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipListView;
import com.elvonia.aibar.mvp.view.IProjectEditView;
import com.elvonia.aibar.ui.adapter.EquipComEditAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.ui.home.GoodsChoiceActivity;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SoftHideKeyBoardUtil;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddProjectActivity extends BaseActivity<ProjectEditPresenterImpl> implements IProjectEditView, IEquipListView,
        Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.add_btn)
    Button add_btn;
    @BindView(R.id.szsy_layout)
    RelativeLayout szsy_layout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.project_name_et)
    EditText project_name_et;
    @BindView(R.id.project_info_et)
    EditText project_info_et;
    @BindView(R.id.sfsy_img)
    ImageView sfsy_img;
    @BindView(R.id.project_type_sp)
    Spinner project_type_sp;
    @BindView(R.id.project_doornum_sp)
    Spinner project_doornum_sp;
    @BindView(R.id.project_commnum_et)
    EditText project_commnum_et;

    @BindView(R.id.commnum_layout)
    LinearLayout commnum_layout;
    @BindView(R.id.doornum_layout)
    LinearLayout doornum_layout;

    private EquipComEditAdapter equipComEditAdapter;
    private String merchantNumber, equipmentNumber, distributeStatus = "", remark, isRealName = "", location, id;
    /**
     * Rows shown by EquipComEditAdapter and sent as pmsEquipmentCommodityList. Spinner choices
     * clear and refill this list in place, while equipCommInfo swaps in another list object.
     */
    private List<EquipComInfoBean> mData = new ArrayList<>();
    /**
     * equipmentCategorys holds the key of the chosen type option and is sent as category. It stays
     * null until the type spinner reports a choice.
     */
    private String agentNumber, categoryValue, equipmentCategorys;

    /**
     * Option lists behind the two spinners. After showInfo, index 0 of each list is a placeholder
     * with an empty key.
     */
    private ArrayList<SelectBean> tdArray = new ArrayList<>();
    private ArrayList<SelectBean> typeArray = new ArrayList<>();
    private QryConditionPresenterImpl qryConditionPresenter;

    @Override
    protected ProjectEditPresenterImpl initPresener() {
        // The base class keeps this presenter in mPresener, and sava sends the form through it.
        return new ProjectEditPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_project);
    }

    @Override
    protected void initToolBar(TextView tv_tool) {
        tv_tool.setText("添加方案");
    }

    @Override
    public void initViews() {
        SoftHideKeyBoardUtil.assistActivity(this);
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddProjectActivity.this.finish();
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
        // This overwrites the "" default, and the value becomes null if the extra is missing.
        distributeStatus = getIntent().getStringExtra("distributeStatus");
        isRealName = getIntent().getStringExtra("isRealName");
        remark = getIntent().getStringExtra("remark");
        location = getIntent().getStringExtra("location");
        id = getIntent().getStringExtra("id");
        categoryValue = getIntent().getStringExtra("categoryValue");
        // "1" shows the no image and "2" the yes image. Any other value, null included, leaves the
        // layout's image unchanged.
        if ("1".equals(distributeStatus)) {
            sfsy_img.setImageResource(R.drawable.no);
        } else if ("2".equals(distributeStatus)) {
            sfsy_img.setImageResource(R.drawable.yes);
        }
    }

    @Override
    public void initData() {
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sava runs only when Utils.isFastClick returns true. Inside sava, isSubmit also
                // blocks a second request while one is pending.
                if (Utils.isFastClick()) {
                    sava();
                }
            }
        });
        sfsy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between "1" (no) and "2" (yes). Any value other than "1", such as null
                // from a missing extra, becomes "1".
                if ("1".equals(distributeStatus)) {
                    sfsy_img.setImageResource(R.drawable.yes);
                    distributeStatus = "2";
                } else {
                    sfsy_img.setImageResource(R.drawable.no);
                    distributeStatus = "1";
                }
            }
        });
        equipComEditAdapter.setOnItemClickListener(new EquipComEditAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Request code 200 ties the chooser's result to onActivityResult, which writes the
                // picked goods into the row at this position.
                Intent intent = new Intent(mContext, GoodsChoiceActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("equipmentNumber", equipmentNumber);
                startActivityForResult(intent, 200);
            }
        });
        project_commnum_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the box text into every row's quantity. For example, typing "3" with four
                // rows sets all four to "3", and clearing the box sets them all to "".
                if (!ToolUtil.isEmpty(mData)) {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setCommodityQuantity(project_commnum_et.getText().toString());
                    }
                    equipComEditAdapter.notifyDataSetChanged();
                }
            }
        });

        // An empty map asks for the option lists. showInfo, which receives a QryConditionBean,
        // builds the two spinners from it.
        qryConditionPresenter = new QryConditionPresenterImpl(this, this, mContext);
        qryConditionPresenter.load(new HashMap<String, Object>());
    }

    /**
     * True from the moment a request is sent until callSuccess or showToast clears it; sava
     * returns early while it is set.
     */
    private boolean isSubmit = false;

    private void sava() {
        String PROJECT_NAME = project_name_et.getText().toString();
        String PROJECT_INFO = project_info_et.getText().toString();
        // Lengths are measured after trim, so spaces at either end don't count: a 21-character
        // name is refused and a 20-character name passes. The info box may not be empty. Each
        // refusal shows a toast and sends nothing.
        if (PROJECT_NAME.trim().length() > 20) {
            ToastUtil.showToast(mContext, "请将备注信息控制在20字以内");
            return;
        }
        if (PROJECT_INFO.trim().length() > 40) {
            ToastUtil.showToast(mContext, "请将备注信息控制在40字以内");
            return;
        }
        if (StringUtils.isEmpty(PROJECT_INFO)) {
            ToastUtil.showToast(mContext, "请填写预警值");
            return;
        }
        // The pending check comes after validation, so a refused form never sets isSubmit.
        if (isSubmit) {
            return;
        }
        isSubmit = true;
        // closeLoading closes the dialog opened here.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("distributeStatus", distributeStatus);
        params.put("isRealName", isRealName);
        params.put("agentNumber", agentNumber);
        params.put("merchantNumber", merchantNumber);
        params.put("id", id);
        // The same names as the equipment edit request and the equipment beans: the name box is
        // the remark, the info box the stock warning value, the type key the category.
        params.put("remark", PROJECT_NAME);
        params.put("stockVarnValue", PROJECT_INFO);
        params.put("category", equipmentCategorys);
        // The rows go in as objects, not text. Each row carries a door number, goods name,
        // quantity and, once chosen, a goods id.
        params.put("pmsEquipmentCommodityList", mData);

        mPresener.load(params);
    }

    private void intTdSpiner(Spinner mspiner) {
        SpinnersAdapter madapter = new SpinnersAdapter(mContext, tdArray);
        mspiner.setAdapter(madapter);
        mspiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Index 0 is the placeholder with an empty key, so picking it leaves the rows as
                // they are.
                String key = tdArray.get(position).getKey();
                String value = tdArray.get(position).getValue();
                if (!StringUtils.isEmpty(key)) {
                    // value must parse as an integer, or parseInt throws NumberFormatException.
                    // For example, "4" lists rows numbered 1 to 4, each with quantity "0". They
                    // replace the rows of an earlier choice.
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
        });
    }

    private void intTypeSpiner(Spinner mspiner) {
        SpinnersAdapter madapter = new SpinnersAdapter(mContext, typeArray);
        mspiner.setAdapter(madapter);
        mspiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // sava sends this key as category, and the placeholder at index 0 sets it to "".
                equipmentCategorys = typeArray.get(position).getKey();
                // The match is on the displayed value, not the key. This type hides the door-count
                // and quantity inputs and lists five rows numbered 1 to 5, each with quantity "1",
                // in place of any door rows chosen before.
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
                    // mData is cleared before the quantity box is emptied, so the text watcher
                    // fired by setText finds no rows to change. Moving the door spinner back to
                    // index 0 selects the placeholder, whose empty key builds no rows.
                    mData.clear();
                    equipComEditAdapter.notifyDataSetChanged();
                    project_doornum_sp.setSelection(0);
                    project_commnum_et.setText("");
                    doornum_layout.setVisibility(View.VISIBLE);
                    commnum_layout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void callSuccess(SubmitCallBean bean) {
        // Clears the pending flag, shows the server message, and returns RESULT_OK to the activity
        // that started this one before closing.
        isSubmit = false;
        ToastUtil.showToast(mContext, bean.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void callErro(Object o) {

    }

    @Override
    public void showInfo(QryConditionBean info) {
        // Both map entries must be present, because addAll of a missing list throws
        // NullPointerException. The placeholders are added first so they sit at index 0, and the
        // lists are filled before the adapters are built over them.
        Map<String, List<SelectBean>> qryConditionMap = info.getQryConditionMap();
        tdArray.add(new SelectBean("", "请选择柜门数", true));
        typeArray.add(new SelectBean("", "请选择滑道设备", true));
        tdArray.addAll(qryConditionMap.get("通道"));
        typeArray.addAll(qryConditionMap.get("类型"));
        intTdSpiner(project_doornum_sp);
        intTypeSpiner(project_type_sp);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showList(List<EquipmentBean> info, String totalPages) {

    }

    @Override
    public void showMoreList(List<EquipmentBean> info) {

    }

    @Override
    public void showListErro(Object info) {

    }

    @Override
    public void showHB(String info) {

    }

    @Override
    public void showlayout(int info) {

    }

    @Override
    public void equipCommInfo(EquipComBean equipComBean) {
        // Only the first equipment entry is read, and its stock warning value goes into the name
        // box.
        if (!ToolUtil.isEmpty(equipComBean.getPmsEquipmentlist())) {
            EquipmentBean equipmentBean = equipComBean.getPmsEquipmentlist().get(0);
            project_name_et.setText(equipmentBean.getStockVarnValue());
        }
        if (!ToolUtil.isEmpty(equipComBean.getPmsEquipmentCommodityList())) {
            // The field now points at the received list, so later quantity edits, spinner choices
            // and goods picks work on it.
            mData = equipComBean.getPmsEquipmentCommodityList();
            // The adapter is handed the new list, so it shows the same rows the screen edits.
            equipComEditAdapter.updateList(mData);
        } else {
            // With no goods rows, the current list is kept and a toast says so.
            ToastUtil.showToast(mContext, "暂无商品信息");
        }
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Any message from the presenter also ends the pending state, so the add button can send
        // again.
        isSubmit = false;
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the goods chooser (request 200) that came back with RESULT_OK are
        // applied.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            String keepId = data.getStringExtra("keepId");// 商品ID
            String keepCommodityName = data.getStringExtra("keepCommodityName");// 商品名称
            String keepIntroduce = data.getStringExtra("keepIntroduce");// 商品描述
            String keepPersonCommStock = data.getStringExtra("keepPersonCommStock");// 商品库存
            String keepThumbnail = data.getStringExtra("keepThumbnail");// 商品图片
            // The row index comes from the result's position extra, or 0 if it is absent, and it
            // must still be a valid index into mData. Only the goods id and name are stored in
            // that row, and notifyItemChanged redraws just that row.
            int position = data.getIntExtra("position", 0);

            mData.get(position).setCommodityId(keepId);
            mData.get(position).setCommodityName(keepCommodityName);

            equipComEditAdapter.notifyItemChanged(position);
        }
    }
}
