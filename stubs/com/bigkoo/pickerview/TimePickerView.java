/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView, Builder API), which
 * no registry serves at that version: a date picker laid over the bottom of the screen. The
 * caller's layout (setLayoutRes) holds the "timepicker" block with the year, month, day, hour, min
 * and second wheels (platform NumberPickers here); setType chooses the wheels shown, setRangDate
 * bounds them, returnData hands the chosen time to the listener. Only the members this app calls.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.nornevel.meterial.R;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    /** year, month (1-12), day, hour, minute, second */
    private final NumberPicker[] wheels = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        super(builder.context, builder.layoutRes, builder.customListener);
        this.builder = builder;
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < ids.length; i++) {
            wheels[i] = (NumberPicker) content.findViewById(ids[i]);
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setWrapSelectorWheel(false);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    bound();
                }
            });
        }
        Calendar start = builder.start;
        Calendar end = builder.end;
        wheels[0].setMinValue(start != null ? start.get(Calendar.YEAR) : 1900);
        wheels[0].setMaxValue(end != null ? end.get(Calendar.YEAR) : 2100);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        set(date);
    }

    private void set(Calendar c) {
        if (builder.start != null && c.before(builder.start)) c = builder.start;
        if (builder.end != null && c.after(builder.end)) c = builder.end;
        wheels[0].setValue(c.get(Calendar.YEAR));
        bound();
        wheels[1].setValue(c.get(Calendar.MONTH) + 1);
        bound();
        wheels[2].setValue(c.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(c.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(c.get(Calendar.MINUTE));
        wheels[5].setValue(c.get(Calendar.SECOND));
    }

    /** Narrows the month and day wheels to the range and the month's length. */
    private void bound() {
        int year = wheels[0].getValue();
        Calendar start = builder.start;
        Calendar end = builder.end;
        boolean startYear = start != null && year == start.get(Calendar.YEAR);
        boolean endYear = end != null && year == end.get(Calendar.YEAR);
        range(wheels[1], startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12);
        int month = wheels[1].getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean startMonth = startYear && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == end.get(Calendar.MONTH) + 1;
        range(wheels[2], startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? Math.min(days, end.get(Calendar.DAY_OF_MONTH)) : days);
        range(wheels[3], 0, 23);
        range(wheels[4], 0, 59);
        range(wheels[5], 0, 59);
    }

    private static void range(NumberPicker wheel, int min, int max) {
        // NumberPicker keeps its value inside its bounds
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
    }

    /** Hands the wheels' time to the listener. */
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                builder.type[3] ? wheels[3].getValue() : 0, builder.type[4] ? wheels[4].getValue() : 0,
                builder.type[5] ? wheels[5].getValue() : 0);
        builder.listener.onTimeSelect(c.getTime(), null);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar start;
        private Calendar end;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Appearance only: the platform wheels draw their own text. */
        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Appearance only: the platform wheels carry no unit labels. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** Appearance only: the platform wheels draw their own dividers. */
        public Builder setDividerColor(int color) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
