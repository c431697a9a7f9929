/*
 * Hosts the app's main screen. onCreate inflates the layout, adds the home fragment with a
 * back-stack entry, stores itself in the static ins and starts loading an interstitial ad, which
 * is shown as soon as it loads. The options menu opens an email composer for feedback, the store
 * listing for rating (falling back to the web page) or a share chooser with a store link.
 * WelcomeMsg builds a welcome dialog that cannot be cancelled while a native ad loads; when the
 * load succeeds or fails, the welcome image and start button appear. Static backPressed lets other
 * code finish the current instance through ins.
 */
package com.galdevex.statisticscalculator;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.galdevex.statisticscalculator.baseclass.BaseActivity;
import com.galdevex.statisticscalculator.fragment.HomeFragment;
import com.galdevex.statisticscalculator.utils.Constants;
import com.galdevex.statisticscalculator.utils.TinyDB;

public class MainActivity extends BaseActivity implements InterstitialAdListener {
    /**
     * Set in onCreate and cleared in onDestroy; it refers to the instance that last ran onCreate
     * while that instance lives.
     */
    public static MainActivity ins;
    private String firstTime = "First";
    private String secondTime = "Second";
    private TinyDB tinyDB;
    /**
     * Holds the welcome dialog built by WelcomeMsg; the start button, the native-ad callbacks and
     * the dismiss listener all reach the dialog through this field, so it must be assigned before
     * any of them runs.
     */
    public AlertDialog rateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tinyDB = new TinyDB(MainActivity.this);

        // Puts the home fragment into R.id.container, tagged with Constants.HomeFragment and
        // recorded on the back stack.
        addFragmentWithBackstack(R.id.container, HomeFragment.newInstance(), Constants.HomeFragment);
        ins = this;
        // Runs on every creation, including recreations such as rotation, so each new instance
        // loads and shows its own interstitial.
        loadInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already hold ins; only this instance's reference is dropped.
        if (ins == this) {
            ins = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item starts an external activity and then still returns the superclass
        // result.
        switch (item.getItemId()) {
            case R.id.feedback:
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps, with the
                // subject and body already filled in.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@feedback.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Statistics Calculator FeedBack");
                intent.putExtra(Intent.EXTRA_TEXT, "Write Your ValueAble FeedBack.");
                startActivity(Intent.createChooser(intent, "Send Email"));
                break;
            case R.id.rateUs:
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.galdevex.statisticscalculator"));
                try {
                    startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    // Without an app-store app, the same listing opens on the web.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.galdevex.statisticscalculator")));
                }
                break;
            case R.id.shareApp:
                // Shares plain text whose body ends with the web store link, so it opens even
                // where no store app is installed.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                String shareMessage = "\nUsing Awesome for Calculating Kilometers \n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.galdevex.statisticscalculator" + "\n\n";
                share.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(share, "choose one"));
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes whichever instance last ran onCreate; calling this before any onCreate, or after
     * that instance's onDestroy, throws a NullPointerException.
     */
    public static void backPressed() {
        ins.finish();
    }

    public void WelcomeMsg() {
        try {
            // One-element array, because the anonymous listeners may only capture effectively
            // final locals but still need to replace the ad they hold.
            MaxAd[] nativeAd = {null};
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
            View dialogView = getLayoutInflater().inflate(R.layout.welcome_dialog_new, null);
            TextView tvWait = dialogView.findViewById(R.id.tvWait);
            TextView tvSettingsMsg = dialogView.findViewById(R.id.tvSettingsMsg);
            ImageView ivStartBtn = dialogView.findViewById(R.id.ivStartBtn);
            ImageView ivSettings = dialogView.findViewById(R.id.ivSettings);
            ImageView ivWelcome = dialogView.findViewById(R.id.ivWelcome);
            LinearLayout llBtn = dialogView.findViewById(R.id.llBtn);
            // getImage resolves these drawables by name at run time.
            Glide.with(MainActivity.this).load(getImage("settings_screen_image")).into(ivSettings);
            Glide.with(MainActivity.this).load(getImage("welcome_msg")).into(ivWelcome);
            ivStartBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing also fires the dismiss listener set below, which releases the
                    // native ad and the loader.
                    rateDialog.dismiss();
                }
            });
            LinearLayout llProgressBar = dialogView.findViewById(R.id.llProgressBar);
            FrameLayout nativeAdContainer = dialogView.findViewById(R.id.new_native_ad_container);
            MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", this);
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                    try {
                        // Until a load succeeds or fails, the dialog cannot be cancelled; this
                        // callback then replaces the waiting views with the welcome image and
                        // buttons.
                        rateDialog.setCancelable(true);
                        llProgressBar.setVisibility(View.GONE);
                        tvWait.setVisibility(View.GONE);
                        tvSettingsMsg.setVisibility(View.GONE);
                        ivSettings.setVisibility(View.GONE);
                        ivWelcome.setVisibility(View.VISIBLE);
                        llBtn.setVisibility(View.VISIBLE);
                        // A later load replaces the earlier ad, which is destroyed first so that
                        // only one ad is held at a time.
                        if (nativeAd[0] != null) {
                            nativeAdLoader.destroy(nativeAd[0]);
                        }
                        nativeAd[0] = ad;
                        nativeAdContainer.removeAllViews();
                        nativeAdContainer.addView(nativeAdView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    // A failed load leaves the same layout as a successful one, only without an
                    // ad, so the waiting views do not stay on screen.
                    rateDialog.setCancelable(true);
                    llProgressBar.setVisibility(View.GONE);
                    tvWait.setVisibility(View.GONE);
                    tvSettingsMsg.setVisibility(View.GONE);
                    ivSettings.setVisibility(View.GONE);
                    ivWelcome.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.VISIBLE);

                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {
                    // Optional click callback
                }
            });
            alertDialog.setView(dialogView);
            rateDialog = alertDialog.create();
            // The held ad and the loader are released once the welcome dialog closes.
            rateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (nativeAd[0] != null) {
                        nativeAdLoader.destroy(nativeAd[0]);
                    }
                    nativeAdLoader.destroy();
                }
            });
            // The dialog is shown and then made non-cancelable, and the ad load starts last, so
            // rateDialog is already assigned when a load callback reads it.
            rateDialog.show();
            rateDialog.setCancelable(false);
            nativeAdLoader.loadAd();
        }catch (Exception e){
            // Any exception while building or showing the dialog is only printed; the caller gets
            // no signal.
            e.printStackTrace();
        }
    }

    public int getImage(String imageName) {

        // getIdentifier returns 0 when no drawable has this name.
        return getResources().getIdentifier(imageName, "drawable", getPackageName());
    }

    private MaxAdView maxAdView;

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load is only logged; no retry follows.
        Log.e("Error Interstitial", " " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the interstitial as soon as it finishes loading, with no other trigger.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    private void loadInterstitialAd() {
        // The activity is both the ad's context and its listener.
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }
    private InterstitialAd interstitialAd;
}
