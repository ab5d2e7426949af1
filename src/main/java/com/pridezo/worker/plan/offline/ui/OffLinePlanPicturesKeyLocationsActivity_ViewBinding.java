/*
 * Assigns the activity's scroll view, key-locations list and confirm button from the inflated
 * layout, and clears them again on unbind.
 */
package com.pridezo.worker.plan.offline.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

/**
 * Binds the views of OffLinePlanPicturesKeyLocationsActivity; every view is required.
 */
public class OffLinePlanPicturesKeyLocationsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here means the bindings were already cleared.
   */
  private OffLinePlanPicturesKeyLocationsActivity target;

  @UiThread
  public OffLinePlanPicturesKeyLocationsActivity_ViewBinding(OffLinePlanPicturesKeyLocationsActivity target) {
    // With no root view given, lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLinePlanPicturesKeyLocationsActivity_ViewBinding(OffLinePlanPicturesKeyLocationsActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails with an IllegalStateException naming the quoted
    // field when the id is absent or the view has another type, so a layout change surfaces here
    // at bind time.
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", ScrollView.class);
    target.lvKeyLocations = Utils.findRequiredViewAsType(source, R.id.lvKeyLocations, "field 'lvKeyLocations'", ListView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    OffLinePlanPicturesKeyLocationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ns = null;
    target.lvKeyLocations = null;
    target.btnConfirm = null;
  }
}
