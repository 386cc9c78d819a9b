// Stand-in for MPAndroidChart's PieDataSet (not served here): keeps the chart's entries.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    final List<PieEntry> entries;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }
}
