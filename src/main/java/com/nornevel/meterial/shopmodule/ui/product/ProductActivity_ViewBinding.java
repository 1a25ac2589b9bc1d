/*
 * Wires a ProductActivity to its layout: the constructor looks up each required view under the
 * source view by resource id, stores it into a field of the activity, and attaches debounced click
 * listeners that call the activity's handler methods. Views that carry a listener are also kept in
 * private fields, because unbind nulls the activity's fields first and then needs these references
 * to detach the listeners. The constructor is meant for the UI thread, and unbind may run only
 * once per instance; a second call throws.
 */
package com.nornevel.meterial.shopmodule.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.shopmodule.R;
import com.youth.banner.Banner;

/**
 * T lets the same binding serve subclasses of ProductActivity, since every field and handler is
 * reached through target.
 */
public class ProductActivity_ViewBinding<T extends ProductActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value here is what unbind
   * checks to reject a second call.
   */
  protected T target;

  /**
   * Same object as target.mLlDeatil; kept here because unbind nulls the target fields before it
   * removes listeners, and each private view field below follows the same pattern.
   */
  private View viewLlDeatil;

  private View viewRlCar;

  private View viewLlCommnet;

  private View viewLlCompany;

  private View viewLlServer;

  private View viewLlCollection;

  private View viewTvAddCart;

  private View viewTvNowBuy;

  private View viewIvBack;

  private View viewLlMore;

  /**
   * tv_add and tv_reduce have no field on the target, so this field and viewTvReduce are the only
   * references through which unbind can reach their listeners.
   */
  private View viewTvAdd;

  private View viewTvReduce;

  /**
   * Each lookup runs against source, so every id listed must exist in the inflated hierarchy; a
   * missing id or a view of another class makes the ButterKnife Utils call throw, and the quoted
   * description string becomes part of that error message.
   */
  @UiThread
  public ProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch holder reused for each view that needs both a field assignment and a click listener.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mFree = Utils.findRequiredViewAsType(source, R.id.free, "field 'mFree'", TextView.class);
    target.mTvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'mTvSale'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mLlAddType = Utils.findRequiredViewAsType(source, R.id.ll_add_type, "field 'mLlAddType'", LinearLayout.class);
    target.mTvDeatil = Utils.findRequiredViewAsType(source, R.id.tv_deatil, "field 'mTvDeatil'", TextView.class);
    // Looked up untyped first so the same View can be cast into the field and also given a
    // listener; the description names both uses so a failure message shows each.
    view = Utils.findRequiredView(source, R.id.ll_deatil, "field 'mLlDeatil' and method 'onClickForTvDeatil'");
    target.mLlDeatil = Utils.castView(view, R.id.ll_deatil, "field 'mLlDeatil'", LinearLayout.class);
    viewLlDeatil = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread pass, so a rapid second tap on this or any other bound view is
    // dropped rather than calling a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvDeatil();
      }
    });
    target.mImg_carsize = Utils.findRequiredViewAsType(source, R.id.img_carsize, "field 'mImg_carsize'", TextView.class);
    // The rl_car container is what calls onClickForIvMore; the iv_more image bound further down
    // gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_car, "field 'mRl_car' and method 'onClickForIvMore'");
    target.mRl_car = Utils.castView(view, R.id.rl_car, "field 'mRl_car'", RelativeLayout.class);
    viewRlCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForIvMore();
      }
    });
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_commnet, "field 'mLlCommnet' and method 'onClickForTvComment'");
    target.mLlCommnet = Utils.castView(view, R.id.ll_commnet, "field 'mLlCommnet'", LinearLayout.class);
    viewLlCommnet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvComment();
      }
    });
    target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'mLlCompany' and method 'onClickForLlCompany'");
    target.mLlCompany = Utils.castView(view, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    viewLlCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_server, "field 'mLlServer' and method 'onClickForLlServer'");
    target.mLlServer = Utils.castView(view, R.id.ll_server, "field 'mLlServer'", LinearLayout.class);
    viewLlServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlServer();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'mLlCollection' and method 'onClickForLlCollection'");
    target.mLlCollection = Utils.castView(view, R.id.ll_collection, "field 'mLlCollection'", LinearLayout.class);
    viewLlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'mTvAddCart' and method 'onClickForTvAddCart'");
    target.mTvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'mTvAddCart'", TextView.class);
    viewTvAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvAddCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_now_buy, "field 'mTvNowBuy' and method 'onClickForTvNowBuy'");
    target.mTvNowBuy = Utils.castView(view, R.id.tv_now_buy, "field 'mTvNowBuy'", TextView.class);
    viewTvNowBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvNowBuy();
      }
    });
    target.mLlAddTypeRoot = Utils.findRequiredViewAsType(source, R.id.ll_add_type_root, "field 'mLlAddTypeRoot'", LinearLayout.class);
    target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'mIvCollection'", ImageView.class);
    target.mLlTopRoot = Utils.findRequiredViewAsType(source, R.id.ll_top_root, "field 'mLlTopRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickForIvBack'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForIvBack();
      }
    });
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'mll_more' and method 'onClickForLlMore'");
    target.mll_more = Utils.castView(view, R.id.ll_more, "field 'mll_more'", LinearLayout.class);
    viewLlMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForLlMore();
      }
    });
    target.mLlBottomRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_root, "field 'mLlBottomRoot'", LinearLayout.class);
    // The layout id here is eidt_number while the field is mEditNumber, so searching by one name
    // will not find the other.
    target.mEditNumber = Utils.findRequiredViewAsType(source, R.id.eidt_number, "field 'mEditNumber'", EditText.class);
    target.mTvUntis = Utils.findRequiredViewAsType(source, R.id.tv_units, "field 'mTvUntis'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.tv_inventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tv_inventory'", TextView.class);
    // Bound only for its click: the description mentions just the method, and no cast or target
    // field is involved.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClickForTvAdd'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onClickForTvReduce'");
    viewTvReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForTvReduce();
      }
    });
  }

  /**
   * Releases what the constructor set up, in order: the target's view fields, then each listener,
   * then the target reference itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call finds target already null and throws, so callers must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity stop referencing views from a layout that is being torn
    // down.
    target.mBanner = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mFree = null;
    target.mTvSale = null;
    target.mTvPosition = null;
    target.mLinearLayout = null;
    target.mLlAddType = null;
    target.mTvDeatil = null;
    target.mLlDeatil = null;
    target.mImg_carsize = null;
    target.mRl_car = null;
    target.mTvComment = null;
    target.mLlCommnet = null;
    target.mTvHomeName = null;
    target.mLlCompany = null;
    target.mLlServer = null;
    target.mLlCollection = null;
    target.mTvAddCart = null;
    target.mTvNowBuy = null;
    target.mLlAddTypeRoot = null;
    target.mIvCollection = null;
    target.mLlTopRoot = null;
    target.mIvBack = null;
    target.mIvMore = null;
    target.mll_more = null;
    target.mLlBottomRoot = null;
    target.mEditNumber = null;
    target.mTvUntis = null;
    target.mTvHint = null;
    target.tvSlogan = null;
    target.tv_inventory = null;

    // Each anonymous listener captures target, so clearing it stops the view from keeping the
    // activity reachable; the private copies are then dropped as well.
    viewLlDeatil.setOnClickListener(null);
    viewLlDeatil = null;
    viewRlCar.setOnClickListener(null);
    viewRlCar = null;
    viewLlCommnet.setOnClickListener(null);
    viewLlCommnet = null;
    viewLlCompany.setOnClickListener(null);
    viewLlCompany = null;
    viewLlServer.setOnClickListener(null);
    viewLlServer = null;
    viewLlCollection.setOnClickListener(null);
    viewLlCollection = null;
    viewTvAddCart.setOnClickListener(null);
    viewTvAddCart = null;
    viewTvNowBuy.setOnClickListener(null);
    viewTvNowBuy = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvReduce.setOnClickListener(null);
    viewTvReduce = null;

    // Cleared last, after the local copy has been used, so the null check on a later call fires.
    this.target = null;
  }
}
