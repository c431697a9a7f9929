/*
 * Collects three numeric entries for an F-distribution calculation, passes them to GFDis.getF and
 * opens a result screen with the returned value. onCreateView builds the screen in a fixed order.
 * init binds the views, click attaches listeners to the buttons init found, and loadBannerAds
 * starts the banner, so click would fail on unset fields if it ran before init. An on-screen
 * keypad edits whichever of the three fields has focus through add_string_f. The calculate button
 * runs berechnen_f under a catch that turns any failure into an error alert.
 */
package com.galdevex.statisticscalculator.fragment;

import android.os.Bundle;
import android.text.InputType;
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
import com.galdevex.statisticscalculator.activities.GFDis;
import com.galdevex.statisticscalculator.baseclass.BaseFragment;
import com.galdevex.statisticscalculator.utils.Constants;

public class FdistributionFragment extends BaseFragment {
    private Button exit;
    private Button btnCal;
    private View view;
    /**
     * Picks the last argument given to GFDis.getF in berechnen_f: "NO" passes false and any other
     * value passes true. The calculate button sets it to "YES" before every calculation.
     */
    private String cumulative = "";
    private LinearLayout adContainer;

    private MaxAdView maxAdView;
    private AdView adView;
    /**
     * Overwritten by each newInstance call with the instance that call just created.
     */
    private static FdistributionFragment fdistributionFragment;


    public static FdistributionFragment newInstance() {
        fdistributionFragment = new FdistributionFragment();
        return fdistributionFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept so that init, click and add_string_f can look up their widgets
        // through it.
        view = inflater.inflate(R.layout.fragment_f_distribution, container, false);
        init();
        click();
        loadBannerAds(view);
        return view;
    }

