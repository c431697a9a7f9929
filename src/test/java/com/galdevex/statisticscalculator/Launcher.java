package com.galdevex.statisticscalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app on its host here: Robolectric launches MainActivity, or the activity that
 * -Dactivity names below this package (activities.StartCalculator, activities.StartCalculatorNew),
 * with the manifest's BaseClass as the Application, and this prints the buttons of the screen it
 * shows. Not a test: the README's start commands run it with -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(Class.forName(getClass().getPackage().getName()
                + "." + System.getProperty("activity", "MainActivity")).asSubclass(Activity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(activity.getTitle() + " started, application "
                + RuntimeEnvironment.getApplication().getClass().getName());
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
