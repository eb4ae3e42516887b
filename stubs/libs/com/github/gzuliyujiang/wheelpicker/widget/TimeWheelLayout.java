// Stand-in for AndroidPicker's TimeWheelLayout (com.github.gzuliyujiang.wheelpicker): 24-hour hour, minute and (optional) second wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

public class TimeWheelLayout extends BaseWheelLayout {

    /** 24-hour wheels without seconds. */
    private static final int HOUR_24_NO_SECOND = 0;

    private final NumberPicker mHourWheel;
    private final NumberPicker mMinuteWheel;
    private final NumberPicker mSecondWheel;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHourWheel = addWheel();
        mMinuteWheel = addWheel();
        mSecondWheel = addWheel();
        setRange(mHourWheel, 0, 23, 0);
        setRange(mMinuteWheel, 0, 59, 0);
        setRange(mSecondWheel, 0, 59, 0);
        NumberPicker.Formatter twoDigits = value -> String.format("%02d", value);
        mHourWheel.setFormatter(twoDigits);
        mMinuteWheel.setFormatter(twoDigits);
        mSecondWheel.setFormatter(twoDigits);
    }

    /**
     * @param timeMode 0 for 24-hour wheels without seconds; any other mode adds the seconds wheel
     */
    public void setTimeMode(int timeMode) {
        // Any non-zero mode shows the seconds wheel and stays 24-hour here, unlike AndroidPicker,
        // whose modes 2 and 3 are 12-hour and whose mode 2 has no seconds.
        setWheelVisible(mSecondWheel, timeMode != HOUR_24_NO_SECOND);
    }

    public void setDefaultValue(TimeEntity value) {
        mHourWheel.setValue(value.getHour());
        mMinuteWheel.setValue(value.getMinute());
        mSecondWheel.setValue(value.getSecond());
    }

    public void setTimeLabel(CharSequence hour, CharSequence minute, CharSequence second) {
        labelOf(mHourWheel).setText(hour);
        labelOf(mMinuteWheel).setText(minute);
        labelOf(mSecondWheel).setText(second);
    }

    public int getSelectedHour() {
        return mHourWheel.getValue();
    }

    public int getSelectedMinute() {
        return mMinuteWheel.getValue();
    }

    /**
     * 0 while the seconds wheel is hidden.
     */
    public int getSelectedSecond() {
        return mSecondWheel.getVisibility() == VISIBLE ? mSecondWheel.getValue() : 0;
    }
}
