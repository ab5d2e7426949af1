/*
 * Binds the DownloadTaskAdapter row holder's checkbox and address text to their views in a row
 * layout, and later releases them. The constructor looks up each view by id and fails if a view is
 * missing or has the wrong type. unbind may run only once.
 */
package com.pridezo.worker.task.offline.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.task.R;

public class DownloadTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadTaskAdapter.ViewHolder target;

  public DownloadTaskAdapter$ViewHolder_ViewBinding(DownloadTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkBoxNotPlan = Utils.findRequiredViewAsType(source, R.id.checkBoxNotPlan, "field 'checkBoxNotPlan'", CheckBox.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tvPlan, "field 'tvPlan'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadTaskAdapter.ViewHolder target = this.target;
    // A second unbind reaches this check, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxNotPlan = null;
    target.tvPlan = null;
  }
}
