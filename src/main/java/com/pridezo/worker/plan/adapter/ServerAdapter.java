/*
 * Turns each string of the list into a PlanLabel with that name, building the view in code instead
 * of from a layout.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.commonui.widgets.PlanLabel;

/**
 * A grid of the customer's labels, each shown as a label chip.
 */
public class ServerAdapter extends MyBaseAdapter<String> {

    public ServerAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a PlanLabel; anything else is replaced by a new
        // one.
        PlanLabel label = convertView instanceof PlanLabel ? (PlanLabel) convertView : new PlanLabel(mContext);
        label.setName(getList().get(position));
        return label;
    }
}
