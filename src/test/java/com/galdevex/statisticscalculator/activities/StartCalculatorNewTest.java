/*
 * Runs the shared single-activity calculator tests against StartCalculatorNew, which calculator()
 * names as the activity under test.
 */
package com.galdevex.statisticscalculator.activities;

import android.app.Activity;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartCalculatorNewTest extends SingleActivityCalculatorTest {
    @Override
    protected Class<? extends Activity> calculator() {
        return StartCalculatorNew.class;
    }
}
