/*
 * Fills AboutsActivity's four annotated view fields from views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. A binding can be unbound once; the second unbind throws.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class AboutsActivity_ViewBinding implements Unbinder {
    private AboutsActivity target;

    @UiThread
    public AboutsActivity_ViewBinding(AboutsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutsActivity_ViewBinding(AboutsActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.versionInfo = Utils.findRequiredViewAsType(source, R.id.version_info_tv, "field 'versionInfo'", TextView.class);
        target.tvYsxy = Utils.findRequiredViewAsType(source, R.id.tv_ysxy, "field 'tvYsxy'", TextView.class);
        target.downloadRel = Utils.findRequiredViewAsType(source, R.id.download_rel, "field 'downloadRel'", RelativeLayout.class);
        target.customPhoneRel = Utils.findRequiredViewAsType(source, R.id.custom_phone_rel, "field 'customPhoneRel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target reference is cleared before the fields, so any later unbind call hits the
        // check and throws.
        AboutsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionInfo = null;
        target.tvYsxy = null;
        target.downloadRel = null;
        target.customPhoneRel = null;
    }
}
