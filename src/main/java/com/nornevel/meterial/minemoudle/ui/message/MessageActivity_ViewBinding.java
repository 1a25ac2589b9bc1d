/*
 * Attaches a MessageActivity's LayoutTop, RecyclerView and empty-state TextView by id and type,
 * and detaches them in unbind, which must run once after construction. No listeners are set, so
 * unbind only nulls fields.
 */
package com.nornevel.meterial.minemoudle.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws IllegalStateException here, naming the field.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LayoutTop.class);
    target.recyMessage = Utils.findRequiredViewAsType(source, R.id.recy_message, "field 'recyMessage'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTop = null;
    target.recyMessage = null;
    target.tvEmpty = null;

    // Dropping the target last lets a second unbind detect the cleared state.
    this.target = null;
  }
}
