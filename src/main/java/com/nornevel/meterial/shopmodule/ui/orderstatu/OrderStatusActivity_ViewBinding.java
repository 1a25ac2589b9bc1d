/*
 * Binds the activity's title bar, tab strip and pager from the root view when constructed, and
 * clears them in unbind. Each lookup fails with an error naming the field if the view is missing
 * or of another type, so the layout must contain all three ids. After unbind the target is null,
 * so a second unbind throws.
 */
package com.nornevel.meterial.shopmodule.ui.orderstatu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.R;

public class OrderStatusActivity_ViewBinding<T extends OrderStatusActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
