/*
 * Shows a two-field input screen whose values are passed to GtDis.getT, and opens a result
 * fragment with the returned number. onCreateView inflates the layout, binds and configures the
 * two fields in init, wires the buttons in click and loads a banner ad. Keypad buttons call
 * add_string_t, which edits whichever of the two fields has focus. The calculate button sets the
 * cumulative flag and runs berechnen_t; parse and math failures surface as an error alert from the
 * button handler.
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
import com.galdevex.statisticscalculator.activities.GtDis;
import com.galdevex.statisticscalculator.baseclass.BaseFragment;
import com.galdevex.statisticscalculator.utils.Constants;

import org.apache.commons.math.MathException;

public class TdistributionFragment extends BaseFragment {

    private static TdistributionFragment tdistributionFragment;
    /**
     * Selects the boolean passed to GtDis.getT: "NO" passes false, and any other value passes
     * true.
     */
    String cumulative = "";
    private LinearLayout adContainer;
    private AdView adView;
    private MaxAdView maxAdView;
    private View view;
    private EditText binl_txt;
    private EditText binn_txt;
    private Button btnCal;
    private Button exit;

    public static TdistributionFragment newInstance() {
        tdistributionFragment = new TdistributionFragment();
        return tdistributionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_t_distribution, container, false);
        init();
        click();
        loadBannerAds(view);
        return view;
    }

    public void init() {
        adContainer = view.findViewById(R.id.banner_container);
        exit = view.findViewById(R.id.exitbutton);
        btnCal = view.findViewById(R.id.buttoncalc2);
        binn_txt = view.findViewById(R.id.binn);
        binl_txt = view.findViewById(R.id.binl);
        // Numeric input with the decimal and signed flags lets the soft keyboard enter '.' and
        // '-', which the on-screen keypad here has no keys for.
        binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // Starting focus on binn makes it the keypad's default target.
        binn_txt.requestFocus();
    }

    public void click() {
        exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();

            }
        });
        btnCal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Set before each calculation so berechnen_t always reads a value chosen by this
                // button.
                cumulative = "YES";
                try {
                    berechnen_t();
                } catch (Exception e) {
                    // Parse and math errors in berechnen_t reach this catch and show the error
                    // alert.
                    showErrorAlert(getContext());
                }
            }
        });

        Button beins = view.findViewById(R.id.beins3);
        beins.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_t("1");
            }
        });
        Button bzwei = view.findViewById(R.id.bzwei3);
        bzwei.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_t("2");
            }
        });
        Button bdrei = view.findViewById(R.id.bdrei3);
        bdrei.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_t("3");
            }
        });
        Button bvier = view.findViewById(R.id.bvier3);
        bvier.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_t("4");
            }
        });
        Button bfuenf = view.findViewById(R.id.bfuenf3);
        bfuenf.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_t("5");
            }
        });
        Button bsechs = view.findViewById(R.id.bsechs3);
        bsechs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_t("6");
            }
        });
        Button bsieben = view.findViewById(R.id.bsieben3);
        bsieben.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_t("7");
            }
        });
        Button bacht = view.findViewById(R.id.bacht3);
        bacht.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_t("8");
            }
        });
        Button bneun = view.findViewById(R.id.bneun3);
        bneun.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_t("9");

            }
        });
        Button bnull = view.findViewById(R.id.bnull3);
        bnull.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_t("0");

            }
        });
        // Only digits and delete are wired here; no button sends "res".
        Button bdel = view.findViewById(R.id.bdel);
        bdel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                add_string_t("del");
            }
        });
    }

    /**
     * Chooses the target field by focus (binn unless binl has it), then edits it at the cursor
     * exactly as the statistics keypad does.
     */
    public void add_string_t(String string) {
        EditText edittext = view.findViewById(R.id.binn);
        if (view.findViewById(R.id.binn).hasFocus()) {
            edittext = view.findViewById(R.id.binn);
        }
        if (view.findViewById(R.id.binl).hasFocus()) {
            edittext = view.findViewById(R.id.binl);
        }
        int startSelection = edittext.getSelectionStart();
        // -1 means the field has no cursor, so the insertion point falls back to the end of the
        // text.
        if(startSelection < 0){
            startSelection = edittext.getText().toString().length();
        }
        // Reference comparison, so only the literals "del" and "res" count as commands.
        if (string == "del" || string == "res") {
            if (string == "del") {
                String alt = edittext.getText().toString();
                // Deletes the character left of the cursor, so "45" with the cursor at 2 becomes
                // "4" with the cursor at 1.
                String neu = alt.substring(0, Math.max(startSelection - 1, 0)) + alt.substring(startSelection, alt.length());
                edittext.setText(neu);
                edittext.setSelection(Math.max(startSelection - 1, 0));
            } else if (string == "res") {
                edittext.setText("");
            }
        } else {
            String alt = edittext.getText().toString();
            String first = alt.substring(0, startSelection);
            String last = alt.substring(startSelection, alt.length());
            edittext.setText(first + string + last);
            // Advances by one because every wired key inserts a single character.
            edittext.setSelection(startSelection + 1);
        }
    }

    public void berechnen_t() {

        double res_dou = 0.0d;
        // Both branches parse binn as the first argument and binl as the second; only the final
        // flag differs.
        if (cumulative.equals("NO")) {
            // A field that does not parse, including an empty one, goes on to the caller's error
            // alert, and a MathException is handled the same way. In both cases the result screen
            // does not open.
            try {
                res_dou = GtDis.getT(Double.parseDouble(binn_txt.getText().toString()), Double.parseDouble(binl_txt.getText().toString()), false);

            } catch (NumberFormatException e2) {
                throw e2;
            } catch (MathException ma) {
                // MathException is checked and this method declares none, so it is wrapped to
                // reach the click handler's catch.
                throw new RuntimeException(ma);
            }
        } else {
            try {
                res_dou = GtDis.getT(Double.parseDouble(binn_txt.getText().toString()), Double.parseDouble(binl_txt.getText().toString()), true);

            } catch (NumberFormatException e2) {
                throw e2;
            } catch (MathException ma) {
                throw new RuntimeException(ma);
            }
        }
        // The raw field texts, not the parsed numbers, are passed with the "t(" label, so the
        // result screen shows them as typed; the fragment goes to R.id.container under the
        // TdistributionFragment tag.
        addFragmentWithBackstack(R.id.container, ExponentialResultFragment.newInstance(res_dou, "t(", binn_txt.getText().toString(), binl_txt.getText().toString()), Constants.TdistributionFragment);


    }

    /**
     * Attaches a listener to the banner ad view and requests an ad.
     */
    private void loadBannerAds(View fragView) {
        try {
            maxAdView = fragView.findViewById(R.id.applovin_banner);
            maxAdView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // Only a successful load changes anything: the banner is made visible.
                    maxAdView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {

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
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }

                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }
            });

            maxAdView.loadAd();
        } catch (Exception e) {
            // Setup failures are only logged, so a missing banner does not stop the screen from
            // opening.
            e.printStackTrace();
        }
    }
}
