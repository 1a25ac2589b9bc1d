/*
 * Finds the tab host, its content frame and the app's content view under source and stores them on
 * the fragment. The first two use the platform ids android.R.id.tabhost and
 * android.R.id.tabcontent, not app ids.
 */
package com.nornevel.meterial.ui.main.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'mTabcontent'", FrameLayout.class);
    target.mTabhost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'mTabhost'", FragmentTabHost.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabcontent = null;
    target.mTabhost = null;
    target.mContentView = null;

    this.target = null;
  }
}
