/*
 * Callbacks the presenter uses to hand list results and delete confirmations back to the screen,
 * in addition to MvpView.
 */
package com.nornevel.meterial.minemoudle.ui.invoice;

import com.nornevel.meterial.minemoudle.bean.UserInvoiceBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

import java.util.ArrayList;

public interface InvoiceView extends MvpView {
    void setUserInvoiceBean(ArrayList<UserInvoiceBean> userInvoiceBean);
    void delUserInvoice(int pos);
}
