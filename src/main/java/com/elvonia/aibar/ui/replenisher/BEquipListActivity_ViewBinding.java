/*
 * Binds the seven @BindView fields of BEquipListActivity to views by id and sets them back to null
 * on unbind, following the Butter Knife binding pattern.
 */
package com.elvonia.aibar.ui.replenisher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class BEquipListActivity_ViewBinding implements Unbinder {
    private BEquipListActivity target;

    @UiThread
    public BEquipListActivity_ViewBinding(BEquipListActivity target) {
        // Looks views up from the activity window's decor view, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BEquipListActivity_ViewBinding(BEquipListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or has another view type; the quoted
        // field name goes into that error.
        target.wsy_tv = Utils.findRequiredViewAsType(source, R.id.wsy_tv, "field 'wsy_tv'", TextView.class);
        target.ysy_tv = Utils.findRequiredViewAsType(source, R.id.ysy_tv, "field 'ysy_tv'", TextView.class);
        target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
        target.puse_tv = Utils.findRequiredViewAsType(source, R.id.puse_tv, "field 'puse_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
        target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BEquipListActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wsy_tv = null;
        target.ysy_tv = null;
        target.all_tv = null;
        target.puse_tv = null;
        target.recyclerView = null;
        target.kkry_layout = null;
        target.wlyc_layout = null;
    }
}
