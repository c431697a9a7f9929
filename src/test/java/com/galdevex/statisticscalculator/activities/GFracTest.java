/*
 * Fraction-string operations return results in lowest terms, and whole numbers come back without a
 * denominator. An empty operand counts as zero and a decimal operand is rejected. getWeekday
 * counts the days between two dates written in slash or dot form.
 */
package com.galdevex.statisticscalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class GFracTest {
    @Test
    public void arithmeticOnFractionsAndWholeNumbers() {
        assertEquals("5/6", GFrac.add("1/2", "1/3"));
        assertEquals("1/6", GFrac.sub("1/2", "1/3"));
        assertEquals("2", GFrac.mult("2/3", "3"));
        assertEquals("3/4", GFrac.div("3", "4"));
    }

    @Test
    public void resultsAreInLowestTermsWithTheSignOnTheNumerator() {
        assertEquals("-1/2", GFrac.sub("1", "3/2"));
        // 2/-4 is reduced to -1/2, with the sign moved to the numerator, before multiplying.
        assertEquals("-1/2", GFrac.mult("2/-4", "1"));
        assertEquals("-3/2", GFrac.div("1/2", "-1/3"));
        assertEquals("2", GFrac.div("1/2", "1/4"));
        assertEquals("0", GFrac.sub("2/4", "1/2"));
    }

    @Test
    public void anEmptyOperandCountsAsZero() {
        assertEquals("2/3", GFrac.add("", "2/3"));
        assertEquals("0", GFrac.mult("5", ""));
        // An empty divisor is zero, so the division throws.
        assertThrows(ArithmeticException.class, () -> GFrac.div("1", ""));
        assertThrows(NumberFormatException.class, () -> GFrac.add("1.5", "1"));
    }

    @Test
    public void weekdayCountsWholeDaysInEitherDateForm() {
        assertEquals("30", GFrac.getWeekday("01/01/20", "01/31/20"));
        assertEquals("1", GFrac.getWeekday("31.12.2019", "01.01.2020"));
        // Argument order matters: when the second date is earlier, the count is negative.
        assertEquals("-30", GFrac.getWeekday("01/31/20", "01/01/20"));
    }
}
