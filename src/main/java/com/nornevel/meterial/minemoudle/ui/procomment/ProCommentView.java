package com.nornevel.meterial.minemoudle.ui.procomment;

import com.nornevel.meterial.minemoudle.bean.ProCommentBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

/**
 * 描述：商品评价View
 */

public interface ProCommentView extends MvpView {
    /**
     * Called once for each page received; the implementation decides whether to append or replace.
     */
    void setProCommentBean(ProCommentBean proCommentBean);

    /** A page failed to load: the list offers to fetch it again. */
    void loadMoreError();
}
