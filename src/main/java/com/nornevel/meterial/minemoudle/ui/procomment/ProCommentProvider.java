/*
 * Supplies rows for the review list: the base provider gets the context and row layout, and each
 * inflated row is wrapped in a ProCommentViewHolder that receives the same context for its nested
 * picture grid.
 */
package com.nornevel.meterial.minemoudle.ui.procomment;

import android.content.Context;
import android.view.View;

import com.nornevel.meterial.minemoudle.bean.ProCommentBean;
import com.daltafen.universal.UniversalProvider;
import com.daltafen.universal.UniversalViewHolder;

public class ProCommentProvider extends UniversalProvider<ProCommentBean.CommentListBean> {
    /**
     * Kept only to hand to each new holder, which needs it to build its picture grid.
     */
    private Context context;
    public ProCommentProvider(Context context, int layoutResId) {
        super(context,layoutResId);
        this.context=context;
    }

    @Override
    public UniversalViewHolder<ProCommentBean.CommentListBean> realNewInstance(View item) {
        return new ProCommentViewHolder(item,context);
    }
}
