/*
 * Shows a result as a two-row table. The top row is a header built from a type prefix and three
 * input strings, and the row below it holds the computed value. newInstance puts the value and
 * texts into the fragment arguments, onCreate copies them into fields, and onCreateView appends
 * both rows to the table from the layout. A back button pops this screen off the back stack.
 */
package com.galdevex.statisticscalculator.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdevex.statisticscalculator.R;
import com.galdevex.statisticscalculator.baseclass.BaseFragment;

public class DistributionsResultFragment extends BaseFragment {
    private static DistributionsResultFragment distributionsResultFragment;
    private View view;
    private String type,binl_txt,binn_txt,bink_txt;
    private Double values;

    /**
     * Inputs are kept in the fragment arguments and read in onCreate, so each instance, recreated
     * ones too, shows its own input.
     */
    public static DistributionsResultFragment newInstance(Double value, String binomial, String k_txt, String n_txt, String l_txt) {
        // value must not be null. putDouble takes a primitive, so unboxing a null Double throws
        // NullPointerException here.
        Bundle args = new Bundle();
        args.putString("type", binomial);
        args.putDouble("values", value);
        args.putString("bink_txt", k_txt);
        args.putString("binn_txt", n_txt);
        args.putString("binl_txt", l_txt);
        distributionsResultFragment = new DistributionsResultFragment();
        distributionsResultFragment.setArguments(args);
        return distributionsResultFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type=getArguments().getString("type");
        // getDouble yields 0.0 if the key is absent; newInstance always sets it.
        values=getArguments().getDouble("values");
        bink_txt=getArguments().getString("bink_txt");
        binn_txt=getArguments().getString("binn_txt");
        binl_txt=getArguments().getString("binl_txt");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.distribution_result_fragment, container, false);
        Button exit=view.findViewById(R.id.backbutton);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the top back-stack entry and returns to the input screen.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        //Result

        TableLayout tl = view.findViewById(R.id.myTableLayout);

        TableRow p12 = new TableRow(getContext());
        TextView tv12 = new TextView(getContext());
        // The order is n, k, l, which differs from the newInstance parameter order. For example,
        // type "Binomial(" with n "10", k "3" and l "0.5" gives "Binomial(10,3,0.5)".
        tv12.setText(type+binn_txt+","+bink_txt+","+binl_txt+")");
        tv12.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        tv12.setTextColor(Color.rgb(40, 40, 40));
        // The minimum width is in pixels, not sp or dp.
        tv12.setMinWidth(100);
        tv12.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        p12.addView(tv12);
        // The header row is added first, so it sits above the value row.
        tl.addView(p12, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.FILL_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        TableRow p1 = new TableRow(getContext());
        TextView tv3 = new TextView(getContext());
        // The value prints in full, e.g. 0.11719.
        tv3.setText(String.valueOf(values));
        tv3.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        tv3.setTextColor(Color.rgb(40, 40, 40));
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        p1.addView(tv3);

        tl.addView(p1, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.FILL_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));


        return this.view;
    }
}
