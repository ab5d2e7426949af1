package com.pridezo.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Performs decimal arithmetic and formatting on doubles. Each arithmetic method converts its
 * inputs through String.valueOf, so a value such as 0.1 is read as its short decimal form and not
 * as its binary expansion. Results are rounded to SCALE (2 places) with half-up rounding unless
 * the caller passes other settings, and are returned as doubles. The format methods use
 * DecimalFormat and return a fixed fallback string if formatting throws.
 */
public class MathUtil {
    public static final int SCALE = 2;
    public static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;


    /**
     * Scale 0 with ROUND_UP rounds away from zero to a whole number: 2.01 becomes 3.0 and -2.01
     * becomes -3.0.
     */
    public static double roundUp(double value) {
        return round(value, 0, BigDecimal.ROUND_UP);
    }

    /**
     * Truncates to two places: 2.019 becomes 2.01.
     */
    public static double roundDown(double value) {
        return round(value, SCALE, BigDecimal.ROUND_DOWN);
    }

    public static double round(double value) {
        return round(value, SCALE);
    }

    public static double round(double value, int scale) {
        return round(value, scale, ROUNDING_MODE);
    }

    public static double round(double value, int scale, int roundingMode) {
        // new BigDecimal(0.1) would hold 0.1000000000000000055..., while String.valueOf gives
        // exactly "0.1".
        BigDecimal bd = new BigDecimal(String.valueOf(value));
        bd = bd.setScale(scale, roundingMode);
        return bd.doubleValue();
    }

    public static double sum(double value1, double value2) {
        BigDecimal v_1 = new BigDecimal(String.valueOf(value1));
        BigDecimal v_2 = new BigDecimal(String.valueOf(value2));
        BigDecimal v_sum = v_1.add(v_2);
        v_sum = v_sum.setScale(SCALE, ROUNDING_MODE);
        return v_sum.doubleValue();
    }

    /**
     * Unlike the two-argument overload, the total is never rescaled after adding, so sum(1.005,
     * 1.0, 1.0) returns 3.005 unrounded.
     */
    public static double sum(double... values) {
        BigDecimal v_1 = new BigDecimal("0");
        v_1 = v_1.setScale(SCALE, ROUNDING_MODE);
        // A null array returns 0.0.
        if(values != null){
            for (double value : values) {
                BigDecimal v_2 = new BigDecimal(String.valueOf(value));
                v_1 = v_1.add(v_2);
            }
        }
        return v_1.doubleValue();
    }

    public static double sub(double value1, double value2){
        BigDecimal v_1 = new BigDecimal(String.valueOf(value1));
        BigDecimal v_2 = new BigDecimal(String.valueOf(value2));
        BigDecimal v_diff = v_1.subtract(v_2);
        v_diff = v_diff.setScale(SCALE, ROUNDING_MODE);
        return v_diff.doubleValue();
    }

    public static double mul(double value1, double value2){
        BigDecimal v_1 = new BigDecimal(String.valueOf(value1));
        BigDecimal v_2 = new BigDecimal(String.valueOf(value2));
        BigDecimal v_prod = v_1.multiply(v_2);
        v_prod = v_prod.setScale(SCALE, ROUNDING_MODE);
        return v_prod.doubleValue();
    }

    public static double div(double dividend, double divisor, int scale, int roundingMode){
        BigDecimal v_1 = new BigDecimal(String.valueOf(dividend));
        BigDecimal v_2 = new BigDecimal(String.valueOf(divisor));
        // A zero divisor throws ArithmeticException; the quotient is already at the given scale,
        // so the setScale below changes nothing.
        BigDecimal v_diff = v_1.divide(v_2, scale, roundingMode);
        v_diff = v_diff.setScale(scale, roundingMode);
        return v_diff.doubleValue();
    }
    /**
     * Keeps trailing zeros that the double version loses: 1 divided by 2 at scale 2 is 0.50.
     */
    public static BigDecimal divBigDecimal(double dividend, double divisor, int scale, int roundingMode){
        BigDecimal v_1 = new BigDecimal(String.valueOf(dividend));
        BigDecimal v_2 = new BigDecimal(String.valueOf(divisor));
        BigDecimal v_diff = v_1.divide(v_2, scale, roundingMode);
        v_diff = v_diff.setScale(scale, roundingMode);
        return v_diff;
    }

    public static double div(double dividend, double divisor){
        return div(dividend, divisor, SCALE, ROUNDING_MODE);
    }

    public static double div(double dividend, double divisor, int scale){
        // The third argument is the scale, and the rounding mode is always ROUNDING_MODE.
        return div(dividend, divisor, scale, ROUNDING_MODE);
    }

    public static String formatMoney(double value) {
        // Converts through String.valueOf like the other methods, so 2.675 formats as "2.68", not
        // "2.67".
        BigDecimal bd = new BigDecimal(String.valueOf(value));
        bd = bd.setScale(SCALE, ROUNDING_MODE);
        return String.valueOf(bd);
    }

    public static String formatMoney1(double value) {
        // Uses the exact binary value, unlike formatMoney: 2.675 is held as 2.67499999..., so it
        // rounds to 2.67 and formats as "2.67".
        BigDecimal bd = new BigDecimal(value);
        return formatMoneyBigDecimal(bd);
    }


    public static String formatMoneyBigDecimal(BigDecimal value) {
        // The "0.##" pattern drops trailing zeros after rounding: 2.50 gives "2.5" and 3.00 gives
        // "3".
        DecimalFormat df = new DecimalFormat("0.##");
        value = value.setScale(SCALE, ROUNDING_MODE);
        return df.format(value);
    }

    public static String formatSixDecimal(Double value) {
        // This fallback is returned when format throws, for example on a null value.
        String result = "0.00";

        try {
            DecimalFormat df = new DecimalFormat("0.000000");
            // DecimalFormat rounds half-even by default, unlike ROUNDING_MODE, and uses the
            // default locale's decimal separator.
            result = df.format(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }



    public static String formatTwoDecimal(Double value) {
        String result = "0.00";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            // Half-even rounding makes 0.125 format as "0.12", where formatMoney gives "0.13".
            result = df.format(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }
    public static String formatMostTwoDecimal(Double value) {
        String result = "0.00";

        try {
            DecimalFormat df = new DecimalFormat("0.##");
            result = df.format(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public static String formatOneDecimal(Double value) {
        String result = "0.0";
        try {
            DecimalFormat df = new DecimalFormat("0.0");
            result = df.format(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public static String formatInteger(Double value) {
        String result = "0";

        try {
            DecimalFormat df = new DecimalFormat("0");
            result = df.format(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public static Integer strToInteger(String value) {
        Integer rtn = null;
        // Returns null for a null or empty string and for text that does not parse, such as "12a".
        if(!TextUtils.isEmpty(value)){
            try {
                rtn = Integer.parseInt(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rtn;
    }

    public static String integerToStr(Integer value) {
        String rtn = "";
        // A null value gives the empty string.
        if(value != null){
            try {
                rtn = String.valueOf(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rtn;
    }

}
