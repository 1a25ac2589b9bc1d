/*
 * Connects AddressViewHolder to its layout with ButterKnife. The constructor looks up each
 * required view and casts it into the holder's field. For the six clickable views it also installs
 * a DebouncingOnClickListener that calls the matching holder method. unbind reverses this once: it
 * nulls the holder's fields, detaches the six listeners and clears target, and a second call
 * throws IllegalStateException.
 */
package com.nornevel.meterial.shopmodule.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.shopmodule.R;

public class AddressViewHolder_ViewBinding<T extends AddressViewHolder> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each stored view is the click source for one listener and is kept only so unbind can remove
   * that listener.
   */
  private View view2131493066;

  private View view2131493423;

  private View view2131493070;

  private View view2131493439;

  private View view2131493069;

  private View view2131493434;

  @UiThread
  public AddressViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source. The description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_checked, "field 'mIvChecked' and method 'onClickForIvChecked'");
    target.mIvChecked = Utils.castView(view, R.id.iv_checked, "field 'mIvChecked'", ImageView.class);
    view2131493066 = view;
    // The debouncing listener ignores further clicks until the re-enable step it posts to the view
    // has run, so a fast double tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForIvChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onClickForTvChecked'");
    target.mTvCheck = Utils.castView(view, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    view2131493423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit' and method 'onClickForIvEdit'");
    target.mIvEdit = Utils.castView(view, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    view2131493070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForIvEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClickForTvEdit'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    view2131493439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClickForIvDelete'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131493069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForIvDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClickForTvDelete'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    view2131493434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvDelete();
      }
    });
    // The three display-only text views are looked up and typed in a single call and get no
    // listener.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvChecked = null;
    target.mTvCheck = null;
    target.mIvEdit = null;
    target.mTvEdit = null;
    target.mIvDelete = null;
    target.mTvDelete = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvPosition = null;

    // Removing the listeners drops the views' references to the holder held through the anonymous
    // listeners.
    view2131493066.setOnClickListener(null);
    view2131493066 = null;
    view2131493423.setOnClickListener(null);
    view2131493423 = null;
    view2131493070.setOnClickListener(null);
    view2131493070 = null;
    view2131493439.setOnClickListener(null);
    view2131493439 = null;
    view2131493069.setOnClickListener(null);
    view2131493069 = null;
    view2131493434.setOnClickListener(null);
    view2131493434 = null;

    // Cleared last so that the guard above trips on any later call.
    this.target = null;
  }
}
