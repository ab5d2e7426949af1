/*
 * Finds the three category text views and the commit button in the activity's layout and assigns
 * them to its fields. `unbind` nulls the same four fields.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.view.ColorTextView;

public class ServiceCostSelectionActivity_ViewBinding implements Unbinder {
    private ServiceCostSelectionActivity target;

    public ServiceCostSelectionActivity_ViewBinding(ServiceCostSelectionActivity target) {
        // With no root given, the decor view serves as the root, so any view in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceCostSelectionActivity_ViewBinding(ServiceCostSelectionActivity target, View source) {
        this.target = target;

        // Throws with the quoted field name if the id is missing or the view is not of the given
        // class.
        target.tv_classify1 = Utils.findRequiredViewAsType(source, R.id.tv_classify1, "field 'tv_classify1'", ColorTextView.class);
        target.tv_classify2 = Utils.findRequiredViewAsType(source, R.id.tv_classify2, "field 'tv_classify2'", ColorTextView.class);
        target.tv_classify3 = Utils.findRequiredViewAsType(source, R.id.tv_classify3, "field 'tv_classify3'", ColorTextView.class);
        target.btn_commit_order = Utils.findRequiredViewAsType(source, R.id.btn_commit_order, "field 'btn_commit_order'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceCostSelectionActivity target = this.target;
        // After the first unbind `target` is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_classify1 = null;
        target.tv_classify2 = null;
        target.tv_classify3 = null;
        target.btn_commit_order = null;
    }
}
