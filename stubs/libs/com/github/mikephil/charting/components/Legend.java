// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting): the chart's legend; our code only switches it off, and this stand-in draws none.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
