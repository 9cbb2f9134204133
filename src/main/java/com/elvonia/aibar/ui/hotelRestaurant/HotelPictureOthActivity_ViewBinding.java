/*
 * Fills the activity's save button and picture row fields from a root view by id, and unbind
 * clears both.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class HotelPictureOthActivity_ViewBinding implements Unbinder {
  private HotelPictureOthActivity target;

  @UiThread
  public HotelPictureOthActivity_ViewBinding(HotelPictureOthActivity target) {
    // The decor view is the root, so the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelPictureOthActivity_ViewBinding(HotelPictureOthActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, and the message names the field.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.recyclerViewCommondity = Utils.findRequiredViewAsType(source, R.id.recyclerView_commondity, "field 'recyclerViewCommondity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelPictureOthActivity target = this.target;
    // A second unbind throws, since the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.recyclerViewCommondity = null;
  }
}
