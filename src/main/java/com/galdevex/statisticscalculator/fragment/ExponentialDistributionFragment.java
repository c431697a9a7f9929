/*
 * Input screen for two numbers used by an exponential-distribution calculation. Digits come from
 * the system keyboard or from an on-screen keypad, and add_string_exp writes the keypad input into
 * whichever field has focus. The calculate button sets cumulative to "YES" and calls
 * berechnen_exp. That method parses both fields and calls GExponentialDis.getExp, then opens
 * ExponentialResultFragment with the result and the raw field texts. Any exception along that path
 * shows the error alert instead. A banner ad loads alongside, as on the distribution menu.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.AdView;
import com.galdevex.statisticscalculator.R;
import com.galdevex.statisticscalculator.activities.GExponentialDis;
import com.galdevex.statisticscalculator.baseclass.BaseFragment;
import com.galdevex.statisticscalculator.utils.Constants;

import org.apache.commons.math.MathException;

public class ExponentialDistributionFragment extends BaseFragment {
    private static ExponentialDistributionFragment exponentialDistributionFragment;
    private View view;

    /**
     * These are assigned in click and again in berechnen_exp. add_string_exp reads their focus to
     * choose the target field.
     */
    private EditText binn_txt,binl_txt;
    private Button btnCal,exit;

    /**
     * Starts empty. The calculate button sets it to "YES" before each run, and berechnen_exp picks
     * its branch from it.
     */
    private String cumulative="";

    private LinearLayout adContainer;
    private AdView adView;
    private MaxAdView maxAdView;

    public static ExponentialDistributionFragment newInstance() {
        exponentialDistributionFragment = new ExponentialDistributionFragment();
        return exponentialDistributionFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragmnet_exponential_distribution, container, false);
        // init must come before click, because click attaches listeners to the exit and btnCal
        // buttons that init looks up.
        init();
        click();
        loadBannerAds(view);
        return this.view;
    }


    public void init() {
        adContainer = view.findViewById(R.id.banner_container);
        exit = view.findViewById(R.id.exitbutton);
        btnCal = view.findViewById(R.id.buttoncalc2);
    }

    public void click() {
        binn_txt = view.findViewById(R.id.binn);
        binl_txt = view.findViewById(R.id.binl);
        // Lets the system keyboard enter digits, a decimal point and a minus sign.
        binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
        binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        btnCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parse and math errors in berechnen_exp reach this catch and show
                // the error alert instead of opening the result screen.
                cumulative="YES";
                try {
                    berechnen_exp();
                } catch (Exception e) {
                    showErrorAlert(getContext());
                }
            }
        });

        // The ten digit buttons each insert one character through add_string_exp, and bdel deletes
        // the character before the cursor.
        Button beins=view.findViewById(R.id.beins3);
        beins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_string_exp("1");
            }
        });

        Button bzwei=view.findViewById(R.id.bzwei3);
        bzwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_string_exp("2");
            }
        });

        Button bdrei=view.findViewById(R.id.bdrei3);
        bdrei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_string_exp("3");
            }
        });

        Button bvier=view.findViewById(R.id.bvier3);
        bvier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_string_exp("4");
            }
        });

        Button bfuenf=view.findViewById(R.id.bfuenf3);
        bfuenf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_string_exp("5");
            }
        });

        Button bsechs=view.findViewById(R.id.bsechs3);
        bsechs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_string_exp("6");
            }
        });
        Button bsieben=view.findViewById(R.id.bsieben3);
        bsieben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_string_exp("7");
            }
        });
        Button bacht=view.findViewById(R.id.bacht3);
        bacht.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_string_exp("8");
            }
        });
        Button bneun=view.findViewById(R.id.bneun3);
        bneun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_string_exp("9");
            }
        });
        Button bnull=view.findViewById(R.id.bnull3);
        bnull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_string_exp("0");
            }
        });
        Button bdel=view.findViewById(R.id.bdel);
        bdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_string_exp("del");
            }
        });
    }

    /**
     * Edits the focused field at the cursor. The field defaults to binn, and the cursor moves past
     * the inserted character or back over the deleted one.
     */
    public void add_string_exp(String v) {
        EditText tf = view.findViewById(R.id.binn);
        if (binn_txt.hasFocus()) {
            tf = view.findViewById(R.id.binn);
        }
        // This check runs second, so binl wins when it has focus. When neither field is focused,
        // input goes to binn.
        if (binl_txt.hasFocus()) {
            tf = view.findViewById(R.id.binl);
        }
        int cursor_loc = tf.getSelectionStart();
        // A selection start of -1 means no cursor, so the edit happens at the end of the text.
        if (cursor_loc < 0) {
            cursor_loc = tf.getText().toString().length();
        }
        // These compare references. The keypad handlers pass string literals, which Java interns,
        // so the "del" sent by bdel matches here.
        if (v == "del" || v == "res") {
            if (v == "del") {
                String s = tf.getText().toString();
                // With text "123" and the cursor at 2, this gives "1" + "3" = "13" and puts the
                // cursor at 1. At cursor 0 the text stays unchanged.
                s = s.substring(0, Math.max((cursor_loc - 1), 0)) + s.substring(cursor_loc, s.length());
                tf.setText(s);
                tf.setSelection(Math.max((cursor_loc - 1), 0));
            } else if (v == "res") {
                tf.setText("");
            }
        } else {
            String s = tf.getText().toString();
            // With text "12", the cursor at 1 and v "5", this gives "152" and puts the cursor at
            // 2. Only the selection start is used, so selected text is kept and the digit goes in
            // before it.
            String s1 = s.substring(0, cursor_loc) + v + s.substring(cursor_loc, s.length());
            tf.setText(s1);
            tf.setSelection(cursor_loc + 1);
        }
    }

    public void berechnen_exp() {
        // Looks up both fields again, so this method does not depend on click having stored them.
        binn_txt = view.findViewById(R.id.binn);
        binl_txt = view.findViewById(R.id.binl);
        binn_txt.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
        binl_txt.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);

        double erg = 0;

        // Parse failures and MathException go on to the caller's error alert, so empty or
        // unparseable input opens no result screen.
        if(cumulative.equals("NO")) {
            try{
                // The "NO" branch passes false as the third argument to getExp.
                erg = GExponentialDis.getExp(Double.parseDouble(binn_txt.getText().toString()), Double.parseDouble(binl_txt.getText().toString()),false);
            }
            catch (NumberFormatException e){
                throw e;
            } catch (MathException e){
                throw new RuntimeException(e);
            }
        }else{
            try{
                // The calculate button sets cumulative to "YES", so its calls take this branch and
                // pass true.
                erg = GExponentialDis.getExp(Double.parseDouble(binn_txt.getText().toString()), Double.parseDouble(binl_txt.getText().toString()),true);
            }
            catch (NumberFormatException e){
                throw e;
            }

            catch (MathException e){
                // MathException is checked. Wrapping it lets it leave this method, which has no
                // throws clause, and reach the button handler's catch (Exception).
                throw new RuntimeException(e);
            }
        }


        // The result screen gets erg, the prefix "Exponential(" and the raw field texts. For
        // example, inputs "2" and "0.5" give the header "Exponential(2,0.5)". The tag is the same
        // Constants value the menu uses for this input screen.
        addFragmentWithBackstack(R.id.container,ExponentialResultFragment.newInstance(erg,"Exponential(", binn_txt.getText().toString(), binl_txt.getText().toString()),Constants.ExponentialDistributionFragment);

    }

    /**
     * Only a successful load makes the banner visible. Exceptions during setup are printed and
     * ignored, so the calculator still works without an ad.
     */
    private void loadBannerAds(View view) {
        try {
            maxAdView = view.findViewById(R.id.applovin_banner);
            MaxAdViewAdListener listener = new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd ad) {
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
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
            };

            maxAdView.setListener(listener);
            maxAdView.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
