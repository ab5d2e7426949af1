/*
 * Binds six views of a CaptureActivity by finding each resource id under a source view and writing
 * it into the activity's matching field, then nulls those fields again in unbind. The one-argument
 * constructor uses the window's decor view as the source.
 */
package com.pridezo.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.R;

public class CaptureActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    private CaptureActivity target;

    public CaptureActivity_ViewBinding(CaptureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
        this.target = target;

        // Each lookup carries its field name so a missing or wrongly typed view reports which
        // field failed; lookups run in order, so a failure leaves the earlier fields already
        // assigned.
        target.svCapturePreview = Utils.findRequiredViewAsType(source, R.id.svCapturePreview, "field 'svCapturePreview'", SurfaceView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", Button.class);
        target.ivCaptureScanLine = Utils.findRequiredViewAsType(source, R.id.ivCaptureScanLine, "field 'ivCaptureScanLine'", ImageView.class);
        target.rlCaptureCrop = Utils.findRequiredViewAsType(source, R.id.rlCaptureCrop, "field 'rlCaptureCrop'", RelativeLayout.class);
        target.rlCaptureContainter = Utils.findRequiredViewAsType(source, R.id.rlCaptureContainter, "field 'rlCaptureContainter'", RelativeLayout.class);
        target.tvLight = Utils.findRequiredViewAsType(source, R.id.tvLight, "field 'tvLight'", TextView.class);
    }

    @Override
    public void unbind() {
        CaptureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any second unbind call hits the check above and
        // throws.
        this.target = null;

        target.svCapturePreview = null;
        target.btnBack = null;
        target.ivCaptureScanLine = null;
        target.rlCaptureCrop = null;
        target.rlCaptureContainter = null;
        target.tvLight = null;
    }
}
