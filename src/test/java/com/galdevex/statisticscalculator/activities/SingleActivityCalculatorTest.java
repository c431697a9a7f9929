/*
 * Abstract test base: each subclass names one calculator activity class, and every test here runs
 * against that class. Tests drive the screens only by clicking views found by id. Input goes
 * through the on-screen keypad via Screens, results come from the result table, and alerts from
 * Robolectric's record of the latest alert dialog. Between starts in one test, state persists in
 * the private file stattools_count. This file counts launches and decides whether back on the menu
 * asks for a rating.
 */
package com.galdevex.statisticscalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galdevex.statisticscalculator.R;
import com.galdevex.statisticscalculator.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The jobs that StartCalculator and StartCalculatorNew share, each run through the activity as
 * Robolectric starts it.
 */
public abstract class SingleActivityCalculatorTest {
    /**
     * Replaced on every start(), so the helpers below always act on the most recent activity.
     */
    protected Activity activity;

    protected abstract Class<? extends Activity> calculator();

    protected Activity start() {
        // setup() runs create through resume, so the menu and keypad are laid out before the first
        // click.
        activity = Robolectric.buildActivity(calculator()).setup().get();
        return activity;
    }

    /**
     * performClick calls the listener directly, so the screen has already changed when this
     * returns.
     */
    protected void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Every screen is looked up under the activity's content root, whichever screen is showing.
     */
    private View screen() {
        return activity.findViewById(android.R.id.content);
    }

