/*
 * Links a PlanPicturesKeyLocationsAdapter.ViewHolder to one row's three TextViews and its
 * GridViewForScrollView, looking each up by id, and clears those fields in unbind.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;

public class PlanPicturesKeyLocationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlanPicturesKeyLocationsAdapter.ViewHolder target;

  public PlanPicturesKeyLocationsAdapter$ViewHolder_ViewBinding(
      PlanPicturesKeyLocationsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvExamplePic = Utils.findRequiredViewAsType(source, R.id.tvExamplePic, "field 'tvExamplePic'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // The grid must be a GridViewForScrollView, not just any GridView, or the lookup throws with
    // the field name in its message.
    target.gvPictures = Utils.findRequiredViewAsType(source, R.id.gvPictures, "field 'gvPictures'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    PlanPicturesKeyLocationsAdapter.ViewHolder target = this.target;
    // Nulling target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.tvExamplePic = null;
    target.tvDescription = null;
    target.gvPictures = null;
  }
}
