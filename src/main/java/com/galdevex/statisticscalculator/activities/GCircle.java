/*
 * Computes areas, a circumference and volumes of plane and solid figures from text inputs. Each
 * method turns every argument into a double, reading "p/q" as p divided by q and anything else
 * through Double.parseDouble. It then applies its formula, keeps three decimals by scaling by 1000
 * through Math.round, and returns the value as a String. Results of ten million or more come back
 * in E notation such as "1.0E7". Arguments are parsed separately in each method, so a change to
 * the accepted format must be repeated everywhere.
 */
package com.galdevex.statisticscalculator.activities;

public class GCircle {

    public static String area(String r) {
        double i;
        // Only the first two parts of the split are used, so "1/2/3" reads as 0.5, and "2/" throws
        // ArrayIndexOutOfBoundsException because split drops the trailing empty part. A zero
        // denominator gives Infinity or NaN, which Math.round later turns into Long.MAX_VALUE or
        // 0.
        if (r.contains("/"))
            i = Double.parseDouble(r.split("/")[0])
                    / Double.parseDouble(r.split("/")[1]);
        else
            i = Double.parseDouble(r);
        // r is the radius: radius 2 gives 4π = 12.56637..., scaled to 12566.37, rounded to 12566
        // and returned as "12.566".
        double a = Math.round(i * i * Math.PI * 1000);
        return String.valueOf(a / 1000);
    }

    public static String area_ellipse(String a, String b) {
        double i, j;
        if (a.contains("/"))
            i = Double.parseDouble(a.split("/")[0])
                    / Double.parseDouble(a.split("/")[1]);
        else
            i = Double.parseDouble(a);
        if (b.contains("/"))
            j = Double.parseDouble(b.split("/")[0])
                    / Double.parseDouble(b.split("/")[1]);
        else
            j = Double.parseDouble(b);
        // Both inputs are halved, so they are full axis lengths: axes 4 and 2 give 2·1·π, returned
        // as "6.283".
        double k = Math.round(i / 2 * (j / 2) * Math.PI * 1000);
        return String.valueOf(k / 1000);
    }

    public static String area_rectangle(String l, String b) {
        double i, j;
        if (l.contains("/"))
            i = Double.parseDouble(l.split("/")[0])
                    / Double.parseDouble(l.split("/")[1]);
        else
            i = Double.parseDouble(l);
        if (b.contains("/"))
            j = Double.parseDouble(b.split("/")[0])
                    / Double.parseDouble(b.split("/")[1]);
        else
            j = Double.parseDouble(b);
        // Length times breadth: "1/3" and "2" give 0.6666..., scaled to 666.67, rounded to 667, so
        // "0.667".
        double k = Math.round(i * j * 1000);
        return String.valueOf(k / 1000);
    }

    public static String area_para(String b, String h) {
        double i, j;
        if (b.contains("/"))
            i = Double.parseDouble(b.split("/")[0])
                    / Double.parseDouble(b.split("/")[1]);
        else
            i = Double.parseDouble(b);
        if (h.contains("/"))
            j = Double.parseDouble(h.split("/")[0])
                    / Double.parseDouble(h.split("/")[1]);
        else
            j = Double.parseDouble(h);
        // Base times perpendicular height, computed the same way as the rectangle.
        double k = Math.round(i * j * 1000);
        return String.valueOf(k / 1000);
    }

    public static String area_triangle(String b, String h) {
        double i, j;
        if (b.contains("/"))
            i = Double.parseDouble(b.split("/")[0]) / Double.parseDouble(b.split("/")[1]);
        else i = Double.parseDouble(b);
        if (h.contains("/"))
            j = Double.parseDouble(h.split("/")[0]) / Double.parseDouble(h.split("/")[1]);
        else j = Double.parseDouble(h);
        // Halved before rounding, so the result keeps three decimals; base 3 and height 5 give 7.5.
        double k = Math.round(i * j / 2 * 1000);
        return String.valueOf(k / 1000);
    }

    public static String area_trapezoid(String a, String b, String h) {
        double i, j, k;
        if (a.contains("/"))
            i = Double.parseDouble(a.split("/")[0])
                    / Double.parseDouble(a.split("/")[1]);
        else
            i = Double.parseDouble(a);
        if (b.contains("/"))
            j = Double.parseDouble(b.split("/")[0])
                    / Double.parseDouble(b.split("/")[1]);
        else
            j = Double.parseDouble(b);
        if (h.contains("/"))
            k = Double.parseDouble(h.split("/")[0])
                    / Double.parseDouble(h.split("/")[1]);
        else
            k = Double.parseDouble(h);
        // Mean of the two parallel sides times the height: sides 3 and 5 with height 2 give 8,
        // returned as "8.0".
        double r = Math.round((i + j) / 2 * k * 1000);
        return String.valueOf(r / 1000);
    }

