/*
 * Connects the annotated fields of SuggetActivity to views in the inflated layout. It also routes
 * taps on the submit button and on the photo to the matching onClick overloads. The constructor
 * runs on the UI thread, and unbind undoes every assignment and removes both listeners it added.
 */
package com.nornevel.meterial.minemoudle.ui.sugget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class SuggetActivity_ViewBinding<T extends SuggetActivity> implements Unbinder {
  /**
   * Cleared by unbind, so a null target marks bindings that are already released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the submit button's listener.
   */
  private View view2131493482;

  /**
   * Kept only so unbind can detach the photo view's listener.
   */
  private View view2131493054;

  @UiThread
  public SuggetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the view is absent or of another type, so
    // a layout mismatch surfaces at bind time.
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
    target.mEdContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdContent'", EditText.class);
    target.mLlImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'mLlImage'", LinearLayout.class);
    target.mEdContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'mEdContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131493482 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onClick(View) can confirm it is the submit button.
        target.onClick(p0);
      }
    });
    target.mVsBg = Utils.findRequiredViewAsType(source, R.id.vs_bg, "field 'mVsBg'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.im_photo, "field 'mImPhoto' and method 'onClick'");
    target.mImPhoto = Utils.castView(view, R.id.im_photo, "field 'mImPhoto'", ImageView.class);
    view2131493054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, which opens the photo chooser.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.mEdContent = null;
    target.mLlImage = null;
    target.mEdContact = null;
    target.mTvSubmit = null;
    target.mVsBg = null;
    target.mImPhoto = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the activity.
    view2131493482.setOnClickListener(null);
    view2131493482 = null;
    view2131493054.setOnClickListener(null);
    view2131493054 = null;

    this.target = null;
  }
}
