/*
 * Evaluates Student's t distribution with d1 degrees of freedom at x, returning the cumulative
 * probability when pC is true and the density otherwise.
 */
package com.galdevex.statisticscalculator.activities;

import org.apache.commons.math.MathException;
import org.apache.commons.math.distribution.TDistributionImpl;

public class GtDis {

    public static double getT(double d1, double x,
                              boolean pC) throws MathException {
        TDistributionImpl b = new TDistributionImpl(d1);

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
