/*
 * Connects CartViewHolder's annotated fields and click methods to the views inside one row,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view in the
 * source view and casts it to the field's type. For clickable views it also attaches a
 * DebouncingOnClickListener that forwards to the holder's handler, and keeps the view so that
 * listener can be detached later. unbind reverses all of this once: it nulls every field, clears
 * each stored listener and drops the target. A second unbind call throws.
 */
package com.nornevel.meterial.shopmodule.ui.cart;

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

/**
 * The type bound T lets a subclass of CartViewHolder reuse this binding.
 */
public class CartViewHolder_ViewBinding<T extends CartViewHolder> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind tests it for null to detect a repeated call.
     */
    protected T target;

    /**
     * Each of these view fields keeps a clickable view only so unbind can remove its listener.
     */
    private View view2131492990;

    private View view2131493066;

    private View view2131493089;

    private View view2131493434;

    private View view2131493015;

    private View view2131493411;

    private View view2131493047;

    private View view2131493048;

    private View view2131493405;

    private View view2131493510;

    @UiThread
    public CartViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        // view is reused for each clickable lookup. The field, the stored reference and the
        // listener all take it before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted description names the field in the exception message.
        target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_edit, "field 'mEtEdit' and method 'onClickForEtEdit'");
        target.mEtEdit = Utils.castView(view, R.id.et_edit, "field 'mEtEdit'", TextView.class);
        view2131492990 = view;
        // DebouncingOnClickListener ignores further clicks on any debouncing listener until the
        // main thread re-enables them, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForEtEdit();
            }
        });
        target.mLlHolderRoot = Utils.findRequiredViewAsType(source, R.id.ll_holder_root, "field 'mLlHolderRoot'", LinearLayout.class);
        // Same lookup, cast, store and listen sequence as for et_edit, here for the item check
        // image.
        view = Utils.findRequiredView(source, R.id.iv_checked, "field 'mIvChecked' and method 'onClickForIvCheced'");
        target.mIvChecked = Utils.castView(view, R.id.iv_checked, "field 'mIvChecked'", ImageView.class);
        view2131493066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForIvCheced();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_product, "field 'mIvProduct' and method 'onClickForIvProduct'");
        target.mIvProduct = Utils.castView(view, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
        view2131493089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForIvProduct();
            }
        });
        target.mTvNormalDesc = Utils.findRequiredViewAsType(source, R.id.tv_normal_desc, "field 'mTvNormalDesc'", TextView.class);
        target.mTvNormalType = Utils.findRequiredViewAsType(source, R.id.tv_normal_type, "field 'mTvNormalType'", TextView.class);
        target.mTvNormalPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'mTvNormalPrice'", TextView.class);
        target.mTvNormalNumber = Utils.findRequiredViewAsType(source, R.id.tv_normal_number, "field 'mTvNormalNumber'", TextView.class);
        target.mLlNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'mLlNormal'", LinearLayout.class);
        // et_number gets no click listener here. Its editor action is set in
        // CartViewHolder.refreshUi.
        target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClickForTvDelete'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        view2131493434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForTvDelete();
            }
        });
        target.mTvEditType = Utils.findRequiredViewAsType(source, R.id.tv_edit_type, "field 'mTvEditType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_re_, "field 'mFlRe' and method 'onClickForFlRe'");
        target.mFlRe = Utils.castView(view, R.id.fl_re_, "field 'mFlRe'", RelativeLayout.class);
        view2131493015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForFlRe();
            }
        });
        target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", RelativeLayout.class);
        // mLlGoods is bound and later cleared, but it has no listener and no stored view.
        target.mLlGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'mLlGoods'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_all_stree, "field 'mtv_all_stree' and method 'onClickForselect'");
        target.mtv_all_stree = Utils.castView(view, R.id.tv_all_stree, "field 'mtv_all_stree'", ImageView.class);
        view2131493411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForselect();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_edit, "field 'img_edit' and method 'onClickForOnlyEdit'");
        target.img_edit = Utils.castView(view, R.id.img_edit, "field 'img_edit'", ImageView.class);
        view2131493047 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForOnlyEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_itemdelect, "field 'img_itemdelect' and method 'onClickForImgDelete'");
        target.img_itemdelect = Utils.castView(view, R.id.img_itemdelect, "field 'img_itemdelect'", ImageView.class);
        view2131493048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForImgDelete();
            }
        });
        // tv_add_number and tv_reduce_number have handlers but no target fields. The stored view
        // is the only reference kept to them, and unbind nulls no field for them.
        view = Utils.findRequiredView(source, R.id.tv_add_number, "method 'onClickForTvAddNumber'");
        view2131493405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForTvAddNumber();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reduce_number, "method 'onClickForTvReduceNumber'");
        view2131493510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForTvReduceNumber();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this the holder no longer refers to the row's views. Any later use of these fields
        // in CartViewHolder meets null.
        target.mTvHomeName = null;
        target.mEtEdit = null;
        target.mLlHolderRoot = null;
        target.mIvChecked = null;
        target.mIvProduct = null;
        target.mTvNormalDesc = null;
        target.mTvNormalType = null;
        target.mTvNormalPrice = null;
        target.mTvNormalNumber = null;
        target.mLlNormal = null;
        target.mEtNumber = null;
        target.mTvDelete = null;
        target.mTvEditType = null;
        target.mFlRe = null;
        target.mLlEdit = null;
        target.mLlGoods = null;
        target.mtv_all_stree = null;
        target.img_edit = null;
        target.img_itemdelect = null;

        // Each listener is detached before its reference is dropped. The anonymous listeners
        // capture target, and the views would otherwise keep it reachable.
        view2131492990.setOnClickListener(null);
        view2131492990 = null;
        view2131493066.setOnClickListener(null);
        view2131493066 = null;
        view2131493089.setOnClickListener(null);
        view2131493089 = null;
        view2131493434.setOnClickListener(null);
        view2131493434 = null;
        view2131493015.setOnClickListener(null);
        view2131493015 = null;
        view2131493411.setOnClickListener(null);
        view2131493411 = null;
        view2131493047.setOnClickListener(null);
        view2131493047 = null;
        view2131493048.setOnClickListener(null);
        view2131493048 = null;
        view2131493405.setOnClickListener(null);
        view2131493405 = null;
        view2131493510.setOnClickListener(null);
        view2131493510 = null;

        // Cleared last, so the guard above sees the binding as spent only after every field and
        // listener has been released.
        this.target = null;
    }
}
