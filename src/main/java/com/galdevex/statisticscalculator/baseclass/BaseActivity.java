/*
 * Gives activities shared helpers that add or replace a fragment in a container view through their
 * own support fragment manager, with or without a back-stack entry, and that set a TextView's
 * typeface from a font file in the app assets.
 */
package com.galdevex.statisticscalculator.baseclass;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class BaseActivity extends AppCompatActivity {

    /**
     * Add keeps whatever already sits in the container beneath the new fragment; the back-stack
     * entry, named by the tag, lets a back press or popBackStack undo the add.
     */
    public void addFragmentWithBackstack(int container, Fragment fragment, String TAG)
    {
        getSupportFragmentManager().beginTransaction().add(container, fragment,TAG).addToBackStack(TAG).commit();
    }
    public void addFragment(int container, Fragment fragment, String TAG)
    {
        getSupportFragmentManager().beginTransaction().add(container, fragment,TAG).commit();
    }
    /**
     * Replace first removes the fragments now in the container; with the back-stack entry, a pop
     * restores them.
     */
    public void replaceFragmentWithBackstack(int container, Fragment fragment, String TAG)
    {
        getSupportFragmentManager().beginTransaction().replace(container, fragment,TAG).addToBackStack(TAG).commit();
    }
    public void replaceFragment(int container, Fragment fragment, String TAG)
    {
        getSupportFragmentManager().beginTransaction().replace(container, fragment,TAG).commit();
    }

    public void setTypeFace(TextView textView, String path, Activity activity){

        Typeface typeface = Typeface.createFromAsset(activity.getAssets(),path);
        textView.setTypeface(typeface);

    }

}
