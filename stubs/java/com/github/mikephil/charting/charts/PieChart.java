// Stand-in for MPAndroidChart's PieChart (not served here): a plain view that content_main
// can hold and ContentMainBinding can bind; nothing draws a chart on it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
