package com.galvidex.employee.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field in money form: at most two decimals, a leading "." becomes "0." and a
 * leading zero is dropped before another digit ("05" becomes "5"). Callers still parse the text
 * themselves.
 */
public class MoneyTextWatcher implements TextWatcher {

    private static final int DECIMAL_DIGITS = 2;

    private final EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Each correction edits the text and so runs this method again, on the corrected text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        // E.g. "1.234": dot at 1, 5 - 1 - 1 = 3 digits after it, so from index 4 on is deleted,
        // leaving "1.23".
        if (dot >= 0 && text.length() - dot - 1 > DECIMAL_DIGITS) {
            s.delete(dot + DECIMAL_DIGITS + 1, s.length());
        } else if (text.startsWith(".")) {
            s.insert(0, "0");
        } else if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
            s.delete(0, 1);
        } else if (dot >= 0 && text.indexOf('.', dot + 1) >= 0) {
            // A second dot is removed.
            s.delete(text.indexOf('.', dot + 1), text.indexOf('.', dot + 1) + 1);
        } else {
            // Text already in form: no edit here, which ends the re-entry.
            return;
        }
        // After every correction the cursor goes to the end, wherever the user was typing.
        editText.setSelection(editText.getText().length());
    }
}
