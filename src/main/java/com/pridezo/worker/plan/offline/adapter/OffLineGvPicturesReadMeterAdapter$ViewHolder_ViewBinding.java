/*
 * Connects an OffLineGvPicturesReadMeterAdapter.ViewHolder to its cell view. The constructor
 * resolves imgPicture and rlDelete by id from the source view and assigns them, and unbind sets
 * both back to null.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OffLineGvPicturesReadMeterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffLineGvPicturesReadMeterAdapter.ViewHolder target;

  public OffLineGvPicturesReadMeterAdapter$ViewHolder_ViewBinding(
      OffLineGvPicturesReadMeterAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not the
    // expected class.
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OffLineGvPicturesReadMeterAdapter.ViewHolder target = this.target;
    // Nulling target before the fields turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;
    target.rlDelete = null;
  }
}
