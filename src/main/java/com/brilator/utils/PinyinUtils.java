/*
 * Turns Chinese text into lowercase pinyin without tones, character by character, either as whole
 * readings joined together or as only the first letter of each reading. Both public methods build
 * one output format and ask readings() for each character. Characters with no reading are copied
 * unchanged. Only the first reading of a character with several is used, so a name can fall under
 * the letter of a reading other than the one intended.
 */
package com.brilator.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese names, for the airport lists' letter groups and initials search.
 */
public class PinyinUtils {

    /**
     * Lowercase without tone numbers, so "北" gives "bei" and not "bei3". A fresh format on each
     * call means the two methods share no state.
     */
    private static HanyuPinyinOutputFormat format() {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        return format;
    }

    /** The first reading of each character joined ("北京" gives "beijing"); other characters stay. */
    public static String toPinyin(String text) {
        // A null input gives null here but "" from getFirstSpell, so callers of the two methods
        // see different results on null.
        if (text == null) return null;
        StringBuilder sb = new StringBuilder();
        HanyuPinyinOutputFormat format = format();
        for (char c : text.toCharArray()) {
            String[] readings = readings(c, format);
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** The initial of each character ("北京" gives "bj"); other characters stay. */
    public static String getFirstSpell(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        HanyuPinyinOutputFormat format = format();
        for (char c : text.toCharArray()) {
            String[] readings = readings(c, format);
            if (readings != null && readings.length > 0 && !readings[0].isEmpty()) {
                sb.append(readings[0].charAt(0));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String[] readings(char c, HanyuPinyinOutputFormat format) {
        // Characters below 0x80, such as ASCII letters, digits and "#", never reach pinyin4j and
        // come back unchanged through the callers' else branch.
        if (c < 0x80) return null;
        try {
            return PinyinHelper.toHanyuPinyinStringArray(c, format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
