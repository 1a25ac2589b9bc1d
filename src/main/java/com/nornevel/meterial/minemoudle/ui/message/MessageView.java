package com.nornevel.meterial.minemoudle.ui.message;

import com.nornevel.meterial.publiclibrary.bean.MessageBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

/**
 * View side of the message list. setMessage receives one page per call.
 */
public interface MessageView extends MvpView {
    void setMessage(MessageBean message);

    /** A page failed to load: the list offers to fetch it again. */
    void loadMoreError();
}
