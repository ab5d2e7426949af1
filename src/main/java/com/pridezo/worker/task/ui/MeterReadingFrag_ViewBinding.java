/*
 * Butter Knife view binding for MeterReadingFrag: the only constructor takes an explicit source
 * view, since a fragment has no window of its own, and assigns the list, refresh frame and empty
 * label into the fragment's fields, with unbind clearing them.
 */
package com.pridezo.worker.task.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.task.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class MeterReadingFrag_ViewBinding implements Unbinder {
  private MeterReadingFrag target;

  /**
   * source is the root view searched for each required id; the lookups below fail if any is
   * missing or of the wrong class.
   */
  public MeterReadingFrag_ViewBinding(MeterReadingFrag target, View source) {
    this.target = target;

    target.lvMeterReading = Utils.findRequiredViewAsType(source, R.id.lvMeterReading, "field 'lvMeterReading'", LoadMoreListView.class);
    target.pcflMeterReading = Utils.findRequiredViewAsType(source, R.id.pcflMeterReading, "field 'pcflMeterReading'", PtrClassicFrameLayout.class);
    target.tvNoTask = Utils.findRequiredViewAsType(source, R.id.tvNoTask, "field 'tvNoTask'", TextView.class);
  }

  @Override
  public void unbind() {
    MeterReadingFrag target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment stop holding views from a destroyed view hierarchy.
    target.lvMeterReading = null;
    target.pcflMeterReading = null;
    target.tvNoTask = null;
  }
}
