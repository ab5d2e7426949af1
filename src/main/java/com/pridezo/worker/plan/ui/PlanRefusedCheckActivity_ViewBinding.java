package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.plan.R;

/**
 * Binds the six views of PlanRefusedCheckActivity from the given root view; every view is
 * required, so a missing id fails here rather than later.
 */
public class PlanRefusedCheckActivity_ViewBinding implements Unbinder {
  private PlanRefusedCheckActivity target;

  public PlanRefusedCheckActivity_ViewBinding(PlanRefusedCheckActivity target) {
    // With no root given, the activity's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlanRefusedCheckActivity_ViewBinding(PlanRefusedCheckActivity target, View source) {
    this.target = target;

    target.lvRejectReason = Utils.findRequiredViewAsType(source, R.id.lvRejectReason, "field 'lvRejectReason'", ListViewForScrollView.class);
    target.rlOtherReason = Utils.findRequiredViewAsType(source, R.id.rlOtherReason, "field 'rlOtherReason'", RelativeLayout.class);
    target.edOtherReason = Utils.findRequiredViewAsType(source, R.id.edOtherReason, "field 'edOtherReason'", EditText.class);
    target.tvEdNum = Utils.findRequiredViewAsType(source, R.id.tvEdNum, "field 'tvEdNum'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlanRefusedCheckActivity target = this.target;
    // unbind may run only once; a second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRejectReason = null;
    target.rlOtherReason = null;
    target.edOtherReason = null;
    target.tvEdNum = null;
    target.btnConfirm = null;
    target.llLoading = null;
  }
}
