// Stand-in for XUI's BaseDialog (com.xuexiang.xui): a plain Dialog base class; our code names only the type.
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
