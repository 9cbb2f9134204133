/*
 * Collects a remark and a location, then sends one batch edit through EditEquipPresenterImpl.load.
 * The device list, its count and the list filters all come from the intent; save turns each device
 * into a value/id pair and adds the agent id from SPUtils. isSubmit blocks repeat sends until
 * showToast reports back. callSuccess returns RESULT_OK and closes the screen, and dismissing the
 * waiting dialog cancels the load.
 */
package com.elvonia.aibar.ui.equipnew;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipComBean;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EditEquipPresenterImpl;
import com.elvonia.aibar.mvp.view.IEquipEditNewView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量编辑: sets the remark and location of the devices chosen on a manage list. With isRevoke "1"
 * the list holds the unchecked rows of a select-all over the list's filters, which are sent along
 * so the server can rebuild the same selection; with "0" it holds the checked rows.
 */
public class EditEquipActivity extends BaseActivity<EditEquipPresenterImpl> implements IEquipEditNewView, WaitingDialog.onMyDismissListener {
    private EditText equipment_info_et;
    private EditText location_et;
    /**
     * Devices from the list extra; when it is null, num is sent as an empty list.
     */
    private List<EquipmentBean> list;
    /**
     * Count for the header, taken from the listNum extra (0 when absent) rather than from
     * list.size().
     */
    private int listNum;
    /**
     * True from the send until showToast runs; it stops a second send even if a tap gets past the
     * fast-click check.
     */
    private boolean isSubmit;

    @Override
    protected EditEquipPresenterImpl initPresener() {
        return new EditEquipPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_equipment);
    }

    @Override
    protected void initToolBar(TextView toolbar) {
        toolbar.setText("批量编辑");
    }

    @Override
    public void initViews() {
        equipment_info_et = findViewById(R.id.equipment_info_et);
        location_et = findViewById(R.id.location_et);
        ImageView iv_cancle = findViewById(R.id.iv_cancle);
        iv_cancle.setVisibility(View.VISIBLE);
        findViewById(R.id.szsy_layout).setVisibility(View.GONE);
        // Unchecked cast of the serializable extra; a missing extra leaves list null.
        list = (List<EquipmentBean>) getIntent().getSerializableExtra("list");
        listNum = getIntent().getIntExtra("listNum", 0);
        TextView equip_info_tv = findViewById(R.id.equip_info_tv);
        equip_info_tv.setText("已选设备(" + listNum + "台)");
        TextView toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("保存");
        toolbar_end.setVisibility(View.VISIBLE);
        toolbar_end.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                save();
            }
        });
    }

    @Override
    public void initData() {
    }

    private void save() {
        if (isSubmit) {
            return;
        }
        String info = equipment_info_et.getText().toString();
        String location = location_et.getText().toString();
        // Either field alone is enough, and the save stops only when both are empty; the blank one
        // is then sent as an empty string.
        if (StringUtils.isEmpty(info) && StringUtils.isEmpty(location)) {
            ToastUtil.showToast(mContext, "请填写设备备注或位置");
            return;
        }
        List<Map<String, String>> num = new ArrayList<>();
        if (list != null) {
            for (EquipmentBean bean : list) {
                Map<String, String> item = new HashMap<>();
                // Appending "" turns the number into text whatever its type, so 1024 is sent as
                // "1024".
                item.put("value", bean.getEquipmentNumber() + "");
                item.put("id", bean.getId());
                num.add(item);
            }
        }
        // Besides the two edits, the request repeats isRevoke and the list filters from the intent
        // unchanged, and any absent extra is sent as a null value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "more");
        map.put("num", num);
        map.put("agentNumber", SPUtils.getData("userId", ""));
        map.put("isRevoke", getIntent().getStringExtra("isRevoke"));
        map.put("equipmentNumber", getIntent().getStringExtra("equipmentNumber"));
        map.put("remark", getIntent().getStringExtra("remark"));
        map.put("startTime", getIntent().getStringExtra("startTime"));
        map.put("endTime", getIntent().getStringExtra("endTime"));
        map.put("agentName", getIntent().getStringExtra("agentName"));
        map.put("category", getIntent().getStringExtra("category"));
        map.put("equipmentRemark", info);
        map.put("location", location);
        // The flag is set before the dialog and the request, so a tap during the send returns
        // early.
        isSubmit = true;
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(map);
    }

    @Override
    public void callSuccess(SubmitCallBean bean) {
        ToastUtil.showToast(mContext, bean.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void equipCommInfo(EquipComBean equipmentBean) {
    }

    @Override
    public void callErro(Object message) {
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
        // Clearing isSubmit here lets save run again after any message from the presenter.
        isSubmit = false;
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }
}
