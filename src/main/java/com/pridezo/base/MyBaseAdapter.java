package com.pridezo.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: holds the rows, and leaves the row view to createView.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Owned by the adapter. getList hands out this same list, so changes made through it show only
     * after notifyDataSetChanged.
     */
    private final List<T> list = new ArrayList<>();

    public MyBaseAdapter(Context context) {
        this.mContext = context;
    }

    public List<T> getList() {
        return list;
    }

    /** Appends the rows (a null list adds none) and refreshes the view. */
    public void addListBottom(List<T> rows) {
        if (rows != null) {
            list.addAll(rows);
        }
        notifyDataSetChanged();
    }

    /** Empties the rows and refreshes the view. */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    /** Empties the rows without refreshing, for a reload that adds rows next. */
    public void clearListNoRefreshView() {
        list.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /** Null past the last row: grids with an extra "add" cell ask for the row after it. */
    @Override
    public T getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change whenever rows are added or removed ahead of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    /**
     * Called for every row. convertView is a recycled view of an earlier row, or null, and the
     * subclass refills it.
     */
    public abstract View createView(int position, View convertView, ViewGroup parent);
}
