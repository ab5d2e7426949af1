/*
 * Binds the picture ImageView and the delete area of an OffLinePlanNoVisitAdapter grid cell holder
 * by id, throwing when either is missing or of another type. Both fields are set to null on
 * unbind.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OffLinePlanNoVisitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffLinePlanNoVisitAdapter.ViewHolder target;

  public OffLinePlanNoVisitAdapter$ViewHolder_ViewBinding(
      OffLinePlanNoVisitAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OffLinePlanNoVisitAdapter.ViewHolder target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;
    target.rlDelete = null;
  }
}
