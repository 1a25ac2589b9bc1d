/*
 * Draws one invoice entry row and turns its actions into calls on the owning InvoiceActivity.
 * refreshUi sets the checkbox from the entry's isdefault flag and the activity's isChoose mode,
 * fills the text, and installs three listeners. Edit and delete call the activity's presenter with
 * the user id and entry id, and delete runs only after a confirm dialog. A checkbox change
 * rewrites the flags in the adapter's "key" list so at most one entry stays checked, then posts a
 * full redraw. The constructor casts its context to InvoiceActivity, so any other context fails.
 */
package com.nornevel.meterial.minemoudle.ui.invoice;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nornevel.meterial.minemodule.R;
import com.nornevel.meterial.minemoudle.bean.UserInvoiceBean;
import com.nornevel.meterial.publiclibrary.utils.AlertDialogUtils;
import com.daltafen.universal.UniversalViewHolder;

import java.util.ArrayList;

public class InvoiceViewHolder extends UniversalViewHolder<UserInvoiceBean> {

    private CheckBox mCkAddress;
    private TextView mTvEdit;
    private TextView mTvDelete;
    private TextView mTvUsername;
    private TextView mTvPhone;
    private TextView mTvAddress;

    /**
     * The owning screen, used for its isChoose flag, its presenter, its user id and its adapter.
     */
    private InvoiceActivity invoiceActivity;

    public InvoiceViewHolder(View view, Context context) {
        super(view);
        this.invoiceActivity = (InvoiceActivity) context;
    }

    @Override protected void initView(View view) {
        mCkAddress = (CheckBox) view.findViewById(R.id.ck_address);
        mTvEdit = (TextView) view.findViewById(R.id.tv_edit);
        mTvDelete = (TextView) view.findViewById(R.id.tv_delete);
        mTvUsername = (TextView) view.findViewById(R.id.tv_username);
        mTvPhone = (TextView) view.findViewById(R.id.tv_phone);
        mTvAddress = (TextView) view.findViewById(R.id.tv_address);
    }

    @Override public void refreshUi(final UserInvoiceBean data) {
        // The checked state follows the flag in both modes; only the label differs between picking
        // and managing.
        if (invoiceActivity.isChoose) {
            if (data.getIsdefault().equals("1")) {
                mCkAddress.setText("选择发票");
                mCkAddress.setChecked(true);
            } else {
                mCkAddress.setText("选择发票");
                mCkAddress.setChecked(false);
            }
        } else {
            if (data.getIsdefault().equals("1")) {
                mCkAddress.setText("默认");
                mCkAddress.setChecked(true);
            } else {
                mCkAddress.setText("设为默认");
                mCkAddress.setChecked(false);
            }
        }

        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                invoiceActivity.getmReceiptPresenter().UserInvoiceDeatil(invoiceActivity.getUId(), Integer.valueOf(data.getId()));
            }
        });

        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AlertDialogUtils.show(invoiceActivity, "提示", "确定删除?", "取消", null, "确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // mPosition is read when the dialog is confirmed and travels through the
                        // presenter to the activity's delUserInvoice.
                        invoiceActivity.getmReceiptPresenter().delUserInvoice(invoiceActivity.getUId(), Integer.valueOf(data.getId()), mPosition);
                    }
                });
            }
        });

        mTvUsername.setText("联系人:" + data.getUser());
        mTvPhone.setText(data.getPhone());
        // Joins four address parts with single spaces after the label.
        mTvAddress.setText("邮寄地址:" + data.getPname() + " " + data.getCname() + " " + data.getRname() + " " + data.getAddress());


        mCkAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example with three rows: checking row 2 sets flags to 0, 0, 1. Unchecking it
                // leaves all three at 0, so the activity's getDefaultId later returns -1.
                ArrayList<UserInvoiceBean> userInvoiceBeens = (ArrayList<UserInvoiceBean>) invoiceActivity.mUniversalAdapter.getDatas("key");
                // only one invoice may be the default: checking one clears all others
                if (isChecked) {
                    userInvoiceBeens.get(mPosition).setIsdefault("1");

                    for (int i = 0; i < userInvoiceBeens.size(); i++) {
                        if (i != mPosition) {
                            userInvoiceBeens.get(i).setIsdefault("0");
                        }
                    }
                } else {
                    userInvoiceBeens.get(mPosition).setIsdefault("0");
                }
                SpecialUpdate();
            }
        });
    }

    // posted so the adapter is not notified from inside the checked-change callback
    private void SpecialUpdate() {
        // new Handler() binds to the calling thread's looper, the UI thread in this callback, so
        // the redraw runs after the callback returns.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                invoiceActivity.mUniversalAdapter.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }
}
