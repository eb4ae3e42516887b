// Stand-in for AndroidPicker's TimePicker (com.github.gzuliyujiang.wheelpicker): a bottom dialog of time wheels that reports the confirmed time.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public class TimePicker extends PickerDialog {

    private final TimeWheelLayout mWheelLayout;
    private OnTimePickedListener mListener;

    public TimePicker(Activity activity) {
        super(activity);
        mWheelLayout = new TimeWheelLayout(activity);
        setBody(mWheelLayout);
    }

    public TimeWheelLayout getWheelLayout() {
        return mWheelLayout;
    }

    public void setOnTimePickedListener(OnTimePickedListener listener) {
        mListener = listener;
    }

    @Override
    void onConfirm() {
        if (mListener != null) {
            mListener.onTimePicked(mWheelLayout.getSelectedHour(), mWheelLayout.getSelectedMinute(),
                    mWheelLayout.getSelectedSecond());
        }
    }
}
