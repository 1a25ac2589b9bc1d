/*
 * Fills itself with rows of three equal-width TextView keys built from the array given to
 * setKeyboardKeys, each row 52 dp high, and sends each tap to the listener with the key's index
 * and text. Calling setKeyboardKeys again clears the old keys first.
 */
package com.nornevel.meterial.publiclibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.R;

/**
 * Number pad: the keys given to setKeyboardKeys, three to a row. A tap on a key reports its
 * position and text.
 */
public class Keyboard extends LinearLayout {

    private OnClickKeyboardListener mListener;

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        mListener = listener;
    }

    public void setKeyboardKeys(final String[] keys) {
        removeAllViews();
        LinearLayout row = null;
        // 52 dp in pixels, truncated: at density 3 this is 156 px and at 1.5 it is 78 px.
        int height = (int) (getResources().getDisplayMetrics().density * 52);
        for (int i = 0; i < keys.length; i++) {
            // A new row starts at every third key: ten keys give rows of 3, 3, 3 and 1, and the
            // lone last key, with weight 1, fills its row's whole width.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
            TextView key = new TextView(getContext());
            key.setText(keys[i]);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(20);
            key.setTextColor(getResources().getColor(R.color.keyboard_text));
            key.setBackgroundResource(R.drawable.keyboard_key);
            // A final copy of the index for the click handler; the array itself is read at click
            // time, so changing its entries later changes the reported text.
            final int position = i;
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is looked up at tap time, so it may be set before or after the
                    // keys.
                    if (mListener != null) {
                        mListener.onKeyClick(position, keys[position]);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly among its keys.
            row.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
