/*
 * Displays a block of prepared result text, such as a frequency table, as a single table row under
 * a fixed heading. newInstance stores the text in the fragment's arguments and onCreate reads it
 * back. onCreateView then binds the views, attaches the back button listener and adds the row, in
 * that order.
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

import com.galdevex.statisticscalculator.R;
import com.galdevex.statisticscalculator.baseclass.BaseFragment;

public class FrequencyTableResult extends BaseFragment {
    private Button exit;
    private TextView solution_txt;
    /**
     * Read from the arguments in onCreate, so a recreated fragment shows its own text again.
     */
    private String resultText;
    private View view;

    public static FrequencyTableResult newInstance(String resultText) {
        FrequencyTableResult frequencyTableResult = new FrequencyTableResult();
        Bundle args = new Bundle();
        // The key "resultText" must match the key onCreate reads, or the screen shows no text.
        args.putString("resultText", resultText);
        frequencyTableResult.setArguments(args);
        return frequencyTableResult;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        resultText = getArguments().getString("resultText");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_frequency_table_result, container, false);
        init();
        click();
        result();
        return view;
    }

    public void init() {
        exit = view.findViewById(R.id.backbutton);
        solution_txt = view.findViewById(R.id.solutiontxt);
        solution_txt.setText("Statistic Result");
    }

    public void click() {
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    public void result() {
        TableLayout tableLayout = view.findViewById(R.id.myTableLayout);
        // One row holding one TextView carries the whole text, and its tab and newline characters
        // lay out the lines. Each onCreateView call adds a fresh row to the layout it has just
        // inflated.
        TableRow tableRow = new TableRow(getContext());
        TextView textView = new TextView(getContext());
        textView.setText(resultText);
        textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.row2));
        textView.setTextColor(Color.rgb(40, 40, 40));
        textView.setMinWidth(100);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        tableRow.addView(textView);
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tableLayout.addView(tableRow, params);
        textView.getWidth();
    }

}
