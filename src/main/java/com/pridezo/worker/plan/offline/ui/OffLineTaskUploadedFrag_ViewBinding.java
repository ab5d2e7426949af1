/*
 * Fills the four view fields of OffLineTaskUploadedFrag from a root view by resource id, and
 * clears them again. The constructor looks up each required view and casts it to the field's type.
 * unbind sets the fields to null and drops its target, so a second unbind throws
 * IllegalStateException.
 */
package com.pridezo.worker.plan.offline.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class OffLineTaskUploadedFrag_ViewBinding implements Unbinder {
  private OffLineTaskUploadedFrag target;

  public OffLineTaskUploadedFrag_ViewBinding(OffLineTaskUploadedFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing from
    // source or the view has a different type.
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.tvNoTask = Utils.findRequiredViewAsType(source, R.id.tvNoTask, "field 'tvNoTask'", TextView.class);
    target.lvUploadTask = Utils.findRequiredViewAsType(source, R.id.lvUploadTask, "field 'lvUploadTask'", LoadMoreListView.class);
    target.pcflUploadTask = Utils.findRequiredViewAsType(source, R.id.pcflUploadTask, "field 'pcflUploadTask'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    OffLineTaskUploadedFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the "Bindings already cleared." check.
    this.target = null;

    target.rlLoading = null;
    target.tvNoTask = null;
    target.lvUploadTask = null;
    target.pcflUploadTask = null;
  }
}
