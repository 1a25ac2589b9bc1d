/*
 * Connects a LogisticsInfoActivity's seventeen view fields (images, texts, linear layouts and one
 * RecyclerView) to the views in its layout. The constructor looks up each view in source and
 * stores it after a type check. unbind nulls every field and then the target. No click listeners
 * are set here, so nothing needs detaching; calling unbind twice throws.
 */
package com.nornevel.meterial.minemoudle.ui.logisticsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.publiclibrary.widget.LayoutTop;

public class LogisticsInfoActivity_ViewBinding<T extends LogisticsInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field text, if the id is absent from
    // source or the view is not of the given class. Field names such as tv_drivertoget and
    // ll_phone are assigned directly, so they must match the activity exactly.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LayoutTop.class);
    target.imConpany = Utils.findRequiredViewAsType(source, R.id.im_conpany, "field 'imConpany'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.llWaitDeliver = Utils.findRequiredViewAsType(source, R.id.ll_wait_deliver, "field 'llWaitDeliver'", LinearLayout.class);
    target.recyLogisticsinfo = Utils.findRequiredViewAsType(source, R.id.recy_logisticsinfo, "field 'recyLogisticsinfo'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_drivertoget = Utils.findRequiredViewAsType(source, R.id.tv_drivertoget, "field 'tv_drivertoget'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imDriverFace = Utils.findRequiredViewAsType(source, R.id.im_driver_face, "field 'imDriverFace'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read first so that a second call, made after target was nulled at the end, fails
    // at once instead of touching null fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so activity code that runs later must not
    // use them.
    target.layoutTop = null;
    target.imConpany = null;
    target.tvCompany = null;
    target.tvSn = null;
    target.tvTel = null;
    target.llWaitDeliver = null;
    target.recyLogisticsinfo = null;
    target.tvDate = null;
    target.tv_drivertoget = null;
    target.tvPhone = null;
    target.imDriverFace = null;
    target.tvName = null;
    target.tvNumber = null;
    target.llDriver = null;
    target.tvInfo = null;
    target.tvState = null;
    target.ll_phone = null;

    this.target = null;
  }
}
