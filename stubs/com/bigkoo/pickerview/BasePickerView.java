/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.view.BasePickerView), which no
 * registry serves at that version: the picker's own layout laid over the bottom of the screen,
 * the rest dimmed; a tap on the dimmed part dismisses it.
 */
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;

abstract class BasePickerView {

    protected final Context context;
    protected final View content;
    private final FrameLayout overlay;

    BasePickerView(Context context, int layoutRes, CustomListener customListener) {
        this.context = context;
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(Color.argb(0x60, 0, 0, 0));
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content = View.inflate(context, layoutRes, null);
        content.setClickable(true);
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (customListener != null) {
            customListener.customLayout(content);
        }
    }

    public void show() {
        if (overlay.getParent() == null) {
            ViewGroup root = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
            root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Removes the overlay at once; the library's picker plays an exit animation on its content
     * before taking it off the screen.
     */
    public void dismiss() {
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}
