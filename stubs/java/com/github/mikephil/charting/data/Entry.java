// Stand-in for MPAndroidChart's Entry (not served here): named as a parameter type, and PieEntry's base.
package com.github.mikephil.charting.data;

public class Entry {
}
