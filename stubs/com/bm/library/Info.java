package com.bm.library;

import android.graphics.RectF;

/**
 * Stand-in for Info of the PhotoView library (com.bm.library), which no registry serves: where a
 * PhotoView sat on the screen when PhotoView.getInfo() was called, so that another PhotoView can
 * animate back to that place (PhotoView.animaTo).
 */
public class Info {

    /** The view's frame in screen coordinates. */
    final RectF mRect;

    Info(RectF rect) {
        mRect = rect;
    }
}
