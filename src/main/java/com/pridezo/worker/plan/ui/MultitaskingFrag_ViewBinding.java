/*
 * Assigns the pull-to-refresh frame, the load-more list and the no-data text of MultitaskingFrag
 * and nulls them on unbind.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class MultitaskingFrag_ViewBinding implements Unbinder {
  private MultitaskingFrag target;

  /**
   * Only the two-argument constructor exists, so the caller must supply the root view to search;
   * there is no window fallback as in the activity bindings.
   */
  public MultitaskingFrag_ViewBinding(MultitaskingFrag target, View source) {
    this.target = target;

    target.pcflMultitasking = Utils.findRequiredViewAsType(source, R.id.pcflMultitasking, "field 'pcflMultitasking'", PtrClassicFrameLayout.class);
    // lvMultitasking must be a LoadMoreListView in the layout, or the cast fails at bind time.
    target.lvMultitasking = Utils.findRequiredViewAsType(source, R.id.lvMultitasking, "field 'lvMultitasking'", LoadMoreListView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MultitaskingFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pcflMultitasking = null;
    target.lvMultitasking = null;
    target.tvNoData = null;
  }
}
