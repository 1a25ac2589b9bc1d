/*
 * Attaches a NotifycationActivity's LayoutTop, empty-state TextView and RecyclerView by id and
 * type, and nulls them again in unbind, which must run once after construction. No listeners are
 * set.
 */
package com.nornevel.meterial.minemoudle.ui.notifycation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class NotifycationActivity_ViewBinding<T extends NotifycationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NotifycationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // layoutTop is looked up by the toolbar id, so the layout must give its LayoutTop that id, or
    // this throws IllegalStateException.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'layoutTop'", LayoutTop.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.recyNofitycation = Utils.findRequiredViewAsType(source, R.id.recy_nofitycation, "field 'recyNofitycation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTop = null;
    target.tvEmpty = null;
    target.recyNofitycation = null;

    // Nulling the target last makes any second unbind throw.
    this.target = null;
  }
}
