/*
 * Gives the chi-squared cumulative probability at x when pC is true, else the density, for d
 * degrees of freedom.
 */
package com.galdevex.statisticscalculator.activities;

import org.apache.commons.math.MathException;
import org.apache.commons.math.distribution.ChiSquaredDistributionImpl;

public class GChiDis {

    public static double getChi(double d, double x,
                                boolean pC) throws MathException {
        ChiSquaredDistributionImpl b = new ChiSquaredDistributionImpl(d);

        double r = 0;

        if (pC) {
            // Scaling by 100000 and dividing back keeps five decimals: 0.4678912 becomes 46789,
            // then 0.46789.
            r = Math.round(b.cumulativeProbability(x) * 100000);
        } else {
            r = Math
                    .round(b.density(x) * 100000);
        }

        return r / 100000;
    }
}
