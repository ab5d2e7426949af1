/*
 * Connects an OffLineAddDeviceGvPicturesAdapter.ViewHolder to its grid cell. The constructor looks
 * up imgPicture and rlDelete by id in the source view and stores them in the holder, and unbind
 * nulls them again.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OffLineAddDeviceGvPicturesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffLineAddDeviceGvPicturesAdapter.ViewHolder target;

  public OffLineAddDeviceGvPicturesAdapter$ViewHolder_ViewBinding(
      OffLineAddDeviceGvPicturesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view found there is of
    // another type.
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OffLineAddDeviceGvPicturesAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;
    target.rlDelete = null;
  }
}
