/*
 * Shows the menu of distribution calculators and a banner ad. onCreateView inflates the layout
 * first, then init, click and loadBannerAds run in that order, and all three read the stored view.
 * Each distribution button creates a fresh screen and passes it to addFragmentWithBackstack with a
 * tag from Constants. The end button pops the back stack. The banner becomes visible only after a
 * load succeeds.
 */
package com.galdevex.statisticscalculator.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.AdView;
import com.galdevex.statisticscalculator.R;
import com.galdevex.statisticscalculator.baseclass.BaseFragment;
import com.galdevex.statisticscalculator.utils.Constants;

public class ChoseStatDistributionFragment extends BaseFragment {
    /**
     * newInstance overwrites this field with each new instance, so it holds only the latest one.
     */
    private static ChoseStatDistributionFragment choseStatDistributionFragment;
    private View view;

    private LinearLayout adContainer;
    private AdView adView;
    private MaxAdView maxAdView;

    /**
     * Takes no arguments, so this screen carries no input state.
     */
    public static ChoseStatDistributionFragment newInstance() {
        choseStatDistributionFragment = new ChoseStatDistributionFragment();
        return choseStatDistributionFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without being attached. init, click and loadBannerAds all read
        // this field, so they must run after this line.
        this.view = inflater.inflate(R.layout.fragment_statistics_distributions, container, false);
        init();
        click();
        loadBannerAds(view);
        return this.view;
    }


    public void init() {
        adContainer = view.findViewById(R.id.banner_container);
    }

    /**
     * Each of the seven distribution buttons builds a fresh fragment through that class's
     * newInstance. It hands the fragment to addFragmentWithBackstack with R.id.container and its
     * own Constants tag.
     */
    public void click() {
        Button bin, nor, exp, poi, chi, t, f, end;
        bin = view.findViewById(R.id.bindis);
        nor = view.findViewById(R.id.nordis);
        exp = view.findViewById(R.id.expdis);
        poi = view.findViewById(R.id.poidis);
        chi = view.findViewById(R.id.chidis);
        t = view.findViewById(R.id.tdis);
        f = view.findViewById(R.id.fdis);
        end = view.findViewById(R.id.ende);

        bin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragmentWithBackstack(R.id.container,BinomialDistributionFragment.newInstance(),Constants.BinomialDistributionFragment);
            }
        });

        nor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFragmentWithBackstack(R.id.container,NormalDistributionFragment.newInstance(),Constants.NormalDistributionFragment);
            }
        });

        exp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFragmentWithBackstack(R.id.container,ExponentialDistributionFragment.newInstance(),Constants.ExponentialDistributionFragment);
            }
        });

        poi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFragmentWithBackstack(R.id.container,PoissonDistributionFragment.newInstance(),Constants.PoissonDistributionFragment);
            }
        });

        chi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFragmentWithBackstack(R.id.container,ChiDistributionFragment.newInstance(),Constants.ChiDistributionFragment);
            }
        });

        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFragmentWithBackstack(R.id.container,TdistributionFragment.newInstance(),Constants.TdistributionFragment);
            }
        });

        f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFragmentWithBackstack(R.id.container,FdistributionFragment.newInstance(),Constants.FdistributionFragment);
            }
        });

        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the top back-stack entry, which returns to the screen shown before this
                // menu.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Only onAdLoaded acts, by making the banner visible. After a failed load the banner keeps
     * whatever visibility the layout gives it.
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
                    // Reads the field, not a local. The field is assigned before the listener is
                    // registered.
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
