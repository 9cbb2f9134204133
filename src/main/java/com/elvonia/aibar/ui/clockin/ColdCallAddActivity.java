/*
 * Form for a cold-call clock-in. It supplies the layout, the record type 陌拜, a
 * ColdCallAddPresenterImpl for submitting, and the merchant name typed into merchantname_et with
 * surrounding spaces trimmed.
 */
package com.elvonia.aibar.ui.clockin;

import android.os.Bundle;
import android.widget.EditText;

import com.elvonia.aibar.R;
import com.elvonia.aibar.mvp.presenter.DefaultPresenter;
import com.elvonia.aibar.mvp.presenter.impl.ColdCallAddPresenterImpl;

import java.util.HashMap;

/**
 * 陌拜: a first visit to a merchant not yet on record, so its name is typed in.
 */
public class ColdCallAddActivity extends ClockAddBaseActivity {
    EditText merchantname_et;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cold_call_add);
    }

    @Override
    protected String clockType() {
        return "陌拜";
    }

    @Override
    protected DefaultPresenter initSubmitPresenter() {
        return new ColdCallAddPresenterImpl(this, this, mContext);
    }

    @Override
    protected String merchantName() {
        return merchantname_et.getText().toString().trim();
    }

    @Override
    protected boolean putFields(HashMap<String, Object> map) {
        // This type needs no extra keys, so this step always passes.
        return true;
    }
}
