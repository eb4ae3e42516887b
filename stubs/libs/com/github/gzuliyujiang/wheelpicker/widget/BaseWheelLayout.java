// Stand-in for AndroidPicker's wheel layouts (com.github.gzuliyujiang.wheelpicker): a row of Android NumberPicker wheels, each followed by its label.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

abstract class BaseWheelLayout extends LinearLayout {

    BaseWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Adds a wheel and, right after it, the TextView for its label.
     */
    NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        // Values are chosen by turning the wheel only, not typed.
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(new TextView(getContext()), new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    /**
     * The label TextView added with this wheel.
     */
    TextView labelOf(NumberPicker wheel) {
        return (TextView) getChildAt(indexOfChild(wheel) + 1);
    }

    void setWheelVisible(NumberPicker wheel, boolean visible) {
        wheel.setVisibility(visible ? VISIBLE : GONE);
        labelOf(wheel).setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets the wheel's bounds and value, in an order that never leaves min above max.
     */
    static void setRange(NumberPicker wheel, int min, int max, int value) {
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setValue(value);
    }

    static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
