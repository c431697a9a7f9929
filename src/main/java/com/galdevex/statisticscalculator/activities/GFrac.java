/*
 * Turns two operand strings into Fraction values and returns their sum, difference, product or
 * quotient as the Fraction's own text. getWeekday instead parses two dates and returns the whole
 * days between them. All four arithmetic methods parse operands the same way, so a change to the
 * accepted format must be made in each.
 */
package com.galdevex.statisticscalculator.activities;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GFrac {

    /**
     * Operands are whole numbers or "p/q" with integer parts; an empty input counts as zero,
     * and anything parseInt rejects throws NumberFormatException.
     */
    public static String add(String a, String b) {
        if (a.equals(""))
            a = "0";
        if (b.equals(""))
            b = "0";

        Fraction c;
        Fraction d;

        if (a.contains("/"))
            c = new Fraction(Integer.parseInt(a.split("/")[0]), Integer.parseInt(a.split("/")[1]));
        else
            c = new Fraction(Integer.parseInt(a), 1L);
        if (b.contains("/"))
            d = new Fraction(Integer.parseInt(b.split("/")[0]), Integer.parseInt(b.split("/")[1]));
        else
            d = new Fraction(Integer.parseInt(b), 1L);

        return c.plus(d).toString();
    }

    public static String sub(String a, String b) {
        if (a.equals(""))
            a = "0";
        if (b.equals(""))
            b = "0";

        Fraction c;
        Fraction d;

        if (a.contains("/"))
            c = new Fraction(Integer.parseInt(a.split("/")[0]), Integer.parseInt(a.split("/")[1]));
        else
            c = new Fraction(Integer.parseInt(a), 1L);
        if (b.contains("/"))
            d = new Fraction(Integer.parseInt(b.split("/")[0]), Integer.parseInt(b.split("/")[1]));
        else
            d = new Fraction(Integer.parseInt(b), 1L);

        return c.minus(d).toString();
    }

    public static String mult(String a, String b) {
        if (a.equals(""))
            a = "0";
        if (b.equals(""))
            b = "0";

        Fraction c;
        Fraction d;

        if (a.contains("/"))
            c = new Fraction(Integer.parseInt(a.split("/")[0]), Integer.parseInt(a.split("/")[1]));
        else
            c = new Fraction(Integer.parseInt(a), 1L);
        if (b.contains("/"))
            d = new Fraction(Integer.parseInt(b.split("/")[0]), Integer.parseInt(b.split("/")[1]));
        else
            d = new Fraction(Integer.parseInt(b), 1L);

        return c.times(d).toString();
    }

    public static String div(String a, String b) {
        if (a.equals(""))
            a = "0";
        if (b.equals(""))
            b = "0";

        Fraction c;
        Fraction d;

        if (a.contains("/"))
            c = new Fraction(Integer.parseInt(a.split("/")[0]), Integer.parseInt(a.split("/")[1]));
        else
            c = new Fraction(Integer.parseInt(a), 1L);
        if (b.contains("/"))
            d = new Fraction(Integer.parseInt(b.split("/")[0]), Integer.parseInt(b.split("/")[1]));
        else
            d = new Fraction(Integer.parseInt(b), 1L);

        return c.dividedBy(d).toString();
    }

    /**
     * Returns the signed count of days from s1 to s2, negative when s2 is earlier; no weekday is
     * computed.
     */
    public static String getWeekday(String s1, String s2) {
        DateFormat format = new SimpleDateFormat("MM/dd/yy");
        // The millisecond difference is divided by 86400000 in long division, which truncates
        // toward zero: 36 hours gives 1, minus 36 hours gives -1.
        Date from = null, till = new Date();

        // A dot anywhere in s1 selects day.month.four-digit-year; otherwise
        // month/day/two-digit-year is used.
        if (s1.contains(".")) format = new SimpleDateFormat("dd.MM.yyyy");

        // If s1 fails to parse, the parse error is thrown on.
        try {
            from = format.parse(s1);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }

        // s2 takes its own form, whatever s1 used.
        if (s2.contains(".")) format = new SimpleDateFormat("dd.MM.yyyy");
        else format = new SimpleDateFormat("MM/dd/yy");

        // A failed parse of s2 only prints the stack trace, so till keeps the current time it was
        // given and the count runs to now.
        try {
            till = format.parse(s2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // difference in whole days
        return String.valueOf((till.getTime() - from.getTime()) / (1000 * 60 * 60 * 24));
    }
}
