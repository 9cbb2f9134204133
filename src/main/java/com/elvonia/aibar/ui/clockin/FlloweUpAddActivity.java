package com.elvonia.aibar.ui.clockin;

import android.os.Bundle;

import com.elvonia.aibar.R;

import java.util.HashMap;

/**
 * 跟进: a further visit to a merchant visited before, chosen from the visited hotels.
 */
public class FlloweUpAddActivity extends ClockAddBaseActivity {

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fllowe_up_add);
    }

    @Override
    protected String clockType() {
        return "跟进";
    }

    @Override
    protected boolean putFields(HashMap<String, Object> map) {
        return true;
    }
}
