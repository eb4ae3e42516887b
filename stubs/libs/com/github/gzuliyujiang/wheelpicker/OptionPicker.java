// Stand-in for AndroidPicker's OptionPicker (com.github.gzuliyujiang.wheelpicker): a bottom dialog with one wheel of options that reports the confirmed one.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker extends PickerDialog {

    private final NumberPicker mWheel;
    private final List<Object> mData = new ArrayList<>();
    private OnOptionPickedListener mListener;

    public OptionPicker(Activity activity) {
        super(activity);
        mWheel = new NumberPicker(activity);
        mWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mWheel.setWrapSelectorWheel(false);
        setBody(mWheel);
        setData(null);
    }

    /**
     * Each item shows its TextProvider text, or else its toString(). Null means no options.
     */
    public void setData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        String[] texts = new String[Math.max(1, mData.size())];
        texts[0] = "";
        for (int i = 0; i < mData.size(); i++) {
            Object item = mData.get(i);
            texts[i] = item instanceof TextProvider ? ((TextProvider) item).provideText() : String.valueOf(item);
        }
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(texts.length - 1);
        mWheel.setDisplayedValues(texts);
        mWheel.setValue(0);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        mListener = listener;
    }

    /**
     * With no options there is nothing to report.
     */
    @Override
    void onConfirm() {
        if (mListener != null && !mData.isEmpty()) {
            int position = mWheel.getValue();
            mListener.onOptionPicked(position, mData.get(position));
        }
    }
}
