/*
 * Shows a form for the binomial distribution with three numeric fields, an on-screen digit keypad
 * and a banner ad. onCreateView inflates the layout, then init binds the views, click wires every
 * button and loadBannerAds starts the banner, in that order, since click uses the views init has
 * looked up. The two calculate buttons differ only in the cumulative flag they store before
 * calling berechnen_bin, which parses the fields, asks GBinomialDis for the value and pushes a
 * result fragment; any exception there ends in BaseFragment's error dialog. Keypad buttons edit
 * whichever field has focus through add_string_bin.
 */
package com.galdevex.statisticscalculator.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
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
import com.galdevex.statisticscalculator.activities.GBinomialDis;
import com.galdevex.statisticscalculator.baseclass.BaseFragment;
import com.galdevex.statisticscalculator.utils.Constants;

import org.apache.commons.math.MathException;

public class BinomialDistributionFragment extends BaseFragment {

    private View view;
    /**
     * newInstance stores each new instance here as well as returning it.
     */
    private static BinomialDistributionFragment binomialDistributionFragment;
    private Button btnCal,exit,btnCal2;
    private EditText bink_txt,binn_txt,binl_txt;
    /**
     * The calculate buttons set this to "NO" or "YES" just before berechnen_bin reads it; any
     * value other than "NO" takes the cumulative branch.
     */
    private String cumulative = "";
    private LinearLayout adContainer;
    private AdView adView;
    public static BinomialDistributionFragment newInstance(){
        binomialDistributionFragment = new BinomialDistributionFragment();
        return binomialDistributionFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in the view field because init, click and add_string_bin all
        // look views up through it.
        view = inflater.inflate(R.layout.fragment_binomial, container, false);
        init();
        click();
        loadBannerAds(view);
        return view;
    }

    public void init(){

        adContainer = view.findViewById(R.id.banner_container);
        exit = view.findViewById(R.id.exitbutton);
        btnCal = view.findViewById(R.id.buttoncalc);
        btnCal2 = view.findViewById(R.id.buttoncalc2);

        bink_txt = view.findViewById(R.id.bink);
        binn_txt = view.findViewById(R.id.binn);
        binl_txt = view.findViewById(R.id.binl);

        // These flags let the system keyboard enter a sign and a decimal point, while the
        // on-screen keypad inserts only digits.
        bink_txt. setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binn_txt. setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binl_txt. setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // The n field starts focused, so keypad input goes there until the user picks another
        // field.
        binn_txt.requestFocus();


    }

    public void click(){

        btnCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag must be set before the call, because berechnen_bin reads it to choose
                // the non-cumulative branch.
                cumulative = "NO";
                try {
                    berechnen_bin();
                }catch (Exception e){
                    // Catches everything berechnen_bin lets out, including a NumberFormatException
                    // for an empty field or for a decimal in the k field, such as "2.5", which
                    // Integer.parseInt rejects.
                    showErrorAlert(getContext());

                }

            }
        });

        btnCal2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // "YES" selects the cumulative computation in berechnen_bin.
                cumulative = "YES";
                try {
                    berechnen_bin();
                }catch (Exception e){

                    showErrorAlert(getContext());
                }

            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pops the host activity's latest back-stack transaction, returning to the
                // previous screen.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        // Each digit key passes its digit as a literal string; the delete key passes the literal
        // "del".
        view.findViewById(R.id.beins3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_bin("1");
            }
        });

        view.findViewById(R.id.bzwei3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_bin("2");
            }
        });

        view.findViewById(R.id.bdrei3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_bin("3");
            }
        });

        view.findViewById(R.id.bvier3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_bin("4");
            }
        });

        view.findViewById(R.id.bfuenf3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_bin("5");
            }
        });

        view.findViewById(R.id.bsechs3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_bin("6");
            }
        });

        view.findViewById(R.id.bsieben3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_bin("7");
            }
        });

        view.findViewById(R.id.bacht3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_bin("8");
            }
        });

        view.findViewById(R.id.bneun3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_bin("9");
            }
        });

        view.findViewById(R.id.bnull3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_bin("0");
            }
        });

        view.findViewById(R.id.bdel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                add_string_bin("del");
            }
        });
    }

    public void add_string_bin(String s) {

        // Defaults to the k field; the checks below switch to whichever of the three fields has
        // focus, and only one view in the window can hold focus at a time.
        EditText editText = view.findViewById(R.id.bink);

        if (view.findViewById(R.id.bink).hasFocus())
            editText = view.findViewById(R.id.bink);

        if (view.findViewById(R.id.binn).hasFocus())
            editText = view.findViewById(R.id.binn);

        if (view.findViewById(R.id.binl).hasFocus())
            editText = view.findViewById(R.id.binl);


        int startSelection = editText.getSelectionStart();
        // Without a cursor it returns -1; use the end of the text instead
        if (startSelection < 0)
            startSelection = editText.getText().toString().length();

        // Strings are compared by reference, so "del" and "res" are recognised only when passed as
        // the same literals the keypad listeners use; any other string is inserted as text.
        if(s!="del" && s!="res") {
            String str = editText.getText().toString();
            // Inserts at the cursor: with "12" and the cursor at 1, pressing 5 gives "152" and
            // moves the cursor to 2.
            String newStr = str.substring(0, startSelection) + s + str.substring(startSelection, str.length());
            editText.setText(newStr);

            startSelection++;
            editText.setSelection(startSelection);
        }
        else {
            if(s=="del") {
                String str = editText.getText().toString();
                // Removes the character before the cursor: "152" with the cursor at 2 becomes "12"
                // with the cursor at 1; at position 0 the clamp leaves the text unchanged.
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

    public void berechnen_bin() {

        double binomial = 0;

        if(cumulative.equals("NO")){
            try{
                // The n field goes in parsed as a double, the k field as an int and the third
                // field as a double, followed by false for the non-cumulative value.
                binomial = GBinomialDis.getBinomial(Double.parseDouble(binn_txt.getText().toString()),
                        Integer.parseInt(bink_txt.getText().toString()),
                        Double.parseDouble(binl_txt.getText().toString()), false);
            }
            catch (NumberFormatException e){
                // A parse or math failure goes on to the caller's error alert, and no result page
                // opens.
                throw e;
            }
            catch (MathException e){
                // MathException is checked, so it is wrapped in an unchecked exception that the
                // button's catch still handles.
                throw new RuntimeException(e);
            }
        } else {
            try{

                binomial = GBinomialDis.getBinomial(Double.parseDouble(binn_txt.getText().toString()),
                        Integer.parseInt(bink_txt.getText().toString()),
                        Double.parseDouble(binl_txt.getText().toString()), true);
                // Logs the cumulative result; the non-cumulative branch logs nothing.
                Log.e("binomial"," "+ binomial);

            }
            catch (NumberFormatException e){
                throw e;
            }

            catch (MathException e){
                throw new RuntimeException(e);
            }

        }

        // This runs only when the computation succeeded. The result screen gets the value, the
        // "Binomial(" label and the raw k, n and third-field texts, in that order. It is added
        // over this fragment with a back-stack entry, so back returns to the filled form.
        addFragmentWithBackstack(R.id.container, DistributionsResultFragment.newInstance(binomial,"Binomial(",
                bink_txt.getText().toString(), binn_txt.getText().toString(), binl_txt.getText().toString()),Constants.DistributionsResultFragment);

    }

////// ads
    private MaxAdView maxAdView;

    /**
     * Binds the banner view, attaches a listener and requests an ad. Only the loaded callback does
     * anything, making the banner visible, and the catch just prints the stack trace so an ad
     * failure does not stop the screen from being built.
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
