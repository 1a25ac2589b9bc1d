/*
 * Connects HomeSearchActivity's result list to its layout: the constructor finds the RecyclerView
 * under source and stores it in the activity, and unbind() drops that reference again.
 */
package com.nornevel.meterial.homemodule.ui.homeseach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.homemodule.R;

public class HomeSearchActivity_ViewBinding<T extends HomeSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at once if the id is absent from source or the view found is not a RecyclerView.
    target.mSearchResultsList = Utils.findRequiredViewAsType(source, R.id.search_results_list, "field 'mSearchResultsList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchResultsList = null;

    this.target = null;
  }
}
