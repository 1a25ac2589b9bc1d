/*
 * Looks up the pager and the dot container by id and assigns them into the holder's fields. unbind
 * nulls both fields and clears the target, and throws if it is called a second time. No click
 * listeners are attached, so nothing else needs detaching.
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.homemodule.R;

public class HomeActionViewHolder_ViewBinding<T extends HomeActionViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mVpAction = Utils.findRequiredViewAsType(source, R.id.vp_action, "field 'mVpAction'", ViewPager.class);
    target.mLlPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'mLlPoint'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVpAction = null;
    target.mLlPoint = null;

    this.target = null;
  }
}
