/*
 * Masks password text for display by wrapping the source in a sequence whose length tracks the
 * source while every character reads as '*'.
 */
package com.nornevel.meterial.immodule.weight;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows each character of a password as '*'.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(final CharSequence source, View view) {
        return new CharSequence() {
            @Override
            public int length() {
                return source.length();
            }

            @Override
            public char charAt(int index) {
                return '*';
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                // A zero-filled array of end minus start chars becomes that many asterisks, e.g.
                // (2, 5) gives "***".
                return new String(new char[end - start]).replace('\0', '*');
            }

            @Override
            public String toString() {
                return subSequence(0, length()).toString();
            }
        };
    }
}
