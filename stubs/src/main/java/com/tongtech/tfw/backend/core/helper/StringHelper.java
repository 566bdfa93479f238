/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.core.helper;

import java.util.Arrays;

/** Null-safe string helpers. */
public final class StringHelper {
    private StringHelper() {
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean isBlank(CharSequence cs) {
        return cs == null || cs.toString().isBlank();
    }

    public static boolean isNotBlank(CharSequence cs) {
        return !isBlank(cs);
    }

    public static String removePrefix(String str, String prefix) {
        return str != null && isNotEmpty(prefix) && str.startsWith(prefix) ? str.substring(prefix.length()) : str;
    }

    public static String replace(String text, String search, String replacement) {
        return isEmpty(text) || isEmpty(search) || replacement == null ? text : text.replace(search, replacement);
    }

    public static String[] split(String str, String separator) {
        if (str == null) {
            return new String[0];
        }
        return Arrays.stream(str.split(java.util.regex.Pattern.quote(separator)))
                .filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    public static String substring(String str, int start, int end) {
        if (str == null) {
            return null;
        }
        int from = Math.max(0, start < 0 ? str.length() + start : start);
        int to = Math.min(str.length(), end < 0 ? str.length() + end : end);
        return from >= to ? "" : str.substring(from, to);
    }
}
