// Stand-in for AndroidPicker's DateWheelLayout (com.github.gzuliyujiang.wheelpicker): year, month and day wheels kept within a date range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends BaseWheelLayout {

    private final NumberPicker mYearWheel;
    private final NumberPicker mMonthWheel;
    private final NumberPicker mDayWheel;
    private DateEntity mStart;
    private DateEntity mEnd;
    private int mYear;
    private int mMonth;
    private int mDay;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mYearWheel = addWheel();
        mMonthWheel = addWheel();
        mDayWheel = addWheel();
        // Until a range is set, ten years either side of today.
        DateEntity today = DateEntity.today();
        mStart = DateEntity.monthOnFuture(-120);
        mEnd = DateEntity.monthOnFuture(120);
        mYear = today.getYear();
        mMonth = today.getMonth();
        mDay = today.getDay();
        mYearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            mYear = newVal;
            update();
        });
        mMonthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            mMonth = newVal;
            update();
        });
        mDayWheel.setOnValueChangedListener((picker, oldVal, newVal) -> mDay = newVal);
        update();
    }

    /**
     * @param dateMode a {@link DateMode} value; year-month hides the day wheel
     */
    public void setDateMode(int dateMode) {
        // Any mode other than YEAR_MONTH_DAY only hides the day wheel in this stub;
        // AndroidPicker's month-day mode hides the year wheel instead.
        setWheelVisible(mDayWheel, dateMode == DateMode.YEAR_MONTH_DAY);
    }

    public void setRange(DateEntity start, DateEntity end) {
        mStart = start;
        mEnd = end;
        update();
    }

    public void setDefaultValue(DateEntity value) {
        mYear = value.getYear();
        mMonth = value.getMonth();
        mDay = value.getDay();
        update();
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        labelOf(mYearWheel).setText(year);
        labelOf(mMonthWheel).setText(month);
        labelOf(mDayWheel).setText(day);
    }

    /**
     * Keeps the chosen date inside the range, then bounds each wheel by the range and the month's
     * length.
     */
    private void update() {
        mYear = clamp(mYear, mStart.getYear(), mEnd.getYear());
        int minMonth = mYear == mStart.getYear() ? mStart.getMonth() : 1;
        int maxMonth = mYear == mEnd.getYear() ? mEnd.getMonth() : 12;
        mMonth = clamp(mMonth, minMonth, maxMonth);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear, mMonth - 1, 1);
        boolean startMonth = mYear == mStart.getYear() && mMonth == mStart.getMonth();
        boolean endMonth = mYear == mEnd.getYear() && mMonth == mEnd.getMonth();
        int minDay = startMonth ? mStart.getDay() : 1;
        int maxDay = endMonth ? mEnd.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDay = clamp(mDay, minDay, maxDay);
        setRange(mYearWheel, mStart.getYear(), mEnd.getYear(), mYear);
        setRange(mMonthWheel, minMonth, maxMonth, mMonth);
        setRange(mDayWheel, minDay, maxDay, mDay);
    }

    public int getSelectedYear() {
        return mYear;
    }

    /**
     * Counted from 1.
     */
    public int getSelectedMonth() {
        return mMonth;
    }

    public int getSelectedDay() {
        return mDay;
    }
}
