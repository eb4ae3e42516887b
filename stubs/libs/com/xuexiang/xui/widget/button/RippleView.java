// Stand-in for XUI's RippleView (com.xuexiang.xui): a clickable RelativeLayout with a touch ripple.
package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RippleView extends RelativeLayout {

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // The ripple colour is fixed. XUI's RippleView reads its ripple colour and duration from
        // XML attributes, which are ignored here.
        setForeground(new RippleDrawable(ColorStateList.valueOf(0x33000000), null,
                new ColorDrawable(Color.WHITE)));
    }
}