    private void type(String keys) {
        Screens.type(screen(), keys);
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private String[] rows() {
        return Screens.rows(screen());
    }

    /**
     * Reads the first line of the launch-count file. It throws if no start has created the file
     * yet.
     */
    protected static String counter() throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().openFileInput("stattools_count")))) {
            return in.readLine();
        }
    }

    protected static AlertDialog latestAlert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the latest alert; the dialog hands the click on through the looper. */
    private static void press(int button) {
        latestAlert().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnItsMenu() {
        start();
        assertEquals("Statistics", ((Button) activity.findViewById(R.id.stats)).getText().toString());
        assertEquals("Distributions", ((Button) activity.findViewById(R.id.statdis)).getText().toString());
        assertEquals("Frequency table", ((Button) activity.findViewById(R.id.freq)).getText().toString());
    }

    @Test
    public void everyDistributionFromKeypadInput() {
        start();
        // Each pass ends back on the main menu, so every case starts from the same screen.
        for (Screens.Distribution distribution : Screens.DISTRIBUTIONS) {
            click(R.id.statdis);
            click(distribution.menuButton);
            distribution.fill(screen());
            click(distribution.calculateButton);
            assertEquals(distribution.header, rows()[0]);
            assertEquals(distribution.value, rows()[1]);
            // back opens the calculator anew, exit its menu, and that menu's end button the main one
            click(R.id.backbutton);
            // The empty field shows that back opened a fresh calculator rather than the filled
            // one.
            assertEquals("", field(R.id.binl).getText().toString());
            click(R.id.exitbutton);
            click(R.id.ende);
            assertNotNull(activity.findViewById(R.id.stats));
        }
    }

    @Test
    public void aDistributionWithAnEmptyFieldShowsTheErrorAlertAndNoResult() {
        start();
        click(R.id.statdis);
        // The loop stays inside the distributions menu, because exitbutton returns there; statdis
        // is clicked only once.
        for (Screens.Distribution distribution : Screens.DISTRIBUTIONS) {
            click(distribution.menuButton);
            click(distribution.calculateButton);
            // With no field filled, calculate fails. The helper dismisses the alert before the
            // next case.
            Screens.assertErrorAlert();
            // The input field is still present, so no result screen replaced the calculator.
            assertNotNull(activity.findViewById(R.id.binl));
            click(R.id.exitbutton);
        }
    }

    @Test
    public void keypadEditsTheFocusedFieldAtTheCursor() {
        start();
        click(R.id.statdis);
        click(R.id.fdis);
        EditText binn = field(R.id.binn);
        // Typing into binl first shows that keys follow focus rather than writing to a fixed
        // field.
        field(R.id.binl).requestFocus();
        type("3");
        binn.requestFocus();
        type("12");
        // With the cursor after the 1, typing 5 inserts it there: 12 becomes 152.
        binn.setSelection(1);
        type("5");
        assertEquals("152", binn.getText().toString());
        // At position 0 there is nothing before the cursor, so bdel leaves the text unchanged.
        binn.setSelection(0);
        click(R.id.bdel);
        assertEquals("152", binn.getText().toString());
        // At the end, bdel removes the character before the cursor: 152 becomes 15.
        binn.setSelection(3);
        click(R.id.bdel);
        assertEquals("15", binn.getText().toString());
        assertEquals("3", field(R.id.binl).getText().toString());
    }

    @Test
    public void statisticsOfAKeypadList() {
        start();
        click(R.id.stats);
        type("1,2,3,4");
        click(R.id.buttoncalc);
        assertEquals("Statistic Result", ((TextView) activity.findViewById(R.id.solutiontxt)).getText().toString());
        // Variance divides by n-1: the squared deviations 2.25+0.25+0.25+2.25 = 5, divided by 3,
        // give 1.667.
        assertEquals("Maximum: 4.0\nMinimum: 1.0\nMean: 2.5\nMedian: 2.5\nVariance: 1.667", rows()[0]);
        click(R.id.backbutton);
        assertNotNull(activity.findViewById(R.id.bnew));
        click(R.id.exitbutton);
        assertNotNull(activity.findViewById(R.id.statdis));
    }

    @Test
    public void statisticsRules() {
        start();
        click(R.id.stats);
        // repeated middle values, and a slash entry
        type("2,1,2,3/1");
        click(R.id.buttoncalc);
        // 3/1 is read as 3. The values 2,1,2,3 give mean 2, sorted 1,2,2,3 give median 2, and
        // (1+0+0+1)/3 = 0.667.
        assertEquals("Maximum: 3.0\nMinimum: 1.0\nMean: 2.0\nMedian: 2.0\nVariance: 0.667", rows()[0]);
        click(R.id.backbutton);
        // With an odd count, sorted 1,2,2 gives the middle value as the median.
        type("2,1,2");
        click(R.id.buttoncalc);
        assertTrue(rows()[0], rows()[0].contains("\nMedian: 2.0\n"));
        click(R.id.backbutton);

        // An empty entry between two commas is rejected with the error alert, and the input screen
        // stays.
        type("1,,2");
        click(R.id.buttoncalc);
        Screens.assertErrorAlert();
        assertNotNull(activity.findViewById(R.id.editt));
    }

    @Test
    public void frequencyTableOfAKeypadList() {
        start();
        click(R.id.freq);
        type(Screens.FREQUENCY_INPUT);
        click(R.id.buttoncalc);
        Screens.assertFrequencyTable(rows()[0]);
        click(R.id.backbutton);
        assertNotNull(activity.findViewById(R.id.bnew));
    }

    @Test
    public void launchCounterIsSeededThenCountsUp() throws Exception {
        start();
        assertEquals("1", counter());
        start();
        assertEquals("2", counter());
        start();
        assertEquals("3", counter());
    }

    @Test
    public void backOnTheMenuOfAFirstStartAsksForARatingOnce() {
        start();
        click(R.id.stats);
        // Back from a sub-screen returns to the menu instead of finishing.
        activity.onBackPressed();
        assertNotNull(activity.findViewById(R.id.statdis));
        assertFalse(activity.isFinishing());

        // On the menu at count 1, back shows the rating alert instead of finishing. Back pressed
        // again then finishes.
        activity.onBackPressed();
        AlertDialog alert = latestAlert();
        assertEquals("Rate this App!", shadowOf(alert).getTitle().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // a later start finishes at once
        start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The latest alert is still the same object, so the later start created no new alert.
        assertEquals(alert, latestAlert());
    }

    @Test
    public void rateAlertYesOpensTheStoreOrTheInternetAlertAndNoFinishes() {
        start();
        activity.onBackPressed();
        // Yes starts the store intent and leaves the activity open.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=an.StatisticTools",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        // Deleting the counter makes the next start count as a first start again, so back asks
        // once more.
        RuntimeEnvironment.getApplication().deleteFile("stattools_count");
        start();
        // checkActivities(true) makes starting an intent that no activity resolves fail. The app
        // answers that failure with the internet alert.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("You need an internet connection!", shadowOf(latestAlert()).getMessage().toString());

        // Back now finishes, since this start has already shown its rating alert.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateAlertNoFinishes() {
        start();
        activity.onBackPressed();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
