/*
 * Connects the scroll view, list view and confirm button of OffLinePlanHiddenContentActivity to
 * its fields, and clears them again in unbind.
 */
package com.pridezo.worker.plan.offline.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OffLinePlanHiddenContentActivity_ViewBinding implements Unbinder {
  private OffLinePlanHiddenContentActivity target;

  public OffLinePlanHiddenContentActivity_ViewBinding(OffLinePlanHiddenContentActivity target) {
    // Searches the window's decor view, so the content view must be set before this call.
    this(target, target.getWindow().getDecorView());
  }

  public OffLinePlanHiddenContentActivity_ViewBinding(OffLinePlanHiddenContentActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has a
    // different type.
    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", ScrollView.class);
    target.lvHiddenContent = Utils.findRequiredViewAsType(source, R.id.lvHiddenContent, "field 'lvHiddenContent'", ListView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    OffLinePlanHiddenContentActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ns = null;
    target.lvHiddenContent = null;
    target.btnConfirm = null;
  }
}
