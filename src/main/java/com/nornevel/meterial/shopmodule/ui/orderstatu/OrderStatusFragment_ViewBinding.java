/*
 * Binds the three views of an OrderStatusFragment from its inflated layout and clears them again.
 * The constructor looks up each id in source and casts it, failing if a view is missing or of
 * another type. unbind nulls the fields and the held target, so the binding no longer keeps the
 * fragment's views.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;

public class OrderStatusFragment_ViewBinding<T extends OrderStatusFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderStatusFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNetView = Utils.findRequiredViewAsType(source, R.id.net_view_s, "field 'mNetView'", NetView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeLayout = null;
    target.mRecyclerView = null;
    target.mNetView = null;

    this.target = null;
  }
}
