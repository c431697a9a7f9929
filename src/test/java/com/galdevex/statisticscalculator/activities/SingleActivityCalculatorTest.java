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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galdevex.statisticscalculator.R;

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
    private static final int[] DIGITS = {R.id.bnull3, R.id.beins3, R.id.bzwei3, R.id.bdrei3, R.id.bvier3,
            R.id.bfuenf3, R.id.bsechs3, R.id.bsieben3, R.id.bacht3, R.id.bneun3};

    protected Activity activity;

    protected abstract Class<? extends Activity> calculator();

    protected Activity start() {
        activity = Robolectric.buildActivity(calculator()).setup().get();
        return activity;
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void type(String keys) {
        for (char c : keys.toCharArray()) {
            click(Character.isDigit(c) ? DIGITS[c - '0'] : c == '/' ? R.id.bdiv : R.id.bkomma);
        }
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private String[] rows() {
        TableLayout table = activity.findViewById(R.id.myTableLayout);
        String[] rows = new String[table.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = ((TextView) ((TableRow) table.getChildAt(i)).getChildAt(0)).getText().toString();
        }
        return rows;
    }

    /** From the menu into one calculator, its fields filled by keypad at the focused field. */
    private void open(int menuButton, int[] fields, String[] values) {
        click(R.id.statdis);
        click(menuButton);
        for (int i = 0; i < fields.length; i++) {
            field(fields[i]).requestFocus();
            type(values[i]);
        }
    }

    /** Calculates, checks the result table, and goes back to the calculator and on to the menu. */
    private void assertResult(int button, String header, String value) {
        click(button);
        assertEquals(header, rows()[0]);
        assertEquals(value, rows()[1]);
        click(R.id.backbutton);
        assertEquals("", field(R.id.binl).getText().toString());
    }

    private void leave() {
        click(R.id.exitbutton);
        assertNotNull(activity.findViewById(R.id.bindis));
        click(R.id.ende);
    }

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
    public void distributionsFromKeypadInput() {
        start();
        open(R.id.bindis, new int[]{R.id.bink, R.id.binl}, new String[]{"10", "3"});
        field(R.id.binn).setText("0.5");
        assertResult(R.id.buttoncalc, "Binomial(0.5,10,3)", "0.11719");
        leave();
        open(R.id.bindis, new int[]{R.id.bink, R.id.binl}, new String[]{"10", "3"});
        field(R.id.binn).setText("0.5");
        assertResult(R.id.buttoncalc2, "Binomial(0.5,10,3)", "0.17188");
        leave();
        open(R.id.nordis, new int[]{R.id.binn, R.id.bink, R.id.binl}, new String[]{"0", "1", "0"});
        assertResult(R.id.buttoncalc2, "Normal(0,1,0)", "0.5");
        leave();
        open(R.id.expdis, new int[]{R.id.binn, R.id.binl}, new String[]{"2", "2"});
        assertResult(R.id.buttoncalc2, "Exponential(2,2)", "0.63212");
        leave();
        open(R.id.poidis, new int[]{R.id.binn, R.id.binl}, new String[]{"2", "3"});
        assertResult(R.id.buttoncalc, "Poisson(2,3)", "0.18045");
        leave();
        open(R.id.poidis, new int[]{R.id.binn, R.id.binl}, new String[]{"2", "3"});
        assertResult(R.id.buttoncalc2, "Poisson(2,3)", "0.85712");
        leave();
        open(R.id.chidis, new int[]{R.id.binn, R.id.binl}, new String[]{"2", "2"});
        assertResult(R.id.buttoncalc2, "Chi(2,2)", "0.63212");
        leave();
        open(R.id.tdis, new int[]{R.id.binn, R.id.binl}, new String[]{"1", "1"});
        assertResult(R.id.buttoncalc2, "t(1,1)", "0.75");
        leave();
        open(R.id.fdis, new int[]{R.id.binn, R.id.bink, R.id.binl}, new String[]{"2", "4", "1"});
        assertResult(R.id.buttoncalc2, "F(2,4,1)", "0.55556");
    }

    @Test
    public void keypadEditsTheFocusedFieldAtTheCursor() {
        start();
        open(R.id.fdis, new int[]{R.id.binn, R.id.binl}, new String[]{"12", "3"});
        EditText binn = field(R.id.binn);
        binn.requestFocus();
        binn.setSelection(1);
        type("5");
        assertEquals("152", binn.getText().toString());
        binn.setSelection(0);
        click(R.id.bdel);
        assertEquals("152", binn.getText().toString());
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
        assertEquals("Maximum: 3.0\nMinimum: 1.0\nMean: 2.0\nMedian: 2.0\nVariance: 0.667", rows()[0]);
        click(R.id.backbutton);
        type("2,1,2");
        click(R.id.buttoncalc);
        assertTrue(rows()[0], rows()[0].contains("\nMedian: 2.0\n"));
        click(R.id.backbutton);

        type("1,,2");
        click(R.id.buttoncalc);
        assertEquals("The value is not correct!", shadowOf(latestAlert()).getMessage().toString());
        assertNotNull(activity.findViewById(R.id.editt));
    }

    @Test
    public void frequencyTableOfAKeypadList() {
        start();
        click(R.id.freq);
        type("2,3,2");
        click(R.id.buttoncalc);
        String result = rows()[0];
        assertTrue(result, result.contains("Value: 2.0\tFreq: 2\t (66.67%)\n"));
        assertTrue(result, result.contains("Value: 3.0\tFreq: 1\t (33.33%)\n"));
        assertTrue(result, result.endsWith("Total: 3"));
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
        activity.onBackPressed();
        assertNotNull(activity.findViewById(R.id.statdis));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        AlertDialog alert = latestAlert();
        assertEquals("Rate this App!", shadowOf(alert).getTitle().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // a later start finishes at once
        start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(alert, latestAlert());
    }

    @Test
    public void rateAlertYesOpensTheStoreOrTheInternetAlertAndNoFinishes() {
        start();
        activity.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=an.StatisticTools",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        RuntimeEnvironment.getApplication().deleteFile("stattools_count");
        start();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("You need an internet connection!", shadowOf(latestAlert()).getMessage().toString());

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
