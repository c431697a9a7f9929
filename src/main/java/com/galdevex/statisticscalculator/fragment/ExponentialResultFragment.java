/*
 * Shows an exponential result as a table with a header row and a value row. newInstance stores the
 * value, a type prefix and two input texts in the fragment arguments, and onCreate reads them back
 * into fields. onCreateView inflates the layout, then init wires the back button and cal appends
 * the two rows, both working on the stored view.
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

public class ExponentialResultFragment extends BaseFragment {
    private static ExponentialResultFragment exponentialResultFragment;
    private View view;
    private String type,binl_txt,binn_txt;
    private Double values;
    private Button exit;

    /**
     * State travels in the arguments and is read in onCreate, so each instance, recreated ones
     * too, shows its own input.
     */
    public static ExponentialResultFragment newInstance(Double value, String binomial, String n_txt, String l_txt) {
        Bundle args = new Bundle();
        // value must not be null. Unboxing a null Double for putDouble throws
        // NullPointerException.
        args.putDouble("values", value);
        args.putString("type", binomial);
        args.putString("binn_txt", n_txt);
        args.putString("binl_txt", l_txt);
        exponentialResultFragment = new ExponentialResultFragment();
        exponentialResultFragment.setArguments(args);
        return exponentialResultFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDouble returns 0.0 for a missing key; newInstance always supplies it.
        values=getArguments().getDouble("values");
        type=getArguments().getString("type");
        binn_txt=getArguments().getString("binn_txt");
        binl_txt=getArguments().getString("binl_txt");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_result_two_arrgument, container, false);
        // Both methods read the view field, so they run only after inflation.
        init();
        cal();
        return this.view;
    }

    public void init() {
        exit = view.findViewById(R.id.backbutton);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops the top back-stack entry and returns to the input screen.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    public void cal() {
        //=======================================================
        //Result
        //=======================================================
        TableLayout tl = view.findViewById(R.id.myTableLayout);

        TableRow p12 = new TableRow(getContext());
        TextView tv12 = new TextView(getContext());
        // For example, type "Exponential(" with n "2" and l "0.5" gives "Exponential(2,0.5)".
        tv12.setText(type+binn_txt+","+binl_txt+")");
        tv12.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        tv12.setTextColor(Color.rgb(40, 40, 40));
        tv12.setMinWidth(100);
        tv12.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        p12.addView(tv12);
        // The header row is added before the value row, so it appears on top.
        tl.addView(p12, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.FILL_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

        TableRow p1 = new TableRow(getContext());
        TextView tv3 = new TextView(getContext());
        // A computed 0 shows as "0.0".
        tv3.setText(String.valueOf(values));
        tv3.setBackgroundDrawable(getResources().getDrawable(R.drawable.row1));
        tv3.setTextColor(Color.rgb(40, 40, 40));
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        p1.addView(tv3);

        // These rows are appended after whatever the layout's table already holds. Each new view
        // starts from a fresh inflation, so rows do not pile up.
        tl.addView(p1, new TableLayout.LayoutParams(
                TableLayout.LayoutParams.FILL_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

    }
}
