/*
 * Binds the fragment's image view and loading spinner from an inflated view, and clears both
 * fields again on unbind.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

import in.srain.cube.views.ptr.progress.CircularProgressBar;

public class ImgPagerFrag_ViewBinding implements Unbinder {
  private ImgPagerFrag target;

  public ImgPagerFrag_ViewBinding(ImgPagerFrag target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", CircularProgressBar.class);
  }

  @Override
  public void unbind() {
    ImgPagerFrag target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.loading = null;
  }
}
