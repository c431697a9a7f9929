package com.galdevex.statisticscalculator.activities;

import org.apache.commons.math.MathException;
import org.apache.commons.math.distribution.ExponentialDistributionImpl;

/**
 * Gives the exponential distribution's cumulative probability at x when pC is set, else its
 * density, with the distribution built from its mean rather than a rate.
 */
public class GExponentialDis {

    public static double getExp(double mean, double x, boolean pC) throws MathException {
        ExponentialDistributionImpl b = new ExponentialDistributionImpl(mean);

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
