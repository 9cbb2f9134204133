/*
 * Binds the activity's annotated view fields by looking up each ID under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root. The
 * layout must therefore already be set, because every lookup requires its view. unbind can run
 * only once per binding.
 */
package com.elvonia.aibar.ui.evaluateManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateManageListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the fields are bound. Null after unbind, which marks the binding as cleared.
   */
  private EvaluateManageListActivity target;

  @UiThread
  public EvaluateManageListActivity_ViewBinding(EvaluateManageListActivity target) {
    // The decor view holds the layout from setContentView, so views inflated there can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateManageListActivity_ViewBinding(EvaluateManageListActivity target, View source) {
    this.target = target;

    // Each lookup requires a view of the given class. If the ID is missing or the class differs,
    // Butter Knife fails and names the quoted field in its message.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.recyclerViewEvaluate = Utils.findRequiredViewAsType(source, R.id.recyclerView_evaluate, "field 'recyclerViewEvaluate'", RecyclerView.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateManageListActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the activity before its fields are cleared, so any later unbind hits the
    // check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the binding is
    // undone.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.recyclerViewEvaluate = null;
    target.kkryImg = null;
    target.kkryLayout = null;
    target.refreshLayout = null;
  }
}
