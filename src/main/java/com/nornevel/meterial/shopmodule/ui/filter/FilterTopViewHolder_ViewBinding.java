/*
 * Binds the start and end EditText fields of a FilterTopViewHolder from the given view tree, and
 * clears them again in unbind. findRequiredViewAsType fails at bind time if either id is absent or
 * has another type.
 */
package com.nornevel.meterial.shopmodule.ui.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.shopmodule.R;

public class FilterTopViewHolder_ViewBinding<T extends FilterTopViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FilterTopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mEtStart = Utils.findRequiredViewAsType(source, R.id.et_start, "field 'mEtStart'", EditText.class);
    target.mEtEnd = Utils.findRequiredViewAsType(source, R.id.et_end, "field 'mEtEnd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtStart = null;
    target.mEtEnd = null;

    this.target = null;
  }
}
