/*
 * Binds AdPopUpDialog's annotated fields to views in its layout and routes clicks on the button
 * and the image to popupDismiss and ad. The constructor does the lookups and casts, and unbind
 * reverses them. The two clickable views are also kept in fields of this class so that unbind can
 * clear their listeners.
 */
package com.elvonia.aibar.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

/**
 * 广告弹窗
 */

public class AdPopUpDialog_ViewBinding implements Unbinder {
  private AdPopUpDialog target;

  private View view2131230900;

  private View view2131231439;

  @UiThread
  public AdPopUpDialog_ViewBinding(AdPopUpDialog target) {
    // Uses the dialog window's decor view as the root, so it must run after setContentView, or the
    // lookups will not find the layout's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPopUpDialog_ViewBinding(final AdPopUpDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method in this description
    // when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.bt_notice_popup_button, "field 'mPopButton' and method 'popupDismiss'");
    target.mPopButton = Utils.castView(view, R.id.bt_notice_popup_button, "field 'mPopButton'", Button.class);
    view2131230900 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, which stops a double tap from calling popupDismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.popupDismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'mAd' and method 'ad'");
    target.mAd = Utils.castView(view, R.id.iv_ad, "field 'mAd'", ImageView.class);
    view2131231439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ad();
      }
    });
    target.mMetaballView = Utils.findRequiredViewAsType(source, R.id.loadingStateProgressBar, "field 'mMetaballView'", MetaballView.class);
    target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", TextView.class);
    target.mRlnotice_popup = Utils.findRequiredViewAsType(source, R.id.rl_notice_popup, "field 'mRlnotice_popup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPopUpDialog target = this.target;
    // A second call throws instead of failing silently, because target is set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopButton = null;
    target.mAd = null;
    target.mMetaballView = null;
    target.mTvLoading = null;
    target.mRlnotice_popup = null;

    // Removing the listeners stops the inner classes from holding on to the dialog after unbind.
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131231439.setOnClickListener(null);
    view2131231439 = null;
  }
}
