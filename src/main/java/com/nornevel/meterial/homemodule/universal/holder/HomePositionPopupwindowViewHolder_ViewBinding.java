/*
 * Binds HomePositionPopupwindowViewHolder's single field and attaches debounced click listeners to
 * two views, tv_city and v_city, each calling its own handler. unbind clears the field and both
 * listeners, and throws if repeated.
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.homemodule.R;

public class HomePositionPopupwindowViewHolder_ViewBinding<T extends HomePositionPopupwindowViewHolder> implements Unbinder {
  protected T target;

  private View tvCityView;

  /**
   * v_city is kept only here because the holder has no field for it.
   */
  private View vCityView;

  @UiThread
  public HomePositionPopupwindowViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClickTvCity'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTvCity();
      }
    });
    // The local view variable is reused; the description names only the method because no field is
    // bound for v_city.
    view = Utils.findRequiredView(source, R.id.v_city, "method 'onCLickforVCity'");
    vCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickforVCity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only mTvCity is nulled on the holder, since v_city was never assigned to a holder field.
    target.mTvCity = null;

    tvCityView.setOnClickListener(null);
    tvCityView = null;
    // Both listeners must be removed, as each anonymous listener references target.
    vCityView.setOnClickListener(null);
    vCityView = null;

    this.target = null;
  }
}
