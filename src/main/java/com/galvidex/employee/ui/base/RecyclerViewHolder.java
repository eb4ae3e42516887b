package com.galvidex.employee.ui.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder shared by every BaseRecyclerViewAdapter; child views are looked up once by id and then
 * served from a cache, so rebinding a recycled row does no new findViewById.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(@IdRes int id) {
        View view = mViews.get(id);
        if (view == null) {
            // SparseArray.get cannot tell a stored null from a missing key, so an id that is not
            // found is looked up again on every call.
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    public TextView getTextView(@IdRes int id) {
        // An id that names a view of another type throws ClassCastException.
        return (TextView) getView(id);
    }

    public ImageView getImageView(@IdRes int id) {
        return (ImageView) getView(id);
    }
}
