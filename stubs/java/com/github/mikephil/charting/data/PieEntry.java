// Stand-in for MPAndroidChart's PieEntry (not served here): one slice's value and label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    final float value;
    final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
