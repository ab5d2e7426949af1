package com.pridezo.widgets.wheel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridezo.worker.plan.wheelview.AbstractWheelTextAdapter;

import java.util.ArrayList;

/**
 * Wheel items for a list; the item at currentItem starts black and the others gray, and every
 * item view made is kept so that the caller can recolour them as the wheel turns.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    private final ArrayList<T> items;
    private final int currentItem;
    private final ArrayList<View> textViews = new ArrayList<>();

    public ArrayWheelAdapter(Context context, ArrayList<T> items, int currentItem) {
        super(context);
        this.items = items;
        this.currentItem = currentItem;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public String getItemText(int index) {
        // An index out of range gives null rather than throwing.
        return index >= 0 && index < items.size() ? String.valueOf(items.get(index)) : null;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = super.getItem(index, convertView, parent);
        // A view already listed is neither recoloured nor added again, so the caller owns its
        // colour after the first time.
        if (view != null && !textViews.contains(view)) {
            ((TextView) view).setTextColor(index == currentItem ? 0xFF000000 : 0xFF999999);
            textViews.add(view);
        }
        return view;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<View> getTestViews() {
        return textViews;
    }
}
