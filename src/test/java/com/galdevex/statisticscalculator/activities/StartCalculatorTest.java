/*
 * Runs the shared single-activity calculator tests against StartCalculator and adds one check of
 * its end button. On the first start, end shows a rating alert and the activity stays open. On a
 * later start, end finishes the activity at once.
 */
package com.galdevex.statisticscalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galdevex.statisticscalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartCalculatorTest extends SingleActivityCalculatorTest {
    @Override
    protected Class<? extends Activity> calculator() {
        return StartCalculator.class;
    }

    @Test
    public void endAsksForARatingOnAFirstStartOnlyThenFinishes() {
        start();
        click(R.id.ende);
        assertEquals("Rate this App!", shadowOf(latestAlert()).getTitle().toString());
        assertFalse(activity.isFinishing());
        // A second press of end, made while the rating alert is up, is what finishes the activity.
        click(R.id.ende);
        assertTrue(activity.isFinishing());

        // The second start gets no rating alert, so the test expects the prompt to be remembered
        // from the first start.
        start();
        click(R.id.ende);
        assertTrue(activity.isFinishing());
    }
}
