/*
 * Returns a binomial probability at x, the cumulative value when pC is true and the point mass
 * otherwise, kept to five decimals.
 */
package com.galdevex.statisticscalculator.activities;

import org.apache.commons.math.MathException;
import org.apache.commons.math.distribution.BinomialDistributionImpl;

public class GBinomialDis {

    public static double getBinomial(double pS, int pTrial, double x, boolean pC) throws MathException {
        // The constructor takes the trial count first, then the success probability, the reverse
        // of this method's parameter order.
        BinomialDistributionImpl b = new BinomialDistributionImpl(pTrial, pS);

        double r = 0;

        if (pC) {
            r = Math.round(b.cumulativeProbability(x) * 100000);
        } else {
            r = Math.round(b.probability(x) * 100000);
        }

        // rounded to 5 decimal places
        return r / 100000;
    }
}
