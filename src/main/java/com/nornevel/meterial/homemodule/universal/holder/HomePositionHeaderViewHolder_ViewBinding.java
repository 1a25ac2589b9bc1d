/*
 * Fills HomePositionHeaderViewHolder's four view fields from the source layout and wires a
 * debounced click on tv_current_city to onClickForTvCuurentCity. Construct it once to bind; unbind
 * clears the fields, detaches the listener and may run only once.
 */
package com.nornevel.meterial.homemodule.universal.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.homemodule.R;

public class HomePositionHeaderViewHolder_ViewBinding<T extends HomePositionHeaderViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so unbind can remove its listener after the holder's field is nulled.
   */
  private View tvCurrentCityView;

  @UiThread
  public HomePositionHeaderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_current_city, "field 'mTvCurrentCity' and method 'onClickForTvCuurentCity'");
    target.mTvCurrentCity = Utils.castView(view, R.id.tv_current_city, "field 'mTvCurrentCity'", TextView.class);
    tvCurrentCityView = view;
    // DebouncingOnClickListener suppresses a second click arriving in quick succession, so one
    // rapid double tap posts a single event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvCuurentCity();
      }
    });
    target.mIvCurrentSelected = Utils.findRequiredViewAsType(source, R.id.iv_current_selected, "field 'mIvCurrentSelected'", ImageView.class);
    target.mTvSeekCity = Utils.findRequiredViewAsType(source, R.id.tv_seek_city, "field 'mTvSeekCity'", TextView.class);
    target.mIvSeekSelected = Utils.findRequiredViewAsType(source, R.id.iv_seek_selected, "field 'mIvSeekSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCurrentCity = null;
    target.mIvCurrentSelected = null;
    target.mTvSeekCity = null;
    target.mIvSeekSelected = null;

    // Removing the listener drops the anonymous class's reference to target.
    tvCurrentCityView.setOnClickListener(null);
    tvCurrentCityView = null;

    this.target = null;
  }
}
