/*
 * Connects InvoiceActivity's bound fields and click methods to views found under a source view.
 * Each required view is looked up and cast into its field, and the four clickable views get a
 * debouncing listener that calls the matching activity method. References to those four views are
 * kept so unbind can detach their listeners. unbind then nulls every bound field and the target,
 * and calling it a second time throws.
 */
package com.nornevel.meterial.minemoudle.ui.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class InvoiceActivity_ViewBinding<T extends InvoiceActivity> implements Unbinder {
    /**
     * Held until unbind; a null target means the bindings are already cleared.
     */
    protected T target;

    /**
     * These keep the four clickable views so unbind can remove their listeners without looking
     * them up again.
     */
    private View view2131493457;
    private View view2131493480;
    private View view2131493482;
    private View view2131493393;

    @UiThread
    public InvoiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType fails with an exception naming the field when the view is
        // absent or of the wrong type.
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LayoutTop.class);
        View view;
        // One lookup serves both the field and the click method, and the description names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.tv_normal, "field 'tvNormal' and method 'onClickForNormal'");
        target.tvNormal = Utils.castView(view, R.id.tv_normal, "field 'tvNormal'", TextView.class);
        view2131493457 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap runs
        // onClickForNormal once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickForNormal(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_special, "field 'tvSpecial' and method 'onClickForSpecial'");
        target.tvSpecial = Utils.castView(view, R.id.tv_special, "field 'tvSpecial'", TextView.class);
        view2131493480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickForSpecial(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickSubmit'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131493482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
        target.mRecyReceipt = Utils.findRequiredViewAsType(source, R.id.recy_receipt, "field 'mRecyReceipt'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        view2131493393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise dereference fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutTop = null;
        target.tvNormal = null;
        target.tvSpecial = null;
        target.tvSubmit = null;
        target.mRecyReceipt = null;
        target.mTvAdd = null;
        target.tvEmpty = null;

        // Clearing the listeners stops the views from holding callbacks into the released
        // activity.
        view2131493457.setOnClickListener(null);
        view2131493457 = null;
        view2131493480.setOnClickListener(null);
        view2131493480 = null;
        view2131493482.setOnClickListener(null);
        view2131493482 = null;
        view2131493393.setOnClickListener(null);
        view2131493393 = null;

        this.target = null;
    }
}
