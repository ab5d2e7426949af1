/*
 * Connects a ServiceItemAdapter.ViewHolder to its layout through Butter Knife. The constructor
 * looks up service_replacement_tables_item_info in the source view as a LinearLayout, and the
 * required-view lookup fails if that view is missing. unbind drops the holder and nulls that
 * field, and it throws IllegalStateException on a second call.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class ServiceItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ServiceItemAdapter.ViewHolder target;

    public ServiceItemAdapter$ViewHolder_ViewBinding(ServiceItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.service_replacement_tables_item_info = Utils.findRequiredViewAsType(source, R.id.service_replacement_tables_item_info,
                "field 'service_replacement_tables_item_info'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ServiceItemAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.service_replacement_tables_item_info = null;
    }
}
