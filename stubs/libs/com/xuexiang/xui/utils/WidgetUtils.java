// Stand-in for XUI's WidgetUtils (com.xuexiang.xui): widget helpers our code calls.
package com.xuexiang.xui.utils;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WidgetUtils {

    private WidgetUtils() {
    }

    /**
     * Makes the sheet's container transparent, so the content's own background shape shows.
     * Called after show(), when the container exists.
     */
    public static void transparentBottomSheetDialogBackground(BottomSheetDialog dialog) {
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
