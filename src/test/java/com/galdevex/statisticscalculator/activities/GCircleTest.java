/*
 * Geometry helpers take their lengths as strings, which may be fractions such as 1/2. They return
 * the result as a string rounded to three decimals, and a whole result keeps a trailing .0.
 */
package com.galdevex.statisticscalculator.activities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GCircleTest {
    @Test
    public void areasAndCircumference() {
        // π·2² = 12.566.
        assertEquals("12.566", GCircle.area("2"));
        assertEquals("6.283", GCircle.area_ellipse("4", "2"));
        assertEquals("12.0", GCircle.area_rectangle("3", "4"));
        assertEquals("10.0", GCircle.area_para("2.5", "4"));
        assertEquals("7.5", GCircle.area_triangle("3", "5"));
        assertEquals("8.0", GCircle.area_trapezoid("3", "5", "2"));
        // The angle is in degrees: a 90° sector of radius 2 is a quarter of 4π, giving 3.142.
        assertEquals("3.142", GCircle.area_sector("2", "90"));
        assertEquals("6.283", GCircle.per("1"));
    }

    @Test
    public void volumes() {
        assertEquals("9.425", GCircle.vol_cone("3", "1"));
        assertEquals("6.283", GCircle.vol_cylinder("1", "2"));
        assertEquals("12.0", GCircle.vol_pyramid("3", "4"));
        assertEquals("8.0", GCircle.vol_cube("2"));
        // A regular tetrahedron with edge 2 has volume 8/(6√2) = 0.943.
        assertEquals("0.943", GCircle.vol_tetra("2"));
        assertEquals("4.189", GCircle.vol_sphere("1"));
        assertEquals("24.0", GCircle.vol_cuboid("2", "3", "4"));
    }

    @Test
    public void fractionLengthsAndRoundingToThreeDecimals() {
        // The fraction is evaluated first, so π·(1/2)² = 0.785.
        assertEquals("0.785", GCircle.area("1/2"));
        assertEquals("1.5", GCircle.area_rectangle("3", "1/2"));
        assertEquals("0.125", GCircle.vol_cube("1/2"));
        assertEquals("3.0", GCircle.vol_cuboid("2", "3", "1/2"));
        assertEquals("0.333", GCircle.area_triangle("2/3", "1"));
    }
}
