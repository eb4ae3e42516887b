/*
 * Declares two callbacks that each receive a string and an xui BaseDialog.
 */
package com.galvidex.employee.ui.dialog;

public interface BaseDialogImpl {
    void dialogCancle(String tag, com.xuexiang.xui.widget.dialog.BaseDialog dialog);

    void dialogSure(String url, com.xuexiang.xui.widget.dialog.BaseDialog dialog);
}
