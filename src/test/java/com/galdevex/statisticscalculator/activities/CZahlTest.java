/*
 * Unit tests for the complex-number type CZahl. The static and instance forms of each operation
 * must agree. toString rounds to three decimals, drops a zero real part and omits a zero imaginary
 * part.
 */
package com.galdevex.statisticscalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CZahlTest {
    /**
     * Tolerance for float results, such as magnitudes and angles, that are compared as numbers
     * rather than strings.
     */
    private static final float DELTA = 1e-6f;

    @Test
    public void arithmetic() {
        CZahl a = new CZahl(1, 2), b = new CZahl(3, 4);
        assertEquals("4.0-2.0i", CZahl.addieren(a, new CZahl(3, -4)).toString());
        // (1+2i)(3+4i) = 3+4i+6i+8i² = -5+10i.
        assertEquals("-5.0+10.0i", CZahl.multiplizieren(a, b).toString());
        assertEquals("-5.0+10.0i", a.multiplizieren(b).toString());
        // (1+2i)/(3+4i) = (1+2i)(3-4i)/25 = (11+2i)/25 = 0.44+0.08i.
        assertEquals("0.44+0.08i", CZahl.dividieren(a, b).toString());
        assertEquals("0.44+0.08i", a.dividieren(b).toString());
        assertEquals("-1.0-2.0i", a.negativ().toString());
        assertEquals("1.0+2.0i", a.toString());
    }

    @Test
    public void resultsAreRoundedToThreeDecimals() {
        assertEquals("0.333", CZahl.dividieren(new CZahl(1), new CZahl(3)).toString());
        assertEquals("0.667", new CZahl(2).dividieren(new CZahl(3)).toString());
    }

    @Test
    public void absoluteValue() {
        assertEquals(5f, CZahl.getBetrag(new CZahl(3, 4)), DELTA);
        assertEquals(5f, new CZahl(-3, -4).getBetrag(), DELTA);
    }

    @Test
    public void polarArgumentInEachQuadrantAndOnTheAxes() {
        float pi = (float) Math.PI;
        assertEquals(pi / 4, CZahl.getPolarArg(new CZahl(1, 1)), DELTA);
        assertEquals(3 * pi / 4, CZahl.getPolarArg(new CZahl(-1, 1)), DELTA);
        assertEquals(-3 * pi / 4, CZahl.getPolarArg(new CZahl(-1, -1)), DELTA);
        assertEquals(-pi / 4, new CZahl(1, -1).getPolarArg(), DELTA);
        assertEquals(pi / 2, new CZahl(0, 2).getPolarArg(), DELTA);
        assertEquals(-pi / 2, CZahl.getPolarArg(new CZahl(0, -2)), DELTA);
        assertEquals(pi, new CZahl(-1).getPolarArg(), DELTA);
        assertEquals(0f, new CZahl(1).getPolarArg(), DELTA);
        assertEquals(0f, CZahl.getPolarArg(new CZahl()), DELTA);
    }

    @Test
    public void squareRoots() {
        // wurzel1 and wurzel2 return the two roots, each the negative of the other. For example,
        // (2+i)² = 4+4i-1 = 3+4i.
        assertEquals("2.0i", new CZahl(-4).wurzel1().toString());
        assertEquals("-2.0i", new CZahl(-4).wurzel2().toString());
        assertEquals("2.0+1.0i", new CZahl(3, 4).wurzel1().toString());
        assertEquals("-2.0-1.0i", new CZahl(3, 4).wurzel2().toString());
    }

    @Test
    public void realAndStringForms() {
        assertTrue(new CZahl(2).isReal());
        assertFalse(new CZahl(2, 1).isReal());
        assertEquals("1.5", new CZahl(1.5f, 0).toString());
        // Zero prints with its real part as 0.0, while a purely imaginary value drops the real
        // part.
        assertEquals("0.0", new CZahl().toString());
        assertEquals("-2.0i", new CZahl(0, -2).toString());
        assertEquals("2.0i", new CZahl(0, 2).toString());
    }
}
