/*
 * Shows a keypad-driven input screen where comma-separated numbers are typed into one text field,
 * then computes and displays maximum, minimum, mean, median and variance of them. onCreateView
 * inflates the layout, binds the widgets in init, wires every button in clickListener and starts a
 * banner ad, in that order, since later steps read fields set by earlier ones. Keypad buttons call
 * add_string_stats, which edits the field at the cursor. The calculate button runs
 * berechnen_stats, which parses each entry through str_double and opens a result fragment with the
 * formatted text. Any exception during calculation is caught by the button handler and shown as an
 * error alert.
 */
package com.galdevex.statisticscalculator.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.AdView;
import com.galdevex.statisticscalculator.R;
import com.galdevex.statisticscalculator.baseclass.BaseFragment;
import com.galdevex.statisticscalculator.utils.Constants;

import java.util.Arrays;

public class StatisticsFragment extends BaseFragment {

    /**
     * Holds the instance made by the latest newInstance call; each call replaces it.
     */
    private static StatisticsFragment statisticsFragment;
    private LinearLayout adContainer;
    private AdView adView;
    private MaxAdView maxAdView;
    private View view;
    private EditText editText;
    private Button btnCal;
    private Button exit;

    public static StatisticsFragment newInstance() {
        statisticsFragment = new StatisticsFragment();
        return statisticsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in the view field because init and clickListener look up every
        // child widget through it, so it must be assigned first.
        view = inflater.inflate(R.layout.fragment_stats, container, false);
        init();
        clickListener();
        loadBannerAds(view);
        return view;
    }

    public void init() {
        adContainer = view.findViewById(R.id.banner_container);
        btnCal = view.findViewById(R.id.buttoncalc);
        exit = view.findViewById(R.id.exitbutton);
        editText = view.findViewById(R.id.editt);
        // Focusing the field gives it a cursor, so keypad insertions land at a real position
        // rather than falling back to the end.
        editText.requestFocus();
    }

