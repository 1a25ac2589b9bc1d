/*
 * Supplies WheelView with one TextView per array element, styled with the colour, sp size and dp
 * padding set here. getItem rewrites a TextView passed in as convertView, so the wheel's slot
 * views are reused from frame to frame. The items array is kept as given and is never replaced.
 */
package com.nornevel.meterial.minemoudle.widget.citypickerview.widget.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel items from a fixed array: each item is a centred one-line TextView showing the element's
 * text.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    private final T[] items;
    private int textColor = 0xFF585858;
    private int textSize = 18;
    private int padding = 5;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * In sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Space above and below each item's text, in dp.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Any other kind of convertView is ignored and a new TextView is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : null;
        if (view == null) {
            view = new TextView(context);
            // a laid-out TextView reads its layout params when its text changes
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // String.valueOf shows a null element as "null".
        view.setText(String.valueOf(items[index]));
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        // Converts dp to px: padding 5 at density 2 gives 10 px above and below the text.
        int p = (int) (padding * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, p, 0, p);
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    // the items never change, so there is nothing to tell an observer
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
