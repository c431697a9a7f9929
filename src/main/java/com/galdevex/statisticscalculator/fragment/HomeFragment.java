/*
 * Builds the app's home screen. onCreateView inflates the layout, runs init to bind views and the
 * TinyDB store, then runs clickListners and loads an AppLovin banner. On first launch it shows a
 * welcome dialog that also carries a native ad. clickListners wires three buttons to open other
 * fragments and a fourth to MainActivity.backPressed, then shows at most one one-shot dialog,
 * chosen in a fixed priority order from persisted TinyDB flags. The rateDialog field is shared
 * between the welcome and rating dialogs, and their button listeners read it at click time.
 * onDestroy posts a notification that relaunches MainActivity.
 */
package com.galdevex.statisticscalculator.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;
import com.galdevex.statisticscalculator.MainActivity;
import com.galdevex.statisticscalculator.R;
import com.galdevex.statisticscalculator.baseclass.BaseFragment;
import com.galdevex.statisticscalculator.utils.Constants;
import com.galdevex.statisticscalculator.utils.TinyDB;

public class HomeFragment extends BaseFragment {
    /**
     * Overwritten by every newInstance call, so it refers only to the most recently created
     * instance.
     */
    private static HomeFragment homeFragment;
    private AdView adView;
    private MaxAdView maxAdView;
    private Button stats, statdis, freq,end;
    private TinyDB tinyDB;
    private LinearLayout adContainer;
    private View view;
    private String firstTime = "First";
    private String secondTime = "Second";

    private Button menu;

    /**
     * Set by WelcomeMsg, showRateDialogOnly and showRateDialog. Their listeners dismiss or cancel
     * through this field when clicked, so they act on whichever of these dialogs was assigned here
     * last.
     */
    public AlertDialog rateDialog;
    private ImageView ivOne, ivTwo, ivThree, ivFour;
    public static HomeFragment newInstance() {
        return (homeFragment = new HomeFragment());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is handed back to the fragment framework
        // rather than added to container here.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // init must run first, because clickListners and the welcome check below both read tinyDB
        // and the button fields that init assigns.
        init();
        clickListners();
        loadBannerAds(view);
        // The flag defaults to true, so the dialog shows on first launch. It is cleared straight
        // after WelcomeMsg returns, not when the dialog closes, so closing the app mid-dialog
        // still marks it as shown.
        if (tinyDB.getBoolean(Constants.WelcomeMsg, true)) {
            WelcomeMsg();
            tinyDB.putBoolean(Constants.WelcomeMsg, false);
        }
        return view;
    }

    public void init() {
        // getActivity is non-null here because onCreateView only runs while the fragment is
        // attached.
        tinyDB = new TinyDB(getActivity());
        stats = view.findViewById(R.id.stats);
        statdis = view.findViewById(R.id.statdis);
        freq = view.findViewById(R.id.freq);
        // The end button is bound to the view id ende.
        end = view.findViewById(R.id.ende);
        adContainer = view.findViewById(R.id.banner_container);
    }

