package com.galvidex.employee.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab bar of the application and approval lists; a TabLayout set up from its ViewPager's page
 * titles.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    /**
     * The (Context, AttributeSet) constructor is the one layout inflation calls; the others serve
     * code.
     */
    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
