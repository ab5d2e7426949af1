/*
 * Does the inflating and view reuse for single-text lists, so a subclass only says, through
 * getText, which string an item shows.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridezo.base.MyBaseAdapter;

/**
 * A list with one text a row, on android's simple_list_item_1.
 */
public abstract class TextRowAdapter<T> extends MyBaseAdapter<T> {

    public TextRowAdapter(Context context) {
        super(context);
    }

    /**
     * Called on each bind with the item at that position; its result goes straight into the row's
     * text.
     */
    protected abstract String getText(T item);

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        // The cast to TextView when the text is set holds because simple_list_item_1's root view
        // is itself a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getText(getList().get(position)));
        return convertView;
    }
}
