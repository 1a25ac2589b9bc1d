/*
 * Connects HomeShopActivity's fields and click handlers to its layout. The constructor looks up
 * each view by id, fails if one is missing or has the wrong type, stores it in the target's field,
 * and hooks the five clickable views to the onClickFor methods. unbind reverses this by nulling
 * the target's fields and removing the listeners, and it may be called only once.
 */
package com.nornevel.meterial.shopmodule.ui.homeshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.publiclibrary.widget.NetView;
import com.nornevel.meterial.shopmodule.R;

public class HomeShopActivity_ViewBinding<T extends HomeShopActivity> implements Unbinder {
  protected T target;

  /**
   * Views that have click listeners are kept here so unbind can remove the listeners after the
   * target's own fields are nulled.
   */
  private View mIvBackView;

  private View mLlMoreView;

  private View mIvPhoneView;

  private View mLlTypeView;

  private View mLlDescView;

  @UiThread
  public HomeShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the target field, saved for
    // unbind, then given a listener.
    View view;
    target.mIvBackGround = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackGround'", ImageView.class);
    // The description string goes into the error raised when the view is missing, naming both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickForIvBack'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // DebouncingOnClickListener lets one click through, then ignores clicks on every such listener
    // until the main thread runs a queued reset, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForIvBack();
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'mLlMore' and method 'onClickForLlMore'");
    target.mLlMore = Utils.castView(view, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
    mLlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlMore();
      }
    });
    target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
    target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClickForIvPhone'");
    target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    mIvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForIvPhone();
      }
    });
    target.mReHead = Utils.findRequiredViewAsType(source, R.id.re_head, "field 'mReHead'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The activity's state callbacks switch mNetViewS between load, complete, error and empty.
    target.mNetViewS = Utils.findRequiredViewAsType(source, R.id.net_view_s, "field 'mNetViewS'", NetView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'mLlType' and method 'onClickForLlType'");
    target.mLlType = Utils.castView(view, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    mLlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlType();
      }
    });
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_desc, "field 'mLlDesc' and method 'onClickForLlDesc'");
    target.mLlDesc = Utils.castView(view, R.id.ll_desc, "field 'mLlDesc'", LinearLayout.class);
    mLlDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlDesc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBackGround = null;
    target.mIvBack = null;
    target.mEtSearch = null;
    target.mLlMore = null;
    target.mIvHome = null;
    target.mTvHomeName = null;
    target.mIvPhone = null;
    target.mReHead = null;
    target.mRecyclerView = null;
    target.mNetViewS = null;
    target.mLlType = null;
    target.mTvCompany = null;
    target.mLlDesc = null;

    // Listeners come off the saved views, because the target's fields are already null at this
    // point.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mLlMoreView.setOnClickListener(null);
    mLlMoreView = null;
    mIvPhoneView.setOnClickListener(null);
    mIvPhoneView = null;
    mLlTypeView.setOnClickListener(null);
    mLlTypeView = null;
    mLlDescView.setOnClickListener(null);
    mLlDescView = null;

    this.target = null;
  }
}
