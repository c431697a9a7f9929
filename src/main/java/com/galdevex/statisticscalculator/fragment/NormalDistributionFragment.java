/*
 * Collects three numbers for a normal distribution calculation and opens a result screen showing
 * the computed value. onCreateView inflates the layout, then init binds the fields and sets their
 * input type, click wires the keypad and the buttons, and loadBannerAds starts a banner load. init
 * must run before click, because click and the keypad handler use the views that init looks up.
 * The on-screen keypad edits whichever of the three fields has focus through add_string_nor. The
 * calculate button parses all three fields, calls GNormalDis.getNormal and pushes
 * DistributionsResultFragment onto the back stack.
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
import com.galdevex.statisticscalculator.activities.GNormalDis;
import com.galdevex.statisticscalculator.baseclass.BaseFragment;
import com.galdevex.statisticscalculator.utils.Constants;

import org.apache.commons.math.MathException;

public class NormalDistributionFragment extends BaseFragment {
    private View view;
    private LinearLayout adContainer;
    private MaxAdView maxAdView;
    private AdView adView;
    /**
     * Holds the instance that newInstance built most recently; each call replaces it.
     */
    private static NormalDistributionFragment normalDistributionFragment;
    private Button exit, btnCal;
    private EditText bink_txt, binn_txt, binl_txt;
    String cumulative = "";

    /**
     * Builds the fragment with no arguments, so all input comes from the fields the user fills in.
     */
    public static NormalDistributionFragment newInstance() {
        normalDistributionFragment = new NormalDistributionFragment();
        return normalDistributionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached to the container, as onCreateView requires.
        // It is kept in a field because every later view lookup goes through it.
        view = inflater.inflate(R.layout.fragment_normal_distribution, container, false);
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

        // Signed decimal input lets the system keyboard enter minus signs and decimal points,
        // which the digit keypad cannot type.
        bink_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        // Focus starts on binn, so the keypad writes there until the user taps another field.
        binn_txt.requestFocus();
    }

    public void click() {
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Pops the back stack to return to the previous screen.
                 getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        btnCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cumulative = "YES";
                // Any exception from parsing or calculating, including one caused by an empty
                // field, ends in the error alert instead of a crash.
                try {
                    berechnen_nor();
                } catch (Exception e) {
                    showErrorAlert(getContext());
                }
            }
        });

        // Each digit button inserts its own character at the caret of the focused field. The ten
        // handlers differ only in the digit they pass.
        Button b1 = view.findViewById(R.id.beins3);//Button1
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("1");
            }
        });

        Button b2 = view.findViewById(R.id.bzwei3);//Button2
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("2");
            }
        });

        Button b3 = view.findViewById(R.id.bdrei3);//Button3
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("3");
            }
        });

        Button b4 = view.findViewById(R.id.bvier3);//Button4
        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("4");
            }
        });

        Button b5 = view.findViewById(R.id.bfuenf3);//Button5
        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("5");
            }
        });

        Button b6 = view.findViewById(R.id.bsechs3);//Button6
        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("6");
            }
        });

        Button b7 = view.findViewById(R.id.bsieben3);//Button7
        b7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("7");
            }
        });

        Button b8 = view.findViewById(R.id.bacht3);//Button8
        b8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("8");
            }
        });

        Button b9 = view.findViewById(R.id.bneun3);//Button9
        b9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("9");
            }
        });

        Button b0 = view.findViewById(R.id.bnull3);//Button0
        b0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("0");
            }
        });

        // Passes the literal that add_string_nor treats as a request to remove the character
        // before the caret.
        Button bde = view.findViewById(R.id.bdel);//ButtonDEL
        bde.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_nor("del");
            }
        });
    }

    /**
     * A parse failure or MathException goes on to the caller's error alert, and the result screen
     * does not open.
     */
    public void berechnen_nor() {
        // The value stays 0 only until the call returns, because any failure throws before the
        // result screen is added.
        double nvert = 0;
        try {
            // The arguments go in the order binn, bink, binl. Double.parseDouble throws
            // NumberFormatException on empty or non-numeric text, such as a lone "-" or ".".
            nvert = GNormalDis.getNormal(Double
                            .parseDouble(binn_txt.getText().toString()),
                    Double.parseDouble(bink_txt.getText().toString()),
                    Double.parseDouble(binl_txt.getText().toString()));

        } catch (NumberFormatException e1) {
            throw e1;
        } catch (MathException e1) {
            // MathException is checked, so it is wrapped in an unchecked exception. This keeps the
            // method signature plain and lets the exception reach the click handler's catch.
            throw new RuntimeException(e1);
        }

        // The raw texts go in the order bink, binn, binl, which differs from the calculation
        // order, so the result screen receives the strings exactly as typed. Because the fragment
        // goes on the back stack, exiting that screen returns here.
        addFragmentWithBackstack(R.id.container, DistributionsResultFragment.newInstance(
                nvert, "Normal(", bink_txt.getText().toString(), binn_txt.getText().toString(), binl_txt.getText().toString()),
                Constants.DistributionsResultFragment);
    }

    public void add_string_nor(String str) {
        // Falls back to bink when no field has focus. The checks that follow override it; if more
        // than one field reported focus, the last one checked, binl, would win.
        EditText text = view.findViewById(R.id.bink);
        if (view.findViewById(R.id.bink).hasFocus()) {

            text = view.findViewById(R.id.bink);
        }
        if (view.findViewById(R.id.binn).hasFocus()) {

            text = view.findViewById(R.id.binn);
        }
        if (view.findViewById(R.id.binl).hasFocus()) {

            text = view.findViewById(R.id.binl);
        }
        // getSelectionStart is -1 when the field has no selection, so the caret is then taken as
        // the end of the text.
        int pos = text.getSelectionStart();
        if (pos < 0)
            pos = text.getText().toString().length();

        if (str != "del" && str != "res") {
            String alt = text.getText().toString();
            // Splits the text at the caret and puts the digit between the halves. For example,
            // "12" with the caret at 1 and input "5" gives "152". Adding one moves the caret past
            // the single character inserted.
            text.setText(alt.substring(0, pos) + str
                    + alt.substring(pos, alt.length()));

            text.setSelection(pos + 1);
        } else if (str == "del") { //------------DEL---
            String alt = text.getText().toString();
            // Removes the character just before the caret, so "152" with the caret at 2 becomes
            // "12" with the caret at 1. At caret 0 both max calls give 0, so the text is rebuilt
            // unchanged.
            text.setText(alt.substring(0, Math.max(pos - 1, 0))
                    + alt.substring(pos, alt.length()));
            text.setSelection(Math.max(pos - 1, 0));
        } else if (str == "res") { //------------RES---
            // Clears the whole field; none of the buttons wired in click passes this value.
            text.setText("");
        }
    }

    /**
     * Errors such as a missing banner view are printed and ignored, so the calculator screen still
     * opens without an ad.
     */
    private void loadBannerAds(View view) {

        try {
            maxAdView = view.findViewById(R.id.applovin_banner);

            maxAdView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(final MaxAd ad) {}

                @Override
                public void onAdCollapsed(final MaxAd ad) {}

                @Override
                public void onAdLoaded(final MaxAd ad)
                {
                    // The banner is shown only after a load succeeds. The other callbacks do
                    // nothing, so a failed load leaves the visibility as the layout set it.
                    maxAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdDisplayed(final MaxAd ad) {}

                @Override
                public void onAdHidden(final MaxAd ad) {}

                @Override
                public void onAdClicked(final MaxAd ad) {}

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {}

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}
            });
            maxAdView.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
