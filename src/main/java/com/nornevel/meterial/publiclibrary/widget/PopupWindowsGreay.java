/*
 * A PopupWindow that fills the screen with a translucent dark backdrop around the given content
 * view, takes focus and resizes for the soft keyboard. Subclasses supply init, which runs at the
 * end of the constructor, and isShow, which runs when the window is dismissed.
 */
package com.nornevel.meterial.publiclibrary.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public abstract class PopupWindowsGreay extends PopupWindow implements View.OnClickListener {
    private View mMenuView;
    private Activity mActivity;

    public PopupWindowsGreay(Activity activity,View view) {
        super(activity);
        mMenuView = view;
        mActivity=activity;
        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);  //设置可点击
        ColorDrawable dw = new ColorDrawable(0x60000000);
        this.setBackgroundDrawable(dw);//设置弹出窗体的背景
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A click that reaches the content view's own listener closes the window; isShow then runs
        // from the dismiss listener and again here, so it must tolerate being called twice.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                isShow();
            }
        });
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                isShow();
            }
        });
        // Called from the superclass constructor, so a subclass's own field initializers have not
        // yet run when init executes.
        init(view);
    }

    /**
     * A zero argument keeps the current size, which is MATCH_PARENT from the constructor; for
     * example winHei(0, 400) changes only the height.
     */
    public void winHei(int wid,int hei){
        if(wid!=0){
            this.setWidth(wid);
        }
        if(hei!=0){
            this.setHeight(hei);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);

    }

    @Override
    public void onClick(View v) {
    }

    public abstract void  init(View view);
    public abstract void isShow();
}
