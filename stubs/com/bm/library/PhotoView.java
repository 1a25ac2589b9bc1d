package com.bm.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView of the PhotoView library (com.bm.library), which no registry serves: an
 * ImageView that, once enable() is called, zooms with two fingers (1x to 3x), pans while zoomed,
 * toggles 2x on a double tap and still delivers single taps to its click listener. getInfo() and
 * animaTo(Info, Runnable) move and scale the view's content from where it is to the place another
 * PhotoView's Info recorded, then run the callback.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;

    private boolean mEnabled;
    private float mScale = 1f;
    private float mTx;
    private float mTy;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(mScale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mScale <= 1f) {
                    return false;
                }
                mTx -= dx;
                mTy -= dy;
                clamp();
                invalidate();
                return true;
            }
        });
    }

    /** Turns on zooming and panning by touch. */
    public void enable() {
        mEnabled = true;
    }

    /** Where this view is on the screen now. */
    public Info getInfo() {
        int[] at = new int[2];
        getLocationOnScreen(at);
        return new Info(new RectF(at[0], at[1], at[0] + getWidth(), at[1] + getHeight()));
    }

    /**
     * Shrinks and moves the content from its full frame to the frame info recorded, then resets
     * it and runs callback.
     */
    public void animaTo(Info info, final Runnable callback) {
        if (info == null || getWidth() == 0 || getHeight() == 0 || info.mRect.width() == 0) {
            reset();
            if (callback != null) {
                callback.run();
            }
            return;
        }
        int[] at = new int[2];
        getLocationOnScreen(at);
        final float toScale = Math.min(info.mRect.width() / getWidth(), info.mRect.height() / getHeight());
        final float toTx = info.mRect.centerX() - at[0] - getWidth() * toScale / 2f;
        final float toTy = info.mRect.centerY() - at[1] - getHeight() * toScale / 2f;
        final float fromScale = mScale;
        final float fromTx = mTx;
        final float fromTy = mTy;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                mScale = fromScale + (toScale - fromScale) * f;
                mTx = fromTx + (toTx - fromTx) * f;
                mTy = fromTy + (toTy - fromTy) * f;
                invalidate();
                if (f >= 1f) {
                    animation.removeAllUpdateListeners();
                    reset();
                    if (callback != null) {
                        callback.run();
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnabled) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (mScale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.save();
        canvas.translate(mTx, mTy);
        canvas.scale(mScale, mScale);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }

    /** Scales about (fx, fy), keeping that point under the finger. */
    private void zoomTo(float scale, float fx, float fy) {
        float s = Math.max(1f, Math.min(MAX_SCALE, scale));
        mTx = fx - (fx - mTx) * s / mScale;
        mTy = fy - (fy - mTy) * s / mScale;
        mScale = s;
        clamp();
        invalidate();
    }

    /** Keeps the zoomed content covering the view. */
    private void clamp() {
        float minTx = getWidth() - getWidth() * mScale;
        float minTy = getHeight() - getHeight() * mScale;
        mTx = Math.min(0f, Math.max(minTx, mTx));
        mTy = Math.min(0f, Math.max(minTy, mTy));
    }

    private void reset() {
        mScale = 1f;
        mTx = 0f;
        mTy = 0f;
        invalidate();
    }
}
