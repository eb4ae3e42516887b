// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting): the chart's description text; our code only switches it off, and this stand-in draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
