/*
 * Returns the normal cumulative probability at x for the given mean and standard deviation,
 * rounded to five decimals; no density is offered.
 */
package com.galdevex.statisticscalculator.activities;

import org.apache.commons.math.MathException;
import org.apache.commons.math.distribution.NormalDistributionImpl;

public class GNormalDis {

    public static double getNormal(double mean, double std, double x) throws MathException {

        NormalDistributionImpl normalDist = new NormalDistributionImpl(mean, std);

        double r = Math.round(normalDist.cumulativeProbability(x)*100000);
        return r / 100000;
    }
}
