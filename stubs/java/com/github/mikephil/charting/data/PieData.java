// Stand-in for MPAndroidChart's PieData (not served here): the data set and the formatter of its values.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

public class PieData {
    private final PieDataSet dataSet;
    private IValueFormatter formatter;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** Each entry's label and value as the formatter writes it, a line each: what the stand-in chart shows. */
    public String lines() {
        StringBuilder lines = new StringBuilder();
        for (PieEntry entry : dataSet.entries) {
            lines.append(lines.length() == 0 ? "" : "\n").append(entry.label).append(": ")
                    .append(formatter.getFormattedValue(entry.value, entry, 0, null));
        }
        return lines.toString();
    }
}
