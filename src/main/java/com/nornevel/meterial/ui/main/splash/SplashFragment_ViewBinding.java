/*
 * Finds the splash image under source and stores it on the fragment. unbind clears the field and
 * the target.
 */
package com.nornevel.meterial.ui.main.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.R;

public class SplashFragment_ViewBinding<T extends SplashFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SplashFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'mIvSplash'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvSplash = null;

    this.target = null;
  }
}
