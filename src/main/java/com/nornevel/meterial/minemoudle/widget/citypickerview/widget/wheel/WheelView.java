/*
 * Draws the adapter's items as rows around a middle row and turns them by touch. offset is the
 * only scroll state. scrollBy adds to it, turns each whole row into a change of the current item
 * and keeps the remainder. onDraw shifts every row by offset, and settle() animates it back to
 * zero. Drags go through the GestureDetector straight to scrollBy. Flings and settling share the
 * Scroller and the animation runnable, which replays the scroller's position as deltas each frame.
 */
package com.nornevel.meterial.minemoudle.widget.citypickerview.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.nornevel.meterial.minemoudle.widget.citypickerview.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: the middle row shows the current item, with visibleItems rows in all.
 * Dragging or flinging turns it, and it settles on a whole item; a cyclic wheel goes round from
 * the last item to the first. Every change of the current item is told to the changing
 * listeners.
 */
public class WheelView extends View {

    private static final int LINE_COLOR = 0xFFD0D0D0;
    private static final int SETTLE_MILLIS = 200;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    /**
     * The height of one row, taken from the first item in onMeasure; scrolling and drawing do
     * nothing while it is 0.
     */
    private int itemHeight;
    /** How far the rows are drawn below their resting place, in pixels. */
    private int offset;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /** Item views reused from one drawing to the next. */
    private final List<View> itemViews = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private final GestureDetector gestures;
    /**
     * The scroller's Y at the previous frame, so each frame moves only by the difference.
     */
    private int lastScrollY;
    /**
     * True while a settle run is going, so its end clears offset instead of starting another
     * settle.
     */
    private boolean settling;

    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollY);
            lastScrollY = y;
            // When a run ends, a fling that stopped between items settles; a finished settle sets
            // offset to 0, dropping any rounding left over.
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (!settling && offset != 0) {
                settle();
            } else {
                settling = false;
                offset = 0;
                invalidate();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(LINE_COLOR);
        // One density-independent pixel wide.
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        scroller = new Scroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or settle, so the finger takes over from the current
                // position.
                scroller.forceFinished(true);
                removeCallbacks(animation);
                settling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the finger's upward movement, so it is negated: dragging down
                // raises offset and moves toward earlier items.
                scrollBy((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Starts from 0 with near-unbounded limits; scrollBy does all the limiting,
                // including at the ends of a wheel that is not cyclic.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                postOnAnimation(animation);
                return true;
            }
        });
    }

    /**
     * Shows the adapter's items from the first one on, telling no listener.
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = 0;
        offset = 0;
        // Views made by the previous adapter are dropped rather than reused for the new one.
        itemViews.clear();
        // The row height may change with the new items.
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the items goes round on a cyclic wheel and is ignored on another.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // Wraps any index: -1 with 5 items gives ((-1 % 5) + 5) % 5 = 4.
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        // Any partial scroll is dropped here; scrollBy saves its remainder and restores it around
        // this call.
        offset = 0;
        // Listeners hear only real changes, with the old and the new index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only the first item sets the row height, so every item is laid out at that one height.
        itemHeight = 0;
        if (getItemsCount() > 0) {
            View item = measuredItem(0, 0, width);
            itemHeight = item.getMeasuredHeight();
        }
        if (itemHeight == 0) {
            // Falls back to 40 dp when there are no items or the first item has no height.
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        // Asks for visibleItems rows: 5 rows of 60 px ask for 300 px, which resolveSize may cut to
        // the parent's limit.
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    private View measuredItem(int slot, int index, int width) {
        // Each slot keeps its view between calls and passes it back as the convertView.
        View old = slot < itemViews.size() ? itemViews.get(slot) : null;
        View item = viewAdapter.getItem(index, old, null);
        if (slot < itemViews.size()) {
            itemViews.set(slot, item);
        } else {
            itemViews.add(item);
        }
        // Measured at the full width with free height, then laid out at the origin so it can be
        // drawn after a canvas translate.
        item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        item.layout(0, 0, width, item.getMeasuredHeight());
        return item;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int center = getHeight() / 2;
        if (count > 0 && itemHeight > 0) {
            // Draws one extra row past the visible half on each side, so rows sliding in under a
            // nonzero offset are already there; with 5 visible rows that is current - 3 to current
            // + 3.
            int half = visibleItems / 2 + 1;
            int slot = 0;
            for (int i = currentItem - half; i <= currentItem + half; i++) {
                int index = cyclic ? ((i % count) + count) % count : i;
                // On a wheel that is not cyclic, rows past either end are left blank.
                if (index < 0 || index >= count) {
                    continue;
                }
                View item = measuredItem(slot++, index, getWidth());
                // Centres the middle row on the view: with height 300, row height 60 and offset
                // 10, the row after the current one starts at 150 - 30 + 60 + 10 = 190.
                int top = center - itemHeight / 2 + (i - currentItem) * itemHeight + offset
                        + (itemHeight - item.getMeasuredHeight()) / 2;
                canvas.save();
                canvas.translate(0, top);
                item.draw(canvas);
                canvas.restore();
            }
        }
        // The two lines frame the middle row, which holds the current item.
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, linePaint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are still consumed when the wheel is disabled or empty, so they do not reach the
        // views below.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A release that the detector does not consume as a fling, with no scroller run going,
        // settles here; a fling settles itself when its run ends.
        if (!gestures.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP
                && scroller.isFinished()) {
            settle();
        }
        return true;
    }

    /**
     * Moves the rows by dy pixels; each whole row passed through the middle changes the current
     * item. A wheel that is not cyclic stops half a row past its first and last item.
     */
    private void scrollBy(int dy) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        offset += dy;
        // Integer division truncates toward zero, so any remainder under one row stays in offset:
        // row height 100, current 3 and offset 250 give steps 2, item 1 and offset 50.
        int steps = offset / itemHeight;
        int item = currentItem - steps;
        if (cyclic) {
            item = ((item % count) + count) % count;
        } else if (item < 0 || item >= count) {
            // Past an end, the item is clamped and steps is worked out again, so offset keeps the
            // overshoot; it is then cut to half a row below.
            item = item < 0 ? 0 : count - 1;
            steps = currentItem - item;
        }
        offset -= steps * itemHeight;
        if (!cyclic) {
            if (item == 0 && offset > itemHeight / 2) {
                offset = itemHeight / 2;
            } else if (item == count - 1 && offset < -itemHeight / 2) {
                offset = -itemHeight / 2;
            }
        }
        // setCurrentItem zeroes offset, so the remainder is saved and restored around the call.
        int rest = offset;
        setCurrentItem(item);
        offset = rest;
        invalidate();
    }

    /**
     * Turns the wheel to the nearest whole item.
     */
    private void settle() {
        // Moves to the nearer whole row: with row height 100, offset 30 scrolls back by 30, while
        // offset 70 scrolls on by 30 to 100, which scrollBy turns into one row and offset 0.
        int delta = -offset;
        if (offset > itemHeight / 2) {
            delta = itemHeight - offset;
        } else if (offset < -itemHeight / 2) {
            delta = -itemHeight - offset;
        }
        // Marks the run so that the animation's end clears offset instead of settling again.
        settling = true;
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, delta, SETTLE_MILLIS);
        postOnAnimation(animation);
    }
}
