/*
 * A ViewGroup that turns a list of strings into styled, clickable TextView tags and flows them in
 * rows. onMeasure and onLayout walk the children with the same wrap rule. A child starts a new row
 * when it is not first in its row and its right edge would pass the usable width. mSpace is the
 * gap both between tags and between rows. The click listener is read only when a click happens, so
 * it may be set before or after setTags.
 */
package com.nornevel.meterial.shopmodule.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornevel.meterial.shopmodule.R;

import java.util.List;

/**
 * Tags laid out left to right, wrapping to a new line when a line is full. setTags makes one
 * TextView child per tag, in order, so callers may restyle getChildAt(i) for tag i.
 */
public class TagCloudView extends ViewGroup {

    private OnTagClickListener mOnTagClickListener;
    /**
     * Gap in pixels between neighbouring tags and between rows. It is fixed at construction as 8dp
     * converted by dp().
     */
    private final int mSpace;

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = dp(8);
    }

    /**
     * Replaces every tag, and a null list leaves the view empty. Each click listener captures its
     * own index, so clicks report the position in the list passed to this call.
     */
    public void setTags(List<String> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            TextView tag = new TextView(getContext());
            tag.setText(tags.get(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setTextColor(Color.parseColor("#99000000"));
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(dp(10), dp(4), dp(10), dp(4));
            tag.setBackgroundResource(R.drawable.tag_background);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(position);
                    }
                }
            });
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The usable width inside the padding. Under UNSPECIFIED the size sets no limit, so wraps
        // is false and every tag goes on one row.
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean wraps = widthMode != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps a tag wider than the row alone on its own row instead of
            // opening an empty one. Example: available 300, gap 16, tags 120 and 150. After the
            // first tag, x is 136, and 136 + 150 = 286 still fits. After the second tag, x is 302,
            // so a third tag 40 wide gives 342 and wraps.
            if (wraps && x > 0 && x + w > available) {
                height += lineHeight + mSpace;
                x = 0;
                lineHeight = 0;
            }
            x += w + mSpace;
            // Subtracting mSpace drops the gap that follows the last tag, so it never widens the
            // view.
            widest = Math.max(widest, x - mSpace);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last row adds its height but no gap below it.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : widest + getPaddingLeft() + getPaddingRight();
        // Under AT_MOST the content width is capped at the offered size. Under EXACTLY the offered
        // size is used as it stands.
        setMeasuredDimension(wraps ? Math.min(width, MeasureSpec.getSize(widthMeasureSpec)) : width,
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit measured from this view's left edge. x already includes the left
        // padding, so the two compare directly and match the measure pass.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same wrap test as onMeasure, so the rows placed here match the height
            // that was measured.
            if (x > getPaddingLeft() && x + w > available) {
                y += lineHeight + mSpace;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, 10dp at density 2.625 is 26.25 and becomes 26.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }
}
