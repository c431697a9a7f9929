/*
 * Evaluates the F distribution with d1 numerator and d2 denominator degrees at x: the cumulative
 * probability if pC, else the density, kept to five decimals.
 */
package com.galdevex.statisticscalculator.activities;

import org.apache.commons.math.MathException;
import org.apache.commons.math.distribution.FDistributionImpl;

public class GFDis {

    public static double getF(double d1, double d2, double x,
                              boolean pC) throws MathException {
        FDistributionImpl b = new FDistributionImpl(d1, d2);

        double r = 0;

        if (pC) {
            r = Math.round(b.cumulativeProbability(x) * 100000);
        } else {
            r = Math
                    .round(b.density(x) * 100000);
        }

        return r / 100000;
    }
}
