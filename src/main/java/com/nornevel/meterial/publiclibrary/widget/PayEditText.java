/*
 * Keeps the typed digits in a StringBuilder and mirrors them onto a row of TextViews, one dot per
 * digit. add and remove always change the builder and the box at its last index together, so box i
 * shows a dot exactly while the builder holds more than i digits. getText reads the digits back.
 */
package com.nornevel.meterial.publiclibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.R;

/**
 * Six boxes for a pay password, filled with dots as digits come in from the pad. The sixth digit
 * reports the whole password.
 */
public class PayEditText extends LinearLayout {

    private static final int LENGTH = 6;
    private final TextView[] mBoxes = new TextView[LENGTH];
    private final StringBuilder mText = new StringBuilder();
    private OnInputFinishedListener mListener;

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.pay_edit_box);
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i] = new TextView(context);
            mBoxes[i].setGravity(Gravity.CENTER);
            mBoxes[i].setTextSize(20);
            mBoxes[i].setTextColor(getResources().getColor(R.color.keyboard_text));
            mBoxes[i].setBackgroundResource(R.drawable.pay_edit_box);
            // Zero width with weight 1 splits the row evenly among the six boxes.
            addView(mBoxes[i], new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        mListener = listener;
    }

    public void add(String value) {
        if (mText.length() < LENGTH) {
            mText.append(value);
            // The box index comes from the new length: the third digit makes the length 3 and puts
            // a dot in box 2.
            mBoxes[mText.length() - 1].setText("●");
            // This fires when the count reaches six; further adds are dropped by the length check
            // until remove frees a place.
            if (mText.length() == LENGTH && mListener != null) {
                mListener.onInputFinished(mText.toString());
            }
        }
    }

    public void remove() {
        if (mText.length() > 0) {
            // The box is cleared before the digit is deleted, so both use the same index.
            mBoxes[mText.length() - 1].setText("");
            mText.deleteCharAt(mText.length() - 1);
        }
    }

    public String getText() {
        return mText.toString();
    }
}
