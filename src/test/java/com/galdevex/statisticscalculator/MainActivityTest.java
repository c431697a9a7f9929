/*
 * Robolectric tests of MainActivity. Each test seeds the default SharedPreferences that the app's
 * TinyDB reads, starts the activity and drains the main looper. It then checks the dialog shown,
 * the intents started, the stored flags or the posted notification. Preferences written inside one
 * test persist across that test's repeated starts, so the order of starts and flag writes within a
 * method matters.
 */
package com.galdevex.statisticscalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galdevex.statisticscalculator.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs every task queued on the paused main looper. Work that the activity or its dialogs post
     * is visible only after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates, starts and resumes a fresh MainActivity. It then drains the looper so the start-up
     * dialog chosen from the stored flags is already showing.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    /** Sets stored flags as the app's own TinyDB reads them; the welcome dialog is already past. */
    private static void flags(String... keys) {
        // Seeds the notice text and the package id that the notice dialogs display and open. The
        // asserts below compare against these two values.
        android.content.SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(Constants.WelcomeMsg, false)
                .putString(Constants.NewAppMessage, "Try our new app")
                .putString(Constants.NewVersionUrl, "com.example.next");
        // Keys are only ever set to true here, never cleared. A flag from an earlier call stays
        // true unless the app itself cleared it.
        for (String key : keys) editor.putBoolean(key, true);
        // commit writes synchronously, so the next started activity reads the new values.
        editor.commit();
    }

    /**
     * Reading with a default of false means a removed key and a key set to false look the same.
     */
    private static boolean stored(String key) {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean(key, false);
    }

    /**
     * Consumes the oldest started intent still queued. If none is queued, this throws
     * NullPointerException.
     */
    private static String startedData(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void startsOnHomeWithWelcomeDialogThatOpensOnceTheAdAnswers() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Statistics", ((Button) activity.findViewById(R.id.stats)).getText().toString());
        assertEquals("Distributions", ((Button) activity.findViewById(R.id.statdis)).getText().toString());
        assertEquals("Frequency table", ((Button) activity.findViewById(R.id.freq)).getText().toString());
        assertEquals("End", ((Button) activity.findViewById(R.id.ende)).getText().toString());

        AlertDialog welcome = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(welcome.isShowing());
        // The checks on cancelability and on button versus wait-text visibility hold only after
        // the queued work has run.
        idle();
        assertTrue(shadowOf(welcome).isCancelable());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.llBtn).getVisibility());
        assertEquals(View.GONE, welcome.findViewById(R.id.tvWait).getVisibility());
        welcome.findViewById(R.id.ivStartBtn).performClick();
        assertFalse(welcome.isShowing());

        // The welcome flag is cleared, so the next start shows no dialog.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void optionsMenuStartsMailStoreAndShareIntents() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.feedback);
        // Feedback wraps a SENDTO intent in a chooser, so the mail intent is read from
        // EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent sendTo = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sendTo.getAction());
        assertEquals("mailto", sendTo.getData().getScheme());

        shadowOf(activity).clickMenuItem(R.id.rateUs);
        assertEquals("market://details?id=com.galdevex.statisticscalculator", startedData(activity));

        // Share is also wrapped in a chooser, and its text carries this app's package id.
        shadowOf(activity).clickMenuItem(R.id.shareApp);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.galdevex.statisticscalculator"));
    }

    @Test
    public void noticesOpenOnceEachInTheOrderTheFlagsAreChecked() {
        // All four flags are set at once. Each start shows only the first flag still true, in the
        // order new app, new version, feedback, rating, and clears that flag. Four starts step
        // through them, and a fifth shows nothing.
        flags(Constants.NewAppAlertMessage, Constants.NewVersoinForThisApp, Constants.FeedBack, Constants.RatingAlert);

        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Try our new app", ((TextView) dialog.findViewById(R.id.tvAppMsg)).getText().toString());
        // The shown flag is cleared while the next one stays set, which proves that each start
        // shows one notice.
        assertFalse(stored(Constants.NewAppAlertMessage));
        assertTrue(stored(Constants.NewVersoinForThisApp));

        start();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Try our new app", ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
        assertFalse(stored(Constants.NewVersoinForThisApp));

        start();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Send feedback", ((TextView) dialog.findViewById(R.id.tvRateNow)).getText().toString());
        assertFalse(stored(Constants.FeedBack));

        start();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.rating_bar) instanceof RatingBar);
        assertFalse(stored(Constants.RatingAlert));

        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noticeButtonsOpenTheStoreOrMailAndClose() {
        flags(Constants.NewAppAlertMessage);
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On the new-app notice, tvRateNow opens the store page of the seeded package id.
        dialog.findViewById(R.id.tvRateNow).performClick();
        assertEquals("market://details?id=com.example.next", startedData(activity));
        assertFalse(dialog.isShowing());

        // The earlier start already cleared NewAppAlertMessage, so only the new-version flag is
        // true here.
        flags(Constants.NewVersoinForThisApp);
        activity = start();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvRemLater).performClick();
        assertFalse(dialog.isShowing());
        // Remind-later only dismisses the dialog and starts no intent.
        assertNull(shadowOf(activity).getNextStartedActivity());

        flags(Constants.FeedBack);
        activity = start();
        dialog = ShadowDialog.getLatestDialog();
        // On the feedback notice, the same tvRateNow view opens the mail chooser instead of the
        // store.
        dialog.findViewById(R.id.tvRateNow).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ratingDialogButtonsAndRatings() {
        flags(Constants.RatingAlert);
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tvMoreApps opens the developer's store listing without closing the dialog before the
        // rating below.
        dialog.findViewById(R.id.tvMoreApps).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", startedData(activity));
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
        // The rating listener fires on setRating. Four stars lead to this app's store page, while
        // three stars, tried below, start nothing.
        assertEquals("market://details?id=com.galdevex.statisticscalculator", startedData(activity));
        assertFalse(dialog.isShowing());
        assertTrue(stored(Constants.NewCheck));
        assertFalse(stored(Constants.doNotShowRatingsAlert));

        // Once rated, a later RatingAlert opens nothing.
        flags(Constants.RatingAlert);
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());

        // Setting NewCheck back to false is enough for the next start to show the rating dialog
        // again.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(Constants.NewCheck, false).commit();
        start();
        dialog = ShadowDialog.getLatestDialog();
        // Later only closes the dialog, leaving NewCheck false so the dialog can return.
        dialog.findViewById(R.id.tvLater).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(stored(Constants.NewCheck));

        // RatingAlert is set again because showing the dialog clears it, as the order test shows.
        flags(Constants.RatingAlert);
        activity = start();
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar)).setRating(3);
        // A low rating opens nothing but still sets both flags, so the dialog is not offered
        // again.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(stored(Constants.doNotShowRatingsAlert));
        assertTrue(stored(Constants.NewCheck));
    }

    @Test
    public void endFinishesAndPostsTheNotificationThatReopensTheApp() {
        // The controller is kept so the test can drive the activity through its remaining
        // lifecycle after the click.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.ende).performClick();
        assertTrue(activity.isFinishing());
        // The notification is read only after the activity has been paused, stopped and destroyed.
        controller.pause().stop().destroy();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Push to Start Again", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Statistics Calculator", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("default", notification.getChannelId());
        // The content intent targets MainActivity, so tapping the notification starts the app
        // again.
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void interstitialIsLoadedWithTheActivityAsListenerAndLogsNoFill() {
        start();
        // The ad request gets no fill under Robolectric. A "No fill" entry under this log tag
        // shows that the load ran and its failure was reported.
        assertTrue(ShadowLog.getLogsForTag("Error Interstitial").stream().anyMatch(log -> log.msg.contains("No fill")));
    }
}
