/*
 * Hosts two child activities as tabs of a TabHost: a nearby-shops screen at index 0 and clock-in
 * statistics at index 1. ButterKnife binds the tab host and two custom button/label pairs in
 * onCreate, and each pair's click handler restyles both pairs and switches the tab. The tab host
 * must be set up with this group's LocalActivityManager before tabs are added. The activity
 * registers itself with ActivityStackManager on create and removes itself on destroy.
 */
package com.elvonia.aibar.ui.VisitRecord;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.clockin.ClockInStatisticsActivity;
import com.elvonia.aibar.utils.ActivityStackManager;

public class VisitRecordActivity extends ActivityGroup {

    protected Context mContext;
    protected Unbinder unBinder;

    @BindView(R.id.tabhost)
    TabHost mTabHost;

    @BindView(R.id.button_nearby)
    Button button_nearby;
    @BindView(R.id.text_nearby)
    TextView text_nearby;

    @BindView(R.id.button_tongji)
    Button button_tongji;
    @BindView(R.id.text_tongji)
    TextView text_tongji;

    /**
     * Selecting the first tab turns its icon and label to the accent colour and the other pair to
     * the inactive style, so exactly one pair looks active.
     */
    @OnClick(R.id.nearby_layout)
    public void toNearby() {
        //相邻店铺
        button_nearby.setBackgroundResource(0);
        // Clearing to 0 first drops the old background before the new drawable is set.
        button_nearby.setBackgroundResource(R.drawable.nearby_icon_blue);
        text_nearby.setTextColor(getResources().getColor(R.color.colorAccent));

        button_tongji.setBackgroundResource(0);
        button_tongji.setBackgroundResource(R.drawable.tongji_icon_white);
        text_tongji.setTextColor(getResources().getColor(R.color.textColor2));

        // Index 0 is the NearbyActivity tab, because addTabIntent adds it first.
        mTabHost.setCurrentTab(0);
    }

    @OnClick(R.id.tongji_layout)
    public void toTongJi() {
        //统计
        button_nearby.setBackgroundResource(0);
        button_nearby.setBackgroundResource(R.drawable.nearby_icon_white);
        text_nearby.setTextColor(getResources().getColor(R.color.textColor2));


        button_tongji.setBackgroundResource(0);
        button_tongji.setBackgroundResource(R.drawable.tongji_icon_blue);
        text_tongji.setTextColor(getResources().getColor(R.color.colorAccent));

        // Index 1 is the ClockInStatisticsActivity tab, the second one added.
        mTabHost.setCurrentTab(1);

    }


    /**
     * Binding must come before any use of mTabHost, since the field is null until ButterKnife.bind
     * fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_record);
        mContext = this;
        unBinder = ButterKnife.bind(this);
        ActivityStackManager.getManager().push(this);

        LocalActivityManager activityManager = getLocalActivityManager();
        if (activityManager != null) {
            // Tabs whose content is an Intent are launched through this local activity manager, so
            // setup has to run before addTabIntent adds them.
            mTabHost.setup(activityManager);
        }
        addTabIntent();

        // 通过 setStripEnabled(false) 来取消下滑线
        mTabHost.getTabWidget().setStripEnabled(false);

        // The button and label styles at start come from the layout, because this call does not go
        // through toNearby.
        mTabHost.setCurrentTab(0);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields and removes the click listeners; the views must
        // not be used after this point.
        unBinder.unbind();
        ActivityStackManager.getManager().remove(this);
    }

    /**
     * @param tag        指定标签
     * @param text       指定标签文字
     * @param contentIntent 指定内容项
     */
    private TabHost.TabSpec buildTabSpec(String tag, String text,
                                         Intent contentIntent) {
        TabHost.TabSpec tabSpec = this.mTabHost.newTabSpec(tag)
                .setIndicator(text)
                .setContent(contentIntent);
        return tabSpec;
    }

    /**
     * Tab order sets the indices used by setCurrentTab: the nearby tab is 0 and the statistics tab
     * is 1.
     */
    private void addTabIntent() {
        // 生成第一个TabSpec
        Intent intent1 = new Intent(this, NearbyActivity.class);
        // The indicator texts "0" and "1" go to the tab widget; switching is driven by the custom
        // buttons and not by these labels.
        this.mTabHost.addTab(this.buildTabSpec("tab1", "0", intent1));

        Intent intent2 = new Intent(this, ClockInStatisticsActivity.class);
        this.mTabHost.addTab(this.buildTabSpec("tab2", "1", intent2));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Returning false for Back without calling super keeps the default Activity back handling from
     * running for this key here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {


        super.onStart();
    }




}
