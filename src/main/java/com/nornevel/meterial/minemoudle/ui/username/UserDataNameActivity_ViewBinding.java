/*
 * Binds the name screen's views into its UserDataNameActivity target and routes taps on the submit
 * view to target.onClick(). The constructor needs a source view whose layout already holds every
 * id, because each lookup is required. unbind() clears every field and the listener, and it may be
 * called only once.
 */
package com.nornevel.meterial.minemoudle.ui.username;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class UserDataNameActivity_ViewBinding<T extends UserDataNameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can detach the click listener from the same submit view.
   */
  private View view2131493482;

  @UiThread
  public UserDataNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LayoutTop.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.imDelete = Utils.findRequiredViewAsType(source, R.id.im_delete, "field 'imDelete'", ImageView.class);
    // Looked up once as a plain View, so the same object both fills tvSubmit and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131493482 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTop = null;
    target.edName = null;
    target.imDelete = null;
    target.tvSubmit = null;

    view2131493482.setOnClickListener(null);
    view2131493482 = null;

    this.target = null;
  }
}