    public void init() {
        adContainer = view.findViewById(R.id.banner_container);
        exit = view.findViewById(R.id.exitbutton);
        btnCal = view.findViewById(R.id.buttoncalc2);
        bink_txt = view.findViewById(R.id.bink);
        binn_txt = view.findViewById(R.id.binn);
        binl_txt = view.findViewById(R.id.binl);
        // The numeric, decimal and signed flags let the system keyboard enter a point and a minus
        // sign, which the on-screen keypad does not offer.
        bink_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        // binn starts focused, and add_string_f also falls back to it when no field has focus, so
        // keypad presses land there first.
        binn_txt.requestFocus();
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
                // Set before the call because berechnen_f reads this flag to choose which form of
                // getF to request.
                cumulative = "YES";
                try {
                    // Parse and math errors in berechnen_f reach this alert before a result
                    // opens.
                    berechnen_f();
                } catch (Exception e) {
                    showErrorAlert(getContext());
                }
            }
        });
        // Each keypad button sends one fixed string to add_string_f: a digit to insert at the
        // cursor, or "del" to delete.
        final Button beins3 = view.findViewById(R.id.beins3);
        beins3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_f("1");
            }
        });
        final Button bzwei3 = view.findViewById(R.id.bzwei3);
        bzwei3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_f("2");
            }
        });
        final Button bdrei3 = view.findViewById(R.id.bdrei3);
        bdrei3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_f("3");
            }
        });
        final Button bvier3 = view.findViewById(R.id.bvier3);
        bvier3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_f("4");
            }
        });
        final Button bfuenf3 = view.findViewById(R.id.bfuenf3);
        bfuenf3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_f("5");
            }
        });
        final Button bsechs3 = view.findViewById(R.id.bsechs3);
        bsechs3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_f("6");
            }
        });
        final Button bsieben3 = view.findViewById(R.id.bsieben3);
        bsieben3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_f("7");
            }
        });
        final Button bacht3 = view.findViewById(R.id.bacht3);
        bacht3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_f("8");
            }
        });
        final Button bneun3 = view.findViewById(R.id.bneun3);
        bneun3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_f("9");
            }
        });
        final Button bnull3 = view.findViewById(R.id.bnull3);
        bnull3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_f("0");
            }
        });
        final Button bdel = view.findViewById(R.id.bdel);
        bdel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_f("del");
            }
        });
    }

    //-------------------------tastatur
    public void add_string_f(String s) {
        // Starts with binn so that some field is edited even when none has focus. The three checks
        // run in order and each may replace the choice, but only one view can hold focus at a
        // time.
        EditText edit = view.findViewById(R.id.binn);

        if (view.findViewById(R.id.binn).hasFocus()) {
            edit = view.findViewById(R.id.binn);
        }
        if (view.findViewById(R.id.bink).hasFocus()) {
            edit = view.findViewById(R.id.bink);
        }
        if (view.findViewById(R.id.binl).hasFocus()) {
            edit = view.findViewById(R.id.binl);
        }

        // A negative selection start means there is no cursor, so the edit falls back to the end
        // of the text.
        int k = edit.getSelectionStart();
        if (k < 0) {
            k = edit.getText().toString().length();
        }

        // Any string other than "del" or "res" is inserted at the cursor. Example: text "12" with
        // the cursor at 1 and s "5" gives "152", and the cursor moves to 2. The k + 1 step assumes
        // a one-character string, which is what every keypad button sends.
        if (s != "del" && s != "res") {
            String alt = edit.getText().toString();
            String neu = alt.substring(0, k) + s + alt.substring(k, alt.length());
            edit.setText(neu);
            edit.setSelection(k + 1);
        } else {

            if (s == "del") {
                String alt2 = edit.getText().toString();
                // Removes the character before the cursor. Example: "123" with the cursor at 2
                // becomes "13" with the cursor at 1. At k = 0 the two substrings rebuild the whole
                // text, so nothing changes and the cursor stays at 0.
                edit.setText(alt2.substring(0, Math.max(k - 1, 0)) + alt2.substring(k, alt2.length()));
                edit.setSelection(Math.max(k - 1, 0));
            } else {

                if (s == "res") {
                    edit.setText("");
                }
            }
        }
    }

    public void berechnen_f() {
        double erg = 0.0;
        // Both branches parse the same three fields in the order binn, bink, binl and differ only
        // in the final boolean passed to GFDis.getF.
        if (cumulative.equals("NO")) {
            try {
                // An empty or non-numeric field throws NumberFormatException here. It goes on to
                // the caller's error alert, and the result screen does not open.
                erg = GFDis.getF(Double.parseDouble(binn_txt.getText().toString()), Double.parseDouble(bink_txt.getText().toString()), Double.parseDouble(binl_txt.getText().toString()), false);
            } catch (NumberFormatException e) {
                throw e;
            } catch (org.apache.commons.math.MathException e) {
                // The checked MathException is wrapped in an unchecked exception so it can leave
                // this method and reach the button handler's catch.
                throw new RuntimeException(e);
            }
        } else {
            try {
                erg = GFDis.getF(Double.parseDouble(binn_txt.getText().toString()), Double.parseDouble(bink_txt.getText().toString()), Double.parseDouble(binl_txt.getText().toString()), true);
            } catch (NumberFormatException e) {
                throw e;
            } catch (org.apache.commons.math.MathException e) {
                throw new RuntimeException(e);
            }
        }
        // The result screen receives the fields in the order bink, binn, binl, which differs from
        // the binn, bink, binl order given to getF, and gets "F(" as a label prefix. It is added
        // only after getF returns, so a failed calculation opens nothing.
        addFragmentWithBackstack(R.id.container, DistributionsResultFragment.newInstance(erg, "F(", bink_txt.getText().toString(), binn_txt.getText().toString(), binl_txt.getText().toString()), Constants.FdistributionFragment);
    }

    private EditText bink_txt;
    private EditText binl_txt;
    private EditText binn_txt;

    private void loadBannerAds(View view) {
        try {

            // Only a successful load changes anything: it makes the banner visible, while the
            // other callbacks do nothing. Any exception during setup is printed and ignored, so a
            // broken banner does not stop the screen from opening.
            maxAdView = view.findViewById(R.id.applovin_banner);
            maxAdView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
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
