/*
 * Gives fragments the same helpers as the activity base class, run through the host activity's
 * support fragment manager, plus a stock error dialog that the calculator fragments show when
 * input cannot be parsed or computed.
 */
package com.galdevex.statisticscalculator.baseclass;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galdevex.statisticscalculator.R;

public class BaseFragment extends Fragment {

    /**
     * Each helper goes through getActivity(), so it may only be called while this fragment is
     * attached to an activity.
     */
    public void addFragmentWithBackstack(int container, Fragment fragment, String TAG)
    {
        getActivity().getSupportFragmentManager().beginTransaction().add(container, fragment,TAG).addToBackStack(TAG).commit();
    }
    public void addFragment(int container, Fragment fragment, String TAG)
    {
        getActivity().getSupportFragmentManager().beginTransaction().add(container, fragment,TAG).commit();
    }
    public void replaceFragmentWithBackstack(int container, Fragment fragment, String TAG)
    {
        getActivity().getSupportFragmentManager().beginTransaction().replace(container, fragment,TAG).addToBackStack(TAG).commit();
    }
    public void replaceFragment(int container, Fragment fragment, String TAG)
    {
        getActivity().getSupportFragmentManager().beginTransaction().replace(container, fragment,TAG).commit();
    }

    public void setTypeFace(TextView textView, String path, Fragment fragment){

        // The assets come from the given fragment's activity, which must be attached at the time
        // of the call.
        Typeface typeface = Typeface.createFromAsset(fragment.getActivity().getAssets(),path);
        textView.setTypeface(typeface);

    }

    /**
     * Shows a titled dialog with a fixed message and the app logo; the OK listener is empty, so
     * pressing OK only closes the dialog.
     */
    public void showErrorAlert(Context context){

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Error");
        alertDialog.setMessage("The value is not correct!");

        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog.setIcon(R.drawable.logo_new_small);
        alertDialog.show();
    }

}
