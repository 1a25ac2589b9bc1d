/*
 * Wires AboutActivity's views and click handlers. The constructor looks up each view in source,
 * stores it in the target's fields and attaches click listeners that call the matching handler,
 * and unbind() undoes all of that. The three view fields keep the clickable rows so their
 * listeners can be removed later.
 */
package com.nornevel.meterial.minemoudle.ui.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    protected T target;
    private View view2131493132;
    private View view2131493130;
    private View view2131493169;

    @UiThread
    public AboutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The findRequired helpers throw when the id is missing from source, so the layout must
        // contain all four views.
        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LayoutTop.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate' and method 'onClickForEvaluate'");
        target.llEvaluate = Utils.castView(view, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
        view2131493132 = view;
        // DebouncingOnClickListener drops clicks that come too soon after an accepted one, so a
        // quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForEvaluate();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_copyright, "field 'llCopyright' and method 'onClickForCopyright'");
        target.llCopyright = Utils.castView(view, R.id.ll_copyright, "field 'llCopyright'", LinearLayout.class);
        view2131493130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForCopyright();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xincaiyi, "field 'llXincaiyi' and method 'onClickForXincaiyi'");
        target.llXincaiyi = Utils.castView(view, R.id.ll_xincaiyi, "field 'llXincaiyi'", LinearLayout.class);
        view2131493169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForXincaiyi();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target null and throws, because the bindings were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayoutTop = null;
        target.llEvaluate = null;
        target.llCopyright = null;
        target.llXincaiyi = null;

        // Clearing the listeners removes their references to the activity, and the view fields are
        // nulled as well.
        view2131493132.setOnClickListener(null);
        view2131493132 = null;
        view2131493130.setOnClickListener(null);
        view2131493130 = null;
        view2131493169.setOnClickListener(null);
        view2131493169 = null;

        this.target = null;
    }
}
