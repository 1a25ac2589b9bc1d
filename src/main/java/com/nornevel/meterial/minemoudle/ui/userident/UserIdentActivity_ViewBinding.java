/*
 * Connects a UserIdentActivity's view fields to its layout and wires the certificate image and the
 * submit text so that each click runs two handlers. The constructor stores each view after a type
 * check and keeps the two clicked views in its own fields for unbind. unbind nulls the activity's
 * fields, clears both listeners and the kept views, then drops the target; a second call throws.
 */
package com.nornevel.meterial.minemoudle.ui.userident;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class UserIdentActivity_ViewBinding<T extends UserIdentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View view2131493068;

  private View view2131493482;

  @UiThread
  public UserIdentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for both clickable views, fetched untyped and then cast for the typed field.
    View view;
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LayoutTop.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_certi, "field 'imCerti', method 'onClickForCerti', and method 'onClick'");
    target.imCerti = Utils.castView(view, R.id.iv_certi, "field 'imCerti'", ImageView.class);
    view2131493068 = view;
    // Debounced, so a click that comes too soon after another is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClickForCerti runs before onClick; only onClick receives the clicked view.
        target.onClickForCerti();
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit', method 'onClickForSubmit', and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131493482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same order for submit: onClickForSubmit first, then onClick with the view.
        target.onClickForSubmit();
        target.onClick(p0);
      }
    });
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.mVsBg = Utils.findRequiredViewAsType(source, R.id.vs_bg, "field 'mVsBg'", ViewStub.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTop = null;
    target.rootLayout = null;
    target.imCerti = null;
    target.tvSubmit = null;
    target.edName = null;
    target.mVsBg = null;
    target.tvState = null;
    target.tvTips = null;

    // Listeners go before the references, since each listener holds the activity.
    view2131493068.setOnClickListener(null);
    view2131493068 = null;
    view2131493482.setOnClickListener(null);
    view2131493482 = null;

    this.target = null;
  }
}
