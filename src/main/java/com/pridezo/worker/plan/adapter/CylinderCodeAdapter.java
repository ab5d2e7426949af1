/*
 * Lists cylinder number strings, one per row, and forwards a row's delete tap to the
 * CylinderCodeListener; removing the number from the list is left to that listener.
 */
package com.pridezo.worker.plan.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;

/**
 * The steel cylinder numbers of a house, each with a delete button.
 */
public class CylinderCodeAdapter extends MyBaseAdapter<String> {

    private final CylinderCodeListener listener;

    public CylinderCodeAdapter(Activity activity, CylinderCodeListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_cylinder_code, parent, false);
        }
        // The string itself, not its position, goes to delete, so two equal numbers reach the
        // listener identically.
        final String code = getList().get(position);
        ((TextView) convertView.findViewById(R.id.tvCylinderCode)).setText(code);
        // Set on each bind so that a recycled row deletes the number it currently shows.
        convertView.findViewById(R.id.tvCylinderDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete(code);
            }
        });
        return convertView;
    }

    public interface CylinderCodeListener {
        void delete(String item);
    }
}
