/*
 * Represents a complex number with float real and imaginary parts and offers arithmetic, the
 * modulus, the principal argument and the two square roots. Addition, multiplication, division and
 * the roots return new objects rounded to three decimals, while negation returns an unrounded
 * object. The roots are built from the modulus and the argument, and toString prints the result in
 * a+bi form.
 */
package com.galdevex.statisticscalculator.activities;

public class CZahl {

    float re, im;
    
    CZahl() {
        re = 0;
        im = 0;

    }

    CZahl(float a, float b) {
        re = a;
        im = b;

    }

    CZahl(float a) {
        re = a;
        im = 0;

    }

    public float getRe() {
        return re;
    }

    public float getIm() {
        return im;
    }

    public void setRe(float re) {
        this.re = re;
    }

    public void setIm(float im) {
        this.im = im;
    }

    /**
     * Uses (a+bi)(c+di) = (ac−bd) + (ad+bc)i; for example, (1+2i)(3+4i) gives −5+10i.
     */
    public CZahl multiplizieren(CZahl z) {
        CZahl temp = new CZahl();

        temp.setRe((this.getRe() * z.getRe()) - (this.getIm() * z.getIm()));
        temp.setIm((this.getRe() * z.getIm()) + (this.getIm() * z.getRe()));
        // Rounds to three decimals: 1.23456 times 1000 rounds to 1235, then divides to 1.235.
        // Math.round(float) returns an int, so magnitudes above about 2147483.647 saturate.
        temp.setRe((float) Math.round(temp.getRe() * 1000) / 1000);
        temp.setIm((float) Math.round(temp.getIm() * 1000) / 1000);
        return temp;
    }


    public CZahl dividieren(CZahl z) {
        CZahl temp = new CZahl();
        // Computes ((ac+bd) + (bc−ad)i)/(c²+d²), so (1+2i)/(3+4i) = (11+2i)/25 = 0.44+0.08i. A
        // zero divisor gives 0/0, which is NaN, and rounding then turns it into 0, so the result
        // is 0+0i.
        temp.setRe((this.getRe() * z.getRe() + this.getIm() * z.getIm()) / (float) (Math.pow(z.getIm(), 2) + Math.pow(z.getRe(), 2)));
        temp.setIm((this.getIm() * z.getRe() - this.getRe() * z.getIm()) / (float) (Math.pow(z.getIm(), 2) + Math.pow(z.getRe(), 2)));
        temp.setRe((float) Math.round(temp.getRe() * 1000) / 1000);
        temp.setIm((float) Math.round(temp.getIm() * 1000) / 1000);
        return temp;
    }

    /**
     * Same formula as the instance form, with z1 divided by z2.
     */
    public static CZahl dividieren(CZahl z1, CZahl z2) {
        CZahl temp = new CZahl();
        temp.setRe((z1.getRe() * z2.getRe() + z1.getIm() * z2.getIm()) / (float) (Math.pow(z2.getIm(), 2) + Math.pow(z2.getRe(), 2)));
        temp.setIm((z1.getIm() * z2.getRe() - z1.getRe() * z2.getIm()) / (float) (Math.pow(z2.getIm(), 2) + Math.pow(z2.getRe(), 2)));
        temp.setRe((float) Math.round(temp.getRe() * 1000) / 1000);
        temp.setIm((float) Math.round(temp.getIm() * 1000) / 1000);
        return temp;
    }

    public static CZahl multiplizieren(CZahl z1, CZahl z2) {
        CZahl temp = new CZahl();
        temp.setRe((z1.getRe() * z2.getRe()) - (z1.getIm() * z2.getIm()));
        temp.setIm((z1.getRe() * z2.getIm()) + (z1.getIm() * z2.getRe()));
        temp.setRe((float) Math.round(temp.getRe() * 1000) / 1000);
        temp.setIm((float) Math.round(temp.getIm() * 1000) / 1000);
        return temp;
    }

    public static CZahl addieren(CZahl z1, CZahl z2) {
        CZahl temp = new CZahl();
        temp.setRe(z1.getRe() + z2.getRe());
        temp.setIm(z1.getIm() + z2.getIm());
        temp.setRe((float) Math.round(temp.getRe() * 1000) / 1000);
        temp.setIm((float) Math.round(temp.getIm() * 1000) / 1000);
        return temp;
    }

    /**
     * Unlike the other operations, negation skips the three-decimal rounding.
     */
    public CZahl negativ() {
        CZahl temp = new CZahl();
        temp.setRe(-1 * this.getRe());
        temp.setIm(-1 * this.getIm());
        return temp;
    }

