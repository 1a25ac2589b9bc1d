/*
 * Binds HomeDetailActivity's views with ButterKnife. The constructor looks up seven views by id
 * and stores them in the activity's fields, and it sends clicks on the phone icon to
 * onClickForIvPhone through a debouncing listener. unbind reverses both steps and works once per
 * binding.
 */
package com.nornevel.meterial.shopmodule.ui.homedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.R;

public class HomeDetailActivity_ViewBinding<T extends HomeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this exact view.
   */
  private View viewIvPhone;

  @UiThread
  public HomeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlImageRoot = Utils.findRequiredViewAsType(source, R.id.ll_image_root, "field 'mLlImageRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClickForIvPhone'");
    viewIvPhone = view;
    // Debounced, so a quick double tap reaches onClickForIvPhone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForIvPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that is already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.mIvHome = null;
    target.mLlRoot = null;
    target.mTvTime = null;
    target.mTvDesc = null;
    target.mTvName = null;
    target.mLlImageRoot = null;

    // The listener holds the activity through target, so removing it stops the view from keeping
    // the activity reachable.
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;

    this.target = null;
  }
}
