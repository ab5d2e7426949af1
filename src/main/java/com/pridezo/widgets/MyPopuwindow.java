package com.pridezo.widgets;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices that slides up at the bottom of the screen; tapping one closes the list and
 * hands its position to the OnPopClickListener.
 */
public class MyPopuwindow extends PopupWindow {
    private final List<String> data = new ArrayList<>();
    private OnPopClickListener onPopClickListener;

    public MyPopuwindow() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable and a background let a tap outside, or the back key,
        // close the window.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setData(List<String> data) {
        this.data.clear();
        if (data != null) {
            // The list is copied, so later changes to the caller's list do not show. A null list
            // leaves it empty.
            this.data.addAll(data);
        }
    }

    public void setOnPopClickListener(OnPopClickListener onPopClickListener) {
        this.onPopClickListener = onPopClickListener;
    }

    /**
     * Shows the current data at the bottom of the window that holds the given view.
     */
    public void setLocation(View view) {
        // A new list is built on each call, showing the data as it is at that moment.
        ListView listView = new ListView(view.getContext());
        listView.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, data));
        listView.setOnItemClickListener((parent, item, position, id) -> {
            // The window is closed before the listener runs.
            dismiss();
            if (onPopClickListener != null) {
                onPopClickListener.onClick(position);
            }
        });
        setContentView(listView);
        // BOTTOM with zero offsets pins the list to the bottom edge, across the full width.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public interface OnPopClickListener {
        void onClick(int position);
    }
}
