/*
 * Connects the 23 view fields of InformationActivity to views of its layout by id, and unbind
 * clears them all again. No listeners are attached here, so unbind only nulls fields and needs no
 * extra view references.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Same as the two-argument constructor with the window's decor view as root, so it must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of another type, so
    // layout and fields must change together.
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    // cancleBtn is bound to R.id.iv_cancle; the field name and id differ, so renaming either needs
    // this line updated.
    target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancleBtn'", ImageView.class);
    // headImg is a CircleImageView from the hdodenhof library, so the layout must use that class
    // under head_img or the cast fails.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.dlTv = Utils.findRequiredViewAsType(source, R.id.dl_tv, "field 'dlTv'", TextView.class);
    target.fzrName = Utils.findRequiredViewAsType(source, R.id.fzrname, "field 'fzrName'", TextView.class);
    target.frb_tv = Utils.findRequiredViewAsType(source, R.id.frb_tv, "field 'frb_tv'", TextView.class);
    target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", LinearLayout.class);
    target.frb_layout = Utils.findRequiredViewAsType(source, R.id.frb_layout, "field 'frb_layout'", LinearLayout.class);
    target.zzinfo = Utils.findRequiredViewAsType(source, R.id.zzinfo, "field 'zzinfo'", LinearLayout.class);
    target.phone_layout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phone_layout'", LinearLayout.class);
    target.bank_layout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bank_layout'", LinearLayout.class);
    target.zfb_layout = Utils.findRequiredViewAsType(source, R.id.zfb_layout, "field 'zfb_layout'", LinearLayout.class);
    target.third_layout = Utils.findRequiredViewAsType(source, R.id.third_layout, "field 'third_layout'", LinearLayout.class);
    target.address_layout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", LinearLayout.class);
    target.dl_layout = Utils.findRequiredViewAsType(source, R.id.dl_layout, "field 'dl_layout'", LinearLayout.class);
    target.leader_layout = Utils.findRequiredViewAsType(source, R.id.leader_layout, "field 'leader_layout'", LinearLayout.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.dlname = Utils.findRequiredViewAsType(source, R.id.dlname, "field 'dlname'", TextView.class);
    target.zfb_tv = Utils.findRequiredViewAsType(source, R.id.zfb_tv, "field 'zfb_tv'", TextView.class);
    target.zfname_tv = Utils.findRequiredViewAsType(source, R.id.zfname_tv, "field 'zfname_tv'", TextView.class);
    target.dl_img = Utils.findRequiredViewAsType(source, R.id.dl_img, "field 'dl_img'", ImageView.class);
    target.bank_tv = Utils.findRequiredViewAsType(source, R.id.bank_tv, "field 'bank_tv'", TextView.class);
    target.banked_tv = Utils.findRequiredViewAsType(source, R.id.banked_tv, "field 'banked_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // Throws on a second call since the first sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity drops its view references; any field read after
    // unbind is null.
    target.toolbar_end = null;
    target.cancleBtn = null;
    target.headImg = null;
    target.dlTv = null;
    target.fzrName = null;
    target.frb_tv = null;
    target.head_layout = null;
    target.frb_layout = null;
    target.zzinfo = null;
    target.phone_layout = null;
    target.bank_layout = null;
    target.zfb_layout = null;
    target.third_layout = null;
    target.address_layout = null;
    target.dl_layout = null;
    target.leader_layout = null;
    target.phone_tv = null;
    target.dlname = null;
    target.zfb_tv = null;
    target.zfname_tv = null;
    target.dl_img = null;
    target.bank_tv = null;
    target.banked_tv = null;
  }
}
