/*
 * Callbacks the add-invoice presenter uses to wire and show the photo-source popup, toggle the dim
 * background and get the TakePhoto instance that it configures.
 */
package com.nornevel.meterial.minemoudle.ui.invoiceedit;

import android.view.View;

import com.nornevel.meterial.minemoudle.bean.UserInvoiceBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.jph.takephoto.app.TakePhoto;

import java.util.ArrayList;

public interface InvoiceAddView extends MvpView {

    void showBottomPopwindow(PopWindowUtils buttomPopwindow);

    void initBottomPopwindow(View contentView);

    void showBg(boolean b);

    void setUserInvoiceBean(ArrayList<UserInvoiceBean> userInvoiceBean);

    TakePhoto getTakePhoto();
}
