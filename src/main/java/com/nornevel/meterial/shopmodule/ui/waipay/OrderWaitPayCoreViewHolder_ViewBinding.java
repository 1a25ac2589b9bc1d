/*
 * Connects an OrderWaitPayCoreViewHolder to the views inside source and later disconnects it. The
 * constructor looks up each view by id, casts it and stores it in the matching holder field. Four
 * clickable views also receive listeners that forward clicks to the holder's handler methods, and
 * they are kept in the numbered fields. unbind nulls every holder field, detaches those four
 * listeners and clears target, so the instance can be unbound only once.
 */
package com.nornevel.meterial.shopmodule.ui.waipay;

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

public class OrderWaitPayCoreViewHolder_ViewBinding<T extends OrderWaitPayCoreViewHolder> implements Unbinder {

    /**
     * The holder being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;


    /**
     * These hold the clickable views ll_top, ll_back, ll_server and ll_call, in the order the
     * constructor assigns them, so that unbind can remove their listeners.
     */
    private View view2131493171;
    private View view2131493126;
    private View view2131493167;
    private View view2131493132;

    @UiThread
    public OrderWaitPayCoreViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // A lookup fails with a message built from the description string when the id is absent
        // from source, so a layout missing any of these ids cannot be bound.
        target.mVTop = Utils.findRequiredView(source, R.id.v_top, "field 'mVTop'");
        target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
        // ll_top is both a field and a click target, so it is found once as a plain View, cast for
        // the field and kept for the listener.
        View view = Utils.findRequiredView(source, R.id.ll_top, "field 'mLlTop' and method 'onClickForLlTop'");
        target.mLlTop = Utils.castView(view, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        view2131493171 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap does not post the event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickForLlTop();
            }
        });
        target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
        target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvFreight'", TextView.class);
        target.mTextView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'mTextView6'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.tvchajia = Utils.findRequiredViewAsType(source, R.id.tv_chajia, "field 'tvchajia'", TextView.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvOrderUser = Utils.findRequiredViewAsType(source, R.id.tv_order_user, "field 'mTvOrderUser'", TextView.class);
        target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mTvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'mTvNotes'", TextView.class);
        target.tvPickupCode = Utils.findRequiredViewAsType(source, R.id.tv_pickup_code, "field 'tvPickupCode'", TextView.class);
        target.imPickupPic = Utils.findRequiredViewAsType(source, R.id.im_pickup_pic, "field 'imPickupPic'", ImageView.class);
        target.llPickup = Utils.findRequiredViewAsType(source, R.id.ll_pickup, "field 'llPickup'", LinearLayout.class);
        target.mTv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTv_position'", TextView.class);
        target.tv_product_sum = Utils.findRequiredViewAsType(source, R.id.tv_product_sum, "field 'tv_product_sum'", TextView.class);
        // The local view variable is reused for each clickable view; only its value at each
        // assignment is stored.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClickForOrder'");
        target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        view2131493126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickForOrder();
            }
        });
        // ll_address gets a field but no listener, since no handler is bound to it.
        target.ll_back2 = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_back2'", LinearLayout.class);
        // ll_server and ll_call have handlers but no holder field, so only the raw view is kept to
        // detach later.
        view = Utils.findRequiredView(source, R.id.ll_server, "method 'onClickForLlServer'");
        view2131493167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickForLlServer();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call, "method 'onClickForLlCall'");
        view2131493132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickForLlCall();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws here instead of failing on the already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the holder from keeping references to views after unbinding.
        target.mVTop = null;
        target.mTvHomeName = null;
        target.mLlTop = null;
        target.mIvProduct = null;
        target.mTvDesc = null;
        target.mTvProductType = null;
        target.mTvPrice = null;
        target.mTvNumber = null;
        target.mTvMark = null;
        target.mTvFreight = null;
        target.mTextView6 = null;
        target.mTvDate = null;
        target.mTvTotal = null;
        target.tvchajia = null;
        target.mTvOrderNumber = null;
        target.mTvOrderUser = null;
        target.mTvOrderDate = null;
        target.mLlBottom = null;
        target.mTvNotes = null;
        target.tvPickupCode = null;
        target.imPickupPic = null;
        target.llPickup = null;
        target.mTv_position = null;
        target.tv_product_sum = null;
        target.ll_back = null;
        target.ll_back2 = null;
        // The listeners capture target, so each must be removed before its view reference is
        // dropped.
        view2131493171.setOnClickListener(null);
        view2131493171 = null;
        view2131493126.setOnClickListener(null);
        view2131493126 = null;
        view2131493167.setOnClickListener(null);
        view2131493167 = null;
        view2131493132.setOnClickListener(null);
        view2131493132 = null;

        // Cleared last, and this marks the bindings as gone for the check at the start of unbind.
        this.target = null;
    }
}
