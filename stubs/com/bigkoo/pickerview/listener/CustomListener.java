/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.listener.CustomListener), which no
 * registry serves at that version: hands the caller the picker's own layout (setLayoutRes) once it
 * is inflated, to find its buttons and text.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
