// Stand-in for XUI's XUIGroupListView (com.xuexiang.xui): a vertical list of titled rows added section by section.
package com.xuexiang.xui.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XUIGroupListView extends LinearLayout {

    public XUIGroupListView(Context context) {
        this(context, null);
    }

    public XUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static Section newSection(Context context) {
        return new Section(context);
    }

    /**
     * A row showing the title, sized and padded as a touch target.
     */
    public TextView createItemView(CharSequence title) {
        // Returns a plain TextView showing only the title. XUI returns an XUICommonListItemView,
        // which also has an icon, detail text and accessory.
        TextView item = new TextView(getContext());
        int padding = dp(getContext(), 16);
        item.setPadding(padding, 0, padding, 0);
        item.setMinHeight(dp(getContext(), 52));
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        item.setTextColor(Color.parseColor("#333333"));
        item.setBackgroundColor(Color.WHITE);
        item.setText(title);
        return item;
    }

    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Rows collected before they are appended together, separated by thin dividers.
     */
    public static class Section {
        private final Context mContext;
        private final List<View> mItems = new ArrayList<>();

        Section(Context context) {
            mContext = context;
        }

        public Section addItemView(View itemView, View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
            mItems.add(itemView);
            return this;
        }

        public void addTo(XUIGroupListView groupListView) {
            // A gap above the section sets it apart from whatever precedes it.
            View gap = new View(mContext);
            groupListView.addView(gap, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mContext, 10)));
            for (int i = 0; i < mItems.size(); i++) {
                if (i > 0) {
                    View divider = new View(mContext);
                    divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
                    groupListView.addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                groupListView.addView(mItems.get(i), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
