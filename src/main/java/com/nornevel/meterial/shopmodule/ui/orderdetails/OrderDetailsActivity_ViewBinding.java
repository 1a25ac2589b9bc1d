/*
 * Connects OrderDetailsActivity's fields to views in the layout and wires the three bottom buttons
 * to its click methods; unbind undoes all of it. The constructor looks up each id in the source
 * view, assigns the field, and keeps each clickable view so that unbind can later remove its
 * listener. unbind may be called only once: a second call throws IllegalStateException.
 */
package com.nornevel.meterial.shopmodule.ui.orderdetails;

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

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the cancel button's listener; the next two fields do the same for
   * the pay and difference buttons.
   */
  private View view2131493420;

  private View view2131493491;

  private View view2131493421;

  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw an exception naming the field if the layout lacks the id,
    // rather than leaving the field null.
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvOne' and method 'onClickForTvCancel'");
    target.mTvOne = Utils.castView(view, R.id.tv_cancel, "field 'mTvOne'", TextView.class);
    view2131493420 = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling onClickForTvCancel; the
    // pay and difference buttons below use the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvTow' and method 'onClickForTvPay'");
    target.mTvTow = Utils.castView(view, R.id.tv_pay, "field 'mTvTow'", TextView.class);
    view2131493491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chajia, "field 'tvChajia' and method 'onClickForPayChajia'");
    target.tvChajia = Utils.castView(view, R.id.tv_chajia, "field 'tvChajia'", TextView.class);
    view2131493421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForPayChajia();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first, then listeners are cleared, and target is dropped last, so a second
    // unbind hits the check above.
    target.mLayoutTop = null;
    target.mRecyclerView = null;
    target.mLlBottom = null;
    target.mTvOne = null;
    target.mTvTow = null;
    target.tvChajia = null;

    view2131493420.setOnClickListener(null);
    view2131493420 = null;
    view2131493491.setOnClickListener(null);
    view2131493491 = null;
    view2131493421.setOnClickListener(null);
    view2131493421 = null;

    this.target = null;
  }
}
