/*
 * Gives the Poisson distribution with mean m at x: the cumulative probability when pC is true,
 * otherwise the point probability, kept to five decimals.
 */
package com.galdevex.statisticscalculator.activities;

import org.apache.commons.math.MathException;
import org.apache.commons.math.distribution.PoissonDistributionImpl;

public class GPoissonDis {

    public static double getPoisson(double m, double x, boolean pC) throws MathException {
        PoissonDistributionImpl b = new PoissonDistributionImpl(m);

        double r = 0;

        if (pC) {
            r = Math.round(b.cumulativeProbability(x) * 100000);
        } else {
            r = Math
                    .round(b.probability(x) * 100000);
        }

        return r / 100000;
    }

}
