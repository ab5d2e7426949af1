/*
 * Binds the five view fields of OffLineTaskExecutedFrag to views found by id under a given root
 * view, and sets them back to null on unbind. There is only the constructor that takes an explicit
 * root, so the caller must supply the fragment's view. findRequiredViewAsType throws if an id is
 * missing or the view has a different type, so the fragment's layout must contain all five ids.
 */
package com.pridezo.worker.plan.offline.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class OffLineTaskExecutedFrag_ViewBinding implements Unbinder {
  private OffLineTaskExecutedFrag target;

  @UiThread
  public OffLineTaskExecutedFrag_ViewBinding(OffLineTaskExecutedFrag target, View source) {
    this.target = target;

    // rlLoading becomes the fragment's loading target through getLoadingTargetView, so showLoading
    // depends on this binding.
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.pcflTaskExecuted = Utils.findRequiredViewAsType(source, R.id.pcflTaskExecuted, "field 'pcflTaskExecuted'", PtrClassicFrameLayout.class);
    target.lvTaskExecuted = Utils.findRequiredViewAsType(source, R.id.lvTaskExecuted, "field 'lvTaskExecuted'", LoadMoreListView.class);
    target.tvNoTask = Utils.findRequiredViewAsType(source, R.id.tvNoTask, "field 'tvNoTask'", TextView.class);
    target.btnDownloadTask = Utils.findRequiredViewAsType(source, R.id.btnDownloadTask, "field 'btnDownloadTask'", Button.class);
  }

  @Override
  public void unbind() {
    OffLineTaskExecutedFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind throw the IllegalStateException above.
    this.target = null;

    target.rlLoading = null;
    target.pcflTaskExecuted = null;
    target.lvTaskExecuted = null;
    target.tvNoTask = null;
    target.btnDownloadTask = null;
  }
}
