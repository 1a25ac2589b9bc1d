/*
 * Binds MineFragment's views and click handlers to an inflated layout. The constructor looks up
 * each required view by id and stores it in the fragment's field after a type check. For nine
 * clickable views it also installs a listener that calls the matching fragment method and keeps
 * that view in a field of this class. unbind nulls every fragment field, strips those listeners
 * and forgets the fragment, and it can succeed only once.
 */
package com.nornevel.meterial.minemoudle.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.widget.MineItem;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    /**
     * Fragment whose fields this binding fills; unbind sets it to null, which marks the bindings
     * as cleared.
     */
    protected T target;

    /**
     * Each of these fields holds one view that received a click listener, so unbind can remove
     * that listener later.
     */
    private View view2131493290;
    private View view2131493094;
    private View view2131493449;
    private View view2131493119;
    private View view2131493166;
    private View view2131493167;
    private View view2131493168;
    private View view2131493164;
    private View view2131493120;

    @UiThread
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView is used where the same view needs both a field and
        // a listener. castView throws if the view is not of the expected class.
        view = Utils.findRequiredView(source, R.id.rl_message, "field 'rl_message' and method 'onClickForMessage'");
        target.rl_message = Utils.castView(view, R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
        view2131493290 = view;
        // DebouncingOnClickListener lets one click through, then ignores further clicks until the
        // main thread re-enables it on its next pass, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClickForMessage();
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and type-checks
        // them in one step and keeps no reference in this class.
        target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
        target.tv_num=Utils.findRequiredViewAsType(source,R.id.tv_num,"field 'tv_num'",TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_user_face, "field 'mIvUserFace' and method 'onClickForIvUserFace'");
        target.mIvUserFace = Utils.castView(view, R.id.iv_user_face, "field 'mIvUserFace'", ImageView.class);
        view2131493094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
               target.onClickForIvUserFace();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClickForTvLogin'");
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        view2131493449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickForTvLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all_order, "field 'mLlAllOrder' and method 'onClickForLlAllOrder'");
        target.mLlAllOrder = Utils.castView(view, R.id.ll_all_order, "field 'mLlAllOrder'", LinearLayout.class);
        view2131493119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
               target.onClickForLlAllOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wait_pay, "field 'mLlWaitPay' and method 'onClickForLlWaitPay'");
        target.mLlWaitPay = Utils.castView(view, R.id.ll_wait_pay, "field 'mLlWaitPay'", LinearLayout.class);
        view2131493166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
               target.onClickForLlWaitPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wait_post, "field 'mLlWaitPost' and method 'onClickForLlWaitPost'");
        target.mLlWaitPost = Utils.castView(view, R.id.ll_wait_post, "field 'mLlWaitPost'", LinearLayout.class);
        view2131493167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickForLlWaitPost();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wait_sign, "field 'mLlWaitSign' and method 'onClickForLlWaitSign'");
        target.mLlWaitSign = Utils.castView(view, R.id.ll_wait_sign, "field 'mLlWaitSign'", LinearLayout.class);
        view2131493168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickForLlWaitSign();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wait_comment, "field 'mLlWaitComment' and method 'onClickForLlWaitComment'");
        target.mLlWaitComment = Utils.castView(view, R.id.ll_wait_comment, "field 'mLlWaitComment'", LinearLayout.class);
        view2131493164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
               target.onClickForLlWaitComment();
            }
        });
        // ll_back_service is bound without a listener, so none of the fields cleared in unbind
        // refers to it.
        target.mLlBackService = Utils.findRequiredViewAsType(source, R.id.ll_back_service, "field 'mLlBackService'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_amount, "field 'mLlAmount' and method 'onClickForLlAmount'");
        target.mLlAmount = Utils.castView(view, R.id.ll_amount, "field 'mLlAmount'", LinearLayout.class);
        view2131493120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClickForLlAmount();
            }
        });
        // The three MineItem grids get their click listeners from the fragment's initListener, not
        // from this class.
        target.mMiOne = Utils.findRequiredViewAsType(source, R.id.mi_one, "field 'mMiOne'", MineItem.class);
        target.mMiTow = Utils.findRequiredViewAsType(source, R.id.mi_tow, "field 'mMiTow'", MineItem.class);
        target.mMiThree = Utils.findRequiredViewAsType(source, R.id.mi_three, "field 'mMiThree'", MineItem.class);
        target.tvPaynum = Utils.findRequiredViewAsType(source, R.id.tv_paynum, "field 'tvPaynum'", TextView.class);
        target.tvPostnum = Utils.findRequiredViewAsType(source, R.id.tv_postnum, "field 'tvPostnum'", TextView.class);
        target.tvSignnum = Utils.findRequiredViewAsType(source, R.id.tv_signnum, "field 'tvSignnum'", TextView.class);
        target.tvCommentnum = Utils.findRequiredViewAsType(source, R.id.tv_commentnum, "field 'tvCommentnum'", TextView.class);
        target.tvServicenum = Utils.findRequiredViewAsType(source, R.id.tv_servicenum, "field 'tvServicenum'", TextView.class);
        target.imService = Utils.findRequiredViewAsType(source, R.id.im_service, "field 'imService'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call sets target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears each view field the constructor filled, so the fragment no longer reaches the old
        // view tree through them.
        target.rl_message = null;
        target.mIvMessage = null;
        target.tv_num=null;
        target.mIvUserFace = null;
        target.mTvLogin = null;
        target.mLlAllOrder = null;
        target.mLlWaitPay = null;
        target.mLlWaitPost = null;
        target.mLlWaitSign = null;
        target.mLlWaitComment = null;
        target.mLlBackService = null;
        target.mLlAmount = null;
        target.mMiOne = null;
        target.mMiTow = null;
        target.mMiThree = null;
        target.tvPaynum = null;
        target.tvPostnum = null;
        target.tvSignnum = null;
        target.tvCommentnum = null;
        target.tvServicenum = null;
        target.imService = null;

        // Listeners are removed from the stored views before the references are dropped, so those
        // views no longer call into the fragment.
        view2131493290.setOnClickListener(null);
        view2131493290 = null;
        view2131493094.setOnClickListener(null);
        view2131493094 = null;
        view2131493449.setOnClickListener(null);
        view2131493449 = null;
        view2131493119.setOnClickListener(null);
        view2131493119 = null;
        view2131493166.setOnClickListener(null);
        view2131493166 = null;
        view2131493167.setOnClickListener(null);
        view2131493167 = null;
        view2131493168.setOnClickListener(null);
        view2131493168 = null;
        view2131493164.setOnClickListener(null);
        view2131493164 = null;
        view2131493120.setOnClickListener(null);
        view2131493120 = null;

        this.target = null;
    }
}
