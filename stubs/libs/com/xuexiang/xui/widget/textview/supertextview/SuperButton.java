// Stand-in for XUI's SuperButton (com.xuexiang.xui): a plain Button, inflatable from XML.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {

    public SuperButton(Context context) {
        super(context);
    }

    /**
     * Shape attributes such as corners and colors are ignored here, unlike XUI's SuperButton,
     * which draws them as its background.
     */
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
