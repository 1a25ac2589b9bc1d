/*
 * Defines the screen callbacks the presenter uses: supplying TakePhoto, setting up and showing the
 * bottom popup, toggling the dimmed background, and filling the edit form with invoice data.
 */
package com.nornevel.meterial.minemoudle.ui.invoiceedit;

import android.view.View;

import com.nornevel.meterial.minemoudle.bean.InvoiceDeatilBean;
import com.nornevel.meterial.minemoudle.bean.UserInvoiceBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;
import com.nornevel.meterial.publiclibrary.utils.PopWindowUtils;
import com.jph.takephoto.app.TakePhoto;

import java.util.ArrayList;

public interface InvoiceEditView extends MvpView {
    TakePhoto getTakePhoto();
    void showBottomPopwindow(PopWindowUtils buttomPopwindow);
    void initBottomPopwindow(View contentView);
    void showBg(boolean b);

    void setUserInvoiceBean(ArrayList<UserInvoiceBean> list);
    void iniviewEdit(InvoiceDeatilBean invoiceDeatilBean);
}
