/*
 * Signing clock-in form with two extra choices. The registered merchant is picked on
 * HotelNameListActivity under CHOOSE_REGISTERED and comes back as storeId and name; the device
 * model is picked in a dialog from selectInfo's normal-status models. Both choices are kept as
 * private ids, which putFields checks together with the typed device count before adding them to
 * the request.
 */
package com.elvonia.aibar.ui.clockin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipModelBean;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 签约: a visited hotel signs up; it is tied to the registered merchant it signs as, with the
 * number and model of the machines agreed.
 */
public class SignAddActivity extends ClockAddBaseActivity {
    /**
     * Request code for the registered-merchant pick, matched in onActivityResult.
     */
    static final int CHOOSE_REGISTERED = 101;

    TextView merchantzcname_tv;
    EditText equipcount_et;
    TextView equiptype_tv;
    RelativeLayout zcname_rel;
    RelativeLayout equiptype_rel;

    private String registeredStoreId;
    private String equipModelId;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign_add);
    }

    @Override
    protected String clockType() {
        return "签约";
    }

    @Override
    public void initViews() {
        super.initViews();
        zcname_rel.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HotelNameListActivity.class);
            intent.putExtra("clockType", clockType());
            startActivityForResult(intent, CHOOSE_REGISTERED);
        });
        equiptype_rel.setOnClickListener(v -> {
            // A null selectInfo or a null model list shows a toast instead of the dialog; an empty
            // list still opens the dialog with no rows.
            List<EquipModelBean> models = selectInfo == null ? null : selectInfo.getNormalStatusEquipModel();
            if (models == null) {
                ToastUtil.showToast(mContext, "暂无设备型号");
                return;
            }
            // Dialog rows are the model names in list order, so the index which selects both the
            // shown name and the matching id; for example, choosing row 2 sets equipModelId to
            // models.get(2).getId().
            String[] items = new String[models.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = models.get(i).getModelName();
            }
            choose("设备型号", items, which -> {
                equipModelId = models.get(which).getId();
                equiptype_tv.setText(items[which]);
            });
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a CHOOSE_REGISTERED result with RESULT_OK and data is used, so a cancelled pick
        // keeps the earlier choice.
        if (requestCode == CHOOSE_REGISTERED && resultCode == RESULT_OK && data != null) {
            registeredStoreId = data.getStringExtra("storeId");
            merchantzcname_tv.setText(data.getStringExtra("name"));
        }
    }

    @Override
    protected boolean putFields(HashMap<String, Object> map) {
        // Checks run in form order and stop at the first missing value, so each tap shows at most
        // one toast.
        if (StringUtils.isEmpty(registeredStoreId)) {
            ToastUtil.showToast(mContext, "请选择注册商户");
            return false;
        }
        if (StringUtils.isEmpty(equipcount_et.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入设备数量");
            return false;
        }
        if (StringUtils.isEmpty(equipModelId)) {
            ToastUtil.showToast(mContext, "请选择设备型号");
            return false;
        }
        map.put("registerStoreId", registeredStoreId);
        map.put("equipCount", equipcount_et.getText().toString());
        map.put("equipModelId", equipModelId);
        return true;
    }
}
