// Stand-in for XUI's XUISimplePopup (com.xuexiang.xui): a drop-down PopupWindow listing the given items.
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * @param <T> the type of the listed items
 */
public class XUISimplePopup<T> {

    /**
     * Called with the picked item and its index; the popup closes first.
     */
    public interface OnPopupItemClickListener<T> {
        void onItemClick(ArrayAdapter<T> adapter, T item, int position);
    }

    private final Context mContext;
    private final ArrayAdapter<T> mAdapter;
    private PopupWindow mPopupWindow;

    public XUISimplePopup(Context context, T[] items) {
        mContext = context;
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
    }

    public XUISimplePopup<T> create(OnPopupItemClickListener<T> listener) {
        ListView listView = new ListView(mContext);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            mPopupWindow.dismiss();
            if (listener != null) {
                listener.onItemClick(mAdapter, mAdapter.getItem(position), position);
            }
        });
        int width = (int) (150 * mContext.getResources().getDisplayMetrics().density);
        mPopupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setElevation(8 * mContext.getResources().getDisplayMetrics().density);
        return this;
    }

    /**
     * Shows the list just below the anchor.
     */
    public void showDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }
}
