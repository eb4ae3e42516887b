// Stand-in for AndroidPicker's OnTimePickedListener (com.github.gzuliyujiang.wheelpicker): gets the confirmed time of day.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {
    void onTimePicked(int hour, int minute, int second);
}
