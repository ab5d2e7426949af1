/*
 * ButterKnife binding for CameraResultActivity that assigns the preview image and the three action
 * layouts from the root view and clears them in unbind. When built from the activity alone it
 * searches the window's decor view, which requires the content view to be set first.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class CameraResultActivity_ViewBinding implements Unbinder {
  private CameraResultActivity target;

  public CameraResultActivity_ViewBinding(CameraResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraResultActivity_ViewBinding(CameraResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, so a layout without
    // one of these ids fails here.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.rlRemake = Utils.findRequiredViewAsType(source, R.id.rlRemake, "field 'rlRemake'", RelativeLayout.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rlNext, "field 'rlNext'", RelativeLayout.class);
    target.rlComplete = Utils.findRequiredViewAsType(source, R.id.rlComplete, "field 'rlComplete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CameraResultActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.rlRemake = null;
    target.rlNext = null;
    target.rlComplete = null;
  }
}
