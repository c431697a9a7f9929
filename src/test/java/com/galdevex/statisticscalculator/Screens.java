package com.galdevex.statisticscalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;

/** Keypad input, result tables and the distribution cases that the screen tests share. */
public final class Screens {
    private static final int[] DIGITS = {R.id.bnull3, R.id.beins3, R.id.bzwei3, R.id.bdrei3, R.id.bvier3,
            R.id.bfuenf3, R.id.bsechs3, R.id.bsieben3, R.id.bacht3, R.id.bneun3};

    private Screens() {
    }

    /** Presses the keys of the screen under root: digits, and . - / , on the list keypad. */
    public static void type(View root, String keys) {
        for (char c : keys.toCharArray()) {
            int id = Character.isDigit(c) ? DIGITS[c - '0']
                    : c == '.' ? R.id.bpunkt3 : c == '-' ? R.id.bminus3 : c == '/' ? R.id.bdiv : R.id.bkomma;
            root.findViewById(id).performClick();
        }
    }

    /** The text of each row of the result table under root. */
    public static String[] rows(View root) {
        TableLayout table = root.findViewById(R.id.myTableLayout);
        String[] rows = new String[table.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = ((TextView) ((TableRow) table.getChildAt(i)).getChildAt(0)).getText().toString();
        }
        return rows;
    }

    /** The error alert that bad input opens is showing; it is then closed. */
    public static void assertErrorAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert != null && alert.isShowing());
        assertEquals("The value is not correct!", shadowOf(alert).getMessage().toString());
        alert.dismiss();
    }

    /** A list for the frequency table, and the table it gives. */
    public static final String FREQUENCY_INPUT = "2,3,2";

    public static void assertFrequencyTable(String result) {
        assertTrue(result, result.contains("Value: 2.0\tFreq: 2\t (66.67%)\n"));
        assertTrue(result, result.contains("Value: 3.0\tFreq: 1\t (33.33%)\n"));
        assertTrue(result, result.endsWith("Total: 3"));
        assertEquals(3, result.split("\n").length);
    }

    /** One calculation from the distributions menu, with the table it shows. */
    public static final class Distribution {
        public final int menuButton, calculateButton;
        public final String header, value;
        private final Object[] input;

        Distribution(int menuButton, int calculateButton, String header, String value, Object... input) {
            this.menuButton = menuButton;
            this.calculateButton = calculateButton;
            this.header = header;
            this.value = value;
            this.input = input;
        }

        /**
         * Focuses each field and types its value with the digit keypad; a decimal, which that
         * keypad lacks, comes from the system keyboard.
         */
        public void fill(View root) {
            for (int i = 0; i < input.length; i += 2) {
                EditText field = root.findViewById((Integer) input[i]);
                String value = (String) input[i + 1];
                field.requestFocus();
                if (value.contains(".")) field.setText(value);
                else type(root, value);
            }
        }
    }

    public static final Distribution[] DISTRIBUTIONS = {
            new Distribution(R.id.bindis, R.id.buttoncalc, "Binomial(0.5,10,3)", "0.11719",
                    R.id.binn, "0.5", R.id.bink, "10", R.id.binl, "3"),
            new Distribution(R.id.bindis, R.id.buttoncalc2, "Binomial(0.5,10,3)", "0.17188",
                    R.id.binn, "0.5", R.id.bink, "10", R.id.binl, "3"),
            new Distribution(R.id.nordis, R.id.buttoncalc2, "Normal(0,1,0)", "0.5",
                    R.id.binn, "0", R.id.bink, "1", R.id.binl, "0"),
            new Distribution(R.id.expdis, R.id.buttoncalc2, "Exponential(2,2)", "0.63212",
                    R.id.binn, "2", R.id.binl, "2"),
            new Distribution(R.id.poidis, R.id.buttoncalc, "Poisson(2,3)", "0.18045",
                    R.id.binn, "2", R.id.binl, "3"),
            new Distribution(R.id.poidis, R.id.buttoncalc2, "Poisson(2,3)", "0.85712",
                    R.id.binn, "2", R.id.binl, "3"),
            new Distribution(R.id.chidis, R.id.buttoncalc2, "Chi(2,2)", "0.63212",
                    R.id.binn, "2", R.id.binl, "2"),
            new Distribution(R.id.tdis, R.id.buttoncalc2, "t(1,1)", "0.75",
                    R.id.binn, "1", R.id.binl, "1"),
            new Distribution(R.id.fdis, R.id.buttoncalc2, "F(2,4,1)", "0.55556",
                    R.id.binn, "2", R.id.bink, "4", R.id.binl, "1"),
    };
}
