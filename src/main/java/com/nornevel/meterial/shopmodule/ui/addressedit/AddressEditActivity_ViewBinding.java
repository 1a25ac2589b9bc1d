/*
 * Connects AddressEditActivity's @BindView fields and @OnClick methods to the views in the
 * inflated layout. The constructor looks up each view by id, checks its type and assigns it to the
 * target's field. For the five clickable views it also keeps a reference and installs a listener
 * that calls the matching handler method. unbind reverses all of this and may be called only once.
 */
package com.nornevel.meterial.shopmodule.ui.addressedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.shopmodule.R;

public class AddressEditActivity_ViewBinding<T extends AddressEditActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the clickable views fl_left, tv_save, ll_address, tv_delete and
   * ll_default, in declaration order. unbind uses them to remove the listeners.
   */
  private View view2131493014;

  private View view2131493514;

  private View view2131493123;

  private View view2131493434;

  private View view2131493141;

  @UiThread
  public AddressEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the given description when the id is missing from the
    // layout or the view has the wrong type.
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    // Clickable views are found and cast in two steps because the same View is needed both for the
    // field and for the listener.
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'mFlLeft' and method 'onClickForFlLeft'");
    target.mFlLeft = Utils.castView(view, R.id.fl_left, "field 'mFlLeft'", FrameLayout.class);
    view2131493014 = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForFlLeft();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onClickForTvSave'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    view2131493514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvSave();
      }
    });
    // mRlRoot and the plain input and text views get fields only, with no listener.
    target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onClickForLlAddress'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    view2131493123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlAddress();
      }
    });
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClickForTvDelete'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    view2131493434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'mLlDefault' and method 'onClickForLlDefault'");
    target.mLlDefault = Utils.castView(view, R.id.ll_default, "field 'mLlDefault'", LinearLayout.class);
    view2131493141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlDefault();
      }
    });
    target.mIvChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'mIvChecked'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after clearing, throws instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvLeft = null;
    target.mFlLeft = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mRlRoot = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvAddress = null;
    target.mLlAddress = null;
    target.mEtAddress = null;
    target.mTvDelete = null;
    target.mLlDefault = null;
    target.mIvChecked = null;

    // Removing each listener drops the anonymous classes that hold the target, so the activity is
    // no longer reachable through its views.
    view2131493014.setOnClickListener(null);
    view2131493014 = null;
    view2131493514.setOnClickListener(null);
    view2131493514 = null;
    view2131493123.setOnClickListener(null);
    view2131493123 = null;
    view2131493434.setOnClickListener(null);
    view2131493434 = null;
    view2131493141.setOnClickListener(null);
    view2131493141 = null;

    // Nulling target is what makes a repeated unbind throw.
    this.target = null;
  }
}
