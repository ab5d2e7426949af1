/*
 * Binds the activity's scroll view, list and confirm button from the layout by id, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the search root; a
 * view missing from the layout or of another type makes findRequiredViewAsType throw while the
 * views are being bound.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class PlanPicturesKeyLocationsActivity_ViewBinding implements Unbinder {
  private PlanPicturesKeyLocationsActivity target;

  public PlanPicturesKeyLocationsActivity_ViewBinding(PlanPicturesKeyLocationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanPicturesKeyLocationsActivity_ViewBinding(PlanPicturesKeyLocationsActivity target, View source) {
    this.target = target;

    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", ScrollView.class);
    target.lvKeyLocations = Utils.findRequiredViewAsType(source, R.id.lvKeyLocations, "field 'lvKeyLocations'", ListView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    PlanPicturesKeyLocationsActivity target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ns = null;
    target.lvKeyLocations = null;
    target.btnConfirm = null;
  }
}
