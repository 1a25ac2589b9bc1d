/*
 * FORMAT and PLACE_READINGS are shared, filled once in the static block and only read afterwards;
 * toPinyinString walks the text char by char and takes the table entry, else pinyin4j's first
 * reading, else the char itself.
 */
package com.nornevel.meterial.homemodule.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashMap;
import java.util.Map;

/**
 * Chinese text to pinyin (pinyin4j), upper case and without tones, so that a city's first letter
 * is the side bar's letter: "北京" gives "BEIJING". A character with several readings takes its
 * first, except those that place names read otherwise ("重庆" is "CHONGQING"); other characters
 * stay as they are, upper-cased.
 */
public class PinyinUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static final Map<Character, String> PLACE_READINGS = new HashMap<>();

    static {
        PLACE_READINGS.put('重', "CHONG");
        PLACE_READINGS.put('长', "CHANG");
        PLACE_READINGS.put('厦', "XIA");
        PLACE_READINGS.put('都', "DU");
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as V, so "女" comes out as "NV".
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static String toPinyinString(String text) {
        StringBuilder sb = new StringBuilder();
        // Null text throws here, and empty text gives an empty result. Example "重庆": '重' is in the
        // table, giving CHONG, '庆' takes pinyin4j's QING, so the result is CHONGQING.
        for (char c : text.toCharArray()) {
            String[] readings;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // The exception depends only on FORMAT's settings, not on the input, so it is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
            if (PLACE_READINGS.containsKey(c)) {
                sb.append(PLACE_READINGS.get(c));
            } else if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }
}
