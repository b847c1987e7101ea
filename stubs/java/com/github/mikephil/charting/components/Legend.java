// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served from JitPack only, not
// Maven Central): the members the app calls. The chart's legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
