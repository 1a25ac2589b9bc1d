/*
 * Binds FilterActivity's views with ButterKnife. The constructor stores the top bar and the
 * expandable filter list in the activity's fields, and routes clicks on the reset and confirm
 * views to the activity's two click methods. unbind undoes all of this and can run only once.
 */
package com.nornevel.meterial.shopmodule.ui.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.publiclibrary.widget.LayoutTop;
import com.nornevel.meterial.shopmodule.R;

public class FilterActivity_ViewBinding<T extends FilterActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so unbind can take their listeners off again.
   */
  private View viewTvReset;

  private View viewTvConfirm;

  @UiThread
  public FilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view has a different type; the quoted text
    // names the field in the error message.
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
    target.mElvFilter = Utils.findRequiredViewAsType(source, R.id.elv_filter, "field 'mElvFilter'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClickForTvReset'");
    viewTvReset = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap calls the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickForTvConfirm'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.mElvFilter = null;

    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;

    this.target = null;
  }
}
