/*
 * Collects two numbers for a Poisson calculation and opens a result screen showing either the
 * plain or the cumulative value. onCreateView inflates the layout, then init binds the fields,
 * click wires the keypad and the two calculate buttons, and loadBannerAds starts a banner load.
 * Each calculate button stores a flag in cumulative and then calls berechnen_poi, which reads that
 * flag to choose the last argument to GPoissonDis.getPoisson. The flag must therefore be set
 * before the call. The keypad edits whichever of binn and binl has focus through add_string_poi.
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
import com.galdevex.statisticscalculator.activities.GPoissonDis;
import com.galdevex.statisticscalculator.baseclass.BaseFragment;
import com.galdevex.statisticscalculator.utils.Constants;

public class PoissonDistributionFragment extends BaseFragment {
    private View view;
    private LinearLayout adContainer;
    private MaxAdView maxAdView;
    private AdView adView;
    /**
     * Holds the instance that newInstance built most recently; each call replaces it.
     */
    private static PoissonDistributionFragment poissonDistributionFragment;
    private Button exit, btncal, btnCal2;
    private EditText binn_txt, binl_txt;
    /**
     * The calculate buttons set this to "NO" or "YES" just before each calculation. The empty
     * starting value would fall into the cumulative branch if berechnen_poi ran before any click.
     */
    private String cumulative = "";

    /**
     * Builds the fragment with no arguments, so all input comes from the two fields.
     */
    public static PoissonDistributionFragment newInstance() {
        poissonDistributionFragment = new PoissonDistributionFragment();
        return poissonDistributionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without being attached to the container and kept in a field,
        // because every later view lookup goes through it.
        view = inflater.inflate(R.layout.fragment_poisson_distribution, container, false);
        init();
        click();
        loadBannerAds(view);
        return view;
    }

    public void init() {
        adContainer = view.findViewById(R.id.banner_container);
        exit = view.findViewById(R.id.exitbutton);
        btncal = view.findViewById(R.id.buttoncalc);
        btnCal2 = view.findViewById(R.id.buttoncalc2);

        binn_txt = view.findViewById(R.id.binn);
        binl_txt = view.findViewById(R.id.binl);

        // Signed decimal input lets the system keyboard enter minus signs and decimal points,
        // which the digit keypad cannot type.
        binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

        // Focus starts on binn, so the keypad writes there until the user taps binl.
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
        // Requests the non-cumulative value.
        btncal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cumulative = "NO";
                // Any exception from parsing or calculating, including one caused by an empty
                // field, ends in the error alert instead of a crash.
                try {
                    berechnen_poi();
                } catch (Exception e) {
                    showErrorAlert(getContext());
                }
            }
        });
        // Requests the cumulative value; otherwise this handler is the same as the one on btncal.
        btnCal2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cumulative = "YES";
                try {
                    berechnen_poi();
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
                add_string_poi("1");
            }
        });

        Button b2 = view.findViewById(R.id.bzwei3);//Button2
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("2");
            }
        });

        Button b3 = view.findViewById(R.id.bdrei3);//Button3
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("3");
            }
        });

        Button b4 = view.findViewById(R.id.bvier3);//Button4
        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("4");
            }
        });

        Button b5 = view.findViewById(R.id.bfuenf3);//Button5
        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("5");
            }
        });

        Button b6 = view.findViewById(R.id.bsechs3);//Button6
        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("6");
            }
        });

        Button b7 = view.findViewById(R.id.bsieben3);//Button7
        b7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("7");
            }
        });

        Button b8 = view.findViewById(R.id.bacht3);//Button8
        b8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("8");
            }
        });

        Button b9 = view.findViewById(R.id.bneun3);//Button9
        b9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("9");
            }
        });

        Button b0 = view.findViewById(R.id.bnull3);//Button0
        b0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("0");
            }
        });

        // Passes the literal that add_string_poi treats as a request to remove the character
        // before the caret.
        Button bde = view.findViewById(R.id.bdel);//ButtonDEL
        bde.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_poi("del");
            }
        });

    }

    public void add_string_poi(String str) {
        // Falls back to binn when neither field has focus. A focused binl overrides it, because
        // binl is checked last.
        EditText text = view.findViewById(R.id.binn);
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
            // "40" with the caret at 2 and input "7" gives "407", and the caret moves past the one
            // inserted character.
            text.setText(alt.substring(0, pos) + str
                    + alt.substring(pos, alt.length()));

            text.setSelection(pos + 1);
        } else if (str == "del") { //DEL
            String alt = text.getText().toString();
            // Removes the character just before the caret, so "407" with the caret at 3 becomes
            // "40" with the caret at 2. At caret 0 the text is rebuilt unchanged.
            text.setText(alt.substring(0, Math.max(pos - 1, 0))
                    + alt.substring(pos, alt.length()));
            text.setSelection(Math.max(pos - 1, 0));
        } else if (str == "res") { //RES
            // Clears the whole field; none of the buttons wired in click passes this value.
            text.setText("");
        }
    }

    /**
     * Both branches pass binn first and binl second, and only the last flag differs. Parse and
     * calculation failures go on to the caller's error alert, and the result screen does not open.
     */
    public void berechnen_poi() {
        double p = 0;
        // equals compares contents, so any string holding "NO" selects the non-cumulative branch.
        if (cumulative.equals("NO")) {
            try {
                p = GPoissonDis.getPoisson(Double.parseDouble(binn_txt.getText()
                                .toString()),
                        Double.parseDouble(binl_txt.getText().toString()),
                        false);

            } catch (NumberFormatException e1) {
                throw e1;
            } catch (Exception e1) {
                // Any other failure is wrapped in an unchecked exception. This keeps the method
                // signature plain and lets the failure reach the click handler's catch.
                throw new RuntimeException(e1);
            }
        } else {
            try {
                p = GPoissonDis.getPoisson(Double.parseDouble(binn_txt.getText()
                                .toString()),
                        Double.parseDouble(binl_txt.getText().toString()),
                        true);

            } catch (NumberFormatException e1) {
                throw e1;
            } catch (Exception e1) {
                throw new RuntimeException(e1);
            }
        }

        // Shows the value in ExponentialResultFragment with the two texts as typed. The
        // transaction is tagged Constants.PoissonDistributionFragment and added to the back stack,
        // so exiting that screen returns here.
        addFragmentWithBackstack(R.id.container, ExponentialResultFragment.newInstance(
                p, "Poisson(", binn_txt.getText().toString(), binl_txt.getText().toString()),
                Constants.PoissonDistributionFragment);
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
                    // The banner is shown only after a load succeeds. A failed load leaves the
                    // visibility as the layout set it, because its callback does nothing.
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
