package com.nornevel.meterial.minemoudle.ui.useramount;

import com.nornevel.meterial.minemoudle.bean.AmountBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface UserAmountView extends MvpView {
    /**
     * Called once per loaded page; the activity appends each page's records.
     */
    void setAmount(AmountBean mAmountBean);

    /** A page failed to load: the list offers to fetch it again. */
    void loadMoreError();
}
