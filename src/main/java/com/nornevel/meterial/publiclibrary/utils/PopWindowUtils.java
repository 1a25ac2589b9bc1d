/*
 * PopupWindowBuilder collects settings in its fields, and create hands itself to the private
 * constructor, which makes the PopupWindow and applies them once; after that the window is changed
 * only through getPopupWindow. The show methods return the same instance so calls can be chained,
 * and dissmiss closes the window.
 */
package com.nornevel.meterial.publiclibrary.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow put together by a builder: content view, size (wrap content unless given),
 * focus, outside touch, animation and dismiss listener.
 */
public class PopWindowUtils {

    private final PopupWindow mPopupWindow;

    private PopWindowUtils(PopupWindowBuilder builder) {
        // Width and height start as WRAP_CONTENT, so a builder that never calls size gives a
        // window sized to its content.
        mPopupWindow = new PopupWindow(builder.mView, builder.mWidth, builder.mHeight);
        // A focusable popup takes key events, including back, which closes it.
        mPopupWindow.setFocusable(builder.mFocusable);
        mPopupWindow.setOutsideTouchable(builder.mOutsideTouchable);
        // without a background an outside touch does not reach the window on older systems
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 0 means no style was set, and the window keeps its default animation.
        if (builder.mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.mAnimationStyle);
        }
        if (builder.mOnDismissListener != null) {
            mPopupWindow.setOnDismissListener(builder.mOnDismissListener);
        }
    }

    public PopWindowUtils showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public PopWindowUtils showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public static class PopupWindowBuilder {
        private View mView;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Both flags default to false, so a plain build gives a popup that neither takes focus nor
         * closes on an outside touch.
         */
        private boolean mFocusable;
        private boolean mOutsideTouchable;
        private int mAnimationStyle;
        private PopupWindow.OnDismissListener mOnDismissListener;

        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View view) {
            mView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mOutsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        /**
         * May be called more than once; each call builds a separate PopupWindow from the current
         * settings.
         */
        public PopWindowUtils create() {
            return new PopWindowUtils(this);
        }
    }
}
