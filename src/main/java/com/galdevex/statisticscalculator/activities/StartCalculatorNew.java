/*
 * Runs a statistics calculator as one Android activity that changes screens by calling
 * setContentView again instead of starting other activities. The screens are a home menu, a
 * submenu of seven distribution screens, a descriptive-statistics screen and a frequency-count
 * screen. On each input screen, keypad buttons pass characters to an add_string_ method, which
 * edits the focused field at its cursor. A calculate button sets the shared cumulative flag and
 * calls a berechnen_ method, which parses the fields, calls a distribution helper and builds a
 * result table. Any exception reaches showErrorAlert before the screen changes. A launch counter
 * kept in a private file, together with isMain and rate, decides whether Back on the home screen
 * asks for a rating or finishes.
 */
package com.galdevex.statisticscalculator.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galdevex.statisticscalculator.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Hashtable;

import org.apache.commons.math.MathException;

public class StartCalculatorNew extends Activity {

    /**
     * Each start_ and berechnen_ method points these fields at the views of the layout it has just
     * set. After a later setContentView, a field still holds a view from a screen that is no
     * longer shown, so every method looks its buttons up again before wiring listeners.
     */
    Button calc_button, calc_button2, calc_button3, calc_button4, exit_button, back_button;
    /**
     * bink_txt, binn_txt and binl_txt are reused by every distribution screen, whatever the
     * distribution, because all those layouts use the ids bink, binn and binl. The berechnen_
     * methods read these fields again after switching to the result layout, which works because
     * the detached EditText objects keep their text.
     */
    EditText daten_txt, num_txt, num_txt2, num_txt3, volt_txt, fibnr_txt, bink_txt, binl_txt, binn_txt;
    TextView solution_txt, werb_txt;
    /**
     * zaehler holds the launch count as text read from stattools_count, and it stays empty when
     * that file could not be read. A calculate button sets cumulative to "YES" or "NO"
     * immediately before a berechnen_ method reads it.
     */
    String zaehler = "", cumulative = "";
    String[] random, links;
    /**
     * Static, so the value is shared by every instance of this activity in the process and
     * survives the activity being recreated. onCreate moves it forward only when more than a
     * minute has passed since the stored time. Its starting value is 0, so the first onCreate in a
     * process always sets it.
     */
    static long lastAdTime;
    /**
     * Becomes true in showRateAlert before the dialog is shown. A second Back on the home screen
     * then finishes the activity instead of prompting again.
     */
    Boolean rate = false;
    /**
     * True only while the home layout is showing. menu sets it, and each home button clears it
     * before leaving. menu_statdis never touches it, but it is only reached from the statdis
     * button, which has already cleared it.
     */
    Boolean isMain = false;
    String operation = "", time_format = "Resistance";

    /**
     * The order is fixed: super.onCreate first, then the launch counter, then menu, which inflates
     * the first layout. The empty catch means an unreadable or non-numeric count file never stops
     * the home screen from appearing.
     */
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 1000 * 60 * 1 is 60000 ms, one minute. adDiff is only logged; the condition below works
        // the difference out again from a fresh clock reading.
        long adDiff = System.currentTimeMillis() - lastAdTime;
        Log.i("TRANSAPP", "AD TIME DIFF" + adDiff);
        if ((System.currentTimeMillis() - lastAdTime) > 1000 * 60 * 1) {
            lastAdTime = System.currentTimeMillis();
        }

