/*
 * Connects the activity's views and click handlers, then disconnects them again. The constructor
 * looks up four views from a source view and stores them in the activity's fields. It also
 * attaches debouncing listeners to the back and organization layouts that call finishThis and
 * getOrganization. unbind reverses this and may run only once.
 */
package com.elvonia.aibar.ui.boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class EquipmentStatisticsCenterActivity_ViewBinding implements Unbinder {
  private EquipmentStatisticsCenterActivity target;

  private View view2131230822;

  private View view2131232185;

  @UiThread
  public EquipmentStatisticsCenterActivity_ViewBinding(EquipmentStatisticsCenterActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentStatisticsCenterActivity_ViewBinding(final EquipmentStatisticsCenterActivity target,
                                                       View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.centerNameList = Utils.findRequiredViewAsType(source, R.id.centerNameList, "field 'centerNameList'", ListView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.centerInfoList = Utils.findRequiredViewAsType(source, R.id.centerInfoList, "field 'centerInfoList'", RecyclerView.class);
    target.organization_name = Utils.findRequiredViewAsType(source, R.id.organization_name, "field 'organization_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'finishThis'");
    // The clickable views are kept so that unbind can remove their listeners.
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.organization_layout, "method 'getOrganization'");
    view2131232185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOrganization();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentStatisticsCenterActivity target = this.target;
    // A second unbind fails because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerNameList = null;
    target.name = null;
    target.centerInfoList = null;
    target.organization_name = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131232185.setOnClickListener(null);
    view2131232185 = null;
  }
}
