package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for coins and money: each operand goes through BigDecimal, so 0.1 * 3
 * gives 0.3 and not 0.30000000000000004. Divisions round half up.
 */
public class MathUtils {
    // 默认除法精度
    private static final int DEF_DIV_SCALE = 10;

    public static double multiply(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * The product rounded half up to scale decimals.
     */
    public static double multiply(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double divide(double v1, double v2) {
        return divide(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * The quotient rounded half up to scale decimals: divide(1250, 10000, 2) is 0.13. A zero
     * divisor throws ArithmeticException.
     */
    public static double divide(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Difference of two coin balances, as a whole number.
     */
    public static int subtract(int v1, int v2) {
        return v1 - v2;
    }

    public static double subtract(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * An amount with at most two decimals and no trailing zeros: 72.0 gives "72", 12.345 gives
     * "12.35".
     */
    public static String formatAmount(double amount) {
        BigDecimal value = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return value.toPlainString();
    }
}
