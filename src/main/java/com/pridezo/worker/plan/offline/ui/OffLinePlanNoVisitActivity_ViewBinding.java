/*
 * Looks up each view by id under a root view and assigns it to the activity's package-visible
 * fields. unbind later nulls those fields and drops the target.
 */
package com.pridezo.worker.plan.offline.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;

/**
 * Binds the views of OffLinePlanNoVisitActivity; every view is required.
 */
public class OffLinePlanNoVisitActivity_ViewBinding implements Unbinder {
  private OffLinePlanNoVisitActivity target;

  @UiThread
  public OffLinePlanNoVisitActivity_ViewBinding(OffLinePlanNoVisitActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLinePlanNoVisitActivity_ViewBinding(OffLinePlanNoVisitActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view is missing or has another
    // type.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.gvPictures = Utils.findRequiredViewAsType(source, R.id.gvPictures, "field 'gvPictures'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    OffLinePlanNoVisitActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.gvPictures = null;
  }
}
