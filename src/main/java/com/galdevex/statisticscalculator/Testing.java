/*
 * Declares an empty class with no fields or methods.
 */
package com.galdevex.statisticscalculator;

public class Testing {

}
