package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class PlanUserSignatureActivity_ViewBinding implements Unbinder {
  private PlanUserSignatureActivity target;

  public PlanUserSignatureActivity_ViewBinding(PlanUserSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanUserSignatureActivity_ViewBinding(PlanUserSignatureActivity target, View source) {
    this.target = target;

    target.flSignature = Utils.findRequiredViewAsType(source, R.id.flSignature, "field 'flSignature'", FrameLayout.class);
    target.cbReadSafetyInstructions = Utils.findRequiredViewAsType(source, R.id.cbReadSafetyInstructions, "field 'cbReadSafetyInstructions'", CheckBox.class);
    target.cbBooked = Utils.findRequiredViewAsType(source, R.id.cbBooked, "field 'cbBooked'", CheckBox.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    PlanUserSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flSignature = null;
    target.cbReadSafetyInstructions = null;
    target.cbBooked = null;
    target.btnClear = null;
    target.btnConfirm = null;
  }
}
