package com.garsarel.org.oscim.custom;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Turns a navaid ident into Morse code, the way it is printed beside NDB and VOR labels.
 */
public class MorseCodeConverter {

    private static final String[] LETTERS = {".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---",
            "-.-", ".-..", "--", "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--.."};
    private static final String[] DIGITS = {"-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----."};

    private final Map<Character, String> codes = new HashMap<>();

    public MorseCodeConverter() {
        for (int i = 0; i < LETTERS.length; i++) {
            codes.put((char) ('A' + i), LETTERS[i]);
        }
        for (int i = 0; i < DIGITS.length; i++) {
            codes.put((char) ('0' + i), DIGITS[i]);
        }
    }

    /**
     * One Morse group a character, separated by single spaces; letters are matched without case
     * and characters without a code are left out. "XY" gives "-..- -.--".
     */
    public String convertNAIPCode(String code) {
        StringBuilder sb = new StringBuilder();
        for (char c : code.toUpperCase(Locale.ROOT).toCharArray()) {
            String morse = codes.get(c);
            if (morse == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(morse);
        }
        return sb.toString();
    }
}
