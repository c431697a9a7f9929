/*
 * Builds a frequency table from comma-separated numbers typed into one text field and shows it on
 * a result screen. A keypad with digits, point, minus, slash, comma, newline and delete edits the
 * field through add_string_freq. On calculate, berechnen_freq splits the text on commas and
 * converts each part with str_double. It then counts each distinct value and formats one line per
 * value with its count and percentage, followed by a total, and hands that text to
 * FrequencyTableResult. onCreateView runs init before click because the listeners use the buttons
 * init binds.
 */
package com.galdevex.statisticscalculator.fragment;

import android.os.Bundle;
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

import java.util.Hashtable;

public class FrequencyTableFragment extends BaseFragment {
    private Button exit;
    private Button btnCal;
    private View view;
    private LinearLayout adContainer;
    private MaxAdView maxAdView;
    private AdView adView;
    /**
     * Overwritten by each newInstance call with the instance that call just created.
     */
    private static FrequencyTableFragment frequencyTableFragment;


    public static FrequencyTableFragment newInstance() {
        frequencyTableFragment = new FrequencyTableFragment();
        return frequencyTableFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_frequency_table, container, false);
        init();
        click();
        loadBannerAds(view);
        return view;
    }

    public void init() {
        adContainer = view.findViewById(R.id.banner_container);
        exit = view.findViewById(R.id.exitbutton);
        btnCal = view.findViewById(R.id.buttoncalc);
        // Focuses the entry field so typing from either keyboard starts there.
        view.findViewById(R.id.editt).requestFocus();

    }

    public void click() {
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        btnCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception, such as an unparseable entry, ends here, so bad input shows
                    // the error alert and no result.
                    berechnen_freq();
                } catch (Exception e) {
                    showErrorAlert(getContext());
                }
            }
        });
        final Button beins3 = view.findViewById(R.id.beins3);
        beins3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("1");
            }
        });
        final Button bzwei3 = view.findViewById(R.id.bzwei3);
        bzwei3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("2");
            }
        });
        Button bdrei3 = view.findViewById(R.id.bdrei3);
        bdrei3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("3");
            }
        });
        final Button bvier3 = view.findViewById(R.id.bvier3);
        bvier3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("4");
            }
        });
        Button bfuenf3 = view.findViewById(R.id.bfuenf3);
        bfuenf3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("5");
            }
        });
        final Button bsechs3 = view.findViewById(R.id.bsechs3);
        bsechs3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("6");
            }
        });
        final Button bsieben3 = view.findViewById(R.id.bsieben3);
        bsieben3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("7");
            }
        });
        final Button bacht3 = view.findViewById(R.id.bacht3);
        bacht3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("8");
            }
        });
        final Button bneun3 = view.findViewById(R.id.bneun3);
        bneun3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("9");
            }
        });
        final Button bnull3 = view.findViewById(R.id.bnull3);
        bnull3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("0");
            }
        });
        final Button bpunkt3 = view.findViewById(R.id.bpunkt3);
        bpunkt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq(".");
            }
        });
        Button bminus3 = view.findViewById(R.id.bminus3);
        bminus3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("-");
            }
        });
        Button bdiv = view.findViewById(R.id.bdiv);
        bdiv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("/");
            }
        });
        // The comma is the only separator berechnen_freq splits on. The slash writes a fraction,
        // which str_double divides out.
        Button bkomma = view.findViewById(R.id.bkomma);
        bkomma.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq(",");
            }
        });
        final Button bdel = view.findViewById(R.id.bdel);
        bdel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("del");
            }
        });
        // A newline only puts values on separate lines; commas still have to separate them.
        // Double.parseDouble ignores leading and trailing whitespace, so "1,\n2" reads as 1 and 2,
        // while "1\n2" does not parse.
        Button bnew = view.findViewById(R.id.bnew);
        bnew.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_freq("\n");
            }
        });
    }

    //-------------------------tastatur
    public void add_string_freq(String s) {
        EditText edit = view.findViewById(R.id.editt);
        // A negative selection start means there is no cursor, so the edit appends at the end of
        // the text.
        int k = edit.getSelectionStart();
        if (k < 0) {
            k = edit.getText().toString().length();
        }
        // Every string except "del" is inserted at the cursor, and the cursor moves one place
        // right. That works because each keypad string, the newline included, is one character
        // long. Example: "1,3" with the cursor at 2 and s "2" gives "1,23".
        if (s != "del") {
            String alt = edit.getText().toString();
            String neu = alt.substring(0, k) + s + alt.substring(k, alt.length());
            edit.setText(neu);
            edit.setSelection(k + 1);
        } else {
            String alt2 = edit.getText().toString();
            // Removes the character before the cursor. At the start of the text nothing changes
            // and the cursor stays at 0.
            edit.setText(alt2.substring(0, Math.max(k - 1, 0)) + alt2.substring(k, alt2.length()));
            edit.setSelection(Math.max(k - 1, 0));
        }
    }

    //----------------------------parser
    public Double str_double(String str) {
        // Accepts a plain number or a fraction a/b. Example: "3/4" splits into "3" and "4" and
        // gives 0.75, and "1/0" gives Infinity because the division is on doubles. "/4" fails on
        // its empty left part, and "3/" fails because split drops the trailing empty part. Both
        // exceptions reach the calculate button's error alert.
        Double x = new Double(0);

        if (!str.contains("/")) {
            x = Double.parseDouble(str);
        } else {
            String[] split = str.split("[/]");
            x = Double.parseDouble(split[0]) / Double.parseDouble(split[1]);
        }
        return x;
    }

    public void berechnen_freq() {
        EditText edit = view.findViewById(R.id.editt);
        String s = edit.getText().toString();
        // An empty field still yields one empty part, which fails to parse, so empty input shows
        // the error alert.
        String parts[] = s.split(",");
        // One slot per comma-separated part, so m.length is the total used both for the
        // percentages and for the Total line.
        double[] m = new double[parts.length];

        for (int i = 0; i < parts.length; i++) {
            m[i] = str_double(parts[i]);
        }
        // Count how often each value occurs
        Hashtable ht = new Hashtable();

        // Keys are boxed Double values compared with Double.equals, so "2" and "2.0" merge into
        // one key while 0.0 and -0.0 stay separate. Example: input "2,3,2" gives 2.0 with count 2
        // and 3.0 with count 1. Counts are stored as Integer and cast back to int when read.
        for (int jj = 0; jj < m.length; jj++) {
            if (ht.containsKey(m[jj])) {
                int yy = (int) ht.get(m[jj]) + 1;
                ht.put(m[jj], yy);
            } else {
                ht.put(m[jj], 1);
            }
        }

        String outputtext = "";
        // Keys come out in the Hashtable's own iteration order, which is not sorted by value or by
        // first appearance.
        Object key[] = ht.keySet().toArray();

        for (int i = 0; i < key.length; i++) {
            // String.valueOf prints the value in Java's double form, so an entry of 2 shows as
            // "2.0".
            String str = String.valueOf((Double) key[i]);
            String str1 = String.valueOf(ht.get(key[i]));
            // The percentage keeps two decimals: the count is multiplied by 10000, divided by the
            // total, rounded, then divided by 100. Example: a value seen once among 3 gives
            // 10000/3 = 3333.33, which rounds to 3333 and shows as 33.33%.
            outputtext = outputtext + "Value: " + str + "\t" + "Freq: " + str1 + "\t" + " (" + Math.round((10000.0 * (int) ht.get(key[i])) / m.length) / 100.0 +
                    "%)" + "\n";
        }
        outputtext = outputtext + "Total: " + m.length;


        // The whole table travels as one string. The result screen is added only when every part
        // parsed.
        addFragmentWithBackstack(R.id.container, FrequencyTableResult.newInstance(outputtext), Constants.FrequencyTableFragment);

    }

    private void loadBannerAds(View view) {
        try {
            maxAdView = view.findViewById(R.id.applovin_banner);
            maxAdView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // The banner becomes visible only after an ad loads. Setup exceptions are
                    // printed and ignored, so the screen still opens.
                    maxAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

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
