/*
 * Exact fraction arithmetic with long parts. Each operation cross-multiplies the two operands and
 * hands the raw pair to the constructor, which does all the normalising, so every instance a
 * caller sees is already reduced.
 */
package com.galdevex.statisticscalculator.activities;

/**
 * Exact rational number, kept in lowest terms with the sign on the numerator.
 */
public class Fraction {
    private final long numerator, denominator;

    /**
     * Throws ArithmeticException for a zero denominator.
     */
    public Fraction(long numerator, long denominator) {
        if (denominator == 0) throw new ArithmeticException("denominator is zero");
        // Dividing by the gcd of the magnitudes reduces the pair. With a zero numerator the gcd is
        // |denominator|, so 0/-5 becomes 0/1.
        long gcd = gcd(Math.abs(numerator), Math.abs(denominator));
        // Multiplying both parts by the denominator's sign moves any minus sign to the numerator.
        // For 2/-4: gcd 2, sign -1, giving -1/2.
        long sign = denominator < 0 ? -1 : 1;
        this.numerator = sign * numerator / gcd;
        this.denominator = sign * denominator / gcd;
    }

    /**
     * Euclid's algorithm on non-negative values. gcd(a, 0) is a, and the constructor never passes
     * two zeros.
     */
    private static long gcd(long a, long b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    public Fraction plus(Fraction f) {
        return new Fraction(numerator * f.denominator + f.numerator * denominator, denominator * f.denominator);
    }

    public Fraction minus(Fraction f) {
        return new Fraction(numerator * f.denominator - f.numerator * denominator, denominator * f.denominator);
    }

    public Fraction times(Fraction f) {
        return new Fraction(numerator * f.numerator, denominator * f.denominator);
    }

    /**
     * Multiplies by the reciprocal of f. If f is zero, the new denominator is 0 and the
     * constructor throws ArithmeticException.
     */
    public Fraction dividedBy(Fraction f) {
        return new Fraction(numerator * f.denominator, denominator * f.numerator);
    }

    /**
     * "p/q", or "p" when the denominator is 1.
     */
    @Override
    public String toString() {
        return denominator == 1 ? String.valueOf(numerator) : numerator + "/" + denominator;
    }
}
