package com.brilator.utils;

import android.text.Html;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Text checks of the forms: empty fields, numbers, phone numbers, SMS codes.
 */
public class StringUtils {
    /** A mainland mobile number: 11 digits starting 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NUMBER = Pattern.compile("^[-+]?(\\d+(\\.\\d*)?|\\.\\d+)$");
    private static final Pattern SMS_CODE = Pattern.compile("^\\d{4,6}$");
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://[^\\s/$.?#].[^\\s]*$", Pattern.CASE_INSENSITIVE);

    /** True for text that is not null, not empty and not the text "null". */
    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty() && !"null".equals(value);
    }

    /** True for text with a character that is not white space. */
    public static boolean hasText(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** True for a decimal number such as "12", "-3.5" or ".5". */
    public static boolean isNumeric(String value) {
        return value != null && NUMBER.matcher(value.trim()).matches();
    }

    public static boolean isPhoneNumber(String value) {
        return value != null && MOBILE.matcher(value.trim()).matches();
    }

    public static boolean isMobileNumber(String value) {
        return isPhoneNumber(value);
    }

    public static boolean isValidPhone(String value) {
        return isPhoneNumber(value);
    }

    public static boolean isValidSmsCode(String value) {
        return value != null && SMS_CODE.matcher(value).matches();
    }

    public static boolean isUrl(String text) {
        return text != null && URL.matcher(text.trim()).matches();
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
