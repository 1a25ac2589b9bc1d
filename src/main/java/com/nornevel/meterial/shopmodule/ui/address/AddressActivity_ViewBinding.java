/*
 * Binds AddressActivity's views with ButterKnife. The constructor looks up each required view in
 * the source view, casts it to the field's type and assigns it. It also attaches a debouncing
 * click listener to the add-address button that calls onClickForTvAddAddress. unbind() reverses
 * this by clearing the fields and the listener, and it may run only once.
 */
package com.nornevel.meterial.shopmodule.ui.address;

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
import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;

public class AddressActivity_ViewBinding<T extends AddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewTvAddAddress;

  @UiThread
  public AddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The button is looked up once and used for both the field and the click handler; a missing
    // view or a wrong type throws with the quoted description.
    View view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'mTvAddAddress' and method 'onClickForTvAddAddress'");
    target.mTvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'mTvAddAddress'", TextView.class);
    viewTvAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickForTvAddAddress();
      }
    });
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mNetViewS = Utils.findRequiredViewAsType(source, R.id.net_view_s, "field 'mNetViewS'", NetView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.mRecyclerView = null;
    target.mTvAddAddress = null;
    target.mLlRoot = null;
    target.mNetViewS = null;

    viewTvAddAddress.setOnClickListener(null);
    viewTvAddAddress = null;

    this.target = null;
  }
}
