/*
 * Finds the activity's scroll view, list and confirm button by id in a root view, using the
 * window's decor view when none is given, and stores them in its fields. Missing views or wrong
 * types throw at bind time. unbind clears the fields once.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class PlanHiddenContentActivity_ViewBinding implements Unbinder {
  private PlanHiddenContentActivity target;

  public PlanHiddenContentActivity_ViewBinding(PlanHiddenContentActivity target) {
    // Uses the window's whole decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PlanHiddenContentActivity_ViewBinding(PlanHiddenContentActivity target, View source) {
    this.target = target;

    target.ns = Utils.findRequiredViewAsType(source, R.id.ns, "field 'ns'", ScrollView.class);
    target.lvHiddenContent = Utils.findRequiredViewAsType(source, R.id.lvHiddenContent, "field 'lvHiddenContent'", ListView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    PlanHiddenContentActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ns = null;
    target.lvHiddenContent = null;
    target.btnConfirm = null;
  }
}
