/*
 * Fills HomePositionNormalItemViewHolder's three view fields from the source layout and wires a
 * debounced click on tv_city to onClickForTvCity. unbind undoes this once and throws if called
 * again.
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

public class HomePositionNormalItemViewHolder_ViewBinding<T extends HomePositionNormalItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener after mTvCity is cleared.
   */
  private View tvCityView;

  @UiThread
  public HomePositionNormalItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'mTvEnglish'", TextView.class);
    // mVLine is a plain View, so no cast step is needed, unlike the two TextViews.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onClickForTvCity'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    // Debouncing means rapid repeat taps on the city post only one bean.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvCity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null target means unbind already ran, and running it again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvEnglish = null;
    target.mVLine = null;
    target.mTvCity = null;

    // Clearing the listener releases the anonymous class's hold on target.
    tvCityView.setOnClickListener(null);
    tvCityView = null;

    this.target = null;
  }
}
