// Stand-in for KingKeyboard (com.king.keyboard): a licence-plate keyboard of Buttons, shown in the given container while the registered EditText has focus, typing into it.
package com.king.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The library has keyboards for many input types (letters, numbers, phone, ID card and more), but
 * this stub knows only the two licence-plate ones, and any other type given to register shows the
 * letters-and-digits keys.
 */
public class KingKeyboard {

    /** Keyboard of province abbreviations, for a plate's first character. */
    public static final int KEYBOARD_TYPE_LICENSE_PLATE_PROVINCE = 1028;
    /** Keyboard of letters and digits, for the rest of a plate. */
    public static final int KEYBOARD_TYPE_LICENSE_PLATE_NUMBER = 1029;

    /** Switches between the province and the letters-and-digits keys. */
    public static final int KEYCODE_MODE_CHANGE = -2;
    /** Deletes the character before the cursor (or the selection). */
    public static final int KEYCODE_DELETE = -5;
    /** Hides the keyboard. */
    public static final int KEYCODE_DONE = -4;
    /** Goes back to the keyboard type the EditText was registered with. */
    public static final int KEYCODE_BACK = -102;

    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    /** Plates use no I or O. */
    private static final String LETTERS_AND_DIGITS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";

    private final Activity mActivity;
    private final ViewGroup mKeyboardParent;
    private final LinearLayout mKeyboardView;
    private EditText mEditText;
    private int mRegisteredType;
    private int mKeyboardType;

    public KingKeyboard(Activity activity, ViewGroup keyboardParent) {
        mActivity = activity;
        mKeyboardParent = keyboardParent;
        mKeyboardView = new LinearLayout(activity);
        mKeyboardView.setOrientation(LinearLayout.VERTICAL);
        mKeyboardView.setBackgroundColor(Color.rgb(210, 213, 219));
        mKeyboardView.setVisibility(View.GONE);
        keyboardParent.addView(mKeyboardView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Binds the keyboard to the EditText: it shows while the field has focus, in place of the
     * system input method.
     */
    public void register(EditText editText, int keyboardType) {
        mEditText = editText;
        mRegisteredType = keyboardType;
        setKeyboardType(keyboardType);
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show();
            } else {
                hide();
            }
        });
        editText.setOnClickListener(v -> show());
    }

    public int getKeyboardType() {
        return mKeyboardType;
    }

    public void sendKey(int primaryCode) {
        switch (primaryCode) {
            case KEYCODE_MODE_CHANGE:
                setKeyboardType(mKeyboardType == KEYBOARD_TYPE_LICENSE_PLATE_PROVINCE
                        ? KEYBOARD_TYPE_LICENSE_PLATE_NUMBER : KEYBOARD_TYPE_LICENSE_PLATE_PROVINCE);
                break;
            case KEYCODE_BACK:
                setKeyboardType(mRegisteredType);
                break;
            case KEYCODE_DELETE:
                delete();
                break;
            case KEYCODE_DONE:
                hide();
                break;
            default:
                if (primaryCode > 0) {
                    type(String.valueOf((char) primaryCode));
                }
                break;
        }
    }

    public boolean isShow() {
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }

    public void show() {
        if (mEditText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mKeyboardView.setVisibility(View.GONE);
    }

    /**
     * Shows the keyboard again if the field kept its focus while the screen was away.
     */
    public void onResume() {
        if (mEditText != null && mEditText.hasFocus()) {
            show();
        }
    }

    public void onDestroy() {
        hide();
        mKeyboardParent.removeView(mKeyboardView);
        if (mEditText != null) {
            mEditText.setOnFocusChangeListener(null);
            mEditText.setOnClickListener(null);
            mEditText = null;
        }
    }

    private void type(String text) {
        if (mEditText == null) {
            return;
        }
        Editable editable = mEditText.getText();
        int start = Math.max(0, Math.min(mEditText.getSelectionStart(), mEditText.getSelectionEnd()));
        int end = Math.max(0, Math.max(mEditText.getSelectionStart(), mEditText.getSelectionEnd()));
        editable.replace(start, end, text);
    }

    private void delete() {
        if (mEditText == null) {
            return;
        }
        Editable editable = mEditText.getText();
        int start = Math.max(0, Math.min(mEditText.getSelectionStart(), mEditText.getSelectionEnd()));
        int end = Math.max(0, Math.max(mEditText.getSelectionStart(), mEditText.getSelectionEnd()));
        if (start != end) {
            editable.delete(start, end);
        } else if (start > 0) {
            editable.delete(start - 1, start);
        }
    }

    private void setKeyboardType(int keyboardType) {
        mKeyboardType = keyboardType;
        boolean provinces = keyboardType == KEYBOARD_TYPE_LICENSE_PLATE_PROVINCE;
        String keys = provinces ? PROVINCES : LETTERS_AND_DIGITS;
        int columns = provinces ? 8 : 10;
        mKeyboardView.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < keys.length(); i++) {
            if (i % columns == 0) {
                row = addRow();
            }
            char key = keys.charAt(i);
            addKey(row, String.valueOf(key), key, 1);
        }
        // The last row ends with the mode, delete and done keys.
        if (row == null || row.getChildCount() > columns - 3) {
            row = addRow();
        }
        addKey(row, provinces ? "ABC" : "省", KEYCODE_MODE_CHANGE, 1.5f);
        addKey(row, "删除", KEYCODE_DELETE, 1.5f);
        addKey(row, "完成", KEYCODE_DONE, 1.5f);
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(mActivity);
        mKeyboardView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private void addKey(LinearLayout row, String label, int code, float weight) {
        Button key = new Button(mActivity);
        key.setText(label);
        key.setAllCaps(false);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        key.setPadding(0, 0, 0, 0);
        key.setMinWidth(0);
        key.setMinimumWidth(0);
        key.setOnClickListener(v -> sendKey(code));
        row.addView(key, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
    }
}
