/*
 * Binds ProCommentActivity's views and tab handlers to a layout root. The constructor looks up
 * each required view by id and stores it in the activity's field. For the four rating tabs it also
 * keeps the view locally and installs a click listener that calls the matching handler on the
 * activity. unbind reverses this: it nulls every bound field, detaches the four listeners and
 * drops the target, so it may be called only once.
 */
package com.nornevel.meterial.minemoudle.ui.procomment;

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

/**
 * Provide views for {@link ProCommentActivity}
 */
public class ProCommentActivity_ViewBinding<T extends ProCommentActivity> implements Unbinder {
    /**
     * The bound activity. It becomes null after unbind, and that null is what marks the bindings
     * as cleared.
     */
    protected T target;

    /**
     * Kept locally so unbind can still detach the listener after the activity's own field has been
     * nulled.
     */
    private View allCommentView;

    private View goodCommentView;

    private View normalCommentView;

    private View badCommentView;

    @UiThread
    public ProCommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view has a different type; the
        // message names the field for the error.
        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'",
                LayoutTop.class);
        target.recyEvaluatelist = Utils.findRequiredViewAsType(source, R.id.recy_evaluatelist,
                "field 'recyEvaluatelist'", RecyclerView.class);
        // Tabs are looked up as plain views first, because the same view is both cast into a field
        // and given a click listener.
        View view = Utils.findRequiredView(source, R.id.tv_all_comment,
                "field 'tvAllComment' and method 'onClickForAllComment'");
        target.tvAllComment = Utils.castView(view, R.id.tv_all_comment, "field 'tvAllComment'",
                TextView.class);
        allCommentView = view;
        // Butterknife's debouncing listener turns a burst of rapid taps into one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForAllComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good_comment,
                "field 'tvGoodComment' and method 'onClickForLlGoodCommnet'");
        target.tvGoodComment = Utils.castView(view, R.id.tv_good_comment, "field 'tvGoodComment'",
                TextView.class);
        goodCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForLlGoodCommnet();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_normal_comment,
                "field 'tvNormalComment' and method 'onClickForLlNormalComment'");
        target.tvNormalComment = Utils.castView(view, R.id.tv_normal_comment, "field"
                + " 'tvNormalComment'", TextView.class);
        normalCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForLlNormalComment();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bad_comment,
                "field 'tvBadComment' and method 'onClickForLlBadCommnet'");
        target.tvBadComment = Utils.castView(view, R.id.tv_bad_comment, "field 'tvBadComment'",
                TextView.class);
        badCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForLlBadCommnet();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayoutTop = null;
        target.recyEvaluatelist = null;
        target.tvAllComment = null;
        target.tvGoodComment = null;
        target.tvNormalComment = null;
        target.tvBadComment = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // listener objects.
        allCommentView.setOnClickListener(null);
        allCommentView = null;

        goodCommentView.setOnClickListener(null);
        goodCommentView = null;

        normalCommentView.setOnClickListener(null);
        normalCommentView = null;

        badCommentView.setOnClickListener(null);
        badCommentView = null;


        this.target = null;
    }
}
