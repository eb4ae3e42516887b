package com.galvidex.employee.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: subclasses inflate the row in onCreateView and fill it in the three-argument
 * onBindViewHolder. The adapter owns its list: setData copies the given items into it, so a caller
 * may keep changing its own list, and getData returns the adapter's list for in-place edits
 * followed by notifyDataSetChanged.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private final List<T> mData = new ArrayList<>();
    private OnItemClick<T> onItemClick;

    public abstract View onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerViewHolder holder, T item, int position);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(onCreateView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // mData is an ArrayList, so a position outside it throws IndexOutOfBoundsException.
        T item = getItem(position);
        // A listener set after binding reaches only rows bound from then on.
        if (onItemClick != null) {
            // The lambda keeps the position and item from bind time. They stay current only
            // because every change below calls notifyDataSetChanged, which rebinds all rows.
            holder.itemView.setOnClickListener(v -> onItemClick.onClick(position, item));
        }
        onBindViewHolder(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces the content with the given items; null clears the list.
     */
    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds after the current items. A null list adds nothing but still refreshes.
     */
    public void appendData(List<T> data) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void appendData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    /**
     * Null stops later bindings from setting a listener. Rows bound earlier keep the one they
     * have.
     */
    public void setOnItemClick(OnItemClick<T> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
