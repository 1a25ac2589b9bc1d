/*
 * Reports whether a string holds a CJK ideograph, testing each char against three Unicode blocks
 * and stopping at the first hit.
 */
package com.nornevel.meterial.immodule.utils;

public class StringUtils {

    /**
     * True if the text holds a Chinese (CJK) character.
     */
    public static boolean isChinese(String text) {
        // Null text throws NullPointerException here and empty text returns false; each UTF-16
        // unit is tested alone, so surrogate halves never match a listed block.
        for (int i = 0; i < text.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(text.charAt(i));
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) {
                return true;
            }
        }
        return false;
    }
}