    public static String area_sector(String r, String a) {
        double i, j;
        if (r.contains("/"))
            i = Double.parseDouble(r.split("/")[0])
                    / Double.parseDouble(r.split("/")[1]);
        else
            i = Double.parseDouble(r);
        if (a.contains("/"))
            j = Double.parseDouble(a.split("/")[0])
                    / Double.parseDouble(a.split("/")[1]);
        else
            j = Double.parseDouble(a);
        // a is an angle in degrees, taken as its share of 360 of the full circle: radius 2 and
        // angle 90 give π, so "3.142".
        double k = Math.round(Math.PI * i * i * j / 360 * 1000);
        return String.valueOf(k / 1000);
    }


    public static String per(String r) {
        double n;
        if (r.contains("/"))
            n = Double.parseDouble(r.split("/")[0])
                    / Double.parseDouble(r.split("/")[1]);
        else
            n = Double.parseDouble(r);
        // Circumference 2πr: radius 1 gives 6283.185... after scaling, rounded to 6283, so
        // "6.283".
        double m = Math.round(n * 2 * Math.PI * 1000);
        return String.valueOf(m / 1000);
    }

    public static String vol_cone(String a, String h) {
        double b, c;

        if (a.contains("/"))
            b = Double.parseDouble(a.split("/")[0])
                    / Double.parseDouble(a.split("/")[1]);
        else
            b = Double.parseDouble(a);

        if (h.contains("/"))
            c = Double.parseDouble(h.split("/")[0])
                    / Double.parseDouble(h.split("/")[1]);
        else
            c = Double.parseDouble(h);
        // a is the base radius: radius 3 and height 1 give 3π = 9.42477..., so "9.425".
        double d = Math.round(b * b * c * Math.PI / 3 * 1000);
        return String.valueOf(d / 1000);
    }

    public static String vol_cylinder(String a, String h) {
        double b, c;

        if (a.contains("/"))
            b = Double.parseDouble(a.split("/")[0])
                    / Double.parseDouble(a.split("/")[1]);
        else
            b = Double.parseDouble(a);

        if (h.contains("/"))
            c = Double.parseDouble(h.split("/")[0])
                    / Double.parseDouble(h.split("/")[1]);
        else
            c = Double.parseDouble(h);
        // The cone formula without the division by 3: radius 1 and height 1 give "3.142".
        double d = Math.round(b * b * c * Math.PI * 1000);
        return String.valueOf(d / 1000);
    }

    public static String vol_pyramid(String b, String h) {
        double a, c;

        if (b.contains("/"))
            a = Double.parseDouble(b.split("/")[0])
                    / Double.parseDouble(b.split("/")[1]);
        else
            a = Double.parseDouble(b);

        if (h.contains("/"))
            c = Double.parseDouble(h.split("/")[0])
                    / Double.parseDouble(h.split("/")[1]);
        else
            c = Double.parseDouble(h);
        // The base is a square of side b, so the volume is b²h/3: side 3 and height 2 give "6.0".
        double d = Math.round(a * a * c / 3 * 1000);
        return String.valueOf(d / 1000);
    }

    public static String vol_cube(String a) {
        double b;
        if (a.contains("/"))
            b = Double.parseDouble(a.split("/")[0])
                    / Double.parseDouble(a.split("/")[1]);
        else
            b = Double.parseDouble(a);
        double c = Math.round(b * b * b * 1000);
        return String.valueOf(c / 1000);
    }

    public static String vol_tetra(String a) {
        double b;
        if (a.contains("/"))
            b = Double.parseDouble(a.split("/")[0])
                    / Double.parseDouble(a.split("/")[1]);
        else
            b = Double.parseDouble(a);

        // Regular tetrahedron of edge a, a³√2/12: edge 1 gives 0.11785..., so "0.118".
        double c = Math.round(b * b * b * Math.sqrt(2) / 12 * 1000);
        return String.valueOf(c / 1000);
    }

    public static String vol_sphere(String a) {
        double b;
        if (a.contains("/"))
            b = Double.parseDouble(a.split("/")[0])
                    / Double.parseDouble(a.split("/")[1]);
        else
            b = Double.parseDouble(a);

        // Evaluated left to right on doubles, so the 4 / 3 is never integer division: radius 1
        // gives "4.189".
        double c = Math.round(b * b * b * Math.PI * 4 / 3 * 1000);

        return String.valueOf(c / 1000);
    }

    public static String vol_cuboid(String a, String b, String h) {
        double i, j, k;
        if (a.contains("/"))
            i = Double.parseDouble(a.split("/")[0])
                    / Double.parseDouble(a.split("/")[1]);
        else
            i = Double.parseDouble(a);
        if (b.contains("/"))
            j = Double.parseDouble(b.split("/")[0])
                    / Double.parseDouble(b.split("/")[1]);
        else
            j = Double.parseDouble(b);
        if (h.contains("/"))
            k = Double.parseDouble(h.split("/")[0])
                    / Double.parseDouble(h.split("/")[1]);
        else
            k = Double.parseDouble(h);
        double l = Math.round(i * j * k * 1000);
        return String.valueOf(l / 1000);
    }
}
