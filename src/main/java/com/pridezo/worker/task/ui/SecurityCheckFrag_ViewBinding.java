/*
 * Connects the fragment's list, pull-to-refresh layout and no-task text to their ids under the
 * given root view, and clears them on unbind. A missing id or a different view type makes the
 * lookup fail. A second unbind throws IllegalStateException.
 */
package com.pridezo.worker.task.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.task.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class SecurityCheckFrag_ViewBinding implements Unbinder {
  private SecurityCheckFrag target;

  public SecurityCheckFrag_ViewBinding(SecurityCheckFrag target, View source) {
    this.target = target;

    target.lvSecurityCheck = Utils.findRequiredViewAsType(source, R.id.lvSecurityCheck, "field 'lvSecurityCheck'", LoadMoreListView.class);
    target.pcflSecurityCheck = Utils.findRequiredViewAsType(source, R.id.pcflSecurityCheck, "field 'pcflSecurityCheck'", PtrClassicFrameLayout.class);
    target.tvNoTask = Utils.findRequiredViewAsType(source, R.id.tvNoTask, "field 'tvNoTask'", TextView.class);
  }

  @Override
  public void unbind() {
    SecurityCheckFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSecurityCheck = null;
    target.pcflSecurityCheck = null;
    target.tvNoTask = null;
  }
}
