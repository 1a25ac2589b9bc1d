/*
 * View contract for the recharge screen: the presenter reads the amount field through getEdText
 * and hands WeChat signing data back through getWeiSignId.
 */
package com.nornevel.meterial.ui.recharge;

import android.widget.EditText;

import com.nornevel.meterial.publiclibrary.bean.WeiPaySignBean;
import com.nornevel.meterial.publiclibrary.interfaces.MvpView;

public interface RechargeView extends MvpView {
    void getWeiSignId(WeiPaySignBean weiPayBean);
    void getAliSign(String alipayInfo);
    EditText getEdText();
}