    public void clickListners() {
        stats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("button","clicked");
                // Passes a new StatisticsFragment, the container id and its Constants tag to the
                // inherited addFragmentWithBackstack. The other two buttons do the same with their
                // own fragment and tag.
                addFragmentWithBackstack(R.id.container, StatisticsFragment.newInstance(), Constants.StatisticsFragment);
            }
        });

        statdis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragmentWithBackstack(R.id.container, ChoseStatDistributionFragment.newInstance(), Constants.ChoseStatDistributionFragment);
            }
        });

        freq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragmentWithBackstack(R.id.container, FrequencyTableFragment.newInstance(), Constants.FrequencyTableFragment);
            }
        });

        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               MainActivity.backPressed();
            }
        });

        /*All Dialog */
        if (tinyDB.getBoolean(Constants.NewAppAlertMessage, false)) {
            newAppAlert();
            tinyDB.putBoolean(Constants.NewAppAlertMessage, false);
        } else if (tinyDB.getBoolean(Constants.NewVersoinForThisApp, false)) {
            newVersion();
            tinyDB.putBoolean(Constants.NewVersoinForThisApp, false);
        } else if (tinyDB.getBoolean(Constants.FeedBack, false)) {
            FeedBack();
            tinyDB.putBoolean(Constants.FeedBack, false);
        } else if (tinyDB.getBoolean(Constants.RatingAlert, false)) {
            Log.e("values", tinyDB.getBoolean(Constants.NewCheck, false) + " ");
            /*Checking If User already Rate this or disable it from Settings*/
            if (!(tinyDB.getBoolean(Constants.NewCheck, false))) {
                // A true doNotShowRatingsAlert skips the dialog, but RatingAlert is still cleared
                // below, so the request is used up either way.
                if (!(tinyDB.getBoolean(Constants.doNotShowRatingsAlert, false))) {
                    showRateDialogOnly();
                }
                tinyDB.putBoolean(Constants.RatingAlert, false);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Called before super.onDestroy; onDestroy comes before onDetach, so getActivity can still
        // supply the context the notification needs.
        showNotification();
        super.onDestroy();
        MainActivity.backPressed();
    }

private void loadBannerAds(View view) {
    try {
        // Any failure in the lookup, listener setup or load is caught and only printed, so the
        // rest of onCreateView still runs.
        maxAdView = view.findViewById(R.id.applovin_banner);
        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // The banner is made visible only after a successful load. On failure it keeps
                // whatever visibility the layout gives it.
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
                // The failure is only logged. No reload is attempted.
                Log.e("error msg"," "+error.getMessage());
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
        e.printStackTrace();
    }
}

    public void WelcomeMsg() {
        try {
            // A one-element array lets the anonymous listener replace the held ad, since captured
            // locals must be effectively final.
            final MaxAd[] nativeAd = {null};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View view = getLayoutInflater().inflate(R.layout.welcome_dialog_new, null);
            TextView tvWait = view.findViewById(R.id.tvWait);
            TextView tvSettingsMsg = view.findViewById(R.id.tvSettingsMsg);
            ImageView ivStartBtn = view.findViewById(R.id.ivStartBtn);
            ImageView ivSettings = view.findViewById(R.id.ivSettings);
            ImageView ivWelcome = view.findViewById(R.id.ivWelcome);
            LinearLayout llBtn = view.findViewById(R.id.llBtn);

            // getImage turns a drawable name into a resource id, and Glide loads that id into the
            // image view.
            Glide.with(this).load(getImage("settings_screen_image")).into(ivSettings);
            Glide.with(this).load(getImage("welcome_msg")).into(ivWelcome);

            ivStartBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time this can be clicked, rateDialog has been assigned the welcome
                    // dialog below.
                    rateDialog.dismiss();
                }
            });

            LinearLayout llProgressBar = view.findViewById(R.id.llProgressBar);
            FrameLayout nativeAdContainer = view.findViewById(R.id.new_native_ad_container);
            MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader("YOUR_NATIVE_AD_UNIT_ID", getActivity());
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override

                public void onNativeAdLoaded(@androidx.annotation.Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                    try {
                        // Makes the dialog cancelable, hides the waiting text, progress bar and
                        // settings hint, and shows the welcome image and button row, so the user
                        // can continue once the ad is ready.
                        rateDialog.setCancelable(true);
                        llProgressBar.setVisibility(View.GONE);
                        tvWait.setVisibility(View.GONE);
                        tvSettingsMsg.setVisibility(View.GONE);
                        ivSettings.setVisibility(View.GONE);
                        ivWelcome.setVisibility(View.VISIBLE);
                        llBtn.setVisibility(View.VISIBLE);
                        // Cleanup any pre-existing native ad to prevent memory leaks.
                        if (nativeAd[0] != null) {
                            nativeAdLoader.destroy(nativeAd[0]);
                        }

                        // Save ad for cleanup.
                        nativeAd[0] = ad;

                        // Add ad view to view.
                        nativeAdContainer.removeAllViews();
                        nativeAdContainer.addView(nativeAdView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    // Repeats the success path's view changes without placing an ad, so the dialog
                    // still becomes usable and closable when no ad arrives.
                    rateDialog.setCancelable(true);
                    llProgressBar.setVisibility(View.GONE);
                    tvWait.setVisibility(View.GONE);
                    tvSettingsMsg.setVisibility(View.GONE);
                    ivSettings.setVisibility(View.GONE);
                    ivWelcome.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.VISIBLE);

                }

                @Override
                public void onNativeAdClicked(MaxAd ad) {
                    // Optional click callback
                }
            });

            builder.setView(view);
            // Assigned before show and before loadAd, so the ad callbacks and the start button
            // that go through the field find this dialog.
            rateDialog = builder.create();
            // The held ad and the loader are released once the welcome dialog closes.
            rateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Frees the last ad kept by onNativeAdLoaded, if one was loaded, and then
                    // releases the loader itself. Any way of closing the dialog triggers this.
                    if (nativeAd[0] != null) {
                        nativeAdLoader.destroy(nativeAd[0]);
                    }
                    nativeAdLoader.destroy();
                }
            });
            rateDialog.show();
            // Stays non-cancelable until the native ad has loaded or failed.
            rateDialog.setCancelable(false);
            nativeAdLoader.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getIdentifier returns 0 when no drawable with that name exists in the activity's package.
     */
    public int getImage(String imageName) {

        return getResources().getIdentifier(imageName, "drawable", getActivity().getPackageName());
    }

    private void showNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity());
        // Picks a different small icon from Lollipop on, and the other one on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_small_transparent); //set icon for notification
        } else {
            builder.setSmallIcon(R.drawable.logo_new_med); //set icon for notification
        }
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo_new_small));
        builder.setContentTitle(getString(R.string.app_name));//set title of notification
        builder.setContentText("Push to Start Again");//this is notification message
        // The notification is removed from the shade once the user taps it.
        builder.setAutoCancel(true);// makes auto cancel of notification
        Intent notifyIntent = new Intent(getActivity(), MainActivity.class);
        PendingIntent pendingIntent;
        // Android 12 and later require a mutability flag on a PendingIntent, so FLAG_IMMUTABLE is
        // used there. Older versions use FLAG_ONE_SHOT, which lets the intent be sent only once.
        // In both cases, tapping the notification starts MainActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getActivity(), 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(getActivity(), 0, notifyIntent, PendingIntent.FLAG_ONE_SHOT);
        }

        builder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels are required from Android 8.0 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel uses the fixed id "default". Creating a channel whose id already exists
            // makes no second channel, so calling this on every destroy is harmless.
            NotificationChannel notificationChannel = new NotificationChannel("default", "Statistics Calculator Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);

            builder.setChannelId("default");
        }
        // The fixed id 0 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, builder.build()); //generates notification with your notification object
    }

    /**
     * Shows the rating prompt and records the outcome. A rating of 4 or more opens the app's store
     * page. Anything lower, such as 3.5, sets doNotShowRatingsAlert instead. Either way, NewCheck
     * becomes true, so the RatingAlert branch in clickListners shows nothing afterwards.
     */
    private void showRateDialogOnly() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_rate_app, null);
        builder.setView(view);
        RatingBar rb = view.findViewById(R.id.rating_bar);
        TextView tvLater = view.findViewById(R.id.tvLater);
        TextView tvMoreApps = view.findViewById(R.id.tvMoreApps);
        rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating >= 4) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.galdevex.statisticscalculator"));
                    startActivity(intent);
                } else {
                    tinyDB.putBoolean(Constants.doNotShowRatingsAlert, true);
                }
                tinyDB.putBoolean(Constants.NewCheck, true);
                // Cancels through the field, which holds this dialog because it is assigned below
                // before any rating can be made.
                rateDialog.cancel();
            }
        });
        tvMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(intent);
            }
        });
        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with Later writes no flags, so RatingAlert being set again can bring the
                // prompt back.
                rateDialog.dismiss();
            }
        });
        rateDialog = builder.create();
        rateDialog.show();
    }

    /**
     * Same dialog as showRateDialogOnly, but it writes no TinyDB flags. A low rating just closes
     * it, and a rating of 4 or more also opens the store page.
     */
    private void showRateDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_rate_app, null);
        builder.setView(view);
        RatingBar rb = view.findViewById(R.id.rating_bar);
        TextView tvLater = view.findViewById(R.id.tvLater);
        TextView tvMoreApps = view.findViewById(R.id.tvMoreApps);
        rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating >= 4) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.galdevex.statisticscalculator"));
                    startActivity(intent);
                }
                rateDialog.cancel();
            }
        });
        tvMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                startActivity(intent);
            }
        });
        tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });
        rateDialog = builder.create();
        rateDialog.show();
    }

    public void newAppAlert() {
        // This local Dialog hides the rateDialog field, so both listeners here close this dialog
        // and leave the field unchanged.
        final Dialog rateDialog = new Dialog(getActivity());
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.dialog_new_app_alert);
        // Stretches the dialog window to the full screen width while its height follows the
        // content.
        rateDialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        TextView tvRemLater = rateDialog.findViewById(R.id.tvRemLater);
        TextView tvRateNow = rateDialog.findViewById(R.id.tvRateNow);
        TextView textView = rateDialog.findViewById(R.id.tvAppMsg);
        // The message is whatever text is stored under NewAppMessage.
        textView.setText(tinyDB.getString(Constants.NewAppMessage));
        tvRemLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });
        tvRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The value stored under NewVersionUrl is appended as the id in the market URI.
                intent.setData(Uri.parse("market://details?id=" + tinyDB.getString(Constants.NewVersionUrl)));
                startActivity(intent);
                rateDialog.dismiss();
            }
        });
        rateDialog.show();
    }

    /**
     * Works like newAppAlert with a different layout. It reads the same NewAppMessage and
     * NewVersionUrl keys, and puts the text into tvMsg.
     */
    public void newVersion() {
        final Dialog rateDialog = new Dialog(getActivity());
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.dialog_new_version);
        rateDialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        TextView tvRemLater = rateDialog.findViewById(R.id.tvRemLater);
        TextView tvRateNow = rateDialog.findViewById(R.id.tvRateNow);
        TextView textView = rateDialog.findViewById(R.id.tvMsg);
        textView.setText(tinyDB.getString(Constants.NewAppMessage));
        tvRemLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });
        tvRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + tinyDB.getString(Constants.NewVersionUrl)));
                startActivity(intent);
                rateDialog.dismiss();
            }
        });
        rateDialog.show();
    }

    public void FeedBack() {
        final Dialog rateDialog = new Dialog(getActivity());
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.dialog_feedback);
        rateDialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        TextView tvRemLater = rateDialog.findViewById(R.id.tvRemLater);
        TextView tvRateNow = rateDialog.findViewById(R.id.tvRateNow);
        tvRemLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });
        tvRateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                // The subject and body are prefilled as extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Statistics Calculator FeedBack");
                intent.putExtra(Intent.EXTRA_TEXT, "Write Your ValueAble FeedBack.");
                // A chooser is shown so the user picks the email app each time. The dialog is
                // dismissed right after the chooser is launched.
                startActivity(Intent.createChooser(intent, "Send Email"));
                rateDialog.dismiss();
            }
        });
        rateDialog.show();
    }
}
