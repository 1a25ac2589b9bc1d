/*
 * Connects an OrderWaitPayActivity to its layout. The constructor finds the title bar, list and
 * bottom bar by id and stores them on the activity. It also attaches debounced click listeners to
 * the cancel and pay views that call the activity's handlers. Those two views are held only here,
 * not on the activity, so unbind can remove their listeners. unbind may succeed once; a second
 * call throws.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.R;

public class OrderWaitPayActivity_ViewBinding<T extends OrderWaitPayActivity> implements Unbinder {
  protected T target;

  /**
   * Stored solely so unbind can clear the listener set on this view.
   */
  private View tvCancelView;

  private View tvPayView;

  @UiThread
  public OrderWaitPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // Looked up without a cast because only the click method is bound to this id, with no field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickForTvCancel'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvCancel();
      }
    });
    // The local view variable is reused, and the previous view was already saved in tvCancelView
    // above.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClickForTvPay'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.mRecyclerView = null;
    target.mLlBottom = null;

    // Listeners are removed before the references are dropped, so taps after unbind reach nothing.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;

    this.target = null;
  }
}
