/*
 * Form for an equipment-laying clock-in. The hotel is picked on HotelNameListActivity, which
 * receives the record type under clockType and answers to request code CHOOSE_HOTEL; putFields
 * then adds the device and goods counts.
 */
package com.elvonia.aibar.ui.clockin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.HashMap;

/**
 * 铺设设备: machines and goods placed at a registered hotel.
 */
public class LayEquipAddActivity extends ClockAddBaseActivity {
    EditText commcount_et;
    EditText equipcount_et;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lay_equip_add);
    }

    @Override
    protected String clockType() {
        return "铺设设备";
    }

    @Override
    protected void chooseHotel() {
        Intent intent = new Intent(mContext, HotelNameListActivity.class);
        intent.putExtra("clockType", clockType());
        startActivityForResult(intent, CHOOSE_HOTEL);
    }

    @Override
    protected boolean putFields(HashMap<String, Object> map) {
        // Only the device count is required; an empty goods count is sent as an empty string.
        if (StringUtils.isEmpty(equipcount_et.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入设备数量");
            return false;
        }
        // Counts go as the typed text without parsing, so nothing here checks that they are
        // numeric.
        map.put("equipCount", equipcount_et.getText().toString());
        map.put("commCount", commcount_et.getText().toString());
        return true;
    }
}
