/*
 * Checks the decimal helpers: products and differences come out exact where plain double
 * arithmetic drifts, divisions round half up to a given or default scale, and amounts print with
 * at most two decimals.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The coin and money sums of the withdraw and reward screens.
 */
public class MathUtilsTest {

    @Test
    public void tierCostsAreExactSoABalanceOfExactlyTheCostIsEnough() {
        int balance = 11000;
        assertTrue(balance >= MathUtils.multiply(1.1, 10000)); // 1.1 * 10000 is 11000.000000000002 in double
        assertEquals(0.3, MathUtils.multiply(0.1, 3), 0);
        assertEquals(0.2, MathUtils.subtract(0.3, 0.1), 0);
    }

    @Test
    public void balancesInMoneyRoundHalfUpToTheScale() {
        assertEquals(1.23, MathUtils.divide(12345, 10000, 2), 0);
        // 12350 / 10000 is 1.235, exactly halfway at scale 2, so half-up rounding gives 1.24.
        assertEquals(1.24, MathUtils.divide(12350, 10000, 2), 0);
        assertEquals(0.0125, MathUtils.divide(125, 10000), 0);
        assertEquals(300, MathUtils.subtract(1500, 1200));
    }

    @Test
    public void amountsShowAtMostTwoDecimalsWithoutTrailingZeros() {
        assertEquals("72", MathUtils.formatAmount(72.0));
        assertEquals("12.35", MathUtils.formatAmount(12.345));
        assertEquals("0.5", MathUtils.formatAmount(0.50));
    }
}
