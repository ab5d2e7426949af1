/*
 * Binds the five fields of the key-position picture row holder to views of the row by id, and
 * clears them on unbind. vTopWhite is looked up as a plain View with no type check, so any widget
 * with that id is accepted; the other four are cast to their declared widget types. unbind clears
 * the holder reference first, so a second call throws IllegalStateException.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;

public class OffLineOtherPicturesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffLineOtherPicturesAdapter.ViewHolder target;

  public OffLineOtherPicturesAdapter$ViewHolder_ViewBinding(
      OffLineOtherPicturesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vTopWhite = Utils.findRequiredView(source, R.id.vTopWhite, "field 'vTopWhite'");
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvExamplePic = Utils.findRequiredViewAsType(source, R.id.tvExamplePic, "field 'tvExamplePic'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.gvPictures = Utils.findRequiredViewAsType(source, R.id.gvPictures, "field 'gvPictures'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    OffLineOtherPicturesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopWhite = null;
    target.tvItemName = null;
    target.tvExamplePic = null;
    target.tvDescription = null;
    target.gvPictures = null;
  }
}
