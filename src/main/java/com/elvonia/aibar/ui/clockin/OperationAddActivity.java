/*
 * Form for an after-sales clock-in. Like the equipment-laying form, it picks the hotel on
 * HotelNameListActivity with the record type and request code CHOOSE_HOTEL; putFields adds the
 * repaired, withdrawn and restocked counts.
 */
package com.elvonia.aibar.ui.clockin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.elvonia.aibar.R;

import java.util.HashMap;

/**
 * 售后运维: after-sales service at a registered hotel: machines repaired, machines taken back and
 * goods restocked.
 */
public class OperationAddActivity extends ClockAddBaseActivity {
    EditText wxequipcount_et;
    EditText chequipcount_et;
    EditText comcount_et;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operation_add);
    }

    @Override
    protected String clockType() {
        return "售后运维";
    }

    @Override
    protected void chooseHotel() {
        Intent intent = new Intent(mContext, HotelNameListActivity.class);
        intent.putExtra("clockType", clockType());
        startActivityForResult(intent, CHOOSE_HOTEL);
    }

    @Override
    protected boolean putFields(HashMap<String, Object> map) {
        // No field is required: each count is sent as typed, so empty boxes go as empty strings
        // and this step always returns true.
        map.put("repairEquipCount", wxequipcount_et.getText().toString());
        map.put("withdrawEquipCount", chequipcount_et.getText().toString());
        map.put("commCount", comcount_et.getText().toString());
        return true;
    }
}
