// Stand-in for MPAndroidChart's Entry (not served here): only named as a parameter type.
package com.github.mikephil.charting.data;

public class Entry {
}
