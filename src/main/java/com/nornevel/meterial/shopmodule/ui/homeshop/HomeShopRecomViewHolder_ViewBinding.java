/*
 * Wires HomeShopRecomViewHolder to its layout for Butter Knife. The constructor looks up each
 * annotated view by id and fails if a view is missing or has the wrong type. It also installs a
 * debounced click listener that calls onClickForLlGoods. unbind() may be called only once; it
 * clears the holder's view fields, removes the listener and drops the target.
 */
package com.nornevel.meterial.shopmodule.ui.homeshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.shopmodule.R;

public class HomeShopRecomViewHolder_ViewBinding<T extends HomeShopRecomViewHolder> implements Unbinder {
    protected T target;
    /**
     * Kept so that unbind can detach the click listener from the ll_goods view.
     */
    private View view2131493147;

    @UiThread
    public HomeShopRecomViewHolder_ViewBinding(final T target, View source) {
        this.target = target;
        target.mLlRecom = Utils.findRequiredViewAsType(source, R.id.ll_recom, "field 'mLlRecom'", LinearLayout.class);
        target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvFreight'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_goods, "method 'onClickForLlGoods'");
        view2131493147 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // post two events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForLlGoods();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLlRecom = null;
        target.mIvProduct = null;
        target.mTvDesc = null;
        target.mTvPosition = null;
        target.mTvPrice = null;
        target.mTvFreight = null;

        view2131493147.setOnClickListener(null);
        view2131493147 = null;

        this.target = null;
    }
}
