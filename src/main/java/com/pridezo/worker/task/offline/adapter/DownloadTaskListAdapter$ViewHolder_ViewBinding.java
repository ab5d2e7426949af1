/*
 * Binds the DownloadTaskListAdapter row holder's task-name text to its view, and later releases
 * it. The constructor fails if the id is missing or is not a TextView. Calling unbind twice
 * throws.
 */
package com.pridezo.worker.task.offline.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.task.R;

public class DownloadTaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadTaskListAdapter.ViewHolder target;

  public DownloadTaskListAdapter$ViewHolder_ViewBinding(DownloadTaskListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadTaskListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskName = null;
  }
}