        try {
            zugriff_zaehler();
        } catch (Exception ex) {
        }
        menu();

    }

    /**
     * Reads the first line of the app-private file into zaehler. If opening or reading fails, the
     * file is seeded with "1" and zaehler keeps its initial empty value, so that launch counts as
     * the first run and the next launch reads "1". A line that is not an integer, or a file with
     * no line at all, makes parseInt below throw out of this method, and onCreate swallows it.
     */
    public void zugriff_zaehler() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(openFileInput("stattools_count")));
            zaehler = reader.readLine();
            reader.close();
        } catch (Exception ex) {
            try {
                OutputStreamWriter outp = new OutputStreamWriter(openFileOutput("stattools_count",
                                Context.MODE_PRIVATE));
                // Seeding with "1" means the second launch finds "1", increments it to "2" and
                // writes that back.
                outp.write("1");
                outp.flush();
                outp.close();
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
        // Only a count read from the file and not negative is incremented and rewritten. A stored
        // "-3" stays "-3" and is not written again.
        if (zaehler != "" && Integer.parseInt(zaehler) > -1) {
            // Example: the file holds "4", so zaehler becomes "5". MODE_PRIVATE below replaces the
            // file's content instead of appending, so the file keeps a single line.
            zaehler = "" + (Integer.parseInt(zaehler) + 1);
            try {
                OutputStreamWriter outp = new OutputStreamWriter(openFileOutput("stattools_count",
                                Context.MODE_PRIVATE));
                outp.write(zaehler);
                outp.flush();
                outp.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Every call inflates a fresh home layout and attaches new listeners. Coming back here from
     * the distribution submenu or the stats screens therefore needs no state other than isMain.
     */
    public void menu() {
        setContentView(R.layout.fragment_home);
        isMain = true;
        Button stats = (Button) findViewById(R.id.stats);
        stats.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isMain = false;
                start_stats();
            }
        });
        Button statdis = (Button) findViewById(R.id.statdis);

        statdis.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isMain = false;
                menu_statdis();
            }
        });
        Button freq = (Button) findViewById(R.id.freq);
        freq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isMain = false;
                start_freq();
            }
        });

    }

    /**
     * Seven buttons open the distribution input screens and ende returns to the home menu. On this
     * screen the Back key also goes home, because isMain is false and onBackPressed then calls
     * menu.
     */
    public void menu_statdis() {

        setContentView(R.layout.fragment_statistics_distributions);
        ((Button) findViewById(R.id.bindis)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                start_bin();
            }
        });
        ((Button) findViewById(R.id.nordis)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                start_nor();
            }
        });
        ((Button) findViewById(R.id.expdis)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                start_exp();
            }
        });
        ((Button) findViewById(R.id.poidis)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                start_poi();
            }
        });
        ((Button) findViewById(R.id.chidis)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                start_chi();
            }
        });
        ((Button) findViewById(R.id.tdis)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                start_t();
            }
        });
        ((Button) findViewById(R.id.fdis)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                start_f();
            }
        });
        ((Button) findViewById(R.id.ende)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                menu();
            }
        });
    }

    /**
     * Sets up the binomial input screen with three fields and two calculate buttons: calc_button
     * passes NO and calc_button2 passes YES. The on-screen keypad offers only digits and delete,
     * so a decimal point or minus sign can come only from the soft keyboard.
     */
    public void start_bin() {

        setContentView(R.layout.fragment_binomial);
        calc_button = (Button) findViewById(R.id.buttoncalc);
        calc_button2 = (Button) findViewById(R.id.buttoncalc2);
        exit_button = (Button) findViewById(R.id.exitbutton);
        exit_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menu_statdis();
            }
        });
        bink_txt = (EditText) findViewById(R.id.bink);
        binn_txt = (EditText) findViewById(R.id.binn);
        binl_txt = (EditText) findViewById(R.id.binl);
        // These flags ask the soft keyboard for digits plus a decimal point and a sign, so
        // non-integer text can still reach bink even though berechnen_bin parses it as an int.
        bink_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binn_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binl_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        // binn gets focus first, so keypad presses go there until the user taps another field;
        // add_string_bin picks its target from focus.
        binn_txt.requestFocus();
        calc_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // berechnen_bin reads the shared field instead of taking a parameter, so
                // cumulative has to be set right before the call. Otherwise the value left over
                // from the previous button or screen would be used.
                cumulative = "NO";
                try {
                    berechnen_bin();
                } catch (Exception ex) {
                    // berechnen_bin passes NumberFormatException and MathException on to
                    // this alert before the result screen opens.
                    showErrorAlert();
                }
            }
        });
        // The second button is the same as the first except that it sets cumulative to YES, which
        // makes getBinomial receive true.
        calc_button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cumulative = "YES";
                try {
                    berechnen_bin();
                } catch (Exception ex) {
                    showErrorAlert();
                }
            }
        });
        ((Button) findViewById(R.id.beins3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_bin("1");
            }
        });
        ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_bin("2");
            }
        });
        ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_bin("3");
            }
        });
        ((Button) findViewById(R.id.bvier3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_bin("4");
            }
        });
        ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_bin("5");
            }
        });
        ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_bin("6");
            }
        });
        ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_bin("7");
            }
        });
        ((Button) findViewById(R.id.bacht3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_bin("8");
            }
        });
        ((Button) findViewById(R.id.bneun3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_bin("9");
            }
        });
        ((Button) findViewById(R.id.bnull3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_bin("0");
            }
        });
        ((Button) findViewById(R.id.bdel)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_bin("del");
            }
        });
    }

    /**
     * The normal screen has only the YES button. berechnen_nor does not read cumulative at all, so
     * that assignment has no effect on the result.
     */
    public void start_nor() {

        setContentView(R.layout.fragment_normal_distribution);
        calc_button2 = (Button) findViewById(R.id.buttoncalc2);
        exit_button = (Button) findViewById(R.id.exitbutton);
        exit_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menu_statdis();
            }
        });
        bink_txt = (EditText) findViewById(R.id.bink);
        binn_txt = (EditText) findViewById(R.id.binn);
        binl_txt = (EditText) findViewById(R.id.binl);
        bink_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binn_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binl_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binn_txt.requestFocus();
        // Any parse failure or helper exception is caught here and only the generic error alert is
        // shown; the input screen and its text stay as they were.
        calc_button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cumulative = "YES";
                try {
                    berechnen_nor();
                } catch (Exception ex) {
                    showErrorAlert();
                }
            }
        });
        ((Button) findViewById(R.id.beins3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("1");
            }
        });
        ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("2");
            }
        });
        ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("3");
            }
        });
        ((Button) findViewById(R.id.bvier3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("4");
            }
        });
        ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("5");
            }
        });
        ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("6");
            }
        });
        ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("7");
            }
        });
        ((Button) findViewById(R.id.bacht3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("8");
            }
        });
        ((Button) findViewById(R.id.bneun3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("9");
            }
        });
        ((Button) findViewById(R.id.bnull3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("0");
            }
        });
        ((Button) findViewById(R.id.bdel)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("del");
            }
        });
    }

    /**
     * Edits whichever of the three fields has focus, and falls back to bink when none of them
     * does. The checks run in order, so a later match would win, but only one view holds focus at
     * a time. Callers pass one character to insert, "del" to remove the character before the
     * cursor, or "res" to clear the field.
     */
    public void add_string_nor(String formel) {
        EditText edit;
        edit = (EditText) findViewById(R.id.bink);
        // The first assignment already chose bink; this check matters only for the order in which
        // the later checks can override it.
        if (((EditText) findViewById(R.id.bink)).hasFocus()) {
            edit = (EditText) findViewById(R.id.bink);
        }
        if (((EditText) findViewById(R.id.binn)).hasFocus()) {
            edit = (EditText) findViewById(R.id.binn);
        }
        if (((EditText) findViewById(R.id.binl)).hasFocus()) {
            edit = (EditText) findViewById(R.id.binl);
        }
        // getSelectionStart returns -1 when the field has no cursor, and the insert then goes at
        // the end. A selected range is not replaced: the text goes in at the range's start.
        int position = edit.getSelectionStart();
        if (position < 0) {
            position = edit.getText().toString().length();
        }
        // The keywords are compared with != on string literals, so callers must pass the literal
        // "del" or "res" for those actions to be recognised.
        if (formel != "del" && formel != "res") {
            String formel_kurz = edit.getText().toString();
            // Example: text "12" with the cursor at 1 and formel "5" gives "1" + "5" + "2" =
            // "152", and the cursor moves to 2.
            formel_kurz = formel_kurz.substring(0, position) + formel
                            + formel_kurz.substring(position, formel_kurz.length());
            edit.setText(formel_kurz);
            // Moving the cursor by exactly one assumes formel is a single character, which holds
            // for every keypad caller shown.
            edit.setSelection(position + 1);
        } else {
            if (formel == "del") {
                String formel_kurz = edit.getText().toString();
                // Example: "152" with the cursor at 2 becomes "1" + "2" = "12", with the cursor at
                // 1. At position 0, Math.max keeps both indexes at 0, so the text and cursor stay
                // unchanged instead of substring throwing.
                formel_kurz = formel_kurz.substring(0, Math.max((position - 1), 0)) + formel_kurz.substring(position,
                                formel_kurz.length());
                edit.setText(formel_kurz);
                edit.setSelection(Math.max(position - 1, 0));
            } else {
                // Of the callers shown, only the stats screen's bnew button sends "res"; the
                // distribution keypads send digits and "del".
                if (formel == "res") {
                    edit.setText("");
                }
            }
        }
    }

    /**
     * Follows the same cursor, insert and delete rules as add_string_nor, with the same three
     * field ids and bink as the fallback, here inside the binomial layout.
     */
    public void add_string_bin(String formel) {
        EditText edit;
        edit = (EditText) findViewById(R.id.bink);
        if (((EditText) findViewById(R.id.bink)).hasFocus()) {
            edit = (EditText) findViewById(R.id.bink);
        }
        if (((EditText) findViewById(R.id.binn)).hasFocus()) {
            edit = (EditText) findViewById(R.id.binn);
        }
        if (((EditText) findViewById(R.id.binl)).hasFocus()) {
            edit = (EditText) findViewById(R.id.binl);
        }
        int position = edit.getSelectionStart();
        if (position < 0) {
            position = edit.getText().toString().length();
        }
        if (formel != "del" && formel != "res") {
            String formel_kurz = edit.getText().toString();
            formel_kurz = formel_kurz.substring(0, position) + formel
                            + formel_kurz.substring(position, formel_kurz.length());
            edit.setText(formel_kurz);
            edit.setSelection(position + 1);
        } else {
            if (formel == "del") {
                String formel_kurz = edit.getText().toString();
                formel_kurz = formel_kurz.substring(0, Math.max((position - 1), 0)) + formel_kurz.substring(position,
                                formel_kurz.length());
                edit.setText(formel_kurz);
                edit.setSelection(Math.max(position - 1, 0));
            } else {
                if (formel == "res") {
                    edit.setText("");
                }
            }
        }
    }

    /**
     * The cumulative flag picks the branch: NO passes false to getBinomial and YES passes true.
     * The arguments are binn, bink and binl in that order, and the label below prints them in the
     * same order, for example "Binomial(10,3,0.5)".
     */
    public void berechnen_bin() {
        double result = 0.00;
        bink_txt = (EditText) findViewById(R.id.bink);
        binn_txt = (EditText) findViewById(R.id.binn);
        binl_txt = (EditText) findViewById(R.id.binl);
        if (cumulative.equals("NO")) {
            try {
                // bink goes through Integer.parseInt, so "2.5" or an empty field throws
                // NumberFormatException even though the keyboard allows a decimal point. That
                // exception and MathException go on to the caller's error alert, and the result
                // screen does not open.
                result = GBinomialDis.getBinomial(Double.parseDouble(binn_txt.getText().toString()),
                                Integer.parseInt(bink_txt.getText().toString()),
                                Double.parseDouble(binl_txt.getText().toString()), false);
            } catch (NumberFormatException e) {
                throw e;
            } catch (MathException e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                result = GBinomialDis.getBinomial(Double.parseDouble(binn_txt.getText().toString()),
                                Integer.parseInt(bink_txt.getText().toString()),
                                Double.parseDouble(binl_txt.getText().toString()), true);
            } catch (NumberFormatException e) {
                throw e;
            } catch (MathException e) {
                throw new RuntimeException(e);
            }
        }
        // The result layout replaces the input screen only after the computation has succeeded.
        // The Back button calls start_bin, which inflates a fresh input layout, so the values the
        // user typed are not restored.
        setContentView(R.layout.ergebnis);
        back_button = (Button) findViewById(R.id.backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                start_bin();
            }
        });
        // The table gets two rows: the case label on the row2 background, then the number on the
        // row1 background. Both use dark grey text at 20sp.
        TableLayout tl = (TableLayout) findViewById(R.id.myTableLayout);
        TableRow tr = new TableRow(this);
        TextView case_txt = new TextView(this);
        case_txt.setText("Binomial(" + binn_txt.getText().toString() + "," + bink_txt.getText().toString() + ","
                        + binl_txt.getText().toString() + ")");
        case_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        case_txt.setTextColor(Color.rgb(40, 40, 40));
        case_txt.setMinWidth(100);

        case_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr.addView(case_txt);
        // Each row fills the table's width and is only as tall as its text.
        tl.addView(tr, new TableLayout.LayoutParams(

                        LayoutParams.FILL_PARENT,

                        LayoutParams.WRAP_CONTENT));

        // This second row shows the raw double, unrounded.
        TableRow tr2 = new TableRow(this);
        TextView result_txt = new TextView(this);
        // String.valueOf prints small values in scientific notation, such as 1.0E-5. A failed
        // computation above never gets here.
        result_txt.setText(String.valueOf(result));
        result_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        result_txt.setTextColor(Color.rgb(40, 40, 40));
        result_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr2.addView(result_txt);
        tl.addView(tr2, new TableLayout.LayoutParams(

                        LayoutParams.FILL_PARENT,

                        LayoutParams.WRAP_CONTENT));
    }

    /**
     * getNormal receives binn, bink and binl, all parsed as double, and no cumulative flag. The
     * label prints them in the same order, as "Normal(binn,bink,binl)".
     */
    public void berechnen_nor() {
        double result = 0.00;
        bink_txt = (EditText) findViewById(R.id.bink);
        binn_txt = (EditText) findViewById(R.id.binn);
        binl_txt = (EditText) findViewById(R.id.binl);
        bink_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binn_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binl_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        try {
            // Parse failures and MathException go on to the caller's error alert before the
            // result screen opens.
            result = GNormalDis.getNormal(Double.parseDouble(binn_txt.getText().toString()),
                            Double.parseDouble(bink_txt.getText().toString()),
                            Double.parseDouble(binl_txt.getText().toString()));
        } catch (NumberFormatException e) {
            throw e;
        } catch (MathException e) {
            throw new RuntimeException(e);
        }

        // Back from the result rebuilds the normal input screen with empty fields.
        setContentView(R.layout.ergebnis);
        back_button = (Button) findViewById(R.id.backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                start_nor();
            }
        });
        TableLayout tl = (TableLayout) findViewById(R.id.myTableLayout);
        TableRow tr = new TableRow(this);
        TextView case_txt = new TextView(this);
        // The label is built from the detached input views, which still hold the text the user
        // typed.
        case_txt.setText("Normal(" + binn_txt.getText().toString() + "," + bink_txt.getText().toString() + ","
                        + binl_txt.getText().toString() + ")");
        case_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        case_txt.setTextColor(Color.rgb(40, 40, 40));
        case_txt.setMinWidth(100);
        case_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr.addView(case_txt);
        tl.addView(tr, new TableLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
        TableRow tr2 = new TableRow(this);
        TextView result_txt = new TextView(this);
        result_txt.setText(String.valueOf(result));
        result_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        result_txt.setTextColor(Color.rgb(40, 40, 40));
        result_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr2.addView(result_txt);
        tl.addView(tr2, new TableLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
    }

    /**
     * The exponential screen uses only the binn and binl fields and the single YES button; the
     * layout has no bink field.
     */
    public void start_exp() {

        setContentView(R.layout.fragmnet_exponential_distribution);
        calc_button2 = (Button) findViewById(R.id.buttoncalc2);
        exit_button = (Button) findViewById(R.id.exitbutton);
        exit_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menu_statdis();
            }
        });
        // Only these two fields are bound here. bink_txt may still hold a view from an earlier
        // screen, but nothing on this screen reads it.
        binn_txt = (EditText) findViewById(R.id.binn);
        binl_txt = (EditText) findViewById(R.id.binl);
        binn_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binl_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binn_txt.requestFocus();
        calc_button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cumulative = "YES";
                try {
                    berechnen_exp();
                } catch (Exception ex) {
                    showErrorAlert();
                }
            }
        });
        ((Button) findViewById(R.id.beins3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_exp("1");
            }
        });
        ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_exp("2");
            }
        });
        ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_exp("3");
            }
        });
        ((Button) findViewById(R.id.bvier3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_exp("4");
            }
        });
        ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_exp("5");
            }
        });
        ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_exp("6");
            }
        });
        ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_exp("7");
            }
        });
        ((Button) findViewById(R.id.bacht3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_exp("8");
            }
        });
        ((Button) findViewById(R.id.bneun3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_exp("9");
            }
        });
        ((Button) findViewById(R.id.bnull3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_exp("0");
            }
        });
        ((Button) findViewById(R.id.bdel)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_exp("del");
            }
        });
    }

    /**
     * Two-field version of add_string_nor: binn is the fallback, and binl wins when it has focus.
     * The insert, delete and cursor rules are the same.
     */
    public void add_string_exp(String formel) {
        EditText edit;
        edit = (EditText) findViewById(R.id.binn);
        if (((EditText) findViewById(R.id.binn)).hasFocus()) {
            edit = (EditText) findViewById(R.id.binn);
        }
        if (((EditText) findViewById(R.id.binl)).hasFocus()) {
            edit = (EditText) findViewById(R.id.binl);
        }
        int position = edit.getSelectionStart();
        if (position < 0) {
            position = edit.getText().toString().length();
        }
        if (formel != "del" && formel != "res") {
            String formel_kurz = edit.getText().toString();
            formel_kurz = formel_kurz.substring(0, position) + formel
                            + formel_kurz.substring(position, formel_kurz.length());
            edit.setText(formel_kurz);
            edit.setSelection(position + 1);
        } else {
            if (formel == "del") {
                String formel_kurz = edit.getText().toString();
                formel_kurz = formel_kurz.substring(0, Math.max((position - 1), 0)) + formel_kurz.substring(position,
                                formel_kurz.length());
                edit.setText(formel_kurz);
                edit.setSelection(Math.max(position - 1, 0));
            } else {
                if (formel == "res") {
                    edit.setText("");
                }
            }
        }
    }

    /**
     * Two-field variant: getExp receives binn, binl and the cumulative flag. A failed parse or a
     * MathException goes on to the caller's error alert.
     */
    public void berechnen_exp() {
        double result = 0.00;
        binn_txt = (EditText) findViewById(R.id.binn);
        binl_txt = (EditText) findViewById(R.id.binl);
        binn_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binl_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        // start_exp sets cumulative to YES before every call, so from that screen getExp receives
        // true.
        if (cumulative.equals("NO")) {
            try {
                result = GExponentialDis.getExp(Double.parseDouble(binn_txt.getText().toString()),
                                Double.parseDouble(binl_txt.getText().toString()), false);
            } catch (NumberFormatException e) {
                throw e;
            } catch (MathException e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                result = GExponentialDis.getExp(Double.parseDouble(binn_txt.getText().toString()),
                                Double.parseDouble(binl_txt.getText().toString()), true);
            } catch (NumberFormatException e) {
                throw e;
            } catch (MathException e) {
                throw new RuntimeException(e);
            }
        }
        setContentView(R.layout.ergebnis);
        back_button = (Button) findViewById(R.id.backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                start_exp();
            }
        });
        TableLayout tl = (TableLayout) findViewById(R.id.myTableLayout);
        TableRow tr = new TableRow(this);
        TextView case_txt = new TextView(this);
        // The label shows the two inputs in argument order, for example "Exponential(2,0.5)".
        case_txt.setText("Exponential(" + binn_txt.getText().toString() + "," + binl_txt.getText().toString() + ")");
        case_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        case_txt.setTextColor(Color.rgb(40, 40, 40));
        case_txt.setMinWidth(100);
        case_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr.addView(case_txt);
        tl.addView(tr, new TableLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
        TableRow tr2 = new TableRow(this);
        TextView result_txt = new TextView(this);
        result_txt.setText(String.valueOf(result));
        result_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        result_txt.setTextColor(Color.rgb(40, 40, 40));
        result_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr2.addView(result_txt);
        tl.addView(tr2, new TableLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
    }

    /**
     * The Poisson screen, like the binomial one, has separate NO and YES buttons. It requests no
     * focus, so keypad presses go to binn until a field has focus, because add_string_poi falls
     * back to binn.
     */
    public void start_poi() {
        setContentView(R.layout.poisson);
        calc_button = (Button) findViewById(R.id.buttoncalc);
        calc_button2 = (Button) findViewById(R.id.buttoncalc2);
        exit_button = (Button) findViewById(R.id.exitbutton);
        exit_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menu_statdis();
            }
        });
        binn_txt = (EditText) findViewById(R.id.binn);
        binl_txt = (EditText) findViewById(R.id.binl);
        binn_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binl_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        // Sets NO so that getPoisson receives false; the YES button below passes true.
        calc_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cumulative = "NO";
                try {
                    berechnen_poi();
                } catch (Exception ex) {
                    showErrorAlert();
                }
            }
        });
        calc_button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cumulative = "YES";
                try {
                    berechnen_poi();
                } catch (Exception ex) {
                    showErrorAlert();
                }
            }
        });
        ((Button) findViewById(R.id.beins3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("1");
            }
        });
        ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("2");
            }
        });
        ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("3");
            }
        });
        ((Button) findViewById(R.id.bvier3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("4");
            }
        });
        ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("5");
            }
        });
        ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("6");
            }
        });
        ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("7");
            }
        });
        ((Button) findViewById(R.id.bacht3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("8");
            }
        });
        ((Button) findViewById(R.id.bneun3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("9");
            }
        });
        ((Button) findViewById(R.id.bnull3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("0");
            }
        });
        ((Button) findViewById(R.id.bdel)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("del");
            }
        });
    }

    /**
     * Two-field keypad editing with binn as the fallback and binl taking precedence when it has
     * focus. The rules are the same as in add_string_nor.
     */
    public void add_string_poi(String formel) {
        EditText edit;
        edit = (EditText) findViewById(R.id.binn);
        if (((EditText) findViewById(R.id.binn)).hasFocus()) {
            edit = (EditText) findViewById(R.id.binn);
        }
        if (((EditText) findViewById(R.id.binl)).hasFocus()) {
            edit = (EditText) findViewById(R.id.binl);
        }
        int position = edit.getSelectionStart();
        if (position < 0) {
            position = edit.getText().toString().length();
        }
        if (formel != "del" && formel != "res") {
            String formel_kurz = edit.getText().toString();
            formel_kurz = formel_kurz.substring(0, position) + formel
                            + formel_kurz.substring(position, formel_kurz.length());
            edit.setText(formel_kurz);
            edit.setSelection(position + 1);
        } else {
            if (formel == "del") {
                String formel_kurz = edit.getText().toString();
                formel_kurz = formel_kurz.substring(0, Math.max((position - 1), 0)) + formel_kurz.substring(position,
                                formel_kurz.length());
                edit.setText(formel_kurz);
                edit.setSelection(Math.max(position - 1, 0));
            } else {
                if (formel == "res") {
                    edit.setText("");
                }
            }
        }
    }

    /**
     * Unlike the other berechnen_ methods, this one catches every Exception from getPoisson, not
     * just MathException, and passes it on to the caller's error alert.
     */
    public void berechnen_poi() {
        double result = 0.00;
        binn_txt = (EditText) findViewById(R.id.binn);
        binl_txt = (EditText) findViewById(R.id.binl);
        binn_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binl_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        // NO passes false and YES passes true as the last argument to getPoisson, with binn and
        // binl as the two numbers.
        if (cumulative.equals("NO")) {
            try {
                result = GPoissonDis.getPoisson(Double.parseDouble(binn_txt.getText().toString()),
                                Double.parseDouble(binl_txt.getText().toString()), false);
            } catch (NumberFormatException e) {
                throw e;
            } catch (Exception e) {

                throw new RuntimeException(e);
            }
        } else {
            try {
                result = GPoissonDis.getPoisson(Double.parseDouble(binn_txt.getText().toString()),
                                Double.parseDouble(binl_txt.getText().toString()), true);
            } catch (NumberFormatException e) {
                throw e;
            } catch (Exception e) {

                throw new RuntimeException(e);
            }
        }

        // Nothing changes on screen until getPoisson has returned, so a failure leaves the Poisson
        // input screen and its text in place.
        setContentView(R.layout.ergebnis);
        back_button = (Button) findViewById(R.id.backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                start_poi();
            }
        });
        TableLayout tl = (TableLayout) findViewById(R.id.myTableLayout);
        TableRow tr = new TableRow(this);
        TextView case_txt = new TextView(this);
        // The label lists binn then binl, matching the argument order of getPoisson.
        case_txt.setText("Poisson(" + binn_txt.getText().toString() + "," + binl_txt.getText().toString() + ")");
        case_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        case_txt.setTextColor(Color.rgb(40, 40, 40));
        case_txt.setMinWidth(100);
        case_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr.addView(case_txt);
        tl.addView(tr, new TableLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
        TableRow tr2 = new TableRow(this);
        TextView result_txt = new TextView(this);
        result_txt.setText(String.valueOf(result));
        result_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        result_txt.setTextColor(Color.rgb(40, 40, 40));
        result_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr2.addView(result_txt);
        tl.addView(tr2, new TableLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));

        setContentView(R.layout.ergebnis);
        back_button = (Button) findViewById(R.id.backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                start_poi();
            }
        });
        tl = (TableLayout) findViewById(R.id.myTableLayout);
        tr = new TableRow(this);
        case_txt = new TextView(this);
        case_txt.setText("Poisson(" + binn_txt.getText().toString() + "," + binl_txt.getText().toString() + ")");
        case_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        case_txt.setTextColor(Color.rgb(40, 40, 40));
        case_txt.setMinWidth(100);
        case_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr.addView(case_txt);
        tl.addView(tr, new TableLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
        tr2 = new TableRow(this);
        result_txt = new TextView(this);
        result_txt.setText(String.valueOf(result));
        result_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        result_txt.setTextColor(Color.rgb(40, 40, 40));
        result_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr2.addView(result_txt);
        tl.addView(tr2, new TableLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
    }

    /**
     * The chi screen has two fields and only the YES button; the keypad is wired the same way as
     * on the other two-field screens.
     */
    public void start_chi() {
        setContentView(R.layout.chi);
        calc_button2 = (Button) findViewById(R.id.buttoncalc2);
        exit_button = (Button) findViewById(R.id.exitbutton);
        exit_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menu_statdis();
            }
        });
        binn_txt = (EditText) findViewById(R.id.binn);
        binl_txt = (EditText) findViewById(R.id.binl);
        binn_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binl_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        // Setting YES here means berechnen_chi takes its true branch whenever it is called from
        // this screen.
        calc_button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cumulative = "YES";
                try {
                    berechnen_chi();
                } catch (Exception ex) {
                    showErrorAlert();
                }
            }
        });
        ((Button) findViewById(R.id.beins3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_chi("1");
            }
        });
        ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_chi("2");
            }
        });
        ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_chi("3");
            }
        });
        ((Button) findViewById(R.id.bvier3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_chi("4");
            }
        });
        ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_chi("5");
            }
        });
        ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_chi("6");
            }
        });
        ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_chi("7");
            }
        });
        ((Button) findViewById(R.id.bacht3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_chi("8");
            }
        });
        ((Button) findViewById(R.id.bneun3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_chi("9");
            }
        });
        ((Button) findViewById(R.id.bnull3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_chi("0");
            }
        });
        ((Button) findViewById(R.id.bdel)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_chi("del");
            }
        });
    }

    /**
     * The t screen uses the same two-field layout pattern as the chi screen, with a single button
     * that sets YES before calling berechnen_t.
     */
    public void start_t() {
        setContentView(R.layout.t);
        calc_button2 = (Button) findViewById(R.id.buttoncalc2);
        exit_button = (Button) findViewById(R.id.exitbutton);
        exit_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menu_statdis();
            }
        });
        binn_txt = (EditText) findViewById(R.id.binn);
        binl_txt = (EditText) findViewById(R.id.binl);
        binn_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binl_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        calc_button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cumulative = "YES";
                try {
                    berechnen_t();
                } catch (Exception ex) {
                    showErrorAlert();
                }
            }
        });
        ((Button) findViewById(R.id.beins3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_t("1");
            }
        });
        ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_t("2");
            }
        });
        ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_t("3");
            }
        });
        ((Button) findViewById(R.id.bvier3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_t("4");
            }
        });
        ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_t("5");
            }
        });
        ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_t("6");
            }
        });
        ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_t("7");
            }
        });
        ((Button) findViewById(R.id.bacht3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_t("8");
            }
        });
        ((Button) findViewById(R.id.bneun3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_t("9");
            }
        });
        ((Button) findViewById(R.id.bnull3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_t("0");
            }
        });
        ((Button) findViewById(R.id.bdel)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_t("del");
            }
        });
    }

    /**
     * The F screen has three fields and a single YES button. No field requests focus, so
     * add_string_f falls back to binn.
     */
    public void start_f() {
        setContentView(R.layout.f);
        calc_button2 = (Button) findViewById(R.id.buttoncalc2);
        exit_button = (Button) findViewById(R.id.exitbutton);
        exit_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menu_statdis();
            }
        });
        // All three ids are bound because berechnen_f passes binn, bink and binl to getF.
        bink_txt = (EditText) findViewById(R.id.bink);
        binn_txt = (EditText) findViewById(R.id.binn);
        binl_txt = (EditText) findViewById(R.id.binl);
        bink_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binn_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binl_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        calc_button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cumulative = "YES";
                try {
                    berechnen_f();
                } catch (Exception ex) {
                    showErrorAlert();
                }
            }
        });
        ((Button) findViewById(R.id.beins3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_f("1");
            }
        });
        ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_f("2");
            }
        });
        ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_f("3");
            }
        });
        ((Button) findViewById(R.id.bvier3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_f("4");
            }
        });
        ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_f("5");
            }
        });
        ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_f("6");
            }
        });
        ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_f("7");
            }
        });
        ((Button) findViewById(R.id.bacht3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_f("8");
            }
        });
        ((Button) findViewById(R.id.bneun3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_f("9");
            }
        });
        ((Button) findViewById(R.id.bnull3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_f("0");
            }
        });
        ((Button) findViewById(R.id.bdel)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_f("del");
            }
        });
    }

    /**
     * Same two-field keypad editing as add_string_exp, applied to the chi layout's binn and binl
     * fields.
     */
    public void add_string_chi(String formel) {
        EditText edit;
        edit = (EditText) findViewById(R.id.binn);
        if (((EditText) findViewById(R.id.binn)).hasFocus()) {
            edit = (EditText) findViewById(R.id.binn);
        }
        if (((EditText) findViewById(R.id.binl)).hasFocus()) {
            edit = (EditText) findViewById(R.id.binl);
        }
        int position = edit.getSelectionStart();
        if (position < 0) {
            position = edit.getText().toString().length();
        }
        if (formel != "del" && formel != "res") {
            String formel_kurz = edit.getText().toString();
            formel_kurz = formel_kurz.substring(0, position) + formel
                            + formel_kurz.substring(position, formel_kurz.length());
            edit.setText(formel_kurz);
            edit.setSelection(position + 1);
        } else {
            if (formel == "del") {
                String formel_kurz = edit.getText().toString();
                formel_kurz = formel_kurz.substring(0, Math.max((position - 1), 0)) + formel_kurz.substring(position,
                                formel_kurz.length());
                edit.setText(formel_kurz);
                edit.setSelection(Math.max(position - 1, 0));
            } else {
                if (formel == "res") {
                    edit.setText("");
                }
            }
        }
    }

    /**
     * Same two-field keypad editing as add_string_exp, applied to the t layout's binn and binl
     * fields.
     */
    public void add_string_t(String formel) {
        EditText edit;
        edit = (EditText) findViewById(R.id.binn);
        if (((EditText) findViewById(R.id.binn)).hasFocus()) {
            edit = (EditText) findViewById(R.id.binn);
        }
        if (((EditText) findViewById(R.id.binl)).hasFocus()) {
            edit = (EditText) findViewById(R.id.binl);
        }
        int position = edit.getSelectionStart();
        if (position < 0) {
            position = edit.getText().toString().length();
        }
        if (formel != "del" && formel != "res") {
            String formel_kurz = edit.getText().toString();
            formel_kurz = formel_kurz.substring(0, position) + formel
                            + formel_kurz.substring(position, formel_kurz.length());
            edit.setText(formel_kurz);
            edit.setSelection(position + 1);
        } else {
            if (formel == "del") {
                String formel_kurz = edit.getText().toString();
                formel_kurz = formel_kurz.substring(0, Math.max((position - 1), 0)) + formel_kurz.substring(position,
                                formel_kurz.length());
                edit.setText(formel_kurz);
                edit.setSelection(Math.max(position - 1, 0));
            } else {
                if (formel == "res") {
                    edit.setText("");
                }
            }
        }
    }

    /**
     * Three-field keypad editing that checks binn, then bink, then binl, and falls back to binn.
     * The insert and delete rules match add_string_nor.
     */
    public void add_string_f(String formel) {
        EditText edit;
        edit = (EditText) findViewById(R.id.binn);
        if (((EditText) findViewById(R.id.binn)).hasFocus()) {
            edit = (EditText) findViewById(R.id.binn);
        }
        if (((EditText) findViewById(R.id.bink)).hasFocus()) {
            edit = (EditText) findViewById(R.id.bink);
        }
        if (((EditText) findViewById(R.id.binl)).hasFocus()) {
            edit = (EditText) findViewById(R.id.binl);
        }
        int position = edit.getSelectionStart();
        if (position < 0) {
            position = edit.getText().toString().length();
        }
        if (formel != "del" && formel != "res") {
            String formel_kurz = edit.getText().toString();
            formel_kurz = formel_kurz.substring(0, position) + formel
                            + formel_kurz.substring(position, formel_kurz.length());
            edit.setText(formel_kurz);
            edit.setSelection(position + 1);
        } else {
            if (formel == "del") {
                String formel_kurz = edit.getText().toString();
                formel_kurz = formel_kurz.substring(0, Math.max((position - 1), 0)) + formel_kurz.substring(position,
                                formel_kurz.length());
                edit.setText(formel_kurz);
                edit.setSelection(Math.max(position - 1, 0));
            } else {
                if (formel == "res") {
                    edit.setText("");
                }
            }
        }
    }

    /**
     * getChi receives binn and binl as doubles plus the cumulative flag. A parse failure or
     * MathException reaches the chi screen's error alert before any layout change.
     */
    public void berechnen_chi() {
        double result = 0.00;
        binn_txt = (EditText) findViewById(R.id.binn);
        binl_txt = (EditText) findViewById(R.id.binl);
        binn_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binl_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        // From start_chi the flag is always YES, so the false branch is reached only when
        // cumulative holds NO from an earlier button.
        if (cumulative.equals("NO")) {
            try {
                result = GChiDis.getChi(Double.parseDouble(binn_txt.getText().toString()),
                                Double.parseDouble(binl_txt.getText().toString()), false);
            } catch (NumberFormatException e) {
                throw e;
            } catch (MathException e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                result = GChiDis.getChi(Double.parseDouble(binn_txt.getText().toString()),
                                Double.parseDouble(binl_txt.getText().toString()), true);
            } catch (NumberFormatException e) {
                throw e;
            } catch (MathException e) {
                throw new RuntimeException(e);
            }
        }
        // Back from the result calls start_chi, which inflates an empty input layout.
        setContentView(R.layout.ergebnis);
        back_button = (Button) findViewById(R.id.backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                start_chi();
            }
        });
        TableLayout tl = (TableLayout) findViewById(R.id.myTableLayout);
        TableRow tr = new TableRow(this);
        TextView case_txt = new TextView(this);
        case_txt.setText("Chi(" + binn_txt.getText().toString() + "," + binl_txt.getText().toString() + ")");
        case_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        case_txt.setTextColor(Color.rgb(40, 40, 40));
        case_txt.setMinWidth(100);
        case_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr.addView(case_txt);
        tl.addView(tr, new TableLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
        TableRow tr2 = new TableRow(this);
        TextView result_txt = new TextView(this);
        result_txt.setText(String.valueOf(result));
        result_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        result_txt.setTextColor(Color.rgb(40, 40, 40));
        result_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr2.addView(result_txt);
        tl.addView(tr2, new TableLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
        setContentView(R.layout.ergebnis);
        back_button = (Button) findViewById(R.id.backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                start_chi();
            }
        });

        tl = (TableLayout) findViewById(R.id.myTableLayout);
        tr = new TableRow(this);
        case_txt = new TextView(this);
        case_txt.setText("Chi(" + binn_txt.getText().toString() + "," + binl_txt.getText().toString() + ")");
        case_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        case_txt.setTextColor(Color.rgb(40, 40, 40));
        case_txt.setMinWidth(100);
        case_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr.addView(case_txt);
        tl.addView(tr, new TableLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
        tr2 = new TableRow(this);
        result_txt = new TextView(this);
        result_txt.setText(String.valueOf(result));
        result_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        result_txt.setTextColor(Color.rgb(40, 40, 40));
        result_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr2.addView(result_txt);
        tl.addView(tr2, new TableLayout.LayoutParams(

                        LayoutParams.FILL_PARENT,

                        LayoutParams.WRAP_CONTENT));
    }

    /**
     * getT receives binn and binl as doubles and the cumulative flag. Failures go to start_t's
     * error alert while the input screen is still showing.
     */
    public void berechnen_t() {
        double result = 0.00;
        binn_txt = (EditText) findViewById(R.id.binn);
        binl_txt = (EditText) findViewById(R.id.binl);
        binn_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binl_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        // start_t sets YES before each call, so getT receives true from that screen.
        if (cumulative.equals("NO")) {
            try {
                result = GtDis.getT(Double.parseDouble(binn_txt.getText().toString()),
                                Double.parseDouble(binl_txt.getText().toString()), false);
            } catch (NumberFormatException e) {
                throw e;
            } catch (MathException e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                result = GtDis.getT(Double.parseDouble(binn_txt.getText().toString()),
                                Double.parseDouble(binl_txt.getText().toString()), true);
            } catch (NumberFormatException e) {
                throw e;
            } catch (MathException e) {
                throw new RuntimeException(e);
            }
        }
        setContentView(R.layout.ergebnis);
        back_button = (Button) findViewById(R.id.backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                start_t();
            }
        });
        TableLayout tl = (TableLayout) findViewById(R.id.myTableLayout);
        TableRow tr = new TableRow(this);
        TextView case_txt = new TextView(this);

        // The label reads "t(" followed by binn and binl, in argument order.
        case_txt.setText("t(" + binn_txt.getText().toString() + "," + binl_txt.getText().toString() + ")");
        case_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        case_txt.setTextColor(Color.rgb(40, 40, 40));
        case_txt.setMinWidth(100);
        case_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr.addView(case_txt);
        tl.addView(tr, new TableLayout.LayoutParams(

                        LayoutParams.FILL_PARENT,

                        LayoutParams.WRAP_CONTENT));
        TableRow tr2 = new TableRow(this);
        TextView result_txt = new TextView(this);
        result_txt.setText(String.valueOf(result));
        result_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        result_txt.setTextColor(Color.rgb(40, 40, 40));
        result_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr2.addView(result_txt);
        tl.addView(tr2, new TableLayout.LayoutParams(

                        LayoutParams.FILL_PARENT,

                        LayoutParams.WRAP_CONTENT));
        setContentView(R.layout.ergebnis);
        back_button = (Button) findViewById(R.id.backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                start_t();
            }
        });

        tl = (TableLayout) findViewById(R.id.myTableLayout);
        tr = new TableRow(this);
        case_txt = new TextView(this);
        case_txt.setText("t(" + binn_txt.getText().toString() + "," + binl_txt.getText().toString() + ")");
        case_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        case_txt.setTextColor(Color.rgb(40, 40, 40));
        case_txt.setMinWidth(100);
        case_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr.addView(case_txt);
        tl.addView(tr, new TableLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
        tr2 = new TableRow(this);
        result_txt = new TextView(this);
        result_txt.setText(String.valueOf(result));
        result_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        result_txt.setTextColor(Color.rgb(40, 40, 40));
        result_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr2.addView(result_txt);
        tl.addView(tr2, new TableLayout.LayoutParams(

                        LayoutParams.FILL_PARENT,

                        LayoutParams.WRAP_CONTENT));
    }

    /**
     * getF receives binn, bink and binl in that order, all parsed as double, plus the cumulative
     * flag. A parse failure or MathException goes on to the caller's error alert.
     */
    public void berechnen_f() {
        double result = 0.00;
        binn_txt = (EditText) findViewById(R.id.binn);
        bink_txt = (EditText) findViewById(R.id.bink);
        binl_txt = (EditText) findViewById(R.id.binl);
        binn_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        bink_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        binl_txt.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        // start_f sets YES before each call, so from that screen getF receives true.
        if (cumulative.equals("NO")) {
            try {
                result = GFDis.getF(Double.parseDouble(binn_txt.getText().toString()),
                                Double.parseDouble(bink_txt.getText().toString()),
                                Double.parseDouble(binl_txt.getText().toString()), false);
            } catch (NumberFormatException e) {
                throw e;
            } catch (MathException e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                result = GFDis.getF(Double.parseDouble(binn_txt.getText().toString()),
                                Double.parseDouble(bink_txt.getText().toString()),
                                Double.parseDouble(binl_txt.getText().toString()), true);
            } catch (NumberFormatException e) {
                throw e;
            } catch (MathException e) {
                throw new RuntimeException(e);
            }
        }
        setContentView(R.layout.ergebnis);
        back_button = (Button) findViewById(R.id.backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                start_f();
            }
        });
        TableLayout tl = (TableLayout) findViewById(R.id.myTableLayout);
        TableRow tr = new TableRow(this);
        TextView case_txt = new TextView(this);
        // The label prints binn, bink, binl, matching getF's argument order and not the order in
        // which the ids were looked up.
        case_txt.setText("F(" + binn_txt.getText().toString() + "," + bink_txt.getText().toString() + ","
                        + binl_txt.getText().toString() + ")");
        case_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        case_txt.setTextColor(Color.rgb(40, 40, 40));
        case_txt.setMinWidth(100);
        case_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr.addView(case_txt);
        tl.addView(tr, new TableLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
        TableRow tr2 = new TableRow(this);
        TextView result_txt = new TextView(this);
        result_txt.setText(String.valueOf(result));
        result_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        result_txt.setTextColor(Color.rgb(40, 40, 40));
        result_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr2.addView(result_txt);
        tl.addView(tr2, new TableLayout.LayoutParams(

                        LayoutParams.FILL_PARENT,

                        LayoutParams.WRAP_CONTENT));

        setContentView(R.layout.ergebnis);
        back_button = (Button) findViewById(R.id.backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                start_f();
            }
        });

        tl = (TableLayout) findViewById(R.id.myTableLayout);
        tr = new TableRow(this);
        case_txt = new TextView(this);
        case_txt.setText("F(" + binn_txt.getText().toString() + "," + bink_txt.getText().toString() + ","
                        + binl_txt.getText().toString() + ")");
        case_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        case_txt.setTextColor(Color.rgb(40, 40, 40));
        case_txt.setMinWidth(100);
        case_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr.addView(case_txt);
        tl.addView(tr, new TableLayout.LayoutParams(
                        LayoutParams.FILL_PARENT,
                        LayoutParams.WRAP_CONTENT));
        tr2 = new TableRow(this);
        result_txt = new TextView(this);
        result_txt.setText(String.valueOf(result));
        result_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        result_txt.setTextColor(Color.rgb(40, 40, 40));
        result_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr2.addView(result_txt);
        tl.addView(tr2, new TableLayout.LayoutParams(

                        LayoutParams.FILL_PARENT,

                        LayoutParams.WRAP_CONTENT));
    }

    /**
     * The descriptive-statistics screen has a single editt field for comma-separated values. Its
     * keypad adds a point, minus, slash for fractions and comma for separators, and bnew clears
     * the field. This calculate button does not touch cumulative.
     */
    public void start_stats() {

        setContentView(R.layout.fragment_stats);
        calc_button = (Button) findViewById(R.id.buttoncalc);
        exit_button = (Button) findViewById(R.id.exitbutton);
        EditText et;
        // Giving the only field focus means the keypad's cursor position is the user's last tap in
        // it.
        et = (EditText) findViewById(R.id.editt);
        et.requestFocus();
        exit_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menu();
            }
        });
        calc_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    berechnen_stats();
                } catch (Exception ex) {
                    showErrorAlert();
                }
            }
        });
        ((Button) findViewById(R.id.beins3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("1");
            }
        });
        ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("2");
            }
        });
        ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("3");
            }
        });
        ((Button) findViewById(R.id.bvier3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("4");
            }
        });
        ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("5");
            }
        });
        ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("6");
            }
        });
        ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("7");
            }
        });
        ((Button) findViewById(R.id.bacht3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("8");
            }
        });
        ((Button) findViewById(R.id.bneun3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("9");
            }
        });
        ((Button) findViewById(R.id.bnull3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("0");
            }
        });
        ((Button) findViewById(R.id.bpunkt3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats(".");
            }
        });
        ((Button) findViewById(R.id.bminus3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("-");
            }
        });
        ((Button) findViewById(R.id.bdiv)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("/");
            }
        });
        ((Button) findViewById(R.id.bkomma)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats(",");
            }
        });
        ((Button) findViewById(R.id.bdel)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("del");
            }
        });
        ((Button) findViewById(R.id.bnew)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("res");
            }
        });
    }

    /**
     * Single-field keypad editing: the target is always editt, and "res" empties it. The insert
     * and delete rules are the same as in add_string_nor.
     */
    public void add_string_stats(String formel) {
        EditText edit;
        edit = (EditText) findViewById(R.id.editt);
        int position = edit.getSelectionStart();
        if (position < 0) {
            position = edit.getText().toString().length();
        }
        // Any text other than the two keywords is inserted, including the multi-purpose characters
        // ".", "-", "/" and ",".
        if (formel != "del" && formel != "res") {
            String formel_kurz = edit.getText().toString();
            formel_kurz = formel_kurz.substring(0, position) + formel
                            + formel_kurz.substring(position, formel_kurz.length());
            edit.setText(formel_kurz);
            edit.setSelection(position + 1);
        } else {
            if (formel == "del") {
                String formel_kurz = edit.getText().toString();
                formel_kurz = formel_kurz.substring(0, Math.max((position - 1), 0)) + formel_kurz.substring(position,
                                formel_kurz.length());
                edit.setText(formel_kurz);
                edit.setSelection(Math.max(position - 1, 0));
            } else {
                if (formel == "res") {
                    edit.setText("");
                }
            }
        }
    }

    /**
     * Splits the field on commas, converts each piece with str_double, then works out the maximum,
     * minimum, mean, sample variance and median and shows them as one multi-line row. An empty
     * field is treated as "0", so it shows 0.0 for every figure instead of failing. A piece that
     * does not parse throws before the layout changes, so the caller's error alert appears over
     * the unchanged input.
     */
    public void berechnen_stats() {
        String result, daten_string;
        int n;
        double max = 0;
        double min = 0;
        double mean = 0;
        double variance = 0;
        double midian = 0;
        //keine daten eingegeben
        if (((EditText) findViewById(R.id.editt)).getText().toString().equals(""))
            daten_string = "0";
        else
            daten_string = ((EditText) findViewById(R.id.editt)).getText().toString();

        // String.split drops trailing empty pieces, so "1,2," gives two values. "1,,2" keeps an
        // empty middle piece, which fails to parse and reaches the alert.
        String[] values = daten_string.split(",");
        // n is at least 1 here, because even a field with no comma yields one piece, so value[0]
        // below always exists.
        n = values.length;
        double[] value = new double[n];

        for (int x = 0; x < n; x++) {
            // Going through str_double lets a piece be a fraction: "1/4" becomes 0.25.
            value[x] = str_double(values[x]);
        }

        //max
        max = value[0];
        // Starting from value[0] instead of 0 gives the correct maximum for lists of only negative
        // numbers, and the minimum loop below does the same for positive lists.
        for (int z = 0; z < n; z++) {
            if (value[z] > max)
                max = value[z];
        }
        //min
        min = value[0];
        for (int z = 0; z < n; z++) {
            if (value[z] < min)
                min = value[z];
        }
        //mean
        for (int z = 0; z < n; z++) {
            mean = mean + value[z];
        }
        // Rounds to three decimals, half up. Example: 1,2,2 sums to 5, 5/3 = 1.6667, times 1000
        // rounds to 1667, giving 1.667.
        mean = Math.round((1000 * (mean / n))) / 1000d;
        //variance
        for (int z = 0; z < n; z++) {
            // At this point mean is already rounded to three decimals, so deviations are
            // measured from the rounded value, not the exact one.
            variance = variance + Math.pow(value[z] - mean, 2);
        }
        // Divides by n - 1, the sample variance, then rounds to three decimals. Example: for
        // 1,2,3,4 the mean is 2.5, the squared deviations sum to 5, and 5/3 gives 1.667. With a
        // single value whose deviation is zero, 0/0 is NaN, and Math.round turns it into 0, giving
        // 0.0.
        variance = Math.round((1000 * (variance / (n - 1)))) / 1000d;
        //midian: a value sits at a sorted position when enough values are not greater and not smaller
        double[] midian_array = new double[2];
        // For odd n, a value qualifies when fewer than half of the values are strictly greater and
        // fewer than half are strictly smaller. Example: 3,1,2 picks 2, with one greater and one
        // smaller. Duplicates still qualify: for 2,2,5, each 2 has one greater and none smaller.
        // Every candidate is compared with every value, so the work grows with n squared.
        if (n % 2 != 0) {
            for (int g = 0; g < n; g++) {
                int greater = 0;
                int less = 0;
                for (int i = 0; i < n; i++) {
                    if (value[i] > value[g])
                        greater = greater + 1;
                    if (value[i] < value[g])
                        less = less + 1;
                }
                // Later matches overwrite earlier ones, which is harmless because every qualifying
                // value is equal.
                if (greater * 2 < n && less * 2 < n) {
                    midian = value[g];
                }
            }

        } else {
            // For even n, the two middle values fill separate slots. Slot 0 gets the lower middle
            // value, whose smaller count is at most n/2 - 1, and slot 1 gets the upper one, whose
            // greater count is at most n/2 - 1.
            for (int g = 0; g < n; g++) {
                int greater = 0;
                int less = 0;
                for (int i = 0; i < n; i++) {
                    if (value[i] > value[g])
                        greater = greater + 1;
                    if (value[i] < value[g])
                        less = less + 1;
                }
                // Example 1,2,3,4 (n = 4): for value 2, greater = 2 and less = 1, so 4 <= 4 and 4
                // <= 4 hold and 2 goes into slot 0. Value 3 fails here because 2 * 2 + 2 = 6 > 4.
                if (greater * 2 <= n && less * 2 + 2 <= n) {
                    midian_array[0] = value[g];
                }
                // Continuing 1,2,3,4: value 3 has greater = 1 and less = 2, so 4 <= 4 and 4 <= 4
                // hold and 3 goes into slot 1. With ties, as in 1,1,2,2, the slots get 1 and 2.
                if (greater * 2 + 2 <= n && less * 2 <= n) {
                    midian_array[1] = value[g];
                }
            }
            // Averages the two middle values: (2 + 3) / 2 = 2.5 for 1,2,3,4, and 1.5 for 1,1,2,2.
            midian = (midian_array[1] + midian_array[0]) / 2;
        }

        // The median is rounded to three decimals like the mean. The maximum and minimum are not
        // rounded.
        midian = Math.round((1000 * (midian))) / 1000d;
        // The doubles are joined with Java's default formatting, so whole numbers print as "4.0"
        // and very small or large ones in E notation.
        result = "Maximum: " + max;
        result = result + "\nMinimum: " + min;
        result = result + "\nMean: " + mean;
        result = result + "\nMedian: " + midian;
        result = result + "\nVariance: " + variance;

        // The stats result uses its own layout with a heading text and one table row. Back
        // rebuilds the stats input screen with an empty field.
        setContentView(R.layout.ergebnis_stats);
        back_button = (Button) findViewById(R.id.backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                start_stats();
            }
        });
        solution_txt = (TextView) findViewById(R.id.solutiontxt);
        solution_txt.setText("Statistic Result");
        TableLayout tl = (TableLayout) findViewById(R.id.myTableLayout);
        TableRow tr = new TableRow(this);
        TextView case_txt = new TextView(this);
        case_txt.setText(result);
        case_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        case_txt.setTextColor(Color.rgb(40, 40, 40));
        case_txt.setMinWidth(100);
        case_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr.addView(case_txt);
        tl.addView(tr, new TableLayout.LayoutParams(

                        LayoutParams.FILL_PARENT,

                        LayoutParams.WRAP_CONTENT));
        case_txt.getWidth();
    }

    /**
     * Converts one comma-separated piece. Plain text goes straight to Double.parseDouble;
     * otherwise the piece is split on "/" and the first part is divided by the second, so "3/4"
     * gives 0.75. Division by zero gives Infinity instead of throwing. "/4" fails to parse its
     * empty first part, and "4/" leaves no second part and fails on the index. Both exceptions
     * reach the caller's error alert.
     */
    public Double str_double(String dou) {
        Double solution = new Double(0);
        // Double.parseDouble ignores leading and trailing whitespace, so "1, 2" parses, but an
        // empty or non-numeric piece throws NumberFormatException.
        if (!dou.contains("/")) {
            solution = Double.parseDouble(dou);
        } else {
            String[] buch = dou.split("[/]");
            double zahl1, zahl2;
            zahl1 = Double.parseDouble(buch[0]);
            zahl2 = Double.parseDouble(buch[1]);
            solution = zahl1 / zahl2;
        }
        return solution;
    }

    /**
     * The frequency screen has a single editt field with the same keypad as the stats screen. Here
     * bnew inserts a line break instead of clearing the field.
     */
    public void start_freq() {
        setContentView(R.layout.main_freq);
        calc_button = (Button) findViewById(R.id.buttoncalc);
        exit_button = (Button) findViewById(R.id.exitbutton);
        // fibnr_txt is bound to the input field; add_string_freq and berechnen_freq look editt up
        // again instead of reading this field.
        fibnr_txt = (EditText) findViewById(R.id.editt);
        exit_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menu();
            }
        });
        calc_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    berechnen_freq();
                } catch (Exception ex) {
                    showErrorAlert();
                }
            }
        });
        ((Button) findViewById(R.id.beins3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("1");
            }
        });
        ((Button) findViewById(R.id.bzwei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("2");
            }
        });
        ((Button) findViewById(R.id.bdrei3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("3");
            }
        });
        ((Button) findViewById(R.id.bvier3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("4");
            }
        });
        ((Button) findViewById(R.id.bfuenf3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("5");
            }
        });
        ((Button) findViewById(R.id.bsechs3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("6");
            }
        });
        ((Button) findViewById(R.id.bsieben3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("7");
            }
        });
        ((Button) findViewById(R.id.bacht3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("8");
            }
        });
        ((Button) findViewById(R.id.bneun3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("9");
            }
        });
        ((Button) findViewById(R.id.bnull3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("0");
            }
        });
        ((Button) findViewById(R.id.bpunkt3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq(".");
            }
        });
        ((Button) findViewById(R.id.bminus3)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("-");
            }
        });
        ((Button) findViewById(R.id.bdiv)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("/");
            }
        });
        ((Button) findViewById(R.id.bkomma)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq(",");
            }
        });
        ((Button) findViewById(R.id.bdel)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("del");
            }
        });
        ((Button) findViewById(R.id.bnew)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("\n");
            }
        });
    }

    /**
     * Like add_string_stats, but without the "res" case: everything other than "del", including
     * "\n", is inserted at the cursor.
     */
    public void add_string_freq(String formel) {
        EditText edit;
        edit = (EditText) findViewById(R.id.editt);
        int position = edit.getSelectionStart();
        if (position < 0) {
            position = edit.getText().toString().length();
        }
        // "\n" is one character, so moving the cursor by one stays correct for the line-break
        // button.
        if (formel != "del") {
            String formel_kurz = edit.getText().toString();
            formel_kurz = formel_kurz.substring(0, position) + formel
                            + formel_kurz.substring(position, formel_kurz.length());
            edit.setText(formel_kurz);
            edit.setSelection(position + 1);
        } else {
            String formel_kurz = edit.getText().toString();
            formel_kurz = formel_kurz.substring(0, Math.max((position - 1), 0)) + formel_kurz.substring(position,
                            formel_kurz.length());
            edit.setText(formel_kurz);
            edit.setSelection(Math.max(position - 1, 0));
        }
    }

    public void berechnen_freq() {
        String result;
        String[] values;
        // Unlike berechnen_stats, an empty field is not replaced by "0". "" splits into one empty
        // piece, which fails in str_double and reaches the error alert. A line break next to a
        // comma is dropped as whitespace during parsing; one between digits makes the piece
        // unparsable.
        values = ((EditText) findViewById(R.id.editt)).getText().toString().split(",");
        int dims = values.length;
        double[] numbers = new double[dims];
        for (int i = 0; i < dims; i++) {
            numbers[i] = str_double(values[i]);
        }

        // Counts each distinct numeric value, keyed by boxed Double. Different spellings of the
        // same number share one key, so "0.5" and "1/2" count together. Double.equals treats 0.0
        // and -0.0 as different keys.
        Hashtable<Double, Integer> frequencies_ht = new Hashtable<Double, Integer>();
        for (int i = 0; i < numbers.length; i++) {
            // The first occurrence stores 1, and each later one replaces the count with count + 1.
            if (frequencies_ht.containsKey(numbers[i]))
                frequencies_ht.put(numbers[i], frequencies_ht.get(numbers[i]) + 1);
            else
                frequencies_ht.put(numbers[i], 1);
        }
        result = "";

        // Hashtable's key order is neither input order nor sorted, so the output lines may appear
        // in any order.
        Object[] fre_keys = frequencies_ht.keySet().toArray();
        for (int i = 0; i < fre_keys.length; i++) {
            String value_string = String.valueOf(((Double) fre_keys[i]));
            // The percentage is rounded to two decimals: Math.round(10000 * count / dims) / 100.
            // Example: 2 of 3 values gives 6666.67, which rounds to 6667, shown as 66.67%.
            result = result + "Value: " + value_string + "\tFreq: " + String.valueOf((frequencies_ht.get(fre_keys[i]))) + "\t (" + Math.round(
                            10000 * (double) (frequencies_ht.get(fre_keys[i])) / (double) (dims)) / 100d + "%)\n";
        }
        // The total is the number of comma-separated pieces, so the counts above add up to it.
        result = result + "Total: " + dims;
        // The result layout appears only after every piece has parsed, so a failure leaves the
        // typed text on the input screen.
        setContentView(R.layout.ergebnis_freq);
        back_button = (Button) findViewById(R.id.backbutton);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                start_freq();
            }
        });
        solution_txt = (TextView) findViewById(R.id.solutiontxt);
        solution_txt.setText("Statistic Result");
        TableLayout tl = (TableLayout) findViewById(R.id.myTableLayout);

        TableRow tr = new TableRow(this);
        TextView case_txt = new TextView(this);
        case_txt.setText(result);
        case_txt.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        case_txt.setTextColor(Color.rgb(40, 40, 40));
        case_txt.setMinWidth(100);
        case_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr.addView(case_txt);

        tl.addView(tr, new TableLayout.LayoutParams(

                        LayoutParams.FILL_PARENT,

                        LayoutParams.WRAP_CONTENT));
        case_txt.getWidth();
    }

    /**
     * Back on the main menu finishes the activity, with one exception. If zaehler was left at its
     * initial empty string because the count file could not be read, and no rate dialog has
     * been shown yet, the rate dialog appears first. Back on any other screen goes straight to the
     * main menu, not to the previous screen, even from a result screen.
     */
    @Override
    public void onBackPressed() {
        if (zaehler == "" && isMain) {
            if (rate)
                finish();
            else
                showRateAlert();
        } else if (isMain)
            finish();
        else
            menu();
    }

    /**
     * Shown when the rate dialog's YES button cannot start the store intent. The OK listener does
     * nothing, and pressing the button just closes the dialog.
     */
    public void showInternetAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Error");
        alertDialog.setMessage("You need an internet connection!");
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.setIcon(R.drawable.push_icon);
        alertDialog.show();
    }

    /**
     * Builds the rating prompt. YES tries to open the app's store page, and NO finishes the
     * activity. Dismissing the dialog with Back leaves the home screen showing, and because rate
     * is already true, the next Back finishes.
     */
    public void showRateAlert() {
        // Set before the dialog appears, so this prompt can be shown at most once in the life of
        // this activity instance.
        rate = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rate this App!");
        builder.setMessage("Please Rate this App.");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // If no installed app handles this URI, startActivity throws, and the catch
                    // below shows the internet alert whatever the actual cause.
                    intent.setData(Uri.parse("market://details?id=an.StatisticTools"));
                    StartCalculatorNew.this.startActivity(intent);
                } catch (Exception ex) {
                    showInternetAlert();
                }
            }
        }

        );
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // finish closes this activity directly, skipping onBackPressed.
                finish();
            }
        }

        );
        builder.setIcon(R.drawable.push_icon);
        builder.show();
    }

    /**
     * One generic message covers every failure the calculate handlers catch: parse errors, helper
     * exceptions and index errors alike. Because each berechnen_ method throws before switching
     * layouts, the user is left on the input screen with the typed values intact.
     */
    public void showErrorAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Error");
        alertDialog.setMessage("The value is not correct!");
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.setIcon(R.drawable.push_icon);
        alertDialog.show();
    }
}
