/*
 * Binds ForgetActivity's six views from the given root and attaches debounced click listeners to
 * tv_next, tv_code and iv_clear that call the activity's matching handlers. Each clickable view is
 * kept in a field so unbind can detach its listener; unbind nulls the activity's view fields and
 * may run only once.
 */
package com.nornevel.meterial.immodule.ui.forget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.immodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
  protected T target;

  private View view2131493315;

  private View view2131493288;

  private View view2131493030;

  @UiThread
  public ForgetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // class; the quoted text names the field in that error.
    target.mLp = Utils.findRequiredViewAsType(source, R.id.lp, "field 'mLp'", LayoutTop.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // Clickable views are looked up once, cast for the field, and remembered so unbind can later
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClickForTvNext'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view2131493315 = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a fast double tap
    // on next reaches onClickForTvNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClickForTvCode'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view2131493288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClickForIvClear'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    view2131493030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForIvClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, which makes unbinding one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLp = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvNext = null;
    target.mTvCode = null;
    target.mIvClear = null;

    view2131493315.setOnClickListener(null);
    view2131493315 = null;
    view2131493288.setOnClickListener(null);
    view2131493288 = null;
    view2131493030.setOnClickListener(null);
    view2131493030 = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
