/*
 * Rounds doubles for display through BigDecimal.
 */
package com.zaltabex.libbasecoreui.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumsUtils {
    /** Rounds half up to two decimals. */
    public static double formatTwoDecimal(double d) {
        // BigDecimal.valueOf throws on NaN and infinities, so they become 0 here.
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return 0;
        }
        // valueOf starts from the shortest decimal string of d, so 2.675 rounds up to 2.68.
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
