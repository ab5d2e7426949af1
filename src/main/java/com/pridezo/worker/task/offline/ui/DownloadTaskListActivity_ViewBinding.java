/*
 * Binds the list activity's four view fields to views found by id and clears them again in unbind.
 * The one-argument constructor searches the activity's window decor view, and the two-argument
 * form searches any given root. Butter Knife's findRequiredViewAsType throws when a view is
 * missing or has another type.
 */
package com.pridezo.worker.task.offline.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.task.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class DownloadTaskListActivity_ViewBinding implements Unbinder {
  private DownloadTaskListActivity target;

  public DownloadTaskListActivity_ViewBinding(DownloadTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadTaskListActivity_ViewBinding(DownloadTaskListActivity target, View source) {
    this.target = target;

    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.lvDownloadTaskList = Utils.findRequiredViewAsType(source, R.id.lvDownloadTaskList, "field 'lvDownloadTaskList'", LoadMoreListView.class);
    target.pcflDownloadTaskList = Utils.findRequiredViewAsType(source, R.id.pcflDownloadTaskList, "field 'pcflDownloadTaskList'", PtrClassicFrameLayout.class);
    target.tvNoTask = Utils.findRequiredViewAsType(source, R.id.tvNoTask, "field 'tvNoTask'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadTaskListActivity target = this.target;
    // unbind works once. target is cleared below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLoading = null;
    target.lvDownloadTaskList = null;
    target.pcflDownloadTaskList = null;
    target.tvNoTask = null;
  }
}
