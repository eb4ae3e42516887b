package com.galvidex.employee.ui.base;

/**
 * Item click callback of BaseRecyclerViewAdapter: the adapter position and the item bound there.
 */
public interface OnItemClick<T> {
    /**
     * position is the one captured when the row was last bound.
     */
    void onClick(int position, T data);
}
