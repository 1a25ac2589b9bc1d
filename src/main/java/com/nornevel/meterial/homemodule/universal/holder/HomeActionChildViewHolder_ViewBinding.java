/*
 * Wires HomeActionChildViewHolder to its layout. The constructor finds the image and text views by
 * id and casts them into the holder's fields. It also attaches a debounced click listener on the
 * root layout that calls onClickForAction. unbind reverses each step and clears the target, so it
 * can succeed only once.
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.homemodule.R;

public class HomeActionChildViewHolder_ViewBinding<T extends HomeActionChildViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View ll_rootView;

  @UiThread
  public HomeActionChildViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'mIvAction'", ImageView.class);
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onClickForAction'");
    ll_rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForAction();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAction = null;
    target.mTvAction = null;

    ll_rootView.setOnClickListener(null);
    ll_rootView = null;

    this.target = null;
  }
}
