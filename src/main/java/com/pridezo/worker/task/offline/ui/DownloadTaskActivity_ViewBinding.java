/*
 * Connects each view field of DownloadTaskActivity to the view with the matching layout id when
 * constructed, and sets all those fields back to null on unbind. The lookups run against the view
 * tree as it is at construction, so the layout must already be set. unbind may run only once.
 */
package com.pridezo.worker.task.offline.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.task.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class DownloadTaskActivity_ViewBinding implements Unbinder {
  private DownloadTaskActivity target;

  @UiThread
  public DownloadTaskActivity_ViewBinding(DownloadTaskActivity target) {
    // With no root given, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadTaskActivity_ViewBinding(DownloadTaskActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type to exist; the quoted text names the field
    // when a lookup fails.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.llIntentDownloadTaskList = Utils.findRequiredViewAsType(source, R.id.llIntentDownloadTaskList, "field 'llIntentDownloadTaskList'", LinearLayout.class);
    target.lvDownloadTask = Utils.findRequiredViewAsType(source, R.id.lvDownloadTask, "field 'lvDownloadTask'", LoadMoreListView.class);
    target.pcflDownloadTask = Utils.findRequiredViewAsType(source, R.id.pcflDownloadTask, "field 'pcflDownloadTask'", PtrClassicFrameLayout.class);
    target.tvNoTask = Utils.findRequiredViewAsType(source, R.id.tvNoTask, "field 'tvNoTask'", TextView.class);
    target.cbPageSelect = Utils.findRequiredViewAsType(source, R.id.cbPageSelect, "field 'cbPageSelect'", CheckBox.class);
    target.tvHu = Utils.findRequiredViewAsType(source, R.id.tvHu, "field 'tvHu'", TextView.class);
    target.tvDownloadTask = Utils.findRequiredViewAsType(source, R.id.tvDownloadTask, "field 'tvDownloadTask'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadTaskActivity target = this.target;
    // target is cleared on the first unbind, so a second call finds null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.llLoading = null;
    target.tvAddress = null;
    target.tvTaskName = null;
    target.llIntentDownloadTaskList = null;
    target.lvDownloadTask = null;
    target.pcflDownloadTask = null;
    target.tvNoTask = null;
    target.cbPageSelect = null;
    target.tvHu = null;
    target.tvDownloadTask = null;
  }
}
