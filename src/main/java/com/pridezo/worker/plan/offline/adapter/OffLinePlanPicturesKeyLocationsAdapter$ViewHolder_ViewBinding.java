/*
 * Binds the item name, example-picture link, description text and GridViewForScrollView of an
 * OffLinePlanPicturesKeyLocationsAdapter row holder by id. It throws if any id is missing or of
 * another type, and sets all four fields to null on unbind.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;

public class OffLinePlanPicturesKeyLocationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffLinePlanPicturesKeyLocationsAdapter.ViewHolder target;

  public OffLinePlanPicturesKeyLocationsAdapter$ViewHolder_ViewBinding(
      OffLinePlanPicturesKeyLocationsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvExamplePic = Utils.findRequiredViewAsType(source, R.id.tvExamplePic, "field 'tvExamplePic'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.gvPictures = Utils.findRequiredViewAsType(source, R.id.gvPictures, "field 'gvPictures'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    OffLinePlanPicturesKeyLocationsAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws here instead of clearing the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.tvExamplePic = null;
    target.tvDescription = null;
    target.gvPictures = null;
  }
}
