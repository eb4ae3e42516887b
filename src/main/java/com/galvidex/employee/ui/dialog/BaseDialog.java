package com.galvidex.employee.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment base: a touch outside does not close it, and key events go to onKey, which a
 * subclass may override to keep Back from closing it.
 */
public class BaseDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The settings go on the dialog that the superclass builds, so subclasses keep its
        // content.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true from onKey consumes the key; false lets Back cancel as usual.
        dialog.setOnKeyListener(this);
        return dialog;
    }

    /**
     * Shows the dialog under its class name, added at once so a second call sees it. Callers may
     * call this on every resume: a dialog that is already added is left as it is, and nothing is
     * shown once the host's state is saved.
     */
    public void show(FragmentManager manager) {
        if (isAdded() || manager.isStateSaved()) {
            return;
        }
        // showNow commits at once and throws after the state is saved, which is why the check
        // above is needed.
        showNow(manager, getClass().getSimpleName());
    }

    /**
     * Also called from download callbacks, which may arrive after the host's state is saved.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
