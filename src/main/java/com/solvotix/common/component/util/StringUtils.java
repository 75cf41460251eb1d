/*
 * Static text helpers: handleText clips long names, and formatNum turns counts of 10000 and more
 * into 万 units with truncated decimals.
 */
package com.solvotix.common.component.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Short texts for names and counts.
 */
public class StringUtils {

    /**
     * Cuts text longer than maxLength characters to maxLength, with "..." when withEllipsis.
     */
    public static String handleText(String text, int maxLength, boolean withEllipsis) {
        // Null passes through unchanged, and text exactly maxLength long is kept whole.
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        // The ellipsis comes after the maxLength characters, so "abcdef" with maxLength 3 gives
        // "abc...", six characters.
        return text.substring(0, maxLength) + (withEllipsis ? "..." : "");
    }

    /**
     * Counts of 10000 and more in units of 万 with the given decimals (rounded down), e.g.
     * formatNum(12345, 1) gives "1.2万"; smaller counts as they are.
     */
    public static String formatNum(long num, int decimals) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        // RoundingMode.DOWN truncates: 19999 with 1 decimal is 1.9999, which gives "1.9".
        BigDecimal value = new BigDecimal(num).divide(new BigDecimal(10000), decimals, RoundingMode.DOWN);
        // stripTrailingZeros drops ".0", so 20000 with 1 decimal gives "2万"; toPlainString keeps
        // 100000 as "10万" instead of exponent form.
        return value.stripTrailingZeros().toPlainString() + "万";
    }

    public static String formatNum(int num, int decimals) {
        return formatNum((long) num, decimals);
    }
}
