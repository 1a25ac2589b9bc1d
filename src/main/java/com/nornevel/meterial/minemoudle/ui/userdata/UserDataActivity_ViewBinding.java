/*
 * Connects UserDataActivity's annotated fields to views in the given layout and installs click
 * listeners that forward to its @OnClick methods; unbind undoes both. Each required lookup fails
 * with an exception if the id is missing or the view has the wrong type. DebouncingOnClickListener
 * drops repeated clicks that arrive before the current one has been handled. Each listener's view
 * is kept in a field so that unbind can clear it.
 */
package com.nornevel.meterial.minemoudle.ui.userdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class UserDataActivity_ViewBinding<T extends UserDataActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners, kept only so unbind can remove them.
   */
  private View view2131493162;

  private View view2131493170;

  private View view2131493127;

  private View view2131493126;

  /**
   * Fields are assigned in the order the activity declares them; each listener calls the activity
   * method named in the lookup's message.
   */
  @UiThread
  public UserDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
    target.mIvUserFace = Utils.findRequiredViewAsType(source, R.id.iv_user_face, "field 'mIvUserFace'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // This view is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_user_face, "field 'mLlUserFace' and method 'onClickForLlUserFace'");
    target.mLlUserFace = Utils.castView(view, R.id.ll_user_face, "field 'mLlUserFace'", LinearLayout.class);
    view2131493162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlUserFace();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_your_name, "field 'mLlYourName' and method 'onClickForLlYourName'");
    target.mLlYourName = Utils.castView(view, R.id.ll_your_name, "field 'mLlYourName'", LinearLayout.class);
    view2131493170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlYourName();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_phone, "field 'mLlChangePhone' and method 'onClickForLlChangePhone'");
    target.mLlChangePhone = Utils.castView(view, R.id.ll_change_phone, "field 'mLlChangePhone'", LinearLayout.class);
    view2131493127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlChangePhone();
      }
    });
    target.mVsBg = Utils.findRequiredViewAsType(source, R.id.vs_bg, "field 'mVsBg'", ViewStub.class);
    // The pay-password row has a click method but no field, so it is only looked up and kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.ll_change_payPass, "method 'onClickForChagePayPass'");
    view2131493126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForChagePayPass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.mIvUserFace = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mLlUserFace = null;
    target.mLlYourName = null;
    target.mLlChangePhone = null;
    target.mVsBg = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131493162.setOnClickListener(null);
    view2131493162 = null;
    view2131493170.setOnClickListener(null);
    view2131493170 = null;
    view2131493127.setOnClickListener(null);
    view2131493127 = null;
    view2131493126.setOnClickListener(null);
    view2131493126 = null;

    this.target = null;
  }
}
