/*
 * Numeric password entry in a popup: a PayEditText fed by a 12-key Keyboard, both from
 * layout_popedpass, shown through a PopupWindowsGreay whose init and isShow do nothing. Digit keys
 * append to the field and the back key deletes. The done key passes the entered text to the
 * subclass's onCompter and then closes the popup. show and showAs open it at a location or below
 * an anchor.
 */
package com.nornevel.meterial.publiclibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.nornevel.meterial.publiclibrary.R;

public   abstract class PopwinsowEdpass implements Keyboard.OnClickKeyboardListener, PayEditText.OnInputFinishedListener {
    private View mAttrPop;
    PayEditText payEditText;
    Keyboard keyboard;
    /**
     * onKeyClick relies on this order: positions 0 to 8 are digits 1 to 9, 9 is delete, 10 is zero
     * and 11 is done.
     */
    private static final String[] KEY = {"1", "2", "3",
            "4", "5", "6",
            "7", "8", "9",
            "<<", "0", "完成" };
    private PopupWindowsGreay mPopWindowUtils;
    Context mContext;
    Activity mActivity;

    /**
     * The Context is used to inflate the layout and the Activity to create the popup window.
     */
    public PopwinsowEdpass(Context context,Activity activity) {
        mContext=context;
        mActivity=activity;
        initView();
    }

    private void initView() {
        mAttrPop = View.inflate(mContext, R.layout.layout_popedpass, null);
        payEditText = ((PayEditText) mAttrPop.findViewById(R.id.PayEditText_pay));
      keyboard= ((Keyboard) mAttrPop.findViewById(R.id.KeyboardView_pay));
        keyboard.setKeyboardKeys(KEY);
        keyboard.setOnClickKeyboardListener(this);
        payEditText.setOnInputFinishedListener(this);
        // This anonymous subclass's init runs inside the PopupWindowsGreay constructor, but both
        // of its overrides are empty.
        mPopWindowUtils=new PopupWindowsGreay( mActivity,mAttrPop) {
            @Override
            public void init(View view) {

            }

            @Override
            public void isShow() {

            }
        };
    }

    public void show(View view,int Gravity){
        if(mPopWindowUtils!=null){
            mPopWindowUtils.showAtLocation(view, Gravity,0,0);
        }
    }
    public void showAs(View view,int Gravity){
        if(mPopWindowUtils!=null){
            mPopWindowUtils.showAsDropDown(view, 0, 0, Gravity);
        }
    }

    public void dismss(){
        if(mPopWindowUtils!=null){
            mPopWindowUtils.dismiss();
        }
    }

    @Override
    public void onKeyClick(int position, String value) {
        // Position 10 ("0") passes because 10 < 11 and is not 9, so it is appended; position 9
        // falls to the else branch and deletes, and position 11 completes.
        if (position < KEY.length - 1 && position != 9) {
            payEditText.add(value);
        } else {
            if (position == 9) {
                payEditText.remove();
            } else if (position == 11) {
                // The text is read and handed over before the popup closes.
                onCompter(payEditText.getText());
                dismss();
            }
        }
    }

    @Override
    public void onInputFinished(String result) {

    }
   public abstract void onCompter(String editText);
}
