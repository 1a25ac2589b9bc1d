/*
 * Connects the activity's layout to its fields: each view is looked up by id and cast to its
 * field's type, and the v_focus view gets a debouncing click listener that calls onClickForVFocus.
 * unbind reverses all of this and may run only once. The Required lookups fail with the field name
 * in the message when an id is missing from the layout, instead of leaving the field null.
 */
package com.nornevel.meterial.homemodule.ui.homeposition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.homemodule.R;
import com.nornevel.meterial.homemodule.widget.SideBar;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class HomePositionActivity_ViewBinding<T extends HomePositionActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the v_focus view so unbind can remove its click listener after the target's fields are
   * already null.
   */
  private View view2131493395;

  @UiThread
  public HomePositionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSildeBar = Utils.findRequiredViewAsType(source, R.id.silde_bar, "field 'mSildeBar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.v_focus, "field 'mVFocus' and method 'onClickForVFocus'");
    target.mVFocus = view;
    view2131493395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickForVFocus();
      }
    });
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mSildeBar = null;
    target.mVFocus = null;
    target.mLayoutTop = null;

    view2131493395.setOnClickListener(null);
    view2131493395 = null;
  }
}
