/*
 * Connects the fields of a picture-item row holder to the views of its layout and clears them on
 * unbind. Lookups fail fast with an exception if any required id is missing.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;

public class OtherPicturesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherPicturesAdapter.ViewHolder target;

  public OtherPicturesAdapter$ViewHolder_ViewBinding(OtherPicturesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The spacer is looked up as a plain View, so no type check is made; the other fields are
    // checked against their classes.
    target.vTopWhite = Utils.findRequiredView(source, R.id.vTopWhite, "field 'vTopWhite'");
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvExamplePic = Utils.findRequiredViewAsType(source, R.id.tvExamplePic, "field 'tvExamplePic'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.gvPictures = Utils.findRequiredViewAsType(source, R.id.gvPictures, "field 'gvPictures'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    OtherPicturesAdapter.ViewHolder target = this.target;
    // unbind can run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopWhite = null;
    target.tvItemName = null;
    target.tvExamplePic = null;
    target.tvDescription = null;
    target.gvPictures = null;
  }
}