    /**
     * Computes sqrt(re²+im²) in double and narrows it to float; 3+4i gives 5.
     */
    public static float getBetrag(CZahl z) {
        return (float) Math.sqrt(Math.pow(z.getIm(), 2) + Math.pow(z.getRe(), 2));
    }


    public float getBetrag() {
        return (float) Math.sqrt(Math.pow(this.getIm(), 2) + Math.pow(this.getRe(), 2));
    }

    /**
     * Returns the principal argument in (−π, π]. atan alone covers only (−π/2, π/2), so the signs
     * of the parts pick the quadrant: −1−1i gives π/4 − π = −3π/4, −1+0i gives π, and 0+0i falls
     * through to 0.
     */
    public static float getPolarArg(CZahl z) {
        if (z.getRe() > 0) {
            return (float) Math.atan(z.getIm() / z.getRe());
        } else if (z.getRe() < 0 && z.getIm() >= 0) {
            return (float) (Math.atan(z.getIm() / z.getRe()) + Math.PI);
        } else if (z.getRe() < 0 && z.getIm() < 0) {
            return (float) (Math.atan(z.getIm() / z.getRe()) - Math.PI);
        } else if ((z.getRe() == 0) && (z.getIm() > 0)) {
            return (float) (Math.PI / 2);
        } else if ((z.getRe() == 0) && !(z.getIm() >= 0)) {

            return (float) (-Math.PI / 2);
        }
        return 0;

    }

    public float getPolarArg() {
        if (this.getRe() > 0) {
            return (float) Math.atan(this.getIm() / this.getRe());
        } else if (this.getRe() < 0 && this.getIm() >= 0) {
            return (float) (Math.atan(this.getIm() / this.getRe()) + Math.PI);
        } else if (this.getRe() < 0 && this.getIm() < 0) {
            return (float) (Math.atan(this.getIm() / this.getRe()) - Math.PI);
        } else if ((this.getRe() == 0) && (this.getIm() > 0)) {
            return (float) (Math.PI / 2);
        } else if ((this.getRe() == 0) && !(this.getIm() >= 0)) {

            return (float) (-Math.PI / 2);
        }
        return 0;

    }


    /**
     * Principal root sqrt(|z|)·(cos(arg/2) + i·sin(arg/2)); for −4 this is 2·(cos π/2 + i·sin
     * π/2), where the tiny cosine rounds to 0, giving 2i.
     */
    public CZahl wurzel1() {

        CZahl temp = new CZahl();

        temp.setRe((float) (Math.sqrt(this.getBetrag()) * Math.cos(this.getPolarArg() / 2)));
        temp.setRe((float) Math.round(temp.getRe() * 1000) / 1000);
        temp.setIm((float) (Math.sqrt(this.getBetrag()) * Math.sin((this.getPolarArg()) / 2)));
        temp.setIm((float) Math.round(temp.getIm() * 1000) / 1000);
        return temp;
    }

    /**
     * Adding 2π before halving shifts the angle by π, so this returns the negation of wurzel1, for
     * example −2i for −4.
     */
    public CZahl wurzel2() {

        CZahl temp = new CZahl();

        temp.setRe((float) (Math.sqrt(this.getBetrag()) * Math.cos((float) (this.getPolarArg() + 2 * Math.PI) / 2)));
        temp.setRe((float) Math.round(temp.getRe() * 1000) / 1000);
        temp.setIm((float) (Math.sqrt(this.getBetrag()) * Math.sin((float) (this.getPolarArg() + 2 * Math.PI) / 2)));
        temp.setIm((float) Math.round(temp.getIm() * 1000) / 1000);
        return temp;
    }

    /**
     * Exact comparison; because the rounded operations set imaginary parts smaller than 0.0005 in
     * magnitude to 0, their results count as real.
     */
    public boolean isReal() {
        return this.im == 0;
    }

    /**
     * A negative im already carries its minus sign, so it is appended directly (1.0-2.0i); a
     * positive im gets a plus (1.0+2.0i); a zero re is dropped when im is nonzero (2.0i); and a
     * zero im prints re alone.
     */
    @Override
    public String toString() {
        if (this.im < 0) {
            if (this.re != 0) {
                return re + "" + im + "i";
            } else {
                return im + "i";
            }

        } else if (this.im <= 0) {
            return re + "";

        } else {

            if (this.re != 0) {
                return re + "+" + im + "i";
            } else {
                return im + "i";
            }

        }
    }
}
