/*
 * Calls each static distribution helper directly, without any screen, and compares the results
 * with a delta of zero. Where a helper takes a boolean, true selects the cumulative value and
 * false the single-point or density value.
 */
package com.galdevex.statisticscalculator.activities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The G*Dis classes against known figures, rounded to five decimals. */
public class DistributionsTest {
    @Test
    public void binomialSingleValueAndCumulative() throws Exception {
        // For n=10 and p=0.5, P(X=3) is 120/1024 = 0.1171875, and P(X≤3) is (1+10+45+120)/1024 =
        // 0.171875.
        assertEquals(0.11719, GBinomialDis.getBinomial(0.5, 10, 3, false), 0);
        assertEquals(0.17188, GBinomialDis.getBinomial(0.5, 10, 3, true), 0);
    }

    @Test
    public void poissonSingleValueAndCumulative() throws Exception {
        // e^-2·2³/3! = 0.18045, the single-point value for mean 2 at 3.
        assertEquals(0.18045, GPoissonDis.getPoisson(2, 3, false), 0);
        assertEquals(0.85712, GPoissonDis.getPoisson(2, 3, true), 0);
    }

    @Test
    public void normalIsCumulative() throws Exception {
        // The inputs are mean, spread and x. At the mean the result is 0.5 whatever the spread.
        assertEquals(0.975, GNormalDis.getNormal(0, 1, 1.96), 0);
        assertEquals(0.5, GNormalDis.getNormal(10, 2, 10), 0);
    }

    @Test
    public void continuousDistributionsCumulativeAndDensity() throws Exception {
        assertEquals(0.63212, GExponentialDis.getExp(2, 2, true), 0);
        assertEquals(0.18394, GExponentialDis.getExp(2, 2, false), 0);
        // These match the exponential figures because chi-square with 2 degrees of freedom is the
        // exponential distribution with mean 2.
        assertEquals(0.63212, GChiDis.getChi(2, 2, true), 0);
        assertEquals(0.18394, GChiDis.getChi(2, 2, false), 0);
        // t with 1 degree of freedom is the Cauchy distribution: its CDF at 1 is 0.75, and its
        // density there is 1/(2π) = 0.15915.
        assertEquals(0.75, GtDis.getT(1, 1, true), 0);
        assertEquals(0.15915, GtDis.getT(1, 1, false), 0);
        assertEquals(0.55556, GFDis.getF(2, 4, 1, true), 0);
        assertEquals(0.2963, GFDis.getF(2, 4, 1, false), 0);
    }
}
