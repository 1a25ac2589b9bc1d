/*
 * Binds a brand row's holder to its views. The constructor looks up the image, name, address and
 * phone views by id, failing at once if one is missing or has another type. It routes clicks on
 * the root to onClickForRlRoot. unbind reverses this by clearing the fields and the click
 * listener. It may run only once: a second call throws IllegalStateException.
 */
package com.nornevel.meterial.shopmodule.ui.shoplist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.shopmodule.R;

public class ShopListBrandViewHolder_ViewBinding<T extends ShopListBrandViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewRlRoot;

  @UiThread
  public ShopListBrandViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'mTvProductName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "method 'onClickForRlRoot'");
    viewRlRoot = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished,
    // so a quick double tap calls onClickForRlRoot once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForRlRoot();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvProduct = null;
    target.mTvProductName = null;
    target.mTvAddress = null;
    target.mTvPhone = null;

    viewRlRoot.setOnClickListener(null);
    viewRlRoot = null;

    this.target = null;
  }
}
