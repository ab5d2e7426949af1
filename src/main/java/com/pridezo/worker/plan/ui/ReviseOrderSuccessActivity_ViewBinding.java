/*
 * Links the activity's seven view fields to the views found by ID under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root, so
 * the content layout must already be set. unbind works once; a second call throws because target
 * has been nulled.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class ReviseOrderSuccessActivity_ViewBinding implements Unbinder {
    private ReviseOrderSuccessActivity target;

    public ReviseOrderSuccessActivity_ViewBinding(ReviseOrderSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReviseOrderSuccessActivity_ViewBinding(ReviseOrderSuccessActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is absent or the view has another type, and the quoted text
        // names the field in that error.
        target.ivBac = Utils.findRequiredViewAsType(source, R.id.ivBac, "field 'ivBac'", ImageView.class);
        target.tvMess = Utils.findRequiredViewAsType(source, R.id.tvMess, "field 'tvMess'", TextView.class);
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tvSuccess, "field 'tvSuccess'", TextView.class);
        target.tvFalse = Utils.findRequiredViewAsType(source, R.id.tvFalse, "field 'tvFalse'", TextView.class);
        target.iv_dayin = Utils.findRequiredViewAsType(source, R.id.iv_dayin, "field 'iv_dayin'", ImageView.class);
        target.ll_dayin = Utils.findRequiredViewAsType(source, R.id.ll_dayin, "field 'll_dayin'", LinearLayout.class);
        target.tv_dayin = Utils.findRequiredViewAsType(source, R.id.tv_dayin, "field 'tv_dayin'", TextView.class);
    }

    @Override
    public void unbind() {
        ReviseOrderSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object is still
        // referenced elsewhere.
        target.ivBac = null;
        target.tvMess = null;
        target.tvSuccess = null;
        target.tvFalse = null;
        target.iv_dayin = null;
        target.ll_dayin = null;
        target.tv_dayin = null;
    }
}
