/*
 * Shows one result text in a single-row table under a fixed heading, with a back button and a
 * banner ad. newInstance stores the text in the arguments bundle, onCreate reads it into result,
 * and onCreateView then runs init, setValues and loadBannerAds in that order. setValues needs the
 * table that init looks up, so init must come first.
 */
package com.galdevex.statisticscalculator.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.AdView;
import com.galdevex.statisticscalculator.R;
import com.galdevex.statisticscalculator.baseclass.BaseFragment;

public class StatResultFragment extends BaseFragment {
    private View view;
    private LinearLayout adContainer;
    private MaxAdView maxAdView;
    private AdView adView;
    /**
     * Holds the instance that newInstance built most recently; each call replaces it.
     */
    private static StatResultFragment statResultFragment;
    private Button exit;
    /**
     * Read from the arguments in onCreate, so a recreated fragment shows its own text again.
     */
    private String result;

    private TextView tvSolution;
    private TableLayout tableLayout;

    /**
     * onCreate reads the arguments this method sets, so a fragment created any other way has no
     * bundle to read from.
     */
    public static StatResultFragment newInstance(String strResult) {
        statResultFragment = new StatResultFragment();
        Bundle args = new Bundle();
        args.putString("result", strResult);
        statResultFragment.setArguments(args);
        return statResultFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        result = getArguments().getString("result");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_stat_result, container, false);
        init();
        setValues();
        loadBannerAds(view);
        return view;
    }

    public void init() {
        adContainer = view.findViewById(R.id.banner_container);
        tableLayout = view.findViewById(R.id.myTableLayout);
        exit = view.findViewById(R.id.backbutton);
        tvSolution = view.findViewById(R.id.solutiontxt);

        // The heading is fixed; the only varying content is the result text.
        tvSolution.setText("Statistic Result");

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Pops the back stack, returning to the screen that added this one.
                 getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    public void setValues() {
        // Builds the table content in code: one row with one text cell holding the whole result
        // string.
        TableRow tr1 = new TableRow(getContext());
        TextView tvCol1 = new TextView(getContext());
        tvCol1.setText(result);
        // The cell uses the row2 background, dark gray text at 20sp and a minimum width of 100
        // pixels.
        tvCol1.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        tvCol1.setTextColor(Color.rgb(40, 40, 40));
        tvCol1.setMinWidth(100);
        tvCol1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tr1.addView(tvCol1);
        // The row fills the table's width and wraps its height to fit the text.
        tableLayout.addView(tr1, new TableLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        tvCol1.getWidth();
    }


    /**
     * Errors such as a missing banner view are printed and ignored, so the result still shows
     * without an ad.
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
