/*
 * Looks up each widget of an OffLineTaskUploadedAdapter.ViewHolder in a row view by resource id,
 * checks it against the field's declared type and assigns it. unbind() later nulls the same eleven
 * fields. The holder given to the constructor is their only shared state, and it is released
 * exactly once.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.RoundDownloadProgress;
import com.pridezo.worker.plan.R;

import in.srain.cube.views.ptr.progress.CircularProgressBar;

public class OffLineTaskUploadedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is cleared by unbind(), and a cleared value marks the bindings as
   * already released.
   */
  private OffLineTaskUploadedAdapter.ViewHolder target;

  public OffLineTaskUploadedAdapter$ViewHolder_ViewBinding(OffLineTaskUploadedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view has a different class. The
    // quoted field name appears in that error.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvTaskTypeName = Utils.findRequiredViewAsType(source, R.id.tvTaskTypeName, "field 'tvTaskTypeName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", ImageView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.llTags, "field 'llTags'", LinearLayout.class);
    target.llItemTop = Utils.findRequiredViewAsType(source, R.id.llItemTop, "field 'llItemTop'", LinearLayout.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvDetailAddress, "field 'tvDetailAddress'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
    target.tvUploadTask = Utils.findRequiredViewAsType(source, R.id.tvUploadTask, "field 'tvUploadTask'", TextView.class);
    // These two use custom progress view classes, so the row layout must declare views of exactly
    // these types under these ids.
    target.rpUpload = Utils.findRequiredViewAsType(source, R.id.rpUpload, "field 'rpUpload'", RoundDownloadProgress.class);
    target.cpbProgress = Utils.findRequiredViewAsType(source, R.id.cpbProgress, "field 'cpbProgress'", CircularProgressBar.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OffLineTaskUploadedAdapter.ViewHolder target = this.target;
    // this.target is nulled before the fields, so a second unbind() throws instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerName = null;
    target.tvTaskTypeName = null;
    target.tvPhone = null;
    target.llTags = null;
    target.llItemTop = null;
    target.tvDetailAddress = null;
    target.llItem = null;
    target.tvUploadTask = null;
    target.rpUpload = null;
    target.cpbProgress = null;
    target.rlRight = null;
  }
}
