package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for TagFlowLayout of the flow-layout library com.zhy.view.flowlayout, which no registry
 * serves: a FlowLayout of tags from a TagAdapter. A tap on a tag selects it (or clears it), at
 * most maxSelectCount at a time (-1: no limit; 1: the new tag replaces the old), shows the
 * selection as the checked state of the tag's view, and calls the OnTagClickListener. The layout
 * takes the taps itself, so a tag view's own click listener does not hide a tag tap.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mAdapter;
    private OnTagClickListener mOnTagClickListener;
    private int mMaxSelectCount = -1;
    /**
     * The selection is kept only in this set. Unlike the library's layout, this stub saves nothing
     * in the view's instance state, so the selection is lost when the view is rebuilt.
     */
    private final Set<Integer> mSelected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    /**
     * Only ViewGroup reads the attributes here. The library's max_select attribute has no effect,
     * so the limit comes only from setMaxSelectCount.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        mMaxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        mSelected.clear();
        Set<Integer> preselected = adapter.attach(this);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView container = new TagView(getContext());
            MarginLayoutParams lp = tag.getLayoutParams() instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tag.getLayoutParams())
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tag.setLayoutParams(new FrameLayout.LayoutParams(lp.width, lp.height));
            tag.setDuplicateParentStateEnabled(true);
            container.addView(tag);
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTag(position);
                }
            });
            addView(container, lp);
        }
        select(preselected);
    }

    void select(Set<Integer> positions) {
        mSelected.clear();
        mSelected.addAll(positions);
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setChecked(mSelected.contains(i));
        }
    }

    private void onTag(int position) {
        TagView container = (TagView) getChildAt(position);
        if (mSelected.contains(position)) {
            mSelected.remove(position);
            container.setChecked(false);
        } else if (mMaxSelectCount == 1) {
            select(Collections.singleton(position));
        } else if (mMaxSelectCount < 0 || mSelected.size() < mMaxSelectCount) {
            mSelected.add(position);
            container.setChecked(true);
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(container, position, this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (event.getX() >= child.getLeft() && event.getX() < child.getRight()
                        && event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                    child.performClick();
                    break;
                }
            }
        }
        return true;
    }

    /** A tag's holder; its checked state is the tag's selection, shared with the tag view. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) {
                mergeDrawableStates(state, CHECKED);
            }
            return state;
        }
    }
}
