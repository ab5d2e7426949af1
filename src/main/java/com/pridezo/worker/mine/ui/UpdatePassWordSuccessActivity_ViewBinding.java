/*
 * Binds the single TextView with id tvSuccess into the success screen's llNewPassword field and
 * nulls it on unbind.
 */
package com.pridezo.worker.mine.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.mine.R;

public class UpdatePassWordSuccessActivity_ViewBinding implements Unbinder {
    private UpdatePassWordSuccessActivity target;

    public UpdatePassWordSuccessActivity_ViewBinding(UpdatePassWordSuccessActivity target) {
        // Without a source view, the lookup uses the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePassWordSuccessActivity_ViewBinding(UpdatePassWordSuccessActivity target, View source) {
        this.target = target;

        target.llNewPassword = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'llNewPassword'", TextView.class);
    }

    @Override
    public void unbind() {
        UpdatePassWordSuccessActivity target = this.target;
        // Unbinding twice throws instead of passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNewPassword = null;
    }
}
