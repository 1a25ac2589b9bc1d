/*
 * Copies five views of the order activity's layout into its fields and sends clicks on tv_submit
 * to onClickForTvSubmit. unbind clears the fields, removes that listener and drops the target, so
 * the binding works once and a second unbind throws.
 */
package com.nornevel.meterial.shopmodule.ui.productbuy.productbuyzyb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.R;

public class ProductOrderActivity2_ViewBinding<T extends ProductOrderActivity2> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the activity has no field for this view.
   */
  private View viewTvSubmit;

  @UiThread
  public ProductOrderActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mLt = Utils.findRequiredViewAsType(source, R.id.lt, "field 'mLt'", LayoutTop.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    // Throws if tv_submit is absent; the text names the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickForTvSubmit'");
    viewTvSubmit = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTvTotal = null;
    target.mLlBottom = null;
    target.mLt = null;
    target.mLlRoot = null;

    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;

    this.target = null;
  }
}
