package com.galdevex.statisticscalculator.activities;

public class GDesc {

    public static String getAverage(String inputNumbers) {
        double d = 0;

        // Empty fields from a trailing comma are dropped by split, but an empty input or a leading
        // empty field makes parseDouble throw.
        String numArray[] = inputNumbers.split(",");

        // Creating a new double array
        double[] a = new double[numArray.length];

        // Convert string array to double

        for (int i = 0; i < numArray.length; i++) {
            // Convert each element to primitive double
            a[i] = Double.parseDouble(numArray[i]);
        }

        for (double number : a) {
            d += number;
        }

        return String.valueOf(d/a.length);
    }

    public static String getMax(String inputNumbers) {

        String numArray[] = inputNumbers.split(",");

        // Creating a new double array
        double[] a = new double[numArray.length];

        // Convert string array to double

        for (int i = 0; i < numArray.length; i++) {
            // Convert each element to primitive double
            a[i] = Double.parseDouble(numArray[i]);
        }

        // Starting from the first value rather than 0 keeps lists of only negative numbers
        // correct.
        double max = a[0];

        for (double number : a) {
            if (number > max) {
                max = number;
            }
        }

        return String.valueOf(max);
    }
}
