/*
 * Averages and maxima are computed from a comma-separated string and returned with a decimal
 * point, including for negative entries.
 */
package com.galdevex.statisticscalculator.activities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GDescTest {
    @Test
    public void averageAndMaximumOfAList() {
        assertEquals("2.5", GDesc.getAverage("1,2,3,4"));
        assertEquals("10.0", GDesc.getMax("3,10,7"));
    }

    @Test
    public void negativeValues() {
        assertEquals("-2.0", GDesc.getAverage("-1,-3"));
        assertEquals("-2.0", GDesc.getMax("-5,-2,-9"));
    }
}
