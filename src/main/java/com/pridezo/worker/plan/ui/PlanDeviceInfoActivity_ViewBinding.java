/*
 * Attaches the device-list screen's scroll container, list and new-device button to the activity's
 * fields, and clears them again on unbind.
 */
package com.pridezo.worker.plan.ui;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class PlanDeviceInfoActivity_ViewBinding implements Unbinder {
    private PlanDeviceInfoActivity target;

    public PlanDeviceInfoActivity_ViewBinding(PlanDeviceInfoActivity target) {
        // Because the decor view is the lookup root, the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PlanDeviceInfoActivity_ViewBinding(PlanDeviceInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if its id is missing or holds a view of
        // another type.
        target.nsLoadingView = Utils.findRequiredViewAsType(source, R.id.nsLoadingView, "field 'nsLoadingView'", NestedScrollView.class);
        target.lvDeviceInfo = Utils.findRequiredViewAsType(source, R.id.lvDeviceInfo, "field 'lvDeviceInfo'", ListView.class);
        target.btnNew = Utils.findRequiredViewAsType(source, R.id.btnNew, "field 'btnNew'", Button.class);
    }

    @Override
    public void unbind() {
        PlanDeviceInfoActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nsLoadingView = null;
        target.lvDeviceInfo = null;
        target.btnNew = null;
    }
}
