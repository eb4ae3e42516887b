package com.galvidex.employee.util;

import java.math.BigDecimal;

/**
 * Decimal arithmetic without binary rounding noise.
 */
public class CalculationUtil {

    /**
     * a - b computed on the decimal values, e.g. 1350.5 - 1200 gives 150.5 and 1200.5 - 300.2
     * gives 900.3.
     */
    public static double sub(double a, double b) {
        // valueOf goes through Double.toString, so 1200.5 enters as exactly "1200.5" rather than
        // its binary expansion.
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }
}
