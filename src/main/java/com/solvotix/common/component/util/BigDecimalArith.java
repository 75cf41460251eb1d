/*
 * Does double arithmetic through BigDecimal and converts each result back to double.
 */
package com.solvotix.common.component.util;

import java.math.BigDecimal;

public class BigDecimalArith {
    public static double add(double a, double b) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(a));
        BigDecimal b2 = new BigDecimal(Double.valueOf(b));
        return b1.add(b2).doubleValue();
    }

    public static double add(double a, String b) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(a));
        // b is parsed as a decimal string; a malformed string throws NumberFormatException.
        BigDecimal b2 = new BigDecimal(b);
        return b1.add(b2).doubleValue();
    }

    public static double sub(double a, double b) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(a));
        BigDecimal b2 = new BigDecimal(Double.valueOf(b));
        return b1.subtract(b2).doubleValue();
    }

    public static double mul(double a, double b) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(a));
        BigDecimal b2 = new BigDecimal(Double.valueOf(b));
        return b1.multiply(b2).doubleValue();
    }

    public static double div(double a, double b, int scale) {
        double res = 0.0;
        // A negative scale returns 0.0 without dividing.
        if (scale < 0) {
            return res;
        }
        BigDecimal b1 = BigDecimal.valueOf(a);
        BigDecimal b2 = BigDecimal.valueOf(b);
        // Divides to scale decimal places and truncates toward zero: div(10, 3, 2) gives 3.33 and
        // div(-2, 3, 1) gives -0.6. A b of zero throws ArithmeticException.
        res = b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue();
        return res;
    }
}
