/*
 * Looks up the views of one hidden-danger list row by resource id and stores each in the matching
 * field of a HiddenDangerAdapter.ViewHolder, then clears those fields on unbind. The constructor
 * fills every field as soon as it runs, and unbind may be called only once afterwards.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class HiddenDangerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private HiddenDangerAdapter.ViewHolder target;

  public HiddenDangerAdapter$ViewHolder_ViewBinding(HiddenDangerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id, and the quoted text only names
    // the field in that error; vTopWhite needs no cast, so the plain lookup is used.
    target.vTopWhite = Utils.findRequiredView(source, R.id.vTopWhite, "field 'vTopWhite'");
    target.tvHiddenDangerName = Utils.findRequiredViewAsType(source, R.id.tvHiddenDangerName, "field 'tvHiddenDangerName'", TextView.class);
    target.tvImproveStatus = Utils.findRequiredViewAsType(source, R.id.tvImproveStatus, "field 'tvImproveStatus'", TextView.class);
    target.tvAscription = Utils.findRequiredViewAsType(source, R.id.tvAscription, "field 'tvAscription'", TextView.class);
    target.tvImproveDeadlineDate = Utils.findRequiredViewAsType(source, R.id.tvImproveDeadlineDate, "field 'tvImproveDeadlineDate'", TextView.class);
    target.imgShowImage = Utils.findRequiredViewAsType(source, R.id.imgShowImage, "field 'imgShowImage'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    target.gvPictures = Utils.findRequiredViewAsType(source, R.id.gvPictures, "field 'gvPictures'", GridView.class);
  }

  @Override
  public void unbind() {
    HiddenDangerAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row views so they are no longer held through it.
    target.vTopWhite = null;
    target.tvHiddenDangerName = null;
    target.tvImproveStatus = null;
    target.tvAscription = null;
    target.tvImproveDeadlineDate = null;
    target.imgShowImage = null;
    target.rlDelete = null;
    target.gvPictures = null;
  }
}
