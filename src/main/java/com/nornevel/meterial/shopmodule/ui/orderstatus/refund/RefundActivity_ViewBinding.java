/*
 * Binds RefundActivity's views from a root view and wires taps on the photo and submit views to
 * its handler methods; unbind() undoes all of it. The two views with click handlers are also kept
 * in fields so unbind can clear their listeners. A missing required id makes the constructor
 * throw. unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatus.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.R;

public class RefundActivity_ViewBinding<T extends RefundActivity> implements Unbinder {
  protected T target;

  private View view2131493087;

  private View view2131493518;

  @UiThread
  public RefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
    target.mEtMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'mEtMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onClickForIvPhoto'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    view2131493087 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap calls onClickForIvPhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForIvPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClickForTvSubmit'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131493518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvSubmit();
      }
    });
    target.mVsBg = Utils.findRequiredViewAsType(source, R.id.vs_bg, "field 'mVsBg'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.mEtMsg = null;
    target.mIvPhoto = null;
    target.mTvSubmit = null;
    target.mVsBg = null;

    // Clearing the listeners stops the views from keeping the target reachable through the
    // anonymous listener objects.
    view2131493087.setOnClickListener(null);
    view2131493087 = null;
    view2131493518.setOnClickListener(null);
    view2131493518 = null;

    this.target = null;
  }
}