    public void clickListener() {
        /*Statistics calculator*/
        btnCal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Parse failures in str_double, such as an empty entry or a fraction with
                    // nothing after the slash, land here and show the error alert instead of
                    // crashing.
                    berechnen_stats();
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorAlert(getActivity());
                }
            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pops the top entry of the activity's fragment back stack, returning to the
                // previous screen.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        Button beins = view.findViewById(R.id.beins3);
        beins.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("1");
            }
        });
        Button bzwei = view.findViewById(R.id.bzwei3);
        bzwei.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("2");
            }
        });
        Button bdrei = view.findViewById(R.id.bdrei3);

        bdrei.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("3");
            }
        });

        Button bvier = view.findViewById(R.id.bvier3);
        bvier.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("4");
            }
        });

        Button bfuenf = view.findViewById(R.id.bfuenf3);
        bfuenf.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("5");
            }
        });
        Button bsechs = view.findViewById(R.id.bsechs3);
        bsechs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("6");
            }
        });
        Button bsieben = view.findViewById(R.id.bsieben3);
        bsieben.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("7");
            }
        });
        Button bacht = view.findViewById(R.id.bacht3);
        bacht.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("8");
            }
        });
        Button bneun = view.findViewById(R.id.bneun3);
        bneun.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("9");

            }
        });
        Button bnull = view.findViewById(R.id.bnull3);
        bnull.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("0");

            }
        });

        Button bpunkt = view.findViewById(R.id.bpunkt3);
        bpunkt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats(".");

            }
        });
        Button bminus = view.findViewById(R.id.bminus3);
        bminus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("-");
            }
        });

        Button bdiv = view.findViewById(R.id.bdiv);
        bdiv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("/");
            }
        });
        // The comma is the separator berechnen_stats splits on, and the slash key lets an entry be
        // written as a fraction that str_double divides out.
        Button bkomma = view.findViewById(R.id.bkomma);
        bkomma.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats(",");
            }
        });
        Button bdel = view.findViewById(R.id.bdel);
        bdel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // "del" and "res" are command words, not text; add_string_stats treats them as
                // delete-one-character and clear.
                add_string_stats("del");
            }
        });
        Button bnew = view.findViewById(R.id.bnew);
        bnew.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_stats("res");

            }
        });
    }

    /**
     * Edits the field at the cursor: command words delete or clear, and any other string is
     * inserted and the cursor moved past it.
     */
    public void add_string_stats(String string) {
        int startSelection = editText.getSelectionStart();
        // getSelectionStart returns -1 when the field has no cursor, so the end of the text is
        // used instead.
        if(startSelection < 0){
            startSelection = editText.getText().toString().length();
        }


        // The comparison is by reference, so it only matches when callers pass the literals "del"
        // or "res", which are the same interned objects; an equal string built at runtime would be
        // inserted as text.
        if (string == "del" || string == "res") {
            if (string == "del") {
                String alt = editText.getText().toString();
                // Removes the character before the cursor; for "152" with the cursor at 2 this
                // gives "12" with the cursor at 1, and at position 0 the text is unchanged.
                String neu = alt.substring(0, Math.max(startSelection - 1, 0)) + alt.substring(startSelection, alt.length());
                editText.setText(neu);
                editText.setSelection(Math.max(startSelection - 1, 0));
            } else if (string == "res") {
                editText.setText("");
            }

        } else {
            String alt = editText.getText().toString();

            String first = alt.substring(0, startSelection);
            String last = alt.substring(startSelection, alt.length());
            editText.setText(first + string + last);
            // Advancing by exactly one assumes a one-character insert, which holds for every
            // keypad button wired above.
            editText.setSelection(startSelection + 1);
        }
    }

    /*calculation of the statistics*/
    public void berechnen_stats() {
        String arg = editText.getText().toString();

        // An empty field is read as the single value 0, so the results show all zeros instead of
        // failing.
        if (arg.equals("")) {
            arg = "0";
        }

        // String.split drops trailing empty pieces, so "1,2," gives two values, but a leading or
        // doubled comma leaves an empty piece that fails to parse.
        String data[] = arg.split(",");
        double values[] = new double[data.length];
        for (int i = 0; i < data.length; i++) values[i] = str_double(data[i]);

        int count = values.length;

        double max = values[0];
        for (int i = 0; i < count; i++) {
            if (values[i] > max) max = values[i];
        }

        double min = values[0];
        for (int i = 0; i < count; i++) {
            if (values[i] < min) min = values[i];
        }

        double sum = 0;
        for (int i = 0; i < count; i++) {
            sum = sum + values[i];
        }
        // Rounds to three decimals by scaling by 1000; for 1,2,3,4 the sum 10 over 4 gives 2.5.
        double mean = Math.round(sum / (double) count * 1000) / 1000d;

        double varianz = 0;
        for (int i = 0; i < count; i++) {
            varianz = varianz + (Math.pow(values[i] - mean, 2));
        }
        // Divides by count minus one; for 1,2,3,4 the squared deviations total 5, giving 1.667
        // after rounding, and with a single value 0/0 is NaN, which Math.round turns into 0.
        varianz = varianz / (count - 1);
        varianz = Math.round(varianz * 1000) / 1000d;

        // median taken from a sorted copy so repeated values are handled
        double mid = 0;
        double sorted[] = values.clone();
        Arrays.sort(sorted);
        // An odd count takes the middle sorted value; an even count averages the two middle ones,
        // so 1,2,3,4 gives (2+3)/2 = 2.5.
        if (count % 2 == 1) {
            mid = sorted[count / 2];
        } else {
            mid = (sorted[count / 2 - 1] + sorted[count / 2]) / 2;
        }
        mid = Math.round(mid * 1000) / 1000d;


        String obj = "Maximum: " + max;
        obj += "\nMinimum: " + min;
        obj += "\nMean: " + mean;
        obj += "\nMedian: " + mid;
        obj += "\nVariance: " + varianz;
        Log.e("obj value", " " + obj);


        // The finished text is handed to StatResultFragment.newInstance, and that fragment is
        // placed in R.id.container under the StatResultFragment tag via addFragmentWithBackstack.
        addFragmentWithBackstack(R.id.container, StatResultFragment.newInstance(obj), Constants.StatResultFragment);
    }

    /**
     * Parses one entry: plain text goes to Double.parseDouble, and text with a slash is split and
     * divided, so "3/4" gives 0.75, "1/2/3" uses only the first two parts (0.5) and a zero divisor
     * gives Infinity or NaN rather than an exception.
     */
    public Double str_double(String str) {
        Double num = new Double(0);
        if (!str.contains("/")) {
            num = Double.parseDouble(str);
        } else {
            String parts[] = str.split("[/]");
            double a = Double.parseDouble(parts[0]);
            double b = Double.parseDouble(parts[1]);
            num = a / b;
        }
        return num.doubleValue();
    }

    /**
     * Finds the banner ad view in the layout, attaches a listener and requests an ad.
     */
    private void loadBannerAds(View fragView) {
        try {
            maxAdView = fragView.findViewById(R.id.applovin_banner);
            maxAdView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    // The banner becomes visible only once an ad loads; every other callback does
                    // nothing.
                    maxAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }
            });

            maxAdView.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
