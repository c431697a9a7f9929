/*
 * Declares an empty class with no fields or methods.
 */
package com.galdevex.statisticscalculator.activities;

public class Test {
}
