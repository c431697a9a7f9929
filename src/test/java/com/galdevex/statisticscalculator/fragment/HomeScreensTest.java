/*
 * Drives MainActivity from its home screen under Robolectric. Each test opens screens by clicking
 * their buttons, types through the Screens keypad helpers, reads result rows and checks the
 * fragment back stack depth. The helpers always act on the view of the topmost BaseFragment, and
 * every click idles the main looper so fragment transactions and posted work finish before the
 * test asserts. The controller is kept so that a test can rebuild the activity and check that a
 * result screen restores its own data.
 */
package com.galdevex.statisticscalculator.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galdevex.statisticscalculator.MainActivity;
import com.galdevex.statisticscalculator.R;
import com.galdevex.statisticscalculator.Screens;
import com.galdevex.statisticscalculator.baseclass.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The screens that MainActivity's home opens, driven through their buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * Kept for rowsAfterRecreate; recreating swaps in a new activity, so the activity field is
     * replaced at that point.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startOnHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs work posted during startup before any test looks for the home screen's fragments.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the screen on top; Glide keeps a fragment of its own beside them. */
    private View top() {
        View top = null;
        // The last BaseFragment in the manager's list wins; with none, top() returns null and
        // every helper that calls it throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) top = fragment.getView();
        }
        return top;
    }

    private void click(int id) {
        // Throws if the top screen has no view with this id.
        top().findViewById(id).performClick();
        // Commits the fragment transaction the click started, so top() and depth() see the new
        // screen.
        idle();
    }

    private void type(String keys) {
        Screens.type(top(), keys);
    }

    private EditText field(int id) {
        return top().findViewById(id);
    }

    private String[] rows() {
        return Screens.rows(top());
    }

    /**
     * The tests expect 1 on the home screen; each screen opened from there adds one entry.
     */
    private int depth() {
        return activity.getSupportFragmentManager().getBackStackEntryCount();
    }

    /** The rows of the recreated result screen of the given type, once the activity is rebuilt. */
    private String[] rowsAfterRecreate(Class<? extends Fragment> type) {
        // The fragments come back from saved state, so later lookups must use the new activity.
        activity = controller.recreate().get();
        idle();
        // Returns the rows of the first fragment of the given type and throws if none was
        // restored.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return Screens.rows(fragment.getView());
        }
        throw new AssertionError(type.getSimpleName() + " was not recreated");
    }

    @Test
    public void statisticsOfAKeypadListOpensTheResultAndBackReturns() {
        click(R.id.stats);
        type("1,2,3,4");
        click(R.id.buttoncalc);
        assertEquals("Statistic Result", ((TextView) top().findViewById(R.id.solutiontxt)).getText().toString());
        // The variance divides by n - 1. For 1,2,3,4 the mean is 2.5, the squared deviations sum
        // to 5, and 5 / 3 = 1.667.
        assertEquals("Maximum: 4.0\nMinimum: 1.0\nMean: 2.5\nMedian: 2.5\nVariance: 1.667", rows()[0]);

        // Back returns to the input screen with the typed text kept; exit then pops to home.
        click(R.id.backbutton);
        assertEquals("1,2,3,4", field(R.id.editt).getText().toString());
        click(R.id.exitbutton);
        assertEquals(1, depth());
    }

    @Test
    public void statisticsRules() {
        click(R.id.stats);
        // odd count, a slash entry and a negative value
        type("3/4,-2,5");
        click(R.id.buttoncalc);
        // The values are 0.75, -2 and 5. Mean 3.75 / 3 = 1.25, the median of the sorted list is
        // 0.75, and the squared deviations sum to 24.875, so 24.875 / 2 gives 12.438.
        assertEquals("Maximum: 5.0\nMinimum: -2.0\nMean: 1.25\nMedian: 0.75\nVariance: 12.438", rows()[0]);
        click(R.id.backbutton);

        // del removes before the cursor, and does nothing at the start of the field
        EditText editt = field(R.id.editt);
        // Puts the cursor just after the leading "3".
        editt.setSelection(1);
        click(R.id.bdel);
        assertEquals("/4,-2,5", editt.getText().toString());
        click(R.id.bdel);
        assertEquals("/4,-2,5", editt.getText().toString());
        assertEquals(0, editt.getSelectionStart());
        // keys go in at the cursor
        type("3");
        assertEquals("3/4,-2,5", editt.getText().toString());
        assertEquals(1, editt.getSelectionStart());

        click(R.id.bnew);
        assertEquals("", editt.getText().toString());
        // an empty field counts as the single value 0
        click(R.id.buttoncalc);
        // Only the first four lines are compared.
        assertTrue(rows()[0].startsWith("Maximum: 0.0\nMinimum: 0.0\nMean: 0.0\nMedian: 0.0"));
    }

    @Test
    public void statisticsOfTextThatDoesNotParseShowsTheErrorAlert() {
        click(R.id.stats);
        type("1,,2");
        int before = depth();
        // An unchanged depth shows that no result screen was pushed.
        click(R.id.buttoncalc);
        Screens.assertErrorAlert();
        assertEquals(before, depth());
    }

    @Test
    public void frequencyTableCountsEachValue() {
        click(R.id.freq);
        type(Screens.FREQUENCY_INPUT);
        click(R.id.buttoncalc);
        Screens.assertFrequencyTable(rows()[0]);

        click(R.id.backbutton);
        // Back restores the input exactly as typed.
        assertEquals(Screens.FREQUENCY_INPUT, field(R.id.editt).getText().toString());
    }

    @Test
    public void frequencyTableRules() {
        click(R.id.freq);
        // "4/2" and "2" are one value; the new line key breaks the field, and a break at the
        // edge of an entry still parses
        type("4/2,2,");
        click(R.id.bnew);
        type("1");
        click(R.id.buttoncalc);
        String result = rows()[0];
        assertTrue(result, result.contains("Value: 2.0\tFreq: 2\t (66.67%)\n"));
        assertTrue(result, result.contains("Value: 1.0\tFreq: 1\t (33.33%)\n"));
        click(R.id.backbutton);

        // unparseable input opens no result
        field(R.id.editt).setText("");
        int before = depth();
        click(R.id.buttoncalc);
        Screens.assertErrorAlert();
        assertEquals(before, depth());
    }

    @Test
    public void aRecreatedFrequencyTableShowsItsOwnTable() {
        click(R.id.freq);
        type(Screens.FREQUENCY_INPUT);
        click(R.id.buttoncalc);
        // another result, made before this one is rebuilt
        FrequencyTableResult.newInstance("Total: 0");
        Screens.assertFrequencyTable(rowsAfterRecreate(FrequencyTableResult.class)[0]);
    }

    /**
     * Row 0 holds the header and row 1 the value; back then returns to the form.
     */
    private void assertResult(int button, String header, String value) {
        click(button);
        assertEquals(header, rows()[0]);
        assertEquals(value, rows()[1]);
        click(R.id.backbutton);
    }

    @Test
    public void everyDistributionFromKeypadInput() {
        // Each pass goes from home to the menu, the form and the result, then back out to home
        // again.
        for (Screens.Distribution distribution : Screens.DISTRIBUTIONS) {
            click(R.id.statdis);
            click(distribution.menuButton);
            distribution.fill(top());
            assertResult(distribution.calculateButton, distribution.header, distribution.value);
            // exit to the distributions menu, and its end button to home
            click(R.id.exitbutton);
            click(R.id.ende);
            assertEquals(1, depth());
        }
    }

    @Test
    public void aDistributionWithAnEmptyFieldShowsTheErrorAlertAndNoResult() {
        click(R.id.statdis);
        // The loop stays in the distributions menu, because exit from a form returns there.
        for (Screens.Distribution distribution : Screens.DISTRIBUTIONS) {
            click(distribution.menuButton);
            int form = depth();
            // Every field of the fresh form is empty.
            click(distribution.calculateButton);
            Screens.assertErrorAlert();
            assertEquals(form, depth());
            click(R.id.exitbutton);
        }
    }

    @Test
    public void aRecreatedDistributionResultShowsItsOwnInput() {
        click(R.id.statdis);
        Screens.Distribution chi = Screens.DISTRIBUTIONS[6];
        click(chi.menuButton);
        chi.fill(top());
        click(chi.calculateButton);
        // another result, made before this one is rebuilt
        ExponentialResultFragment.newInstance(0.75, "t(", "1", "1");
        String[] rows = rowsAfterRecreate(ExponentialResultFragment.class);
        assertEquals(chi.header, rows[0]);
        assertEquals(chi.value, rows[1]);
    }

    @Test
    public void keypadWritesToTheFocusedFieldAndExitAndEndLeave() {
        click(R.id.statdis);
        // The form opened next sits at menu + 1.
        int menu = depth();
        click(R.id.bindis);
        // binn has the focus first
        type("12");
        field(R.id.binl).requestFocus();
        type("3");
        // Deletes only from the focused field binl, leaving binn as "12".
        click(R.id.bdel);
        assertEquals("12", field(R.id.binn).getText().toString());
        assertEquals("", field(R.id.binl).getText().toString());
        // a trial count that is no whole number shows the error alert and opens no result
        field(R.id.bink).setText("2.5");
        click(R.id.buttoncalc);
        Screens.assertErrorAlert();
        assertEquals(menu + 1, depth());

        click(R.id.exitbutton);
        assertEquals(menu, depth());
        click(R.id.ende);
        // End in the menu pops one more entry, back to home.
        assertEquals(menu - 1, depth());
    }
}
