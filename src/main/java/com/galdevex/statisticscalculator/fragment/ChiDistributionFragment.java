/*
 * Shows a form for the chi distribution with two numeric fields, an on-screen digit keypad and a
 * banner ad. onCreateView inflates the layout, then init binds the views, click wires the buttons
 * and loadBannerAds starts the banner. The single calculate button sets the cumulative flag and
 * calls berechnen_chi, which parses both fields, asks GChiDis for the value and pushes an
 * ExponentialResultFragment; any exception there ends in BaseFragment's error dialog. Keypad
 * buttons edit the focused field through add_string_chi.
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
import com.galdevex.statisticscalculator.activities.GChiDis;
import com.galdevex.statisticscalculator.baseclass.BaseFragment;
import com.galdevex.statisticscalculator.utils.Constants;

import org.apache.commons.math.MathException;

public class ChiDistributionFragment extends BaseFragment {

    public View view;
    /**
     * newInstance stores each new instance here as well as returning it.
     */
    public static ChiDistributionFragment chiDistributionFragment;
    public Button btnCal,exit;
    private EditText binn_txt,binl_txt;
    /**
     * Read by berechnen_chi: "NO" selects the non-cumulative call, and any other value selects the
     * cumulative one.
     */
    private String cumulative = "";
    private LinearLayout adContainer;
    private AdView adView;

    public static ChiDistributionFragment newInstance(){
        chiDistributionFragment = new ChiDistributionFragment();
        return chiDistributionFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chi_distribution, container, false);
        init();
        click();
        loadBannerAds(view);
        return view;
    }


    public void init(){

        adContainer = view.findViewById(R.id.banner_container);
        exit = view.findViewById(R.id.exitbutton);
        // Only one calculate button is bound, to the buttoncalc2 view.
        btnCal = view.findViewById(R.id.buttoncalc2);
        binn_txt = view.findViewById(R.id.binn);
        binl_txt = view.findViewById(R.id.binl);

        // Signed decimal input is allowed from the system keyboard, while the on-screen keypad
        // inserts only digits.
        binn_txt. setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binl_txt. setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // The first field starts focused, so keypad input goes there until another field is
        // chosen.
        binn_txt.requestFocus();

    }

    public void click(){

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the host activity's latest back-stack transaction, returning to the
                // previous screen.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        btnCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This is the only calculate button and it sets "YES", so berechnen_chi always
                // calls getChi with the cumulative flag true.
                cumulative = "YES";
                try {
                    berechnen_chi();
                }catch (Exception e){

                    // Parse and math errors in berechnen_chi reach this catch before a result
                    // opens.
                    showErrorAlert(getContext());
                }

            }
        });

        // Digit keys pass their digit as a literal string, and the delete key passes the literal
        // "del".
        view.findViewById(R.id.beins3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_chi("1");
            }
        });

        view.findViewById(R.id.bzwei3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_chi("2");
            }
        });

        view.findViewById(R.id.bdrei3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_chi("3");
            }
        });

        view.findViewById(R.id.bvier3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_chi("4");
            }
        });

        view.findViewById(R.id.bfuenf3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_chi("5");
            }
        });

        view.findViewById(R.id.bsechs3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_chi("6");
            }
        });

        view.findViewById(R.id.bsieben3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_chi("7");
            }
        });

        view.findViewById(R.id.bacht3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_chi("8");
            }
        });

        view.findViewById(R.id.bneun3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_chi("9");
            }
        });

        view.findViewById(R.id.bnull3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_chi("0");
            }
        });

        view.findViewById(R.id.bdel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_chi("del");
            }
        });
    }

    public void add_string_chi(String s) {
        // Defaults to the first field; the checks below switch to whichever of the two fields has
        // focus.
        EditText editText = view.findViewById(R.id.binn);

        if (view.findViewById(R.id.binn).hasFocus())
            editText = view.findViewById(R.id.binn);

        if (view.findViewById(R.id.binl).hasFocus())
            editText = view.findViewById(R.id.binl);


        int startSelection = editText.getSelectionStart();
        // Without a cursor it returns -1; use the end of the text instead
        if (startSelection < 0)
            startSelection = editText.getText().toString().length();

        // Strings are compared by reference, so "del" and "res" match only when passed as the same
        // literals the keypad listeners use; anything else is inserted as text.
        if(s!="del" && s!="res") {
            String str = editText.getText().toString();
            // Inserts at the cursor: "3.5" with the cursor at 3 and key 0 gives "3.50" with the
            // cursor at 4.
            String newStr = str.substring(0, startSelection) + s + str.substring(startSelection, str.length());
            editText.setText(newStr);

            startSelection++;
            editText.setSelection(startSelection);
        }
        else {
            if(s=="del") {
                String str = editText.getText().toString();
                // Deletes the character before the cursor: "3.50" with the cursor at 4 becomes
                // "3.5" with the cursor at 3; at position 0 nothing is removed.
                int pos = startSelection - 1;
                String newStr = str.substring(0, Math.max(pos, 0)) +
                        str.substring(startSelection, str.length());
                editText.setText(newStr);
                editText.setSelection(Math.max(pos, 0));
            }
            else if(s=="res"){
                editText.setText("");
            }
        }
    }

    public void berechnen_chi() {

        double chi = 0;
        if(cumulative.equals("NO")){
            try{

                // Both fields are parsed as doubles, so an empty field raises
                // NumberFormatException.
                chi = GChiDis.getChi(Double.parseDouble(binn_txt.getText().toString()),
                        Double.parseDouble(binl_txt.getText().toString()), false);
            }
            catch (NumberFormatException e){
                // A failure goes on to the caller's error alert, and no result page opens.
                throw e;
            }
            catch (MathException e){
                // MathException is checked, so it is wrapped in an unchecked exception and still
                // reaches the button's catch.
                throw new RuntimeException(e);
            }
        } else {
            try{

                chi = GChiDis.getChi(Double.parseDouble(binn_txt.getText().toString()),
                        Double.parseDouble(binl_txt.getText().toString()), true);
            }
            catch (NumberFormatException e){
                throw e;
            }

            catch (MathException e){
                throw new RuntimeException(e);
            }

        }

        // This runs only after a successful computation. The result fragment gets the value, the
        // "Chi(" label and both raw field texts. It is added over this form with a back-stack
        // entry under the ExponentialDistributionFragment tag.
        addFragmentWithBackstack(R.id.container,
                ExponentialResultFragment.newInstance(chi,"Chi(",binn_txt.getText().toString()
                        , binl_txt.getText().toString()), Constants.ExponentialDistributionFragment);

    }

    ////// ads
    private MaxAdView maxAdView;

    /**
     * Binds the banner view, attaches a listener and requests an ad. Only the loaded callback does
     * anything, making the banner visible, and any exception is printed so the screen still
     * builds.
     */
    private void loadBannerAds(View view){

        try {
            maxAdView = view.findViewById(R.id.applovin_banner);
            maxAdView.setListener(new MaxAdViewAdListener() {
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
            });
            maxAdView.loadAd();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
