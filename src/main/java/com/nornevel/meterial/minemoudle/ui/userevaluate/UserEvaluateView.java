package com.nornevel.meterial.minemoudle.ui.userevaluate;

import com.nornevel.meterial.minemoudle.bean.UserEvaluateBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

import java.util.List;

public interface UserEvaluateView extends MvpView{

    /**
     * Receives one page of evaluations; the implementation appends it to the rows already shown.
     */
    void setcommentList(List<UserEvaluateBean> userEvaluateBeanList);

    /** A page failed to load: the list offers to fetch it again. */
    void loadMoreError();
}
