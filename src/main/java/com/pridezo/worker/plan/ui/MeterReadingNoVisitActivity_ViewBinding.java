/*
 * Binds the confirm button and the picture grid of MeterReadingNoVisitActivity and clears both on
 * unbind.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;

public class MeterReadingNoVisitActivity_ViewBinding implements Unbinder {
  private MeterReadingNoVisitActivity target;

  public MeterReadingNoVisitActivity_ViewBinding(MeterReadingNoVisitActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MeterReadingNoVisitActivity_ViewBinding(MeterReadingNoVisitActivity target, View source) {
    this.target = target;

    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    // The grid is cast to the project's GridViewForScrollView, so the layout must declare that
    // class or a subclass, or binding throws.
    target.gvPictures = Utils.findRequiredViewAsType(source, R.id.gvPictures, "field 'gvPictures'", GridViewForScrollView.class);
  }

  @Override
  public void unbind() {
    MeterReadingNoVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.gvPictures = null;
  }
}
