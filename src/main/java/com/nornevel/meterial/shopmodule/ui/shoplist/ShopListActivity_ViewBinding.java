/*
 * Binds the views of a ShopListActivity layout to the activity's fields and wires six clickable
 * views to its click methods, and unbind undoes all of it. The constructor looks up each required
 * view in source by id and casts it where a specific type is needed, so a missing or wrongly typed
 * view fails at binding time with a message naming the field. Each clickable view is also kept in
 * a private field of its own, because unbind needs those references to clear the listeners after
 * the target's fields are nulled. unbind may run once; a second call throws.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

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

/**
 * T is bounded by ShopListActivity, so the same binding serves that activity or a subclass of it.
 */
public class ShopListActivity_ViewBinding<T extends ShopListActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, and that null is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the all tab; each of the five fields
   * below does the same for one other clickable view.
   */
  private View view2131493407;

  private View view2131493504;

  private View view2131493513;

  private View view2131493461;

  private View view2131493473;

  private View view2131493037;

  /**
   * Must run on the UI thread; every lookup here is required, so a view missing from source throws
   * instead of leaving a null field on the target.
   */
  @UiThread
  public ShopListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Reused for each clickable view, which is looked up once, cast into its field, stored for
    // unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClickForTvAll'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    view2131493407 = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable has run, so a
    // quick double tap calls onClickForTvAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvAll();
      }
    });
    // The v_ fields are plain View, so these lookups need no cast.
    target.mVAll = Utils.findRequiredView(source, R.id.v_all, "field 'mVAll'");
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClickForTvPrice'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view2131493504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvPrice();
      }
    });
    target.mVPrice = Utils.findRequiredView(source, R.id.v_price, "field 'mVPrice'");
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'mTvSale' and method 'onClickForTvSale'");
    target.mTvSale = Utils.castView(view, R.id.tv_sale, "field 'mTvSale'", TextView.class);
    view2131493513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvSale();
      }
    });
    target.mVSale = Utils.findRequiredView(source, R.id.v_sale, "field 'mVSale'");
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'mTvHome' and method 'onClickForTvHome'");
    target.mTvHome = Utils.castView(view, R.id.tv_home, "field 'mTvHome'", TextView.class);
    view2131493461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvHome();
      }
    });
    target.mVHome = Utils.findRequiredView(source, R.id.v_home, "field 'mVHome'");
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClickForTvMore'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    view2131493473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvMore();
      }
    });
    target.mVMore = Utils.findRequiredView(source, R.id.v_more, "field 'mVMore'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNewNetView = Utils.findRequiredViewAsType(source, R.id.new_net_view, "field 'mNewNetView'", NetView.class);
    target.mLlMid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'mLlMid'", LinearLayout.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", RelativeLayout.class);
    // The back button follows the same pattern as the tabs and calls onClickForBack.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'mImBack' and method 'onClickForBack'");
    target.mImBack = Utils.castView(view, R.id.im_back, "field 'mImBack'", ImageView.class);
    view2131493037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForBack();
      }
    });
  }

  /**
   * Order matters: the fields are cleared first, then the six listeners, which capture target, are
   * removed, and target is dropped last; the null check makes a repeated call throw before it
   * reaches the already nulled view fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtSearch = null;
    target.mTvAll = null;
    target.mVAll = null;
    target.mTvPrice = null;
    target.mVPrice = null;
    target.mTvSale = null;
    target.mVSale = null;
    target.mTvHome = null;
    target.mVHome = null;
    target.mTvMore = null;
    target.mVMore = null;
    target.mRecyclerView = null;
    target.mNewNetView = null;
    target.mLlMid = null;
    target.mLlTop = null;
    target.mImBack = null;

    // Removing the listener drops the anonymous listener, and with it the reference to target,
    // from the view.
    view2131493407.setOnClickListener(null);
    view2131493407 = null;
    view2131493504.setOnClickListener(null);
    view2131493504 = null;
    view2131493513.setOnClickListener(null);
    view2131493513 = null;
    view2131493461.setOnClickListener(null);
    view2131493461 = null;
    view2131493473.setOnClickListener(null);
    view2131493473 = null;
    view2131493037.setOnClickListener(null);
    view2131493037 = null;

    // Nulling target last is what makes a second unbind fail at the check above.
    this.target = null;
  }
}
