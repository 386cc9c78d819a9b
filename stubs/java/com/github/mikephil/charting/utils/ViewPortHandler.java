// Stand-in for MPAndroidChart's ViewPortHandler (not served here): only named as a parameter type.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
