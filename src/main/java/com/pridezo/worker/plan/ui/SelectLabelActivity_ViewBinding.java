/*
 * Looks up the label grid and confirm button in the activity's layout and stores them in its
 * fields. `unbind` sets both back to null.
 */
package com.pridezo.worker.plan.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class SelectLabelActivity_ViewBinding implements Unbinder {
    private SelectLabelActivity target;

    public SelectLabelActivity_ViewBinding(SelectLabelActivity target) {
        // With no root given, the window's decor view is used to search the whole activity.
        this(target, target.getWindow().getDecorView());
    }

    public SelectLabelActivity_ViewBinding(SelectLabelActivity target, View source) {
        this.target = target;

        target.gvAddLable = Utils.findRequiredViewAsType(source, R.id.gvAddLable, "field 'gvAddLable'", RecyclerView.class);
        target.btnLableConfirm = Utils.findRequiredViewAsType(source, R.id.btnLableConfirm, "field 'btnLableConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        SelectLabelActivity target = this.target;
        // A second unbind finds `target` already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvAddLable = null;
        target.btnLableConfirm = null;
    }
}
