// Stand-in for MPAndroidChart's PieChart (not served here): a plain text view that content_main
// can hold and ContentMainBinding can bind; it shows each entry's label and formatted value as a
// line of text, and draws no pie.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends TextView {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        setText(data.lines());
    }
}
